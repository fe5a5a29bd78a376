/*
 * Calls pointConsume with the view model's consumeId, so consumeId must be set before this runs.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.doConsumeRequest() = apiService.pointConsume(consumeId)
