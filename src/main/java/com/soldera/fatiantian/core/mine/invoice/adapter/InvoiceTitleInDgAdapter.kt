/*
 * Binds each invoice title to a row in the title picker, showing its riseName and showing the
 * default marker only when defaultFlag is set.
 */
package com.soldera.fatiantian.core.mine.invoice.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.fatiantian.R

class InvoiceTitleInDgAdapter : BaseQuickAdapter<InvoiceTitleData, BaseViewHolder>(R.layout.item_invoice_title_list_indg) {

    override fun convert(holder: BaseViewHolder, item: InvoiceTitleData) {
        holder.setText(R.id.title, item.riseName)
        // Both branches assign visibility because rows are recycled and would otherwise keep an
        // earlier item's marker.
        holder.getView<TextView>(R.id.defaultTxt).visibility = if (item.defaultFlag) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
