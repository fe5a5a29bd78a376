/*
 * Forwards the integer params map to aiApiService.getChatId; ChatIdExecutor wraps this call.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.net.BaseResponse

internal class ChatIdRequest(
    private val model: AIChatViewModel,
    private val params: Map<String, Int>
) {
    suspend operator fun invoke(): BaseResponse<String> {
        return model.aiApiService.getChatId(params)
    }
}
