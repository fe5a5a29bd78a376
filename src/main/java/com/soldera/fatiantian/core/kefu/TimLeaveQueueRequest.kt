/*
 * Sends a caller-built params map to apiService.timLeaveQueue. The class makes the bare call, and
 * the timLeaveQueueRequest extension below runs it inside executeRetrofit, with the view model as
 * model.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.common.net.BaseResponse

internal class TimLeaveQueueRequest(
    private val model: KeFuViewModel,
    private val params: Map<String, String>
) {
    suspend operator fun invoke(): BaseResponse<Any> {
        return model.apiService.timLeaveQueue(params)
    }
}

/**
 * Passes the caller's params straight to timLeaveQueue via executeRetrofit.
 */
internal suspend fun KeFuViewModel.timLeaveQueueRequest(params: Map<String, String>) =
    executeRetrofit { TimLeaveQueueRequest(this, params)() }
