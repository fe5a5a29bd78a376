/*
 * Exception callback usable as a plain function value; it discards each exception.
 */
package com.soldera.fatiantian.core.kefu

internal object GetKeFuIdErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // errors are ignored
    }
}
