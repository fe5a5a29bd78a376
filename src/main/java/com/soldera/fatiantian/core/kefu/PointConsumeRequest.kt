package com.soldera.fatiantian.core.kefu

/**
 * 按点数消费
 *
 */

internal suspend fun KeFuViewModel.pointConsumeRequest() =
    apiService.pointConsume(consumeId)
