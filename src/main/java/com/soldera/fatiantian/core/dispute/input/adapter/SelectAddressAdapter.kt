/*
 * Lists addresses grouped by letter, showing the letter header only on the first row of each
 * group, and finds the first row of a group for a given letter.
 */
package com.soldera.fatiantian.core.dispute.input.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.AddressBean
import com.soldera.fatiantian.R

/**
 * @description： 选择地址选择器
 */
class SelectAddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_select_address) {
    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        val nameTv: TextView = holder.getView(R.id.name)
        val letterTv: TextView = holder.getView(R.id.letter)
        nameTv.text = item.name
        val currentPosition: Int = if (holder.layoutPosition != 0) holder.layoutPosition - 1 else 0
        // The header is hidden when the previous item's letter matches, compared case-sensitively;
        // for example, letters A, A, B show headers at rows 0 and 2, which relies on data being
        // sorted by letter.
        if (holder.layoutPosition > 0) {
            if (data[currentPosition].letter.equals(item.letter, ignoreCase = false)) {
                letterTv.visibility = View.GONE
            } else {
                letterTv.visibility = View.VISIBLE
                letterTv.text = item.letter
            }
        } else {
            letterTv.visibility = View.VISIBLE
            letterTv.text = item.letter
        }
    }

    fun getPositionForSection(section: String): Int {
        // Linear scan that returns the first index whose letter equals section exactly, or -1 when
        // none does.
        for (i in 0 until data.size) {
            val sortStr: String = data[i].letter.toString()
            if (sortStr == section) {
                return i
            }
        }
        return -1
    }

}
