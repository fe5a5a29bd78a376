package com.soldera.common.bean

/** A row of the appointment records list; showStatus 0..4 picks the status colour and which time is shown. */
data class ApplyRecordBean(
    val id: String? = null,
    val content: String? = null,
    val wantToDo: String? = null,
    val statusStr: String? = null,
    val showStatus: Int? = null,
    val createTime: String? = null,
    val acceptTime: String? = null,
    val finishTime: String? = null,
    val closedTime: String? = null,
)
