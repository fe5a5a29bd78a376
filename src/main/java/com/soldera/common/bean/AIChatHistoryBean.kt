/*
 * Immutable record of one past chat session; only sessionId is non-null.
 */
package com.soldera.common.bean

data class AIChatHistoryBean(
    val sessionId: String,
    val firstQuestion: String?,
    val createTime: String?
)
