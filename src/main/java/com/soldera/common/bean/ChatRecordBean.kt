/*
 * Holds one chat record: an id, a nullable question and answer, and attached files.
 */
package com.soldera.common.bean

data class ChatRecordBean(
    val id: String,
    val question: String?,
    val answer: String?,
    val fileUrls: MutableList<AIChatFileBean>?
)
