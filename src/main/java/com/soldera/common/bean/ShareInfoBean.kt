package com.soldera.common.bean

import android.graphics.Bitmap

/**
 * What to share: a web page (linkUrl with title, thumbnail and intro), a bitmap, or a local image
 * file. ShareUtils reads the share_* names, which are taken from the builder's values.
 */
data class ShareInfoBean(
    val linkUrl: String? = null,
    val title: String? = null,
    val thumbnail: String? = null,
    val intro: String? = null,
    val bitmap: Bitmap? = null,
    val loacal_path: String? = null,
    val miniFlag: Boolean = false,
    val isMiniProgram: Boolean = false,
) {
    val isWeb = !linkUrl.isNullOrEmpty()
    val share_url = linkUrl.orEmpty()
    val share_title = title.orEmpty()
    val share_image = thumbnail.orEmpty()
    val share_desc = intro.orEmpty()
    val share_Bitmap = bitmap
}
