/*
 * Error callback that posts true to createDisputeError, but only when constructed with step 4.
 */
package com.soldera.fatiantian.core.ai

internal class CreateDisputeErrorHandler(
    private val step: Int,
    private val model: AIChatViewModel
) : (Exception) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Exception) {
        // Every other step ignores the failure.
        if (step != 4) {
            return
        }
        model.createDisputeError.postValue(true)
    }
}
