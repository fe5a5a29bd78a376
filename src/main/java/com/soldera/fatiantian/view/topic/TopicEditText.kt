/*
 * Keeps a text field in which each pair of '#' characters marks a topic. It colors completed
 * topics and tells a listener whether the user is typing an open topic. A text watcher posts its
 * work and rebuilds the colored text when the '#' layout or the length changes. It compares the
 * length against lastLength so that its own setText does not loop. The DEL key is intercepted: a
 * first press inside a topic selects the whole topic and a second press removes it. addTopic,
 * addTopicStartFlag and setLocalContent write text from outside, and the same watcher then
 * processes it.
 */
package com.soldera.fatiantian.view.topic

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.Abase
import com.soldera.common.bean.HotTopicBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.utils.TrySpannableStringBuilder

/**
 * 话题输入框
 */
class TopicEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Length seen by the last watcher run. A run whose text has the same length skips recoloring,
     * which stops the setText inside the watcher from rebuilding forever.
     */
    private var lastLength: Int = 0

    /**
     * True while the text holds an odd number of '#', meaning a topic has been opened but not
     * closed. A change in this value is what fires isEditTopicCallBack with an empty string.
     */
    private var isEditTopicIng: Boolean = false
    /**
     * Text after the last '#' while a topic is open, e.g. "foo" for "hi #foo". It is not cleared
     * when the topic closes.
     */
    var currentTopicStr: String = ""

    /**
     * Called with (editing, topic). The second argument is the text after the last '#' when the
     * length changes while a topic stays open, and it is empty in every other call.
     */
    var isEditTopicCallBack: ((Boolean, String) -> Unit)? = null

    /**
     * Set by handleDeleteKey so the next watcher run skips the "contains #" recolor case. Only a
     * run that does not recolor clears it again.
     */
    private var isDelete: Boolean = false
    private var isBuildTopic: Boolean = false

    // 记录选中的话题范围
    private var selectedTopicRange: IntArray? = null  // [start, end]
    /**
     * handleDeleteKey sets this after its setSelection call, because setSelection itself triggers
     * onSelectionChanged, which resets it. Any later cursor move clears it, so only a DEL press
     * with that selection still in place deletes the stored range.
     */
    private var isTopicSelected: Boolean = false

    // 记录话题数量
    private var topicCount: Int = 0

    // 记录已添加的推荐话题 Bean 列表
    private val addedRecommendTopics = mutableListOf<HotTopicBean>()

    init {
        // Caps input at 2000 characters; the watcher checks the same limit again.
        this.filters = arrayOf(InputFilter.LengthFilter(2000))
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let { s ->
                        try {
                            // The work is posted so that it runs after the current edit has
                            // finished, letting setText and setSelection replace the text outside
                            // the watcher callback.
                            this@TopicEditText.post(Runnable {
                                // Longer text is cut to 2000 characters, recolored and the cursor
                                // moved to the end. lastLength is not updated on this path.
                                if (s.length > 2000) {
                                    this@TopicEditText.setText(
                                        buildEditText(
                                            s.subSequence(0, 2000).toString()
                                        )
                                    )
                                    this@TopicEditText.setSelection(this@TopicEditText.length())
                                    return@Runnable
                                }

                                if (!TextUtils.isEmpty(s)) {
                                    // A negative index means there is no '#' at all. The same
                                    // index marks where the current topic text starts.
                                    val lastIndexOf = s.lastIndexOf("#")
                                    val isEditTopic = isEditTopic(s, lastIndexOf)
                                    // The cursor is read before setText moves it, so it can be
                                    // restored afterwards.
                                    val isAtEnd = isInputAtEndPosition()
                                    val cursorPosition = selectionStart
                                    
                                    LogUtils.eTag(
                                        "InputPosition",
                                        "光标位置: $cursorPosition, 文本长度: ${s.length}, 是否在末尾: $isAtEnd"
                                    )

                                    // Recolors only when the length changed and one of these
                                    // holds: the text ends with '#', the open state flipped, or
                                    // the text contains '#' and the change was not a DEL-key
                                    // deletion. Example: DEL turning "a#b#cd" into "a#b#c" keeps
                                    // two '#' and no trailing '#', and isDelete is set, so no
                                    // recolor happens.
                                    if (s.length != lastLength && (s.endsWith("#") || isEditTopic != isEditTopicIng || s.length != lastLength && isEditTopic && s.endsWith(
                                            "#"
                                        ) || s.length != lastLength && !isDelete && s.contains("#"))
                                    ) {
                                        isBuildTopic = true
                                        this@TopicEditText.setText(buildEditText(s))
                                        text?.let {
                                            // 如果光标在末尾，移动到文本末尾；否则保持原位置
                                            if (isAtEnd) {
                                                setSelection(it.length)
                                            } else {
                                                setSelection(cursorPosition)
                                            }
                                        }
                                    } else if (isDelete) {
                                        isDelete = false
                                    }

                                    // A flip of the open state is reported once with an empty
                                    // topic. Later length changes then report the topic text.
                                    if (isEditTopic != isEditTopicIng) {
                                        isEditTopicIng = isEditTopic
                                        isEditTopicCallBack?.invoke(isEditTopicIng, "")
                                        LogUtils.eTag("TopicEditText---true", "1" + "------" + isEditTopicIng)
                                    } else {
                                        if (isEditTopic) {
                                            // The length check keeps the follow-up run caused by
                                            // the recolor setText from sending the same topic
                                            // twice.
                                            if (lastLength != s.length) {
                                                // For "hi #foo", lastIndexOf is 3, so the topic is
                                                // "foo".
                                                currentTopicStr =
                                                    s.subSequence(lastIndexOf + 1, s.length).toString()
                                                isEditTopicCallBack?.invoke(true, currentTopicStr)
                                                LogUtils.eTag(
                                                    "TopicEditText---true",
                                                    "2" + "--" + 1 + "--" + isEditTopicIng + "--" + currentTopicStr
                                                )
                                            }
                                        } else {
                                            // While no topic is open, every run reports false
                                            // again, including the extra run caused by recoloring.
                                            LogUtils.eTag(
                                                "TopicEditText---false",
                                                "2" + "---" + 2 + "--" + isEditTopicIng
                                            )
                                            isEditTopicCallBack?.invoke(false, "")
                                        }
                                    }
                                } else {
                                    // Emptied text closes any open topic, and lastLength becomes 0
                                    // below.
                                    if (isEditTopicIng) {
                                        isEditTopicIng = false
                                        isEditTopicCallBack?.invoke(false, "")
                                        LogUtils.eTag("TopicEditText---false", "3" + "--" + isEditTopicIng)
                                    }
                                }

                                // Recorded after any setText above, so the run queued by that
                                // setText sees an equal length and does not recolor again.
                                lastLength = s.length
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )

        // DEL key-down events are consumed here, so the default single-character delete does not
        // run for them.
        setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                handleDeleteKey()
                true
            } else {
                false
            }
        }
    }

    // 选区变化时的回调
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // 选区变化时重置话题选中状态
        isTopicSelected = false
    }

    /**
     * split keeps empty pieces, so the piece count minus one equals the number of '#' ("#a#" gives
     * 3 pieces and 2 marks). An odd count means a topic is open, and a negative lastStatus means
     * there is no '#' at all.
     */
    private fun isEditTopic(editable: Editable, lastStatus: Int): Boolean {
        if (lastStatus < 0) {
            return false
        }
        val split = editable.toString().split("#")
        return (split.size - 1) % 2 != 0
    }

    /**
     * Used for truncated text. Empty input gives null, which setText shows as empty.
     */
    private fun buildEditText(str: String): TrySpannableStringBuilder? {
        if (str.isEmpty()) {
            return null
        }
        topicCount = 0  // 重置计数
        return buildEditTextColor(str)
    }

    private fun buildEditText(editable: Editable): TrySpannableStringBuilder? {
        if (editable.isEmpty()) {
            return null
        }
        topicCount = 0  // 重置计数
        // Old color spans are removed from the live Editable before its text is copied into a
        // fresh builder.
        editable.clearSpans()

        return buildEditTextColor(editable.toString())
    }

    /**
     * Pairs '#' from left to right: each second '#' closes the topic opened by the one before it
     * and colors both marks and the text between them. In "#a#b#c" only 0..3 is colored, and the
     * '#' at index 4 stays open and uncolored.
     */
    private fun buildEditTextColor(inputStr: String): TrySpannableStringBuilder {
        val ssb = TrySpannableStringBuilder(inputStr)
        try {
            var i = 0
            val length = inputStr.length
            var lastIndex = -1
            while (i < length) {
                if (inputStr[i] == '#') {
                    if (lastIndex == -1) {
                        lastIndex = i
                    } else {
                        ssb.setSpan(ForegroundColorSpan(Abase.getColor(R.color.color_main)), lastIndex, i + 1, 33)
                        topicCount++  // 完整话题，计数加1
                        lastIndex = -1
                    }
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ssb
    }

    /**
     * 处理删除键的逻辑
     * 如果有选中的话题，一次性删除整个话题
     */
    private fun handleDeleteKey() {
        try {
            // On the second press, the range stored by the first press is removed in one edit.
            if (isTopicSelected) {
                // 删除选中的整个话题
                selectedTopicRange?.let { (start, end) ->
                    if (topicCount > 1) {
                        topicCount--
                    }
                    isDelete = true
                    text?.delete(start, end)
                }
                isTopicSelected = false
                selectedTopicRange = null
            } else {
                val selectionStart = selectionStart
                val selectionEnd = selectionEnd
                LogUtils.e("handleDeleteKey----$selectionStart--$selectionEnd")
                // 检查光标位置是否在话题范围内
                if (selectionStart == selectionEnd) {
                    // A collapsed cursor counts as inside a topic when it is after the opening '#'
                    // and no further than just past the closing one. For "a#bc#" (range 1..5),
                    // positions 2 to 5 select the topic and position 1 deletes 'a'.
                    val topicRanges = findTopicRanges(text)

                    var found = false
                    topicRanges.forEach { (start, end) ->
                        if (!found && selectionStart > start && selectionStart <= end) {
                            // 光标在话题内，选中整个话题
                            setSelection(start, end)
                            isTopicSelected = true
                            selectedTopicRange = intArrayOf(start, end)
                            found = true
                        }
                    }

                    // Outside every topic one character before the cursor is deleted; at position
                    // 0 nothing happens.
                    if (!found && selectionStart > 0) {
                        // 不在话题内，正常删除单个字符
                        isDelete = true
                        text?.delete(selectionStart - 1, selectionStart)
                    }
                } else {
                    // Delete selected range
                    isDelete = true
                    // A non-empty selection that the first DEL press did not make is deleted as a
                    // block.
                    text?.delete(selectionStart, selectionEnd)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查找文本中所有话题的位置范围
     */
    private fun findTopicRanges(s: CharSequence?): List<IntArray> {
        // Uses the same left-to-right pairing as buildEditTextColor. Each range runs from the
        // opening '#' to just past the closing one, and null input gives an empty list.
        val ranges = mutableListOf<IntArray>()
        if (s == null) return ranges

        var lastIndex = -1

        for (i in s.indices) {
            if (s[i] == '#') {
                if (lastIndex == -1) {
                    lastIndex = i
                } else {
                    // 找到一对话题，保存范围
                    ranges.add(intArrayOf(lastIndex, i + 1))
                    lastIndex = -1
                }
            }
        }

        return ranges
    }

    /**
     * 在输入框中添加话题
     * 只传递 Bean，内部自动查找并提取话题内容，自动处理 # 号
     * @param topicBean 话题Bean对象（包含 topic 字段，自动处理 # 号逻辑）
     */
    fun addTopic(topicBean: HotTopicBean) {
        try {
            // A bean with a null topic is ignored and not recorded.
            val topicContent = topicBean.topic ?: return
            // 记录已添加的话题 Bean
            addedRecommendTopics.add(topicBean)
            // 处理 topic 中的 # 符号：去掉首尾的 #
            val cleanTopic = stripHashTags(topicContent)
            val currentText = text.toString()
            // # 数量为双数表示没有未完成的话题，新话题需要加开始符 #；
            // 为单数表示已有开始符，用新话题替换最后一个 # 之后的内容
            val needStartTag = countHashTags(currentText) % 2 == 0
            val newText = if (needStartTag) {
                // 没有未完成的话题，添加: #topic#
                "$currentText#$cleanTopic#"
            } else {
                // 有未完成的话题，用新话题替换最后一个 # 之后的内容
                val lastHashIndex = currentText.lastIndexOf("#")
                // Example: "hi #fo" plus topic "#foo#" gives cleanTopic "foo". The '#' count is
                // odd, so "hi #" is kept and the result is "hi #foo#".
                val beforeCurrentTopic = currentText.substring(0, lastHashIndex + 1)
                "$beforeCurrentTopic$cleanTopic#"
            }
            // The watcher then recolors the text and, if a topic was open, reports it closed.
            setText(newText)
            // 将光标设置到文本末尾
            text?.let { setSelection(it.length) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加话题开始符 #
     */
    fun addTopicStartFlag() {
        try {
            val currentText = text.toString()
            // A trailing '#' makes the watcher recolor the text and, when the count becomes odd,
            // report a topic as open.
            val newText = "$currentText#"
            setText(newText)
            text?.let { setSelection(it.length) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置文本内容
     * 使用 buildEditTextColor 方法着色后将光标移到末尾
     */
    fun setLocalContent(content: String) {
        try {
            // The content is colored here directly, and the watcher still runs on the new text
            // afterwards.
            val spannableStringBuilder = buildEditTextColor(content)
            setText(spannableStringBuilder)
            text?.let { setSelection(it.length) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取所有话题内容
     * @return 话题内容列表（包含 # 符号）
     */
    fun getAllTopics(): List<String> {
        val topics = mutableListOf<String>()
        try {
            // Each closed pair is returned with its '#' marks, e.g. "#foo#"; an unclosed trailing
            // '#' is left out.
            val topicRanges = findTopicRanges(text)
            topicRanges.forEach { (start, end) ->
                text?.let { topics.add(it.subSequence(start, end).toString()) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return topics
    }

    /**
     * 获取已添加的推荐话题 Bean 列表
     * @return HotTopicBean 列表
     */
    fun getAddRecTopicList(): List<HotTopicBean> {
        // Returns the live internal list under a read-only type, so later addTopic calls show
        // through it.
        return addedRecommendTopics
    }

    /**
     * 去掉字符串首尾的 # 符号
     */
    private fun stripHashTags(input: String): String {
        // Removes at most one '#' at each end: "##x#" becomes "#x".
        var result = input
        if (result.startsWith("#")) {
            result = result.substring(1)
        }
        if (result.endsWith("#")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * 计算字符串中 # 符号的数量
     */
    private fun countHashTags(str: String): Int {
        if (str.isEmpty()) return 0
        var count = 0
        for (char in str) {
            if (char == '#') {
                count++
            }
        }
        return count
    }

    /**
     * 判断输入位置是否为末尾
     * @return true 如果光标在末尾，false 如果光标在文本中间或开头
     */
    private fun isInputAtEndPosition(): Boolean {
        // selectionStart is -1 when there is no selection, which counts as not at the end. Empty
        // text with the cursor at 0 counts as at the end.
        val cursorPosition = selectionStart
        val textLength = this.text?.length ?: 0
        // 光标位置不小于文本长度即认为在末尾
        return cursorPosition >= textLength
    }
}
