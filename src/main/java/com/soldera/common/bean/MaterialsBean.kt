package com.soldera.common.bean

/** A material file of an appointment; its icon is chosen from the name's ending. */
data class MaterialsBean(
    val name: String = "",
    val url: String? = null,
)
