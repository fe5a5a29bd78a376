/*
 * Binds each FreeTemplateBean to one item_free_document row, writing only its templateName into
 * the title view; no other field of the bean is read here.
 */
package com.soldera.fatiantian.core.mine.template.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.FreeTemplateBean
import com.soldera.fatiantian.R

/**
 * description: 合同模板列表 (one template per row; a tap previews templateUrl)
 */
class ContractAdapter : BaseQuickAdapter<FreeTemplateBean, BaseViewHolder>(R.layout.item_free_document) {
    override fun convert(holder: BaseViewHolder, item: FreeTemplateBean) {
        holder.setText(R.id.title, item.templateName)
    }
}
