/*
 * Generic page wrapper: the counters default to zero, and records stays null when absent.
 */
package com.soldera.common.net

data class BaseList<T>(
    val total: Int = 0,
    val pages: Int = 0,
    val totalPages: Int = 0,
    val totalCount: Int = 0,
    val current: Int = 0,
    val size: Int = 0,
    val records: MutableList<T>? = null
)
