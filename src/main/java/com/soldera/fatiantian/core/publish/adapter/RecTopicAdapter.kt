/*
 * Binds each hot topic's text and hot score into one list row.
 */
package com.soldera.fatiantian.core.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.HotTopicBean
import com.soldera.fatiantian.R

class RecTopicAdapter : BaseQuickAdapter<HotTopicBean, BaseViewHolder>(R.layout.item_rec_topic_layout, null) {

    override fun convert(holder: BaseViewHolder, item: HotTopicBean) {
        holder.setText(R.id.title, item.topic)
        // The score is turned into a String so setText shows the number instead of treating the
        // Int as a string resource id.
        holder.setText(R.id.count, item.hotScore.toString())
    }
}
