/*
 * Binds payment order rows for a multi-type list, picking a layout by item type and styling each
 * row from its paymentStatus code. For type 1 and 2 rows the code picks the badge color, the time
 * line text and whether the fee or the refund amount is shown. Type 1 also indents the title's
 * first line past the badge. Every row then runs a shared countdown step, and each CountDownView
 * it binds is kept in handlers under the row's payNoteId, so onViewRecycled can drop one and
 * stopAllTimer can end them all.
 */
package com.soldera.fatiantian.core.payment.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.PayOrderListBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.view.CountDownView
import com.hjq.shape.view.ShapeTextView

@SuppressLint("SetTextI18n")
class PayOrderListAdapter : BaseMultiItemQuickAdapter<PayOrderListBean, BaseViewHolder>() {

    /**
     * Maps item type codes to layouts. Type -1 has no branch in convert, so for it only the
     * countdown step at the end runs.
     */
    init {
        addItemType(1, R.layout.item_pay_order_list)
        addItemType(2, R.layout.item_pay_order_list_two)
        addItemType(-1, R.layout.item_test)
    }

    /**
     * Keyed by payNoteId, so a second row with the same id, or two rows with null ids, leave only
     * the last bound view here. Entries are removed only in onViewRecycled.
     */
    private val handlers = mutableMapOf<String?, CountDownView>()

    override fun convert(holder: BaseViewHolder, item: PayOrderListBean) {
        when (holder.itemViewType) {
            1 -> {
                val para = "${item.plaintiffName}与${item.defendantName}${item.caseCauseName}一案"
                val status = holder.getView<ShapeTextView>(R.id.status)
                val time = holder.getView<TextView>(R.id.time)
                val price = holder.getView<TextView>(R.id.price)

                status.text = item.paymentStatusStr
                // Shows mediationFee by default; status codes 3 and 4 replace it with
                // totalRefundAmount below.
                price.text = item.mediationFee

                val tv = holder.getView<TextView>(R.id.title)
                val spannableString = SpannableString(para)
                // The first line of the title is indented to leave room for the status label
                when (item.paymentStatus) {
                    "1" -> {
                        // The flag is written onto the bean itself, so the countdown step starts a
                        // timer for this row on this bind and on every later bind; no branch here
                        // sets it back to false.
                        item.isShowTimer = true
                        setStatusView(status, Color.parseColor("#FF7300"))
                        // LeadingMarginSpan.Standard(first, rest) with rest 0 indents only the
                        // first line. With 52dp, the first line starts 52dp in and wrapped lines
                        // start at the left edge; codes 3 and 6 use 64dp instead.
                        val first = LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0)
                        spannableString.setSpan(
                            first,
                            0,
                            para.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Cleared because the countdown takes the time line's place for this code,
                        // and the holder's views may still hold text from another row.
                        time.text = ""
                    }

                    "2" -> {
                        setStatusView(status, Color.parseColor("#09A110"))
                        val first = LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0)
                        spannableString.setSpan(
                            first,
                            0,
                            para.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        time.text = "缴费时间：${item.paymentTime}"
                    }

                    "3" -> {
                        setStatusView(status, Color.parseColor("#B969FF"))
                        val first = LeadingMarginSpan.Standard(ConvertUtils.dp2px(64f), 0)
                        spannableString.setSpan(
                            first,
                            0,
                            para.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        time.text = "退款时间：${item.paymentTime}"
                        price.text = item.totalRefundAmount
                    }

                    "4" -> {
                        setStatusView(status, Color.parseColor("#3686FF"))
                        val first = LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0)
                        spannableString.setSpan(
                            first,
                            0,
                            para.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        time.text = "申请退款时间：${item.refundReqTime}"
                        price.text = item.totalRefundAmount
                    }

                    "5" -> {
                        setStatusView(status, Color.parseColor("#86909C"))
                        val first = LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0)
                        spannableString.setSpan(
                            first,
                            0,
                            para.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        time.text = "过期时间：${item.expireTime}"
                    }

                    "6" -> {
                        setStatusView(status, Color.parseColor("#F11616"))
                        val first = LeadingMarginSpan.Standard(ConvertUtils.dp2px(64f), 0)
                        spannableString.setSpan(
                            first,
                            0,
                            para.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        time.text = "缴费时间：${item.paymentTime}"
                    }

                }
                // A status code outside 1 to 6 leaves the span off and keeps whatever badge color
                // and time text the reused view last had.
                tv.text = spannableString
            }

            // Same status mapping as type 1, but this branch sets no title text and no span.
            2 -> {
                val status = holder.getView<ShapeTextView>(R.id.status)
                val time = holder.getView<TextView>(R.id.time)
                val price = holder.getView<TextView>(R.id.price)

                status.text = item.paymentStatusStr
                price.text = item.mediationFee

                when (item.paymentStatus) {
                    "1" -> {
                        item.isShowTimer = true
                        setStatusView(status, Color.parseColor("#FF7300"))
                        time.text = ""
                    }

                    "2" -> {
                        setStatusView(status, Color.parseColor("#09A110"))
                        time.text = "缴费时间：${item.paymentTime}"
                    }

                    "3" -> {
                        setStatusView(status, Color.parseColor("#B969FF"))
                        time.text = "退款时间：${item.paymentTime}"
                        price.text = item.totalRefundAmount
                    }

                    "4" -> {
                        setStatusView(status, Color.parseColor("#3686FF"))
                        time.text = "申请退款时间：${item.refundReqTime}"
                        price.text = item.totalRefundAmount
                    }

                    "5" -> {
                        setStatusView(status, Color.parseColor("#86909C"))
                        time.text = "过期时间：${item.expireTime}"
                    }

                    "6" -> {
                        setStatusView(status, Color.parseColor("#F11616"))
                        time.text = "缴费时间：${item.paymentTime}"
                    }

                }
            }
        }
        // The catch prints and drops any exception from this block, so a failing countdown never
        // stops the rest of the row from showing.
        try {
            val countView = holder.getView<CountDownView>(R.id.countView)
            if (item.isShowTimer) {
                // TimeUtils.string2Millis turns expireTime into epoch milliseconds using the
                // library's default pattern; that value is what the countdown view is started
                // with.
                val targetTimes = TimeUtils.string2Millis(item.expireTime)
                countView.apply {
                    setTipTxt("剩余有效期")
                    start(targetTimes)
                    visibility = View.VISIBLE
                }
                // The countdown and the time line share one slot, so exactly one of them is
                // visible in each row.
                holder.getView<View>(R.id.time).visibility = View.GONE
            } else {
                countView.apply {
                    end()
                    visibility = View.GONE
                }
                holder.getView<View>(R.id.time).visibility = View.VISIBLE
            }
            handlers[item.payNoteId] = countView
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recolors only the badge's solid fill through the shape builder; the caller sets the label
     * text.
     */
    private fun setStatusView(v: ShapeTextView, color: Int) {
        v.shapeDrawableBuilder
            .setSolidColor(color)
            .intoBackground()
    }

    /**
     * Finds the item by the holder's layout position to remove its map entry, then ends the view's
     * timer. Any exception is printed, so super.onViewRecycled still runs.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            val item = data[holder.layoutPosition]
            handlers.remove(item.payNoteId)
            holder.getView<CountDownView>(R.id.countView).end()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Ends the timer of every view still in handlers without removing any entries, so a second
     * call ends the same views again.
     */
    fun stopAllTimer() {
        handlers.forEach {
            it.value.end()
        }
    }
}
