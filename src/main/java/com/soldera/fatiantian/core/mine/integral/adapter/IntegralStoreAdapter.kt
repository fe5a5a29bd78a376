/*
 * Binds point-store items: each row gets side margins chosen by whether its position is even or
 * odd, an icon chosen by the item's code, and its name, validity days and points text.
 */
package com.soldera.fatiantian.core.mine.integral.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.PointStoreBean
import com.soldera.fatiantian.R

class IntegralStoreAdapter :
    BaseQuickAdapter<PointStoreBean, BaseViewHolder>(R.layout.item_integral_store, null) {
    override fun convert(holder: BaseViewHolder, item: PointStoreBean) {
        val goodType = holder.getView<ImageView>(R.id.goodType)
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Even positions get 17dp left and 4dp right, odd positions the reverse, so positions 0
        // and 1 mirror each other with 4dp + 4dp = 8dp between them; every row gets an 8dp top
        // margin.
        if (holder.layoutPosition % 2 == 0) {
            layoutParams.setMargins(
                SizeUtils.dp2px(17f),
                SizeUtils.dp2px(8f), SizeUtils.dp2px(4f), 0
            )
        } else {
            layoutParams.setMargins(
                SizeUtils.dp2px(4f),
                SizeUtils.dp2px(8f), SizeUtils.dp2px(17f), 0
            )
        }
        // Any code other than exactly "VIDEO", null included, falls through to the voice icon.
        if (item.code == "VIDEO") {
            goodType.setImageDrawable(Abase.getDrawable(R.drawable.icon_goods_video))
        } else {
            goodType.setImageDrawable(Abase.getDrawable(R.drawable.icon_good_voice))
        }
        // Assigning the params back makes the view request a new layout so the changed margins
        // take effect.
        holder.itemView.layoutParams = layoutParams
        holder.setText(R.id.goodName, item.name)
        holder.setText(R.id.date, "有效期:${item.validityDays}天")
        holder.setText(R.id.jfTv, item.points)
    }
}
