/*
 * Anchor-based page of items; total is kept as a string.
 */
package com.soldera.common.net

data class BaseListPreNext<T>(
    val total: String = "",
    val anchor: AnchorBean? = null,
    val items: MutableList<T>? = null
)
