package com.soldera.common.bean

/** A row of the points history. */
data class PointRecordBean(
    val name: String? = null,
    val date: String? = null,
    val points: String? = null,
)
