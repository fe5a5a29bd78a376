/*
 * Opens full-screen previews for one image URL or a list of them. Both paths go through instance,
 * which configures the shared ImagePreview with default loading, a close button, no download
 * button and no drag-to-close.
 */
package com.soldera.common.utils

import android.app.Activity
import android.content.Context

import cc.shinichi.library.ImagePreview

object ImagePreviewUtils {

    /**
     * 预览单张图片
     */
    fun show(context: Context, image: String?, skipLocalCache: Boolean = false) {
        if (image.isNullOrEmpty()) return
        //判断是否需要跳过本地缓存，默认false
        instance(context as Activity).setImage(image).setSkipLocalCache(skipLocalCache).setIndex(0).start()
    }

    /**
     * 预览多张图片，index越界时从第一张开始
     */
    fun show(context: Context, images: List<String>?, index: Int = 0, skipLocalCache: Boolean = false) {
        if (images.isNullOrEmpty()) return
        // An out-of-range index falls back to the first image; for example, index 5 with 3 images
        // starts at 0.
        if (index < 0 || index >= images.size)
            instance(context as Activity).setImageUrlList(images).setSkipLocalCache(skipLocalCache).setIndex(0).start()
        else
            instance(context as Activity).setImageUrlList(images).setSkipLocalCache(skipLocalCache).setIndex(index).start()
    }

    /**
     * Callers must pass an Activity context, because both show methods cast to Activity before
     * calling this.
     */
    private fun instance(context: Activity): ImagePreview {
        return ImagePreview.getInstance()
            .with(context)
            // 使用默认的加载策略
            .setLoadStrategy(ImagePreview.LoadStrategy.Default)
            // 不显示下载按钮
            .setShowDownButton(false)
            // 显示关闭按钮
            .setShowCloseButton(true)
            // 禁用下拉返回
            .setEnableDragClose(false)
    }
}
