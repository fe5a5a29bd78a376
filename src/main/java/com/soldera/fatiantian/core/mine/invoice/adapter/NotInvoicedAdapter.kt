/*
 * Binds each order that has not been invoiced to a row with its case name, amount and case number.
 */
package com.soldera.fatiantian.core.mine.invoice.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.InvoiceOrderInfoData
import com.soldera.fatiantian.R

class NotInvoicedAdapter : BaseQuickAdapter<InvoiceOrderInfoData, BaseViewHolder>(R.layout.item_not_invoiced) {

    override fun convert(holder: BaseViewHolder, item: InvoiceOrderInfoData) {
        holder.setText(R.id.title, item.caseName)
        holder.setText(R.id.price, item.actualPaymentAmount)
        holder.setText(R.id.id, item.caseNumberWord)
        holder.setText(R.id.title, item.caseName)
        // The checkbox mirrors isSelected on every bind. Nothing here writes a tap back to the
        // item.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.isSelected
    }
}
