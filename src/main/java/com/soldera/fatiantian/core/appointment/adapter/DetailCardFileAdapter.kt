/*
 * Binds each material to a list row, showing its name as the title and picking an icon from how
 * the name ends. The match ignores case, and any ending not listed falls back to the doc icon.
 */
package com.soldera.fatiantian.core.appointment.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.MaterialsBean
import com.soldera.fatiantian.R

class DetailCardFileAdapter: BaseQuickAdapter<MaterialsBean, BaseViewHolder>(R.layout.item_card_file) {
    override fun convert(holder: BaseViewHolder, item: MaterialsBean) {
        val title = holder.getView<TextView>(R.id.title)
        val icon = holder.getView<ImageView>(R.id.icon)
        title.text = item.name
        // Lowercasing makes "REPORT.PDF" match the pdf branch.
        val lowerCase = item.name.lowercase()
        // Branches are tested in order and match the ending without a dot, so "a.jpeg" or "a.txt"
        // reaches the final else and gets the doc icon.
        if(lowerCase.endsWith("pdf")){
            icon.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_pdf))
        }else if(lowerCase.endsWith("docx") || lowerCase.endsWith("doc")){
            icon.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_doc))
        }else if(lowerCase.endsWith("xls") || lowerCase.endsWith("xlsx")){
            icon.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_xls))
        }else if(lowerCase.endsWith("png") || lowerCase.endsWith("jpg")){
            icon.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_pic))
        }else{
            icon.setImageDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_doc))
        }
    }
}
