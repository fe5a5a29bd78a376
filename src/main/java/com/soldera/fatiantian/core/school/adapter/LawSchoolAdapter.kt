/*
 * Binds one CourseBean into an item_law_school row: the title, a cover image and four counters
 * (visits, favorites, likes, comments).
 */
package com.soldera.fatiantian.core.school.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.CourseBean
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R

class LawSchoolAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_law_school) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.courseName, item.videoTitle)
        val imageView = holder.getView<ImageView>(R.id.courseImg)
        // A null coverPath also falls back to the default course icon.
        item.coverPath.let {
            // Only values starting with "http" are loaded from the network; relative paths and
            // empty strings get the same local placeholder as null.
            if (it != null && it.startsWith("http")) {
                imageView.setNetImagePlaceholder(it)
            } else {
                imageView.setImageDrawable(Abase.getDrawable(R.drawable.placeholder_icon_thumb))
            }
        }
        holder.setText(R.id.seeCount, item.visits)
        holder.setText(R.id.collectCount, item.favoritesNum)
        holder.setText(R.id.zanCount, item.likesNum)
        holder.setText(R.id.commentCount, item.commentsNum)
    }
}
