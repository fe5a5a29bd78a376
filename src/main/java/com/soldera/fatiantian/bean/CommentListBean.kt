/*
 * Data holder for one comment row in a multi-type list, where itemType (default 1) picks the row
 * layout. Every field except isAuthor and itemType is nullable, defaulting to empty string or
 * false.
 */
package com.soldera.fatiantian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentListBean(
    var id: String? = "",
    var articleId: String? = "",
    var name: String? = "",
    var replyToName: String? = "",
    var userId: String? = "",
    var url: String? = "",
    var content: String? = "",
    var giveLikeNum: String? = "",
    var isPraise: Boolean? = false,
    var createTime: String? = "",
    var parentId: String? = "",
    var rootId: String? = "",
    var isShowParent: Boolean? = false,
    var isAuthor: Boolean = false,
    var commentUrl: String? = "",
    override var itemType: Int = 1
) : MultiItemEntity
