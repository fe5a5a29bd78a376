/*
 * Sends a list of file parts for text extraction by wrapping FileToTxtRequest in the model's
 * executeRetrofit.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.bean.OcrResultBean
import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

internal class FileToTxtExecutor(
    private val model: AIChatViewModel,
    private val list: MutableList<MultipartBody.Part>
) {
    /**
     * Scope is unused; the result is a mutable list of OcrResultBean entries.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): BaseResponse<MutableList<OcrResultBean>> {
        return model.executeRetrofit(FileToTxtRequest(model, list)::invoke)
    }
}
