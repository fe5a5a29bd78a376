/*
 * Binds collected articles to rows, stripping emphasis tags from title and digest and showing
 * browse and collect counts. A shared flag switches every row into a selection mode with a
 * checkbox, and matching entries can then be removed by id.
 */
package com.soldera.fatiantian.core.mine.collect.adapter

import android.view.View
import android.widget.CheckBox

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.ArticleBean
import com.soldera.fatiantian.R

import java.util.ArrayList

class TrialCasesCollectAdapter :
    BaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.item_trial_cases_collect) {
    /**
     * Read on every bind, so a change shows only on rows bound again afterwards.
     */
    var isShowCheckBox = false

    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        holder.setText(R.id.title, item.title?.replace("<em>", "")?.replace("</em>", ""))
        holder.setText(R.id.name, item.publishingAuthor)
        holder.setText(R.id.desc, item.digest?.replace("<em>", "")?.replace("</em>", ""))
        holder.setText(R.id.seeCount, "${item.browseNum}浏览")
        holder.setText(R.id.collectCount, "${item.collectNum}收藏")

        val checkbox = holder.getView<CheckBox>(R.id.checkbox)
        val itemCl = holder.getView<ConstraintLayout>(R.id.itemCl)
        if (isShowCheckBox) {
            // The checked state is set only in selection mode and comes from the item.
            checkbox.isChecked = item.isSelected
            itemCl.setTranslationX(140f)
            checkbox.visibility = View.VISIBLE
        } else {
            itemCl.setTranslationX(0f)
            checkbox.visibility = View.GONE
        }
    }

    fun removeItemsWithIds(deleteIds: MutableList<String>) {
        val toRemove = ArrayList<Int?>()
        for (i in data.indices) {
            if (deleteIds.contains(data[i].id)) {
                toRemove.add(i)
            }
        }
        // Matches are removed from the highest index down so the earlier ones stay valid. With
        // matches at 1 and 3, removing 3 first leaves 1 unchanged, while removing 1 first would
        // move the other to 2.
        for (i in toRemove.size - 1 downTo 0) {
            val index = toRemove[i]!!
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
