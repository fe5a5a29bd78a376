/*
 * Sends the problem-ticket status update with the caller's parameters through executeRetrofit.
 */
package com.soldera.fatiantian.core.kefu

import kotlinx.coroutines.CoroutineScope

internal suspend fun KeFuViewModel.executeCustomerSetProblemStatus(
    scope: CoroutineScope,
    params: Map<String, Any>
) = executeRetrofit { customerSetProblemStatusRequest(params) }
