/*
 * Groups integer status constants for network failure, server failure and success.
 */
package com.soldera.common.net.code

/**
 * 功能描述：loading状态布局接口类
 */
interface LoadStatus {
    companion object {
        const val RESP_ERROR_NET = 11
        const val RESP_ERROR_SERVER = 12
        const val RESP_SUCCESS = 200
    }
}
