/*
 * Holds one message-center reply record: the article, your own comment and the reply to it, each
 * with its text and picture URL. Every field except isRead is nullable.
 */
package com.soldera.common.bean

class MsgCenterCommentBean {

    var id: String? = null
    var articleId: String? = null
    var articleTitle: String? = null
    var articleContent: String? = null

    var myCommentId: String? = null//回复的评论ID
    var myCommentContent: String? = null//回复的评论内容
    var myCommentContentPictureUrl: String? = null//回复的评论图片

    var replyId: String? = null//回复评论的ID
    var replyContent: String? = null//回复评论的内容
    var replyContentPictureUrl: String? = null//回复评论的图片地址

    var url: String? = null//头像
    var name: String? = null//回复人
    var time: String? = null//时间
    var articleType: String? = null
    var isRead: Boolean = false//是否读过

}
