/*
 * Binds one page of hot topics, showing each item's overall rank in a tinted badge and its title
 * with line breaks removed. The page index given to the constructor offsets the rank, so numbering
 * continues across adapters.
 */
package com.soldera.fatiantian.core.community.topic.hot

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.HotTopicBean
import com.soldera.fatiantian.R

class HeaderHotTopicChildAdapter(private val page : Int = 0) :
    BaseQuickAdapter<HotTopicBean, BaseViewHolder>(R.layout.item_head_topic_child_layout) {
    override fun convert(holder: BaseViewHolder, item: HotTopicBean) {
        val numberTv = holder.getView<TextView>(R.id.numberTv)
        // Rank across pages of five items each
        val num = holder.layoutPosition + 1 + 5 * page
        // For example, page 1 at position 2 gives 2 + 1 + 5 = 8.
        numberTv.text = num.toString()
        val pressed: Drawable? = Abase.getDrawable(R.drawable.hot_topic_point_bg)
        // Only ranks 1 to 3 get their own colours, and every other rank uses the grey.
        val color = when (num) {
            1 -> {
                "#E51212"
            }

            2 -> {
                "#FF8411"
            }

            3 -> {
                "#E2C400"
            }

            else -> {
                "#86909C"
            }
        }
        // SRC_ATOP recolours the drawable's opaque pixels and keeps its shape. A null drawable
        // skips the tint and leaves the badge with no background.
        pressed?.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
        numberTv.background = pressed
        holder.setText(R.id.title, item.topic?.replace("\n",""))
    }
}
