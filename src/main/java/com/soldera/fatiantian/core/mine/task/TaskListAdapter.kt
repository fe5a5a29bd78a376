/*
 * Binds each TaskBean to an item_task_list row showing its name, description, a "+points" award,
 * progress and a status label. The progress bar takes its max from total and its value from
 * finishedCount. unit picks the text suffix and whether the bar and its text are visible. finish
 * picks the status text and colour.
 */
package com.soldera.fatiantian.core.mine.task

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.TaskBean
import com.soldera.fatiantian.R

class TaskListAdapter :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task_list, null) {
    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.desc, item.desc)
        holder.setText(R.id.addNumber, "+${item.points}")
        val finishedCount = item.finishedCount
        val mProgressView = holder.getView<ProgressBar>(R.id.progress)
        val mProgressTxt = holder.getView<TextView>(R.id.progressTxt)
        mProgressView.max = item.total
        mProgressView.progress = finishedCount
        // Unit 0 shows the bar and text, e.g. 2 of 5 gives "2/5次". Units 1 and 2 fill the text but
        // hide both views. Any other unit leaves visibility as the recycled holder last had it.
        when (item.unit) {
            0 -> {
                mProgressView.visibility = View.VISIBLE
                mProgressTxt.visibility = View.VISIBLE
                mProgressTxt.text = "${finishedCount}/${item.total}次"
            }

            1 -> {
                mProgressView.visibility = View.GONE
                mProgressTxt.visibility = View.GONE
                mProgressTxt.text = "${finishedCount}/${item.total}秒"
            }

            2 -> {
                mProgressView.visibility = View.GONE
                mProgressTxt.visibility = View.GONE
                mProgressTxt.text = "${finishedCount}/${item.total}分"
            }
        }

        // Finished tasks get the "已完成" label in orange, and the rest get "去完成" in red.
        if (item.finish) {
            holder.setText(R.id.addTitleBtn, "已完成")
            holder.setTextColor(R.id.addTitleBtn, Color.parseColor("#FF9900"))
        } else {
            holder.setText(R.id.addTitleBtn, "去完成")
            holder.setTextColor(R.id.addTitleBtn, Color.parseColor("#E92510"))
        }
    }

}
