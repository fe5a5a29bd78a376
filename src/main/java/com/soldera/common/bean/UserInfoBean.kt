package com.soldera.common.bean

/** The signed-in user's profile (getUserInfo); UserInfoManager.saveUserInfo stores it. */
data class UserInfoBean(
    val id: String? = null,
    val userNumber: String? = null,
    val phone: String? = null,
    val avatarUrl: String? = null,
    val shareCode: String? = null,
    val nickname: String? = null,
    val realName: String? = null,
)
