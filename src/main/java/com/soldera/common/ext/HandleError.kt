/*
 * Contract for reacting to a Throwable caught while awaiting a result.
 */
package com.soldera.common.ext

interface HandleError {
    fun onError(e: Throwable)
}
