/*
 * Hands the whole part list to aiApiService.fileToTxt in one call, passing the same list reference
 * it was given.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.bean.OcrResultBean
import com.soldera.common.net.BaseResponse
import okhttp3.MultipartBody

internal class FileToTxtRequest(
    private val model: AIChatViewModel,
    private val list: MutableList<MultipartBody.Part>
) {
    suspend operator fun invoke(): BaseResponse<MutableList<OcrResultBean>> {
        return model.aiApiService.fileToTxt(list)
    }
}
