package com.soldera.common.bean

/** A goods item of the points store; code "VIDEO" marks a video consult. */
data class PointStoreBean(
    val id: String = "",
    val name: String? = null,
    val code: String? = null,
    val points: String? = null,
    val validityDays: String? = null,
)
