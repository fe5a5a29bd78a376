/*
 * Article detail model with Long counts; no parameter has a default, so every field must be
 * supplied, and only likes, shares, collect and praise are reassignable.
 */
package com.soldera.common.bean

data class ArticleDetailBean(
    val id: String,
    val type: Long,
    val title: String,
    val fileCoverUrls: MutableList<String>,
    val digest: String,
    val content: String,
    val createTime: String,
    val publishingAuthor: String,
    val avatar: String,
    val browseNum: Long,
    val collectNum: Long,
    val totalComments: Long,
    var giveLikeNum: Long,
    var shareCount: Long,
    var isCollect: Boolean,
    var isPraise: Boolean,
    val topics: List<Any>,
)
