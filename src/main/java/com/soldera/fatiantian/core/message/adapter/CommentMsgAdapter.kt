package com.soldera.fatiantian.core.message.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.MsgCenterCommentBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R

class CommentMsgAdapter
    : BaseQuickAdapter<MsgCenterCommentBean, BaseViewHolder>(R.layout.item_msg_praise_and_collect) {
    override fun convert(holder: BaseViewHolder, item: MsgCenterCommentBean) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.time, item.time)
        holder.setText(R.id.actionTxt, " 评论你")

        if (item.replyId.isNullOrEmpty()) {
            holder.setText(R.id.commentTxt, item.myCommentContent)
            holder.setText(R.id.content, item.articleContent)
        } else {
            holder.setText(R.id.commentTxt, item.replyContent)
            holder.setText(R.id.content, item.myCommentContent)
        }


        holder.getView<ImageView>(R.id.headImg).setNetAvatarPlaceholder(item.url)
        val commentIv = holder.getView<ImageView>(R.id.commentIv)
        if (item.replyContentPictureUrl?.isNotEmpty() == true) {
            commentIv.setNetImagePlaceholder(item.replyContentPictureUrl)
            commentIv.visibility = View.VISIBLE
        } else {
            commentIv.visibility = View.GONE
        }

        val myCommentIv = holder.getView<ImageView>(R.id.myCommentIv)
        if (item.myCommentContentPictureUrl?.isNotEmpty() == true) {
            myCommentIv.setNetImagePlaceholder(item.myCommentContentPictureUrl)
            myCommentIv.visibility = View.VISIBLE
        } else {
            myCommentIv.visibility = View.GONE
        }
        holder.getView<View>(R.id.keFuRed).visibility =
            if (item.isRead) View.GONE else View.VISIBLE


    }
}
