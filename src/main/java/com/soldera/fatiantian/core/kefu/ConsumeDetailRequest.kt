/*
 * Calls apiService.getConsumeDetail with the code; consumeDetailCall adds the executeRetrofit
 * wrapper.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.consumeDetailRequest(code: String) = apiService.getConsumeDetail(code)
