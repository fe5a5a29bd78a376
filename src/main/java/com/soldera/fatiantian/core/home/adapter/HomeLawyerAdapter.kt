/*
 * Fills the shared lawyer-and-mediator row for each person with an avatar and placeholder, the
 * name, the office, the status text and a field-of-expertise line.
 */
package com.soldera.fatiantian.core.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.LawyerAndMediatorBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R

/**
 * 首页律师列表: photo, name, title tag, law office, online state and field of expertise.
 */
class HomeLawyerAdapter : BaseQuickAdapter<LawyerAndMediatorBean, BaseViewHolder>(R.layout.item_lawyer_and_mediator) {
    override fun convert(holder: BaseViewHolder, item: LawyerAndMediatorBean) {
        holder.getView<ImageView>(R.id.img).setNetAvatarPlaceholder(item.photoUrl)
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.epithet, item.epithet)
        // The title tag collapses when epithet is null or empty, so the row leaves no blank gap
        // for it.
        holder.getView<View>(R.id.epithet).visibility = if (item.epithet.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.setText(R.id.title, item.lawOfficeName)
        holder.setText(R.id.status, item.statusStr)
        // A null field still shows the 擅长： prefix with nothing after it.
        holder.setText(R.id.desc, "擅长：${item.goodField.orEmpty()}")
    }
}
