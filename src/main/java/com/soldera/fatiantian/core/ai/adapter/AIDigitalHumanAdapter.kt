/*
 * Renders a chat list with an AI row layout (type 1) and the same user row layout that
 * AIAnalyseAdapter uses (type 2). Items are typed as MultiItemEntity, but both branches bind only
 * AIChatMessageBean, so any other entity gets a row whose views are left unbound.
 */
package com.soldera.fatiantian.core.ai.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.google.android.material.imageview.ShapeableImageView

class AIDigitalHumanAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        //左侧ai
        addItemType(1, R.layout.item_digita_chat_left)
        //右侧user
        addItemType(2, R.layout.item_fxt_chat_right)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                if (item is AIChatMessageBean) {
                    // AI rows show the content as plain text, with no markdown rendering.
                    holder.getView<TextView>(R.id.tvContent).text = item.content
                }
            }

            2 -> {
                if (item is AIChatMessageBean) {
                    holder.setText(R.id.tvContent, item.content)
                    holder.getView<ShapeableImageView>(R.id.ivAvatar).setNetAvatarPlaceholder(item.url)
                }
            }
        }
    }
}
