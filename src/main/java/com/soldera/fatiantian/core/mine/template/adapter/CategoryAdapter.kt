/*
 * Shows a category's name and colours the row by its isSelect flag: a selected row gets a light
 * grey background with red text, any other row a white background with dark text.
 */
package com.soldera.fatiantian.core.mine.template.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.FreeTemplateCategoryBean
import com.soldera.fatiantian.R

/**
 * description: 合同分类
 */
class CategoryAdapter : BaseQuickAdapter<FreeTemplateCategoryBean, BaseViewHolder>(R.layout.item_contract_category) {

    override fun convert(holder: BaseViewHolder, item: FreeTemplateCategoryBean) {
        holder.setText(R.id.title, item.name)
        // Both branches set the background and the text colour because recycled holders would
        // otherwise keep the previous item's selected look.
        if (item.isSelect) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffFAFAFA"))
            holder.setTextColor(R.id.title, Color.parseColor("#E51212"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.setTextColor(R.id.title, Color.parseColor("#2D323D"))
        }
    }
}
