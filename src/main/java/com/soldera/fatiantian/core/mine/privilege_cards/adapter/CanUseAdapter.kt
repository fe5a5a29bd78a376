/*
 * Binds PrivilegeCardBean items into item_can_use rows, in two display modes switched by isInKeFu.
 * When isInKeFu is false, only the title colour is reset, and goBtn, selectTv and topView are left
 * as they are. When it is true, goBtn is hidden, and each row's isSelected drives the selection
 * label, the title colour and topView's stroke. Name, date text and a name-based icon are set the
 * same way in both modes.
 */
package com.soldera.fatiantian.core.mine.privilege_cards.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.PrivilegeCardBean
import com.soldera.fatiantian.R
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView

class CanUseAdapter : BaseQuickAdapter<PrivilegeCardBean, BaseViewHolder>(R.layout.item_can_use) {

    /**
     * convert reads this on every bind, so a change only shows on rows bound after it.
     */
    var isInKeFu = false

    override fun convert(holder: BaseViewHolder, item: PrivilegeCardBean) {
        val topView = holder.getView<ShapeConstraintLayout>(R.id.topView)
        val title = holder.getView<TextView>(R.id.title)
        val goBtn = holder.getView<ShapeTextView>(R.id.goBtn)
        val selectTv = holder.getView<TextView>(R.id.selectTv)
        if (isInKeFu) {
            goBtn.visibility = View.GONE
            // Both branches set the visibility, colour and background explicitly, so a reused
            // holder never keeps the previous row's selection styling.
            if (item.isSelected) {
                selectTv.visibility = View.VISIBLE
                title.setTextColor(Color.parseColor("#FF7809"))
                // The builder setters only configure topView's shape; intoBackground applies them,
                // so it must come after them.
                val shapeDrawableBuilder: ShapeDrawableBuilder = topView.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FF7809"))
                    .setStrokeSize(1).setSolidColor(Color.parseColor("#FFFFFF"))
                shapeDrawableBuilder.intoBackground()
            } else {
                selectTv.visibility = View.GONE
                title.setTextColor(Color.parseColor("#2D323D"))
                val shapeDrawableBuilder: ShapeDrawableBuilder = topView.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FFFFFF"))
                    .setStrokeSize(0).setSolidColor(Color.parseColor("#FFFFFF"))
                shapeDrawableBuilder.intoBackground()
            }
        } else {
            title.setTextColor(Color.parseColor("#2D323D"))
        }
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.desc, "有效期至: ${item.date}")
        // For example, a name containing 视频 gets icon_can_use_card, while a null name makes the
        // check false and gets icon_can_use_card_audio.
        if (item.name?.contains("视频") == true) {
            holder.setImageDrawable(R.id.icon, Abase.getDrawable(R.drawable.icon_can_use_card))
        } else {
            holder.setImageDrawable(R.id.icon, Abase.getDrawable(R.drawable.icon_can_use_card_audio))
        }
    }
}
