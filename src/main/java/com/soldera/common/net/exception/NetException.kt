package com.soldera.common.net.exception

import java.io.IOException

/**
 * desc：attention: 自定义网络错误
 */
class NetException(
    message: String?,
    cause: Throwable? = null,
) : IOException(message, cause)
