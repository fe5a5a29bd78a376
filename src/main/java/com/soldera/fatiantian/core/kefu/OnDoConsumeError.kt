/*
 * Marks a failed consume by posting false to doConsumeResult, whatever the exception.
 */
package com.soldera.fatiantian.core.kefu

internal fun KeFuViewModel.onDoConsumeError(it: Exception) {
    doConsumeResult.postValue(false)
}
