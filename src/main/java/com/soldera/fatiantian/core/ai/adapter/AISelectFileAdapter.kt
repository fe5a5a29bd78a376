/*
 * Shows selected attachments either as a file row (type 1), with a type label and icon chosen from
 * the name's suffix, or as an image thumbnail (type 2). Callers such as AIAnalyseAdapter set each
 * bean's item type before submitting the list, and that type decides the layout. Every row has a
 * delete view whose taps go to the child-click listener. That view is hidden when isInList is
 * true, which is the default.
 */
package com.soldera.fatiantian.core.ai.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.AIChatFileBean
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R
import com.google.android.material.imageview.ShapeableImageView

// isInList: shown inside a chat message, where the delete button is hidden
class AISelectFileAdapter(private val isInList: Boolean = true) : BaseMultiItemQuickAdapter<AIChatFileBean, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_ai_select_file)
        addItemType(2, R.layout.item_ai_select_img)
        // Only the delete view is registered, so it is the one view in a row whose taps reach the
        // child-click listener.
        addChildClickViewIds(R.id.deleteLayout)
    }

    override fun convert(holder: BaseViewHolder, item: AIChatFileBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.name, item.name)
                val type = holder.getView<TextView>(R.id.type)
                val typeImg = holder.getView<ImageView>(R.id.typeImg)
                val deleteLayout = holder.getView<ImageView>(R.id.deleteLayout)
                deleteLayout.visibility = if (isInList) View.GONE else View.VISIBLE
                // When name is null, the row is labelled "OTHRE" with the doc icon.
                (item.name ?: "").lowercase().let {
                    // Suffixes are matched without the dot and ignoring case, so "x.PDF"
                    // is labelled "PDF".
                    if (it.endsWith("pdf")) {
                        type.text = "PDF"
                        typeImg.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_pdf))
                    } else if (it.endsWith("docx") || it.endsWith("doc")) {
                        type.text = "DOC"
                        typeImg.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_doc))
                    } else if (it.endsWith("xls") || it.endsWith("xlsx")) {
                        type.text = "XLS"
                        typeImg.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_xls))
                    } else {
                        // Any unmatched suffix, such as "a.txt", gets this label and reuses the
                        // doc icon.
                        type.text = "OTHRE"
                        typeImg.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_doc))
                    }
                }
            }

            2 -> {
                val iv = holder.getView<ShapeableImageView>(R.id.iv)
                // A non-empty path wins; fileUrl is loaded only when path is null or empty, so a
                // bean with both set shows path.
                if (!item.path.isNullOrEmpty())
                    iv.setNetImagePlaceholder(item.path)
                else iv.setNetImagePlaceholder(item.fileUrl)
                val deleteLayout = holder.getView<ImageView>(R.id.deleteLayout)
                // This is the same visibility rule as the file row, so both layouts show or hide
                // delete together within one adapter.
                deleteLayout.visibility = if (isInList) View.GONE else View.VISIBLE
            }
        }
    }
}
