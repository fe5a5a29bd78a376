/*
 * Calls audioToTxt on the model's aiApiService for one part.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.net.BaseResponse
import okhttp3.MultipartBody

internal class AudioToTxtRequest(
    private val model: AIChatViewModel,
    private val part: MultipartBody.Part
) {
    suspend operator fun invoke(): BaseResponse<String> {
        // No extra form fields are sent.
        return model.aiApiService.audioToTxt(emptyMap(), part)
    }
}
