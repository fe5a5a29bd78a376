/*
 * Extension functions on ImageView load network, resource, GIF and file images with Glide, and
 * each skips the request when the hosting Activity is finishing or destroyed. setNetImage does the
 * network work, and the two placeholder helpers only choose its default drawable. With a callback
 * it loads into a custom target and hands the bitmap to the caller; otherwise Glide fills the view
 * directly.
 */
package com.soldera.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.soldera.common.R

import java.io.File

/**
 * 设置网络图片，默认glide+CenterCrop
 */
@JvmOverloads
fun ImageView.setNetImage(
    url: String?,
    placeholderError: Int = 0,
    placeholder: Int = 0,
    error: Int = 0,
    isCenterCrop: Boolean = true,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    if (isDestroyed(context)) {
        return
    }
    // With a callback, the view only shows placeholder and error drawables. onResourceReady passes
    // the bitmap on without setting it, so displaying the image is the callback's job.
    callback?.let {
        Glide.with(this).asBitmap()
            .load(url)
            .placeholder(placeholderError.takeIf { it != 0 } ?: placeholder)
            .error(placeholderError.takeIf { it != 0 } ?: error)
            .into(object : CustomViewTarget<ImageView, Bitmap>(this) {

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@setNetImage.setImageDrawable(errorDrawable)
                    // The callback gets a bitmap only when the error drawable is a BitmapDrawable,
                    // otherwise null, and the transition is always null here.
                    callback((errorDrawable as? BitmapDrawable)?.bitmap, null)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    this@setNetImage.setImageDrawable(placeholder)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    this@setNetImage.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    callback(resource, transition)
                }
            })
    } ?: run {
        // isCenterCrop only affects this branch; the callback path never applies centerCrop.
        if (isCenterCrop) Glide.with(this).asBitmap().load(url)
            .placeholder(placeholderError.takeIf { it != 0 } ?: placeholder)
            .centerCrop()
            .error(placeholderError.takeIf { it != 0 } ?: error)
            .into(this)
        else Glide.with(this).asBitmap().load(url)
            .placeholder(placeholderError.takeIf { it != 0 } ?: placeholder)
            .error(placeholderError.takeIf { it != 0 } ?: error)
            .into(this)
    }
}

/**
 * 设置网络头像，默认CenterCrop
 */
fun ImageView.setNetAvatarPlaceholder(url: String?, isCenterCrop: Boolean = true) {
    setNetImage(url, placeholderError = R.drawable.cm_ic_default_head, isCenterCrop = isCenterCrop)
}

/**
 * 设置网络图片，默认CenterCrop
 */
fun ImageView.setNetImagePlaceholder(url: String?, isCenterCrop: Boolean = true) {
    setNetImage(url, placeholderError = R.drawable.placeholder_icon_img, isCenterCrop = isCenterCrop)
}

/**
 * 本地gif资源
 */
fun ImageView.setResourceGif(resourceId: Int) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(this)
        .asGif()
        .load(resourceId)
        .into(this)
}

/**
 * 本地普通图片资源
 */
fun ImageView.setResourceImage(resourceId: Int) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(this).load(resourceId).into(this)
}

/**
 * 本地文件
 */
fun ImageView.setFileImage(file: File) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(this).load(file).into(this)
}

/**
 * Non-Activity contexts are never treated as destroyed, so their loads go ahead.
 */
private fun isDestroyed(context: Context): Boolean {
    return context.let {
        if (it is Activity)
            return it.isFinishing || it.isDestroyed
        false
    }
}
