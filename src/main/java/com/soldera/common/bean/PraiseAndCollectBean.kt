package com.soldera.common.bean

/**
 * A like/collect notice. type "1".."3" picks the action text; articleType "1" topic, "2" dynamic,
 * "5" course.
 */
data class PraiseAndCollectBean(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val time: String? = null,
    val desc: String? = null,
    val type: String? = null,
    val myCommentContent: String? = null,
    val pictureUrl: String? = null,
    val articleId: String? = null,
    val articleType: String? = null,
    val commentId: String? = null,
    var isRead: Boolean = false,
)
