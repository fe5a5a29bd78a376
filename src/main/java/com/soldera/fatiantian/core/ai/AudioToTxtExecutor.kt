/*
 * Sends one multipart part for audio-to-text conversion, wrapping an AudioToTxtRequest in the
 * model's executeRetrofit.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

internal class AudioToTxtExecutor(
    private val model: AIChatViewModel,
    private val part: MultipartBody.Part
) {
    /**
     * The scope argument is ignored; only the part is used.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): BaseResponse<String> {
        return model.executeRetrofit(AudioToTxtRequest(model, part)::invoke)
    }
}
