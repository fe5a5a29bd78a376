package com.soldera.common.bean

/**
 * A system message; goToPage names the screen its button opens, with commonId (pay note, group or
 * room) or caseId (dispute) as that screen's key.
 */
data class MessageDetailBean(
    val title: String? = null,
    val content: String? = null,
    val time: String? = null,
    val goToPage: String? = null,
    val commonId: String? = null,
    val caseId: String? = null,
)
