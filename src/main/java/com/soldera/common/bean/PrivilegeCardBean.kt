package com.soldera.common.bean

/** A privilege card; status "1" used, "2" expired. isSelected marks the card picked in a list. */
data class PrivilegeCardBean(
    val id: String? = null,
    val name: String? = null,
    val date: String? = null,
    val status: String? = null,
    var isSelected: Boolean = false,
)
