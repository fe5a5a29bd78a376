/*
 * Binds point-record rows: the name goes to the title, the date to the description, and the points
 * are prefixed with "+" when listType is 0 or "-" for any other value.
 */
package com.soldera.fatiantian.core.mine.integral.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.PointRecordBean
import com.soldera.fatiantian.R

class IntegralRecordAdapter :
    BaseQuickAdapter<PointRecordBean, BaseViewHolder>(R.layout.item_integral_record, null) {

    /**
     * Read on every bind, so it must be set before rows are bound; rows already on screen keep
     * their sign until rebound.
     */
    var listType = 0
    override fun convert(holder: BaseViewHolder, item: PointRecordBean) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.desc, item.date)
        if (listType == 0) {
            holder.setText(R.id.point, "+${item.points}")
        } else {
            holder.setText(R.id.point, "-${item.points}")
        }
    }
}
