/*
 * Article model used as a multi-type list item, where the view type comes from the mutable type
 * string set after construction.
 */
package com.soldera.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArticleBean(
    val id: String = "",
    val createId: String? = "",
    val content: String? = "",
    val title: String? = "",
    val digest: String? = "",
    val publishingAuthor: String? = "",
    val avatar: String? = "",
    val fileCoverUrls: MutableList<String>? = null,
    var totalComments: String = "",
    var browseNum: String = "",
    var collectNum: String = "",
    var giveLikeNum: String = "",
    var shareCount: String = "",
    var isSelected: Boolean = false,
) : MultiItemEntity {
    /**
     * Declared outside the constructor, so the generated equals, hashCode, toString and copy
     * ignore it.
     */
    var type = ""
    /**
     * Only "1" to "4" map to their numbers; any other value, including the default, yields -1.
     */
    override val itemType: Int get() {
        return when (type) {
            "1", "2", "3", "4" -> type.toInt()
            else -> -1
        }
    }
}
