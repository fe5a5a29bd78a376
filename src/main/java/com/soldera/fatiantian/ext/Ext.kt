/*
 * Top-level helpers and extensions for UI code: blank-string defaults, clamped number text, tab
 * label styling, sizing a TextView's compound drawables, span builders for one text range, and URL
 * suffix checks. None of them keep state. Each span helper returns a new SpannableString and does
 * not change the receiver, so the caller must set the result on a view.
 */
package com.soldera.fatiantian.ext

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.soldera.fatiantian.R
import com.google.android.material.tabs.TabLayout

/**
 * Null, empty and whitespace-only input all fall back to defaultValue; for example "   " returns
 * the default and " a " comes back unchanged, without trimming.
 */
fun String?.setDefault(defaultValue: String = ""): String {
    return if (this.isNullOrBlank()) {
        defaultValue
    } else {
        this
    }
}

/**
 * The JvmName is needed because this function and the extension above would both compile to
 * setDefault(String, String) in the same class, which would clash.
 */
@JvmName("setDefaultOf") fun setDefault(value: String?, defaultValue: String = ""): String = value.setDefault(defaultValue)

/**
 * Zero and negative values both show as "0"; for example -3 gives "0" and 12 gives "12".
 */
fun Int.formatNumber(): String {
    return if (this > 0) {
        this.toString()
    } else {
        "0"
    }
}

/**
 * 切换选中的tab字体大小
 */
fun TabLayout.Tab.switchTextStyle() {
    // The tab must have a custom view that holds R.id.textview, or this throws; call it again for
    // both tabs whenever the selection changes.
    val textView = customView!!.findViewById<TextView>(R.id.textview)
    if (isSelected) {
        //设置选中的字体大小
        textView.textSize = 16f
    } else {
        //设置未选中的字体大小
        textView.textSize = 14f
    }
    textView.typeface = Typeface.defaultFromStyle(
        if (isSelected) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
    )
}

/**
 * 设置TextView的顶部Drawable
 *
 * @param drawable 要显示在顶部的Drawable
 */
fun TextView.setTopDrawable(drawable: Drawable?) {
    drawable?.let {
        // setCompoundDrawables draws using the drawable's own bounds, so these must be set first
        // or the icon will not show.
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        // Passing null for the other three sides clears any drawables already there; a null
        // argument returns early and leaves the view unchanged.
        setCompoundDrawables(null, it, null, null)
    }
}

/**
 * 设置TextView的左侧Drawable
 *
 * @param drawable 要显示在左侧的Drawable
 */
fun TextView.setLeftDrawable(drawable: Drawable?) {
    drawable?.let {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        setCompoundDrawables(it, null, null, null)
    }
}

/**
 * 设置TextView的右侧Drawable
 *
 * @param drawable 要显示在右侧的Drawable
 */
fun TextView.setRightDrawable(drawable: Drawable?) {
    drawable?.let {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        setCompoundDrawables(null, null, it, null)
    }
}

// 扩展函数：去除字符串中的所有空格
fun String.replaceBlank(): String {
    // Only the ASCII space character is removed; tabs and newlines stay in the string.
    return this.replace(" ", "")
}

// 使字符串段落加粗
fun String.toBoldSpannable(start: Int, end: Int): SpannableString {
    // start and end are character indices into the string, with end exclusive; they must satisfy 0
    // <= start <= end <= length, or setSpan throws.
    return SpannableString(this).apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * 设置字符串指定部分的字体大小
 * @param size 字体大小
 * @param start 起始索引
 * @param end 结束索引
 * @return 设置了字体大小的SpannableString
 */
fun String.toSpannableWithSize(size: Int, start: Int, end: Int): SpannableString {
    // The one-argument AbsoluteSizeSpan treats size as pixels, not sp.
    return SpannableString(this).apply {
        setSpan(
            AbsoluteSizeSpan(size),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * 设置字符串指定部分的字体大小和加粗
 * @param size 字体大小
 * @param start 起始索引
 * @param end 结束索引
 * @return 设置了字体大小和加粗的SpannableString
 */
fun String.toBoldSpannableWithSize(size: Int, start: Int, end: Int): SpannableString {
    // Both spans cover the same range, so that range is bold and resized, while the rest of the
    // text keeps the TextView's style.
    return SpannableString(this).apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            AbsoluteSizeSpan(size),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * 通过后缀名判断是否为图片
 * @param url 图片地址
 * @return Boolean
 */
fun isImageByExtension(url: String): Boolean {
    val imageExtensions = listOf("jpg", "jpeg", "png", "webp")
    // The suffix is everything after the last dot, compared without case; "a/b.PNG" gives "png"
    // (true), a URL with no dot gives an empty suffix (false), and "b.jpg?x=1" gives "jpg?x=1"
    // (false).
    val extension = url.substringAfterLast('.', "").lowercase()
    return imageExtensions.contains(extension)
}

/**
 * 获取地址的后缀名（小写）
 * @param url 地址
 * @return String
 */
fun getUrlExtension(url: String): String {
    return url.substringAfterLast('.', "").lowercase().setDefault("")
}
