/*
 * Binds each configured service entry to its grid cell by showing the entry's name and loading its
 * icon from the network.
 */
package com.soldera.fatiantian.core.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.AppConfigChildBean
import com.soldera.common.utils.setNetImage
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ItemHomeGnLayoutBinding

/**
 * 首页功能入口: icon and name of each configured service.
 */
class HomeGNAdapter : BaseQuickAdapter<AppConfigChildBean, BaseViewHolder>(R.layout.item_home_gn_layout) {
    override fun convert(holder: BaseViewHolder, item: AppConfigChildBean) {
        // The recycled item view is bound again on each convert call, and nothing is cached in the
        // holder.
        val binding = ItemHomeGnLayoutBinding.bind(holder.itemView)
        binding.label.text = item.name
        binding.icon.setNetImage(item.icon)
    }
}
