/*
 * Sends the bind-call-and-session-ID request, whose parameter values need not be strings, through
 * executeRetrofit.
 */
package com.soldera.fatiantian.core.kefu

import kotlinx.coroutines.CoroutineScope

internal suspend fun KeFuViewModel.executeBindCallAndSessionId(
    scope: CoroutineScope,
    params: Map<String, Any>
) = executeRetrofit { bindCallAndSessionIdRequest(params) }
