/*
 * Holds one file attached to an AI chat message; itemType defaults to 1 for the multi-item
 * adapter.
 */
package com.soldera.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AIChatFileBean(
    override var itemType: Int = 1,
) : MultiItemEntity {
    var path: String? = ""
    var name: String? = ""
    var fileUrl: String? = ""
    var fileName: String? = ""
    var ocrResult: String? = ""
}
