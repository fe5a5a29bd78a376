/*
 * Parcelable holder for a selected image: local URL, path, upload URL and the picker's LocalMedia,
 * parceled through @Parcelize.
 */
package com.soldera.fatiantian.bean

import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSelectBean(
    var localUrl: String = "",
    var path: String = "",
    var uploadUrl: String = "",
    var localMedia: LocalMedia? = null
) : Parcelable
