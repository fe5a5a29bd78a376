package com.soldera.common.bean

/** One entry of the app's configurable menus; code picks the screen it opens. */
data class AppConfigChildBean(
    val name: String? = null,
    val code: String? = null,
    val icon: String? = null,
)
