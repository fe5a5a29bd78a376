package com.soldera.common.bean

/** A report reason; isSelected marks the one picked in the dialog. */
data class ReportReasonBean(
    val id: String = "",
    val typeName: String = "",
    var isSelected: Boolean = false,
)
