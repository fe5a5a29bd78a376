/*
 * Shows text in which each closed #...# pair becomes a span, drawn in the main color without an
 * underline, that opens the search screen with that tag, marks included. buildClickableTopicText
 * builds the spans, applies the text in a posted call and installs TextViewTouchListener with the
 * same builder.
 */
package com.soldera.fatiantian.view.topic

import android.content.Context
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.soldera.base.utils.Abase
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.TopicBean
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.utils.TrySpannableStringBuilder

/**
 * 话题显示控件
 */
class TopicTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 设置可点击的话题文本（供 Java 调用）。
     *
     * 将文本中的 #话题# 识别为可点击标签，点击后跳转到搜索页。
     */
    fun buildClickableTopicText(text: String?) {
        // Null or empty input clears the text and leaves any earlier touch listener in place.
        if (text.isNullOrEmpty()) {
            this.text = ""
            return
        }
        try {
            val sb = buildEditTextColor(text)
            // The text is applied on a later turn of the message loop, while the touch listener is
            // set at once.
            this.post {
                this.text = sb
            }
            setOnTouchListener(TextViewTouchListener(sb))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 构建带话题高亮的文本（查找 #xxx# 模式）。
     * 话题文本使用主题色，点击后跳转到搜索页。
     */
    private fun buildEditTextColor(inputStr: String?): TrySpannableStringBuilder? {
        // Pairs '#' from left to right: in "a #x# #y" only "#x#" becomes clickable. Every span
        // made here has a null topic.
        if (inputStr.isNullOrEmpty()) return null
        val ssb = TrySpannableStringBuilder(inputStr)
        var lastIndex = -1
        for (i in inputStr.indices) {
            if (inputStr[i] == '#') {
                if (lastIndex == -1) {
                    lastIndex = i
                } else {
                    val flag = inputStr.substring(lastIndex, i + 1)
                    val clickSpan = TopicClickSpan(
                        context = getContext(),
                        topic = null,
                        currentTopic = flag,
                        txtColor = Abase.getColor(R.color.color_main)
                    )
                    ssb.setSpan(clickSpan, lastIndex, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    lastIndex = -1
                }
            }
        }
        return ssb
    }

    /**
     * 话题点击 Span
     */
    class TopicClickSpan(
        val context: Context,
        val topic: TopicBean?,
        private val currentTopic: String?,
        private val txtColor: Int,
    ) : ClickableSpan() {
        /**
         * currentTopic includes both '#' marks, so the search keyword is e.g. "#x#".
         */
        override fun onClick(widget: View) {
            // 以当前话题为关键词启动搜索页
            SearchActivity.startActivity(context,currentTopic,"search_sq")
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call sets the link color and an underline, and both are overridden below.
            super.updateDrawState(ds)
            ds.color = txtColor
            ds.isUnderlineText=false
        }
    }
}
