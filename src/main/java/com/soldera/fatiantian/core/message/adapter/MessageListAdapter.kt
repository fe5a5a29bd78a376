package com.soldera.fatiantian.core.message.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.MessageListBean
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R

class MessageListAdapter
    : BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.item_msg_list) {
    override fun convert(holder: BaseViewHolder, item: MessageListBean) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.desc, item.noticeContent)
        holder.setText(R.id.time, item.createTime)
        holder.getView<ImageView>(R.id.img).setNetImagePlaceholder(item.avatarUrl)

        holder.getView<View>(R.id.keFuRed).visibility =
            if (item.isRead) View.GONE else View.VISIBLE

    }
}
