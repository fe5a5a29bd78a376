/*
 * Wraps consumeDetailRequest in executeRetrofit, passing the consume code straight through.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.consumeDetailCall(code: String) = executeRetrofit { consumeDetailRequest(code) }
