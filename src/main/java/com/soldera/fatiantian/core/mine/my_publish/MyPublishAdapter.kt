/*
 * Binds each ArticleBean into a post row: convert first fills the shared content through
 * setTopicData, then applies the selection mode on top of it. Two mutable flags are read on every
 * bind, so rows already on screen keep their old look until they are bound again. isShowCheckBox
 * controls the checkbox and the row shift, and isMyPublish controls the author and count views.
 * removeItemsWithIds deletes matching rows from the adapter's data and notifies each removal
 * separately.
 */
package com.soldera.fatiantian.core.mine.my_publish

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.bean.ArticleBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.base.adapter.HotTopicImgAdapter
import com.soldera.fatiantian.view.topic.TopicTextView

class MyPublishAdapter :
    BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.item_hot_topic_collect) {
    /**
     * When true, convert shows each row's checkbox and shifts the row content right; when false,
     * it hides the checkbox and resets the shift.
     */
    var isShowCheckBox = false

    /**
     * true 标识 我的发布 隐藏用户信息 与数据数
     * false 标识其他用户 与 收藏 显示用户信息 与数据数
     */
    var isMyPublish = true

    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        setTopicData(holder, item)
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        val itemCl = holder.getView<ConstraintLayout>(R.id.itemCl)
        if (isShowCheckBox) {
            // The checked state is taken from item.isSelected on every bind, so a recycled
            // checkbox never keeps the previous item's state.
            checkBox.isChecked = item.isSelected
            itemCl.translationX = 140f
            checkBox.visibility = View.VISIBLE
        } else {
            // The reset to 0 is needed because holders are reused: without it, a row last bound in
            // edit mode would stay shifted by 140 px.
            itemCl.translationX = 0f
            checkBox.visibility = View.GONE
        }
    }

    fun setTopicData(holder: BaseViewHolder, item: ArticleBean) {
        // 文章描述
        val desc = holder.getView<TopicTextView>(R.id.desc)
        val content = item.content
        if (content.isNullOrEmpty()) {
            desc.visibility = View.GONE
        } else {
            desc.visibility = View.VISIBLE
            // 话题、链接点击
            desc.buildClickableTopicText(item.content)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.imgRv)
        // A new 3-column layout manager and a new image adapter are created on every bind, and the
        // cover list replaces whatever the reused RecyclerView showed before.
        val customGridLayoutManager = CustomGridLayoutManager(context, 3)
        recyclerView.layoutManager = customGridLayoutManager
        val adapter = HotTopicImgAdapter()
        recyclerView.adapter = adapter
        adapter.setNewInstance(item.fileCoverUrls)

        //作者名称
        val authorName = holder.getView<TextView>(R.id.name)
        authorName.text = item.publishingAuthor
        //用户头像
        val headImg = holder.getView<ImageView>(R.id.headImg)
        headImg.setNetAvatarPlaceholder(item.avatar)
        val title = holder.getView<TextView>(R.id.title)
        title.text = item.title
        val bottom = holder.getView<View>(R.id.bottom)
        // The four count texts are only written in the visible branch; in my-publish mode they
        // keep stale values, but they sit inside the hidden bottom view.
        if (isMyPublish) {
            bottom.visibility = View.GONE
            authorName.visibility = View.GONE
            headImg.visibility = View.GONE
        } else {
            bottom.visibility = View.VISIBLE
            authorName.visibility = View.VISIBLE
            headImg.visibility = View.VISIBLE
            holder.setText(R.id.seeCount, "${item.browseNum}浏览")
            holder.setText(R.id.collectCount, "${item.collectNum}收藏")
            holder.setText(R.id.zanCount, "${item.giveLikeNum}点赞")
            holder.setText(R.id.commentCount, "${item.totalComments}评论")
        }
        // On ACTION_UP, a tap on the image grid is forwarded to the row's own click. Returning
        // false still lets the inner RecyclerView handle the event.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Indices are gathered in ascending order and then removed from the end. For ids [a,b,c,d]
     * with deleteIds [b,d], the indices are [1,3], so index 3 goes first, then 1. Removing 1 first
     * would shift d to index 2 and remove the wrong row.
     */
    fun removeItemsWithIds(deleteIds: List<String>) {
        val iterator = mutableListOf<Int>()
        for (i in data.indices) {
            if (deleteIds.contains(data[i].id)) {
                iterator.add(i)
            }
        }
        for (i in iterator.size - 1 downTo 0) {
            val index = iterator[i]
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
