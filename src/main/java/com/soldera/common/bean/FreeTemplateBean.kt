package com.soldera.common.bean

/** A free document template; templateUrl opens in the browser. */
data class FreeTemplateBean(
    val templateName: String? = null,
    val templateUrl: String? = null,
)
