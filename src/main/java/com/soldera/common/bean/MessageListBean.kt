/*
 * Holds one message-list entry; id defaults to empty, while the other text fields may be null.
 */
package com.soldera.common.bean

class MessageListBean {

    var id: String = ""
    var title: String? = null
    var createTime: String? = null
    var noticeContent: String? = null//通知内容
    var avatarUrl: String? = null//图片
    var subType: Int = 0//类型
    var isRead: Boolean = false//是否已读

}
