/*
 * Fetches a chat id by wrapping a ChatIdRequest in the model's executeRetrofit call.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class ChatIdExecutor(
    private val model: AIChatViewModel,
    private val params: Map<String, Int>
) {
    /**
     * The scope is unused, and params go to the request unchanged.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): BaseResponse<String> {
        return model.executeRetrofit(ChatIdRequest(model, params)::invoke)
    }
}
