/*
 * Binds check-in day items to cards, each showing the points as a plus-prefixed number and the
 * day's name. Items named 漏签 or 已签到 are drawn muted, with an empty star, grey text and a light
 * grey border. Every other item gets a full star, orange-toned text and an orange-toned border.
 * The state is read only from the name string, so any other name falls into the highlighted
 * branch.
 */
package com.soldera.fatiantian.core.mine.sign

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.CheckinDaysBean
import com.soldera.fatiantian.R
import com.hjq.shape.layout.ShapeLinearLayout

class SignDayAdapter : BaseQuickAdapter<CheckinDaysBean, BaseViewHolder>(R.layout.item_sign_day) {

    override fun convert(holder: BaseViewHolder, item: CheckinDaysBean) {
        val content = holder.getView<ShapeLinearLayout>(R.id.content)
        val star = holder.getView<ImageView>(R.id.star)
        val point = holder.getView<TextView>(R.id.point)
        val title = holder.getView<TextView>(R.id.title)

        // Points are inserted unchanged after a plus sign, so 5 shows as "+5".
        point.text = "+${item.points}"
        title.text = item.name.toString()
        // Both branches set the star, both text colours and the border, so a recycled holder never
        // keeps a previous item's look.
        if (item.name == "漏签" || item.name == "已签到") {// 漏签或已签到
            star.setImageDrawable(Abase.getDrawable(R.drawable.icon_star_empty))
            point.setTextColor(Abase.getColor(R.color.color_86909C))
            title.setTextColor(Abase.getColor(R.color.color_86909C))
            setStatusView(content, Color.parseColor("#ffDBDBDB"))
        } else {
            star.setImageDrawable(Abase.getDrawable(R.drawable.icon_star_full))
            point.setTextColor(Abase.getColor(R.color.color_E86900))
            title.setTextColor(Abase.getColor(R.color.color_E86900))
            setStatusView(content, Color.parseColor("#ffFFC494"))
        }
    }

    /**
     * Sets the stroke colour and a 3 dp stroke width, converted to pixels, then reapplies the
     * shape as the layout's background.
     */
    private fun setStatusView(v: ShapeLinearLayout, color: Int) {
        v.shapeDrawableBuilder
            .setStrokeColor(color)
            .setStrokeSize(ConvertUtils.dp2px(3F))
            .intoBackground()
    }
}
