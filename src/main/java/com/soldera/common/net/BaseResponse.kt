package com.soldera.common.net

/**
 *@description 响应体
 */
data class BaseResponse<T>(
    val msg: String? = null,
    val value: T? = null,
    val code: Int? = null,
    val result: Boolean? = true
)
