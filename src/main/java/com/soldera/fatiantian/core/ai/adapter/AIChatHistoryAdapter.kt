/*
 * Binds each chat-history entry to one row layout, showing its first question as the title and its
 * creation time exactly as stored, without formatting.
 */
package com.soldera.fatiantian.core.ai.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.AIChatHistoryBean
import com.soldera.fatiantian.R

class AIChatHistoryAdapter :
    BaseQuickAdapter<AIChatHistoryBean, BaseViewHolder>(R.layout.item_ai_chat_history, null) {


    override fun convert(holder: BaseViewHolder, item: AIChatHistoryBean) {
        holder.setText(R.id.title, item.firstQuestion)
        holder.setText(R.id.time, item.createTime)
    }
}
