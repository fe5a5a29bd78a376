/*
 * Fills one appointment-record row of a BaseQuickAdapter list from an ApplyRecordBean. convert
 * sets the content and status text, then picks a badge colour and a labelled timestamp from
 * showStatus. It also gives the title a first-line indent, and setStatusView paints the badge's
 * solid background.
 */
package com.soldera.fatiantian.core.appointment.record.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.ApplyRecordBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.ext.setDefault
import com.hjq.shape.view.ShapeTextView

class AppointmentRecordAdapter : BaseQuickAdapter<ApplyRecordBean, BaseViewHolder>(R.layout.item_appointment_record) {
    override fun convert(holder: BaseViewHolder, item: ApplyRecordBean) {
        val status = holder.getView<ShapeTextView>(R.id.status)
        val title = holder.getView<TextView>(R.id.title)
        val content = holder.getView<TextView>(R.id.content)
        val time = holder.getView<TextView>(R.id.time)

        content.text = item.content
        // Statuses 0 and 1 both show createTime and differ only in colour, while 2, 3 and 4 show
        // acceptTime, finishTime and closedTime. Any other value matches no branch, so a recycled
        // row can keep the previous item's badge and time.
        when (item.showStatus) {
            0 -> {
                status.text = item.statusStr
                setStatusView(status, Color.parseColor("#3686FF"))
                time.text = "提交时间：${setDefault(item.createTime, "")}"
            }
            1 -> {
                status.text = item.statusStr
                setStatusView(status, Color.parseColor("#B969FF"))
                time.text = "提交时间：${setDefault(item.createTime, "")}"
            }
            2 -> {
                status.text = item.statusStr
                setStatusView(status, Color.parseColor("#FF7C11"))
                time.text = "受理时间：${setDefault(item.acceptTime, "")}"
            }
            3 -> {
                status.text = item.statusStr
                setStatusView(status, Color.parseColor("#09A110"))
                time.text = "办结时间：${setDefault(item.finishTime, "")}"
            }
            4 -> {
                status.text = item.statusStr
                setStatusView(status, Color.parseColor("#E51212"))
                time.text = "关闭时间：${setDefault(item.closedTime, "")}"
            }
        }
        // Indent only the first line of the title to leave room for the status badge
        item.wantToDo?.let {
            val builder = SpannableString(item.wantToDo)
            // The first-line margin is 52 dp converted to pixels and later lines get 0, with the
            // span covering the whole string. A null wantToDo skips this block, leaving whatever
            // title the recycled view held.
            builder.setSpan(
                LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0),
                0,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title.text = builder
        }

    }

    /**
     * Only the fill colour of the ShapeTextView's shape drawable is changed and applied as its
     * background; the text colour stays as it is.
     */
    private fun setStatusView(v: ShapeTextView, color: Int) {
        v.shapeDrawableBuilder.setSolidColor(color).intoBackground()
    }
}
