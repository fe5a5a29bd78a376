package com.soldera.fatiantian.core.kefu

/**
 * 客服绑定会话 & 消费ID
 */

internal suspend fun KeFuViewModel.bindCallAndConsumeRequest(params: Map<String, String>) =
    apiService.bindCallAndConsume(params)
