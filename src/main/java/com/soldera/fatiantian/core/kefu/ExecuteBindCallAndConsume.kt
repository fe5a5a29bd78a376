/*
 * Sends the bind-call-and-consume request with the caller's string parameters through
 * executeRetrofit.
 */
package com.soldera.fatiantian.core.kefu

import kotlinx.coroutines.CoroutineScope

internal suspend fun KeFuViewModel.executeBindCallAndConsume(
    scope: CoroutineScope,
    params: Map<String, String>
) = executeRetrofit { bindCallAndConsumeRequest(params) }
