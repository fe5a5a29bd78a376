/*
 * Binds each invoice title row and registers the delete button as a child-click view, so the
 * list's child-click listener receives its taps.
 */
package com.soldera.fatiantian.core.mine.invoice.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.fatiantian.R

/**
 * 发票抬头管理: title name, tax number (company titles only), default mark and a delete button.
 */
class InvoiceTitleAdapter : BaseQuickAdapter<InvoiceTitleData, BaseViewHolder>(R.layout.item_invoice_title_list) {
    init {
        addChildClickViewIds(R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: InvoiceTitleData) {
        holder.setText(R.id.title, item.riseName)
        holder.setText(R.id.desc, item.taxNo)
        // The tax number line hides when taxNo is empty. The default mark shows only when
        // defaultFlag is true.
        holder.getView<View>(R.id.desc).visibility = if (item.taxNo.isEmpty()) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.defaultTxt).visibility = if (item.defaultFlag) View.VISIBLE else View.GONE
    }
}
