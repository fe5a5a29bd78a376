package com.soldera.common.bean

/** A template category; isSelect marks the highlighted one. */
data class FreeTemplateCategoryBean(
    val id: String? = null,
    val name: String? = null,
    var isSelect: Boolean = false,
)
