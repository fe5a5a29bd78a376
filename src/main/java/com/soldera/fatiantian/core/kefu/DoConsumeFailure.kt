/*
 * Reports a failed consume by posting false to doConsumeResult, which postValue allows from any
 * thread.
 */
package com.soldera.fatiantian.core.kefu

fun KeFuViewModel.onDoConsumeFailure(it: Exception) {
    doConsumeResult.postValue(false)
}
