package com.soldera.common.bean

/**
 * A points task. code names the task (e.g. watchCourse, invite); progress is finishedCount of
 * total in unit 0 times, 1 seconds or 2 minutes.
 */
data class TaskBean(
    val code: String = "",
    val name: String? = null,
    val desc: String? = null,
    val points: String? = null,
    val finishedCount: Int = 0,
    val total: Int = 0,
    val unit: Int = 0,
    val finish: Boolean = false,
)
