package com.soldera.common.bean

/** A public-welfare article; the first cover is shown. */
data class WelfareArticleBean(
    val articleTitle: String? = null,
    val digest: String? = null,
    val fileCoverUrls: List<String>? = null,
)
