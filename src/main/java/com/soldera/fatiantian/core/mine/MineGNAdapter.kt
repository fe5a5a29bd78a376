package com.soldera.fatiantian.core.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.AppConfigChildBean
import com.soldera.common.utils.setNetImage
import com.soldera.fatiantian.R

/**
 *@desc 我的工具Adapter
 */
class MineGNAdapter : BaseQuickAdapter<AppConfigChildBean, BaseViewHolder>(R.layout.item_mine_gn_layout) {


    override fun convert(holder: BaseViewHolder, item: AppConfigChildBean) {
        //默认面板隐藏
        holder.itemView.visibility = View.GONE

        //复用View
        val label = holder.getView<TextView>(R.id.label)
        val icon = holder.getView<ImageView>(R.id.icon)
        //赋值
        label.text = item.name
        when (item.code) {
            "PRESERVATION" -> {
                icon.setNetImage(item.icon)
                holder.itemView.visibility = View.VISIBLE
            }
            "ARBITRATION" -> {
                icon.setNetImage(item.icon)
                holder.itemView.visibility = View.VISIBLE
            }

            "FREE_TEMPLATES" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_mb)
                holder.itemView.visibility = View.VISIBLE
            }
            "COST_CALCULATOR" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_js)
                holder.itemView.visibility = View.VISIBLE
            }
            "LAWYER_SERVICE" -> {
                icon.setNetImage(item.icon)
                holder.itemView.visibility = View.VISIBLE
            }
            "USER_FEEDBACK" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_fk)
                holder.itemView.visibility = View.VISIBLE
            }
            "MY_JUSTICE" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_gz)
                holder.itemView.visibility = View.VISIBLE
            }
            "MY_LAWYER_SERVICE" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_ls)
                holder.itemView.visibility = View.VISIBLE
            }
            "MY_MEDIATION" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_tj)
                holder.itemView.visibility = View.VISIBLE
            }
            "MY_PRESERVATION" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_fq)
                holder.itemView.visibility = View.VISIBLE
            }
            "MY_ARBITRATION" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_zc)
                holder.itemView.visibility = View.VISIBLE
            }
            "INVOICE" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_fp)
                holder.itemView.visibility = View.VISIBLE
            }
            "INSTALLMENT" -> {
                icon.setNetImage(item.icon, R.drawable.icon_mine_fq)
                holder.itemView.visibility = View.VISIBLE
            }
            "JUSTICE" -> {
                icon.setNetImage(item.icon)
                holder.itemView.visibility = View.VISIBLE
            }
        }
    }
}
