/*
 * Binds collected topic ArticleBean items: clickable topic text built from content, a three-column
 * image grid, author and avatar forced visible, the title and counters, with the bottom bar
 * hidden. Edit mode follows isShowCheckBox as each row binds, shifting the content right and
 * showing a checkbox that mirrors item.isSelected. removeItemsWithIds deletes rows by id, working
 * from the back of the list forward and notifying each removal.
 */
package com.soldera.fatiantian.core.mine.collect.adapter

import android.annotation.SuppressLint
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

class HotTopicCollectAdapter :
    BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.item_hot_topic_collect) {

    // 显示选择框
    var isShowCheckBox: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        with(holder) {
            getView<TopicTextView>(R.id.desc).apply {
                // 动态描述，内容为空串时隐藏
                if (item.content?.isEmpty() == true) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    buildClickableTopicText(item.content)
                }
            }
            // 图片三列
            getView<RecyclerView>(R.id.imgRv).apply {
                layoutManager =
                    CustomGridLayoutManager(this@HotTopicCollectAdapter.context, 3)
                // The layout manager and grid adapter are recreated on each bind, replacing
                // whatever a recycled row held.
                val adapter = HotTopicImgAdapter()
                this.adapter = adapter
                adapter.setNewInstance(item.fileCoverUrls)
                // 抬起手指时把点击转交给整个条目
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Lifting the finger on the grid also clicks the whole row; the false
                        // return still lets the grid handle the touch.
                        holder.itemView.performClick()
                    }
                    return@setOnTouchListener false
                }
            }
            // 用户名
            getView<TextView>(R.id.name).let {
                it.text = item.publishingAuthor
                // Visibility is set on each bind so a recycled view always shows the name and
                // avatar.
                it.visibility = View.VISIBLE
            }
            // 用户头像
            getView<ImageView>(R.id.headImg).let {
                it.setNetAvatarPlaceholder(item.avatar)
                it.visibility = View.VISIBLE
            }

            // 标题
            getView<TextView>(R.id.title).text = item.title
            // 隐藏底部栏
            getView<View>(R.id.bottom).visibility = View.GONE
            // 浏览次数
            setText(R.id.seeCount, "${item.browseNum}浏览")
            // 收藏次数
            setText(R.id.collectCount, "${item.collectNum}收藏")
            // 点赞数
            setText(R.id.zanCount, "${item.giveLikeNum}点赞")
            // 评论次数
            setText(R.id.commentCount, "${item.totalComments}评论")

            val checkBox = getView<CheckBox>(R.id.checkbox)
            val itemCl = getView<ConstraintLayout>(R.id.itemCl)
            // Each branch resets both translation and checkbox visibility, since a recycled row
            // may come from the other mode.
            if (isShowCheckBox) {
                // 编辑模式：显示选择框并平移内容
                checkBox.isChecked = item.isSelected
                itemCl.translationX = 140f
                checkBox.visibility = View.VISIBLE
            } else {
                // 非编辑模式：复原平移并隐藏选择框
                itemCl.translationX = 0f
                checkBox.visibility = View.GONE
            }
        }
    }

    /**
     * 删除收藏的项
     */
    fun removeItemsWithIds(deleteIds: List<String>) {
        val indicesToRemove = mutableListOf<Int>()
        for (i in data.indices) if (deleteIds.contains(data[i].id)) indicesToRemove.add(i)
        // Walking the collected indices backwards keeps each pending index valid after removals:
        // with matches at 0 and 2, row 2 is removed before row 0. Ids in deleteIds with no
        // matching row are ignored.
        for (i in indicesToRemove.size - 1 downTo 0) {
            val indexToRemove = indicesToRemove[i]
            data.removeAt(indexToRemove)
            notifyItemRemoved(indexToRemove)
        }
    }
}
