package com.soldera.common.net

/**
 *@description 响应体
 */
data class BaseChatResponse(
    val data: String? = null
)
