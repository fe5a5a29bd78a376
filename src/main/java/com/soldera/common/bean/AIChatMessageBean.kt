/*
 * Holds one AI chat message for a multi-item list: content, session id, end and error flags,
 * reasoning text and attached files.
 */
package com.soldera.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class AIChatMessageBean(
    var url: String? = "",
    override var itemType: Int = 1
) : MultiItemEntity {
    var content: String? = ""
    var session_id: String? = ""

    /**
     * Gson maps the JSON key is_end here, and reasoning_content onto reasoningContent below.
     */
    @SerializedName("is_end")
    var isEnd: Boolean = false

    var isError: Boolean = false

    @SerializedName("reasoning_content")
    var reasoningContent: String? = ""
    var isExpandReasoningContent: Boolean = true

    /** 智能识别文书文件集合 */
    val fileUrls = mutableListOf<AIChatFileBean>()

}
