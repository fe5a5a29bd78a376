package com.soldera.common.bean

/** What a consult costs, in points (an integer as text); a non-empty id other than "0" means cards or points to choose from. */
data class ConsumeDetailBean(
    val id: String = "",
    val points: String? = null,
)
