package com.soldera.common.bean

/** A template tab: key is its label, value the templateType it lists. */
data class FreeTemplateTabBean(
    val key: String = "",
    val value: String = "",
)
