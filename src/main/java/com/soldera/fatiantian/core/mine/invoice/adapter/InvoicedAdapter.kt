/*
 * Renders issued-invoice rows whose look is chosen by the invoiceStatus string. Codes 6, 7, 8 and
 * 2 each set a status label, a badge color, a title indent and which of the divider, bottom bar
 * and reason views appear. Any other code gets a blank, transparent badge. The host handles the
 * reason, download and invalid taps through the adapter's child click callback.
 */
package com.soldera.fatiantian.core.mine.invoice.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.InvoiceInfoData
import com.soldera.fatiantian.R
import com.soldera.fatiantian.ext.setRightDrawable
import com.hjq.shape.view.ShapeTextView

class InvoicedAdapter : BaseQuickAdapter<InvoiceInfoData, BaseViewHolder>(R.layout.item_invoiced) {

    init {
        // Taps on these views reach the adapter's item-child click listener with the row position.
        // The reason view can be tapped only while it is visible: status 6 with a non-empty
        // reason, or status 8.
        addChildClickViewIds(R.id.reason, R.id.download, R.id.invalid)
    }

    override fun convert(holder: BaseViewHolder, item: InvoiceInfoData) {
        val title = item.caseName
        holder.setText(R.id.id, item.invoiceNos)
        holder.setText(R.id.price, item.actualPaymentAmount)
        holder.setText(R.id.reason, item.reason)
        val statusV = holder.getView<ShapeTextView>(R.id.status)
        val reasonV = holder.getView<ShapeTextView>(R.id.reason)
        val lineV = holder.getView<View>(R.id.line)
        val bottomLLV = holder.getView<View>(R.id.bottomLL)
        val titleV = holder.getView<TextView>(R.id.title)
//        status:6.作废中7.开票中8.作废失败2.已开票
        reasonV.text = item.reason
        // LeadingMarginSpan.Standard(first, 0) indents only the title's first line, so wrapped
        // lines start at the left edge. For example, status 8 and the fallback indent by 64dp,
        // while 6, 7 and 2 indent by 52dp.
        val spannableTitle = SpannableString(title)
        when (item.invoiceStatus) {
            "6" -> {
                statusV.text = "作废中"
                setStatusView(statusV, Color.parseColor("#CA9B00"))
                spannableTitle.setSpan(LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                lineV.visibility = View.INVISIBLE
                bottomLLV.visibility = View.GONE
                // Status 6 hides an empty reason, but status 8 shows the reason view even when it
                // is empty.
                reasonV.visibility = if (item.reason.isNotEmpty()) View.VISIBLE else View.GONE
                reasonV.setTextColor(Color.parseColor("#CA9B00"))
                // The leading 1a is the alpha byte, so the reason pill has the label's hue at
                // about 10% opacity (0x1A of 0xFF).
                setStatusView(reasonV, Color.parseColor("#1aCA9B00"))
                reasonV.setRightDrawable(Abase.getDrawable(R.drawable.icon_yellow_wh))
                titleV.text = spannableTitle
            }
            "7" -> {
                statusV.text = "开票中"
                setStatusView(statusV, Color.parseColor("#FF7C11"))
                spannableTitle.setSpan(LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // INVISIBLE keeps the divider's space in the layout, while GONE removes the bottom
                // bar and its space.
                lineV.visibility = View.INVISIBLE
                bottomLLV.visibility = View.GONE
                reasonV.visibility = View.GONE
                titleV.text = spannableTitle
            }
            "8" -> {
                statusV.text = "作废失败"
                setStatusView(statusV, Color.parseColor("#E51212"))
                spannableTitle.setSpan(LeadingMarginSpan.Standard(ConvertUtils.dp2px(64f), 0), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                lineV.visibility = View.VISIBLE
                bottomLLV.visibility = View.VISIBLE
                reasonV.visibility = View.VISIBLE
                reasonV.setTextColor(Color.parseColor("#E51212"))
                setStatusView(reasonV, Color.parseColor("#1aE51212"))
                reasonV.setRightDrawable(Abase.getDrawable(R.drawable.icon_red_wh))
                titleV.text = spannableTitle
            }
            "2" -> {
                statusV.text = "已开票"
                setStatusView(statusV, Color.parseColor("#09A110"))
                spannableTitle.setSpan(LeadingMarginSpan.Standard(ConvertUtils.dp2px(52f), 0), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                lineV.visibility = View.VISIBLE
                bottomLLV.visibility = View.VISIBLE
                reasonV.visibility = View.GONE
                titleV.text = spannableTitle
            }
            else -> {
                // Every branch, this one included, sets the badge color and each visibility so
                // that a recycled holder drops the previous row's state.
                statusV.text = ""
                setStatusView(statusV, Color.TRANSPARENT)
                spannableTitle.setSpan(LeadingMarginSpan.Standard(ConvertUtils.dp2px(64f), 0), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                lineV.visibility = View.INVISIBLE
                bottomLLV.visibility = View.GONE
                reasonV.visibility = View.GONE
                titleV.text = spannableTitle
            }
        }
    }

    /**
     * Replaces the solid fill of the view's shape background and reapplies it. Both the status
     * badge and the reason pill use it.
     */
    private fun setStatusView(v: ShapeTextView, color: Int) {
        v.shapeDrawableBuilder.setSolidColor(color).intoBackground()
    }
}
