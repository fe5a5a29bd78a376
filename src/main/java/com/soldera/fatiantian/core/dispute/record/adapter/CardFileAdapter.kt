/*
 * Binds each FileBean to an item_card_file row, putting the file name in the title and choosing an
 * icon from the ending of fileUrl.
 */
package com.soldera.fatiantian.core.dispute.record.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.FileBean
import com.soldera.fatiantian.R

class CardFileAdapter : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_card_file) {

    var isShowTime = false

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        val titleView = holder.getView<TextView>(R.id.title)
        val iconView = holder.getView<ImageView>(R.id.icon)
        val timeView = holder.getView<TextView>(R.id.desc)

        // convert runs again whenever a row is reused, so every view set here is overwritten on
        // each bind.
        titleView.text = item.fileName

        val fileUrl = item.fileUrl

        // When fileUrl is null the icon is cleared, so the view does not keep the drawable it
        // already holds.
        if (fileUrl != null) {
            // Endings are tested in order with case-sensitive endsWith and no dot, so "a.docx"
            // gets the doc icon and "b.xlsx" the xls icon, while "c.PDF" or "d.zip" fall to the
            // else branch, which also uses the doc icon.
            when {
                fileUrl.endsWith("pdf") -> {
                    iconView.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_pdf))
                }

                fileUrl.endsWith("docx") || fileUrl.endsWith("doc") -> {
                    iconView.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_doc));

                }

                fileUrl.endsWith("xls") || fileUrl.endsWith("xlsx") -> {
                    iconView.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_xls));
                }

                // Only png and jpg endings get the picture icon; an ending such as jpeg takes the
                // else branch.
                fileUrl.endsWith("png") || fileUrl.endsWith("jpg") -> {
                    iconView.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_pic));
                }

                else -> {
                    iconView.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_doc));
                }
            }
        } else {
            iconView.setImageDrawable(null)
        }
    }

}
