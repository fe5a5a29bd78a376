/*
 * Holds previous and next anchors, both empty strings by default.
 */
package com.soldera.common.net

data class AnchorBean(
    val pre:String?= "",
    val next:String? = "",
)
