package com.soldera.common.bean

/** Unread message counts: comments, likes/collects, and the total for the badge. */
data class UnReadMessageBean(
    val commentCount: Int = 0,
    val zanCount: Int = 0,
    val msgCount: Int = 0,
)
