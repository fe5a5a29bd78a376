/*
 * Consumes by points, not by card, through executeRetrofit, using the view model's consumeId.
 */
package com.soldera.fatiantian.core.kefu

import kotlinx.coroutines.CoroutineScope

internal suspend fun KeFuViewModel.executeDoConsume(
    scope: CoroutineScope
) = executeRetrofit { pointConsumeRequest() }
