package com.soldera.common.bean

/** The user's counts on the "mine" page (getMyStats), each a number as text. */
data class UserStatsBean(
    val points: String? = null,
    val collectNum: String? = null,
    val cardNum: String? = null,
    val publishNum: String? = null,
)
