package com.soldera.fatiantian.core.kefu

/**
 * 按卡消费
 *
 */

internal suspend fun KeFuViewModel.cardConsumeRequest() =
    apiService.cardConsume(consumeId)
