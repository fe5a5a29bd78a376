/*
 * Binds collected CourseBean items to rows showing the video title and cover image. When
 * isShowCheckBox is true as a row binds, the content shifts right by 140 pixels and the checkbox
 * mirrors item.isSelected. removeItemsWithIds deletes the rows whose id is listed.
 */
package com.soldera.fatiantian.core.mine.collect.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.CourseBean
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R

class LawSchoolCollectAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_law_school_collect) {

    // 显示选择框
    var isShowCheckBox: Boolean = false

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        with(holder) {
            // 标题
            setText(R.id.courseName, item.videoTitle)
            // 课程图片
            getView<ImageView>(R.id.courseImg).setNetImagePlaceholder(item.coverPath)
            // checkbox
            val checkBox = getView<CheckBox>(R.id.checkbox)
            // itemCl平移状态
            val itemCl = getView<ConstraintLayout>(R.id.itemCl)
            // Both states set translation and visibility explicitly because row views are recycled
            // between items.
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
        // Removal runs from the highest collected index down, so removing one row never shifts an
        // index still to be removed.
        for (i in indicesToRemove.size - 1 downTo 0) {
            val indexToRemove = indicesToRemove[i]
            data.removeAt(indexToRemove)
            notifyItemRemoved(indexToRemove)
        }
    }
}
