/*
 * Binds each dispute record to a list row: the case node code picks a status label, badge colors,
 * a time caption, a footer message and, for nodes 30 and 40 only, a countdown. convert reads
 * caseNode twice. The first pass runs inline, builds the title prefix and sets isShowTimer, which
 * the timer section at the end of convert then reads. The second pass runs later inside
 * personView.post, styles the views and assigns the spanned title. Each CountDownView seen in
 * convert is stored in handlers under the item id; onViewRecycled removes and ends one, and
 * stopAllTimer ends all of them.
 */
package com.soldera.fatiantian.core.dispute.record.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.DisputeItemBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.ext.setDefault
import com.soldera.fatiantian.view.CountDownView
import com.hjq.shape.view.ShapeTextView

/**
 * Each row inflates item_dispute_record; apart from the inherited data list, handlers is the only
 * state the adapter keeps.
 */
class DisputeRecordListAdapter :
    BaseQuickAdapter<DisputeItemBean, BaseViewHolder>(R.layout.item_dispute_record) {
    /**
     * Maps item id to the CountDownView last bound for it. An entry is written on every bind, even
     * when the timer is hidden, and removed only in onViewRecycled; items sharing an id share one
     * entry, and the later bind wins.
     */
    private val handlers = mutableMapOf<String, CountDownView>()
    override fun convert(holder: BaseViewHolder, item: DisputeItemBean) {

        // The case number is shown only when caseNumberWord is non-empty, and the when below hides
        // it again for 70, 20, 10 and unknown codes, so it can stay visible only for 30, 40, 50
        // and 60.
        val idTv = holder.getView<View>(R.id.id)
        idTv.visibility = if (item.caseNumberWord.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.setText(R.id.id, item.caseNumberWord)
        holder.setText(R.id.money, "标的额(元) :" + item.caseAmount)

        //状态  10待处理  20待委托  30、已受理  40、调解中 50、调解成功
        val hiddenPrefix = when (item.caseNode) {
            "70" -> {
                // isShowTimer is written onto the bean here and read near the end of convert, so
                // this when must run before the timer section; the value also stays on the bean
                // between binds.
                idTv.visibility = View.GONE
                item.isShowTimer = false
                "已关闭"
            }
            "60" -> {
                item.isShowTimer = false
                "调解失败"
            }
            "50" -> {
                item.isShowTimer = false
                "调解成功"
            }
            "40" -> {
                // Only nodes 40 and 30 turn the timer on; every other branch, unknown codes
                // included, turns it off.
                item.isShowTimer = true
                "调解中"
            }
            "30" -> {
                item.isShowTimer = true
                "已受理"
            }
            "20" -> {
                item.isShowTimer = false
                idTv.visibility = View.GONE
                "待委托"
            }
            "10" -> {
                item.isShowTimer = false
                idTv.visibility = View.GONE
                "待处理"
            }
            else -> {
                // Any code not listed, including an empty one, is handled like 10: same label, no
                // timer, number hidden; the posted block below mirrors this.
                item.isShowTimer = false
                idTv.visibility = View.GONE
                "待处理"
            }
        } + item.partyType + "占位符 "
        // The prefix is the status label, partyType and a trailing placeholder. The posted block
        // turns exactly these hiddenPrefix.length characters transparent and sets them to 12sp, so
        // they take up width but show nothing, and only the title after them is visible.
        val content = SpannableStringBuilder(hiddenPrefix + setDefault(item.title, " "))
        val statusView = holder.getView<ShapeTextView>(R.id.status)
        val personView = holder.getView<com.hjq.shape.view.ShapeTextView>(R.id.person)
        val timeTv = holder.getView<TextView>(R.id.time)
        val bottomTv = holder.getView<ShapeTextView>(R.id.bottomTv)
        val titleTv = holder.getView<TextView>(R.id.title)

        // partyType is set now, but styling and the title are deferred with post, so they run on
        // the UI thread after convert returns; the lambda captures content, hiddenPrefix and the
        // views.
        personView.text = item.partyType
        personView.post {
            when (item.caseNode) {
                "70" -> {
                    statusView.text = "已关闭"
                    setStatusView(statusView, Color.parseColor("#86909C"))
                    // Both spans cover indices 0 up to hiddenPrefix.length. For example, with
                    // partyType "AB" the prefix for node 40 is "调解中AB占位符 ", 3 + 2 + 3 + 1 = 9
                    // chars, so the title text starts at index 9.
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Captions differ by node: 关闭时间 for 70, 结案时间 for 60 and 50, 受理时间 for 40 and
                    // 30, 申请时间 for 20, 10 and unknown codes.
                    timeTv.text = "关闭时间 : " + setDefault(item.displayTime, "")

                    // Nodes 70, 60 and 50 show item.reason in the footer; 40 and 30 clear it; 20,
                    // 10 and unknown codes show fixed messages.
                    bottomTv.text = item.reason
                    bottomTv.setTextColor(Color.parseColor("#86909C"))
                    // The footer fill here is the text color with alpha 0x1A, a faint tint behind
                    // full-opacity text; 30 is the one branch whose fill hue differs from its text
                    // color.
                    setStatusView(bottomTv, Color.parseColor("#1A86909C"))
                }
                "60" -> {
                    statusView.text = "调解失败"
                    setStatusView(statusView, Color.parseColor("#ffDE2C4B"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "结案时间 : " + setDefault(item.displayTime, "")

                    bottomTv.text = item.reason
                    bottomTv.setTextColor(Color.parseColor("#FFE51212"))
                    setStatusView(bottomTv, Color.parseColor("#1aE51212"))
                }
                "50" -> {
                    statusView.text = "调解成功"
                    setStatusView(statusView, Color.parseColor("#17C7A9"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "结案时间 : " + setDefault(item.displayTime, "")

                    bottomTv.text = item.reason
                    bottomTv.setTextColor(Color.parseColor("#FF13A68D"))
                    setStatusView(bottomTv, Color.parseColor("#1a17C7A9"))
                }
                "40" -> {
                    statusView.text = "调解中"
                    setStatusView(statusView, Color.parseColor("#E76435"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "受理时间 : " + setDefault(item.displayTime, "")

                    // Empty text is set explicitly so a reused row does not keep a reason or
                    // message left over from another item.
                    bottomTv.text = ""
                    bottomTv.setTextColor(Color.parseColor("#ffE76435"))
                    setStatusView(bottomTv, Color.parseColor("#1AE76435"))
                }
                "30" -> {
                    statusView.text = "已受理"
                    setStatusView(statusView, Color.parseColor("#CA9B00"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "受理时间 : " + setDefault(item.displayTime, "")

                    bottomTv.text = ""
                    bottomTv.setTextColor(Color.parseColor("#FFCA9B00"))
                    setStatusView(bottomTv, Color.parseColor("#1AF3BA00"))
                }
                "20" -> {
                    statusView.text = "待委托"
                    setStatusView(statusView, Color.parseColor("#B969FF"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "申请时间 : " + setDefault(item.displayTime, "")

                    bottomTv.text = "纠纷信息审核通过，正在委托给调解组织"
                    bottomTv.setTextColor(Color.parseColor("#FFB969FF"))
                    setStatusView(bottomTv, Color.parseColor("#1AB969FF"))
                }
                "10" -> {
                    statusView.text = "待处理"
                    setStatusView(statusView, Color.parseColor("#3686FF"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "申请时间 : " + setDefault(item.displayTime, "")

                    bottomTv.text = "纠纷信息审核中"
                    bottomTv.setTextColor(Color.parseColor("#FF3686FF"))
                    setStatusView(bottomTv, Color.parseColor("#1A3686FF"))
                }
                else -> {
                    statusView.text = "待处理"
                    setStatusView(statusView, Color.parseColor("#3686FF"))
                    content.setSpan(
                        AbsoluteSizeSpan(12, true),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    content.setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        0,
                        hiddenPrefix.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    timeTv.text = "申请时间 : " + setDefault(item.displayTime, "")

                    bottomTv.text = "纠纷信息审核中"
                    bottomTv.setTextColor(Color.parseColor("#FF3686FF"))
                    setStatusView(bottomTv, Color.parseColor("#1A3686FF"))
                }
            }
            // The title is assigned only inside the posted block, after the spans, so until the
            // block runs the view still shows whatever it held before.
            titleTv.text = content
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout when title is empty.
        if (item.title.isEmpty()) {
            titleTv.visibility = View.INVISIBLE
        } else {
            titleTv.visibility = View.VISIBLE
        }
        // Any exception in the timer setup is printed and convert returns normally, leaving the
        // rest of the row already bound.
        try {
            val countView = holder.getView<CountDownView>(R.id.countView)
            if (item.isShowTimer) {
                // If isShowTimer is true but timestampSeconds is null, no timer is started, yet
                // the view is still made visible below.
                item.timestampSeconds?.let {
                    // timestamp is in seconds; count down while it lies in the future
                    if (it.toLong() * 1000 - System.currentTimeMillis() > 0L) {
                        // Example: timestampSeconds = 100 gives a deadline of 100000 ms since the
                        // epoch; the countdown starts only while currentTimeMillis is below that,
                        // else the overtime branch runs.
                        countView.setTipTxt("调解剩余时间")
                        countView.start(it.toLong() * 1000)
                        // When the countdown ends, the same view switches to the overtime caption
                        // and calls startAddTimer with the same deadline, so both paths end in
                        // that state.
                        countView.setCallBack(object : CountDownView.OnCallBackListener() {
                            override fun timerEnd() {
                                countView.setTipTxt("已超时")
                                countView.startAddTimer(it.toLong() * 1000)
                            }
                        })
                    } else {
                        countView.setTipTxt("已超时")
                        countView.startAddTimer(it.toLong() * 1000)
                    }

                }
                countView.visibility = View.VISIBLE
            } else {
                // end() runs before hiding so that a timer started for an earlier item bound to
                // this reused view stops.
                countView.end()
                countView.visibility = View.GONE
            }
            // Registered whether shown or hidden, so stopAllTimer also reaches rows whose timer
            // view is gone.
            handlers[item.id] = countView
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes only the solid fill of the view's shape background and applies it; callers set the
     * text color separately.
     */
    private fun setStatusView(v: ShapeTextView, color: Int) {
        v.shapeDrawableBuilder
            .setSolidColor(
                color
            ).intoBackground()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            // The bean is found by the holder's current layout position; if that position is out
            // of range, the exception is caught and printed, the map entry stays, and super still
            // runs.
            val bean: DisputeItemBean = data[holder.layoutPosition]
            handlers.remove(bean.id)
            val countView = holder.getView<CountDownView>(R.id.countView)
            // Ends the countdown before the view is reused for another item.
            countView.end()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Ends every registered CountDownView but leaves the entries in place, so later binds and
     * recycles still find them.
     */
    fun stopAllTimer() {
        handlers.forEach { it ->
            it.value.end()
        }
    }
}
