/*
 * Error callback that posts null to the model's ocrResultBean for any exception.
 */
package com.soldera.fatiantian.core.ai

internal class FileToTxtErrorHandler(
    private val model: AIChatViewModel
) : (Exception) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Exception) {
        model.ocrResultBean.postValue(null)
    }
}
