/*
 * Sets each free-document row's margins from its adapter position, so even and odd positions get
 * mirrored spacing.
 */
package com.soldera.fatiantian.core.mine.template.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.FreeTemplateBean
import com.soldera.fatiantian.R

/**
 * description: 自由文书
 */
class FreeDocumentAdapter : BaseQuickAdapter<FreeTemplateBean, BaseViewHolder>(R.layout.item_free_document) {

    override fun convert(holder: BaseViewHolder, item: FreeTemplateBean) {

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Even positions (0, 2, …) get 12dp left and 4dp right, and odd positions the reverse. Two
        // neighbouring items placed side by side therefore leave an 8dp gap between them and 12dp
        // at each outer edge.
        if (holder.layoutPosition % 2 == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(8f), SizeUtils.dp2px(4f), 0)
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(4f), SizeUtils.dp2px(8f), SizeUtils.dp2px(12f), 0)
        }
        // Assigning the params back makes the view request a new layout, so the changed margins
        // take effect.
        holder.itemView.layoutParams = layoutParams
    }
}
