package com.soldera.common.bean

/** A blocked user; id is what removeUser takes. */
data class BlackUserInfoBean(
    val id: String = "",
    val avatar: String? = null,
    val blackedUserNickName: String? = null,
)
