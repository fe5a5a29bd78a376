package com.soldera.fatiantian.core.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.PraiseAndCollectBean
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R

class PraiseAndCollectMsgAdapter
    : BaseQuickAdapter<PraiseAndCollectBean, BaseViewHolder>(R.layout.item_msg_praise_and_collect) {
    override fun convert(holder: BaseViewHolder, item: PraiseAndCollectBean) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.time, item.time)

        when (item.type) {
            "1" -> {
                holder.setText(R.id.actionTxt, " " + item.desc)
            }
            "2" -> {
                holder.setText(R.id.actionTxt, " " + item.desc)

            }
            "3" -> {
                holder.setText(R.id.actionTxt, " " + item.desc)

            }
        }

        holder.getView<ImageView>(R.id.headImg).setNetImagePlaceholder(item.url)
        val contentTv = holder.getView<TextView>(R.id.content)
        if (item.myCommentContent?.isNotEmpty() == true) {
            holder.setText(R.id.content, item.myCommentContent)
            contentTv.visibility = View.VISIBLE
        } else {
            contentTv.visibility = View.GONE
        }

        val myCommentIv = holder.getView<ImageView>(R.id.myCommentIv)
        if (item.pictureUrl?.isNotEmpty() == true) {
            myCommentIv.setNetImagePlaceholder(item.pictureUrl)
            myCommentIv.visibility = View.VISIBLE
        } else {
            myCommentIv.visibility = View.GONE
        }
        holder.getView<View>(R.id.keFuRed).visibility =
            if (item.isRead) View.GONE else View.VISIBLE

    }
}
