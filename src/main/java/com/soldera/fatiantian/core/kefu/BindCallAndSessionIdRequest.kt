package com.soldera.fatiantian.core.kefu

/**
 * 客服绑定会话 & 会话ID
 */

internal suspend fun KeFuViewModel.bindCallAndSessionIdRequest(params: Map<String, Any>) =
    apiService.bindCallAndSessionId(params)
