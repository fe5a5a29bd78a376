/*
 * Binds each PrivilegeCardBean into an item_arlready_use row: the name as title, the date after a
 * fixed prefix as description, a status image picked by status code, and an icon picked by whether
 * the name contains 视频.
 */
package com.soldera.fatiantian.core.mine.privilege_cards.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.PrivilegeCardBean
import com.soldera.fatiantian.R

class AlreadyUseAdapter :
    BaseQuickAdapter<PrivilegeCardBean, BaseViewHolder>(R.layout.item_arlready_use) {
    override fun convert(holder: BaseViewHolder, item: PrivilegeCardBean) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.desc, "有效期至: ${item.date}")
        // Only status "2" and "1" set statusImg. Any other value, including null, sets nothing
        // here.
        when (item.status) {
            "2" -> {
                holder.setImageDrawable(R.id.statusImg, Abase.getDrawable(R.drawable.icon_sx))
            }

            "1" -> {
                holder.setImageDrawable(R.id.statusImg, Abase.getDrawable(R.drawable.icon_used))
            }
        }
        // A null name makes the comparison false, so that card gets icon_can_use_card_no_audio.
        if (item.name?.contains("视频") == true) {
            holder.setImageDrawable(R.id.icon, Abase.getDrawable(R.drawable.icon_can_use_card_no))
        } else {
            holder.setImageDrawable(R.id.icon, Abase.getDrawable(R.drawable.icon_can_use_card_no_audio))
        }
    }
}
