package com.soldera.common.bean

/** A comment from sendComment/getCommentList; secondRes holds its replies, nested the same way. */
data class CommentBean(
    val id: String? = null,
    val articleId: String? = null,
    val name: String? = null,
    val replyToName: String? = null,
    val userId: String? = null,
    val url: String? = null,
    val content: String? = null,
    val giveLikeNum: String? = null,
    val isPraise: Boolean? = null,
    val createTime: String? = null,
    val parentId: String? = null,
    val pictureUrl: String? = null,
    val isAuthor: Boolean = false,
    /** The comment this one replies to (sendComment). */
    val reviewId: String? = null,
    val secondRes: MutableList<CommentBean>? = null,
)
