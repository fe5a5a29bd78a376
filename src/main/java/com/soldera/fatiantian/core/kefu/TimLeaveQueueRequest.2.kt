package com.soldera.fatiantian.core.kefu

/**
 * Passes the caller's params straight to leaveQueue via executeRetrofit.
 */
suspend fun KeFuViewModel.timLeaveQueueRequest(params: Map<String, String>) =
    executeRetrofit { apiService.leaveQueue(params) }
