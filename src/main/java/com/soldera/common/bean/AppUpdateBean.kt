package com.soldera.common.bean

/** The latest app version (getUpdate); versionCode is compared with the installed code as an Int. */
data class AppUpdateBean(
    val url: String? = null,
    val content: String? = null,
    val isForceUpdate: Boolean? = null,
    val versionCode: String? = null,
)
