package com.soldera.common.net.exception

import java.io.IOException

/**
 * desc：attention: 自定义结果错误
 */
class ResultException(
    var resultStr: String,
    var code: Int?,
) : IOException(resultStr)
