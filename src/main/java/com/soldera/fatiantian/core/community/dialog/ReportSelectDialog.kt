/*
 * Shows a bottom-anchored list of report reasons that allows a single selection. The list comes
 * from setData and is read only when initView fills the adapter. Tapping a row marks it as the
 * only selected reason. The confirm button passes the selected reason's id and typeName to the
 * listener, then dismisses. If nothing is selected, it shows a toast and keeps the dialog open.
 */
package com.soldera.fatiantian.core.community.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.bean.ReportReasonBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.DialogReportReasonBinding

class ReportSelectDialog(context: Context) : BaseDialog(context) {
    private var onClickListener : OnClickListener ?= null
    /**
     * Read only in initView. The adapter gets a copy of the list, but the copy holds the same bean
     * objects, so selection flags are written onto the caller's beans.
     */
    private var reasonList : List<ReportReasonBean> = mutableListOf()
    private val binding = DialogReportReasonBinding.inflate(layoutInflater)
    private val adapter = ReasonAdapter()

    override fun getLayoutID(): Any {
        return binding.root
    }

    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.gravity = Gravity.BOTTOM
        dialogParams.isCanceledOnTouchOutside = true
        dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Copying with toMutableList gives the adapter its own list, so later adapter changes do
        // not alter reasonList's structure.
        adapter.setNewInstance(reasonList.toMutableList())
    }

    override fun initListener() {
        binding.root.clickDelay { dismissDialog() }
        // Sets isSelected true only at the tapped position and false everywhere else, then redraws
        // every row. Example: tapping position 2 of 4 rows leaves only row 2 selected.
        adapter.setOnItemClickListener { adapter, view, position ->
            val list = mutableListOf<ReportReasonBean>()
            this.adapter.data.forEachIndexed { index, reportReasonBean ->
                reportReasonBean.isSelected = index == position
                list.add(reportReasonBean)
            }
            this.adapter.notifyDataSetChanged()
        }
        binding.addTitleBtn.clickDelay {
            // Takes the first selected bean, of which at most one exists after a tap. If none is
            // found, the toast branch runs instead.
            adapter.data.find { it.isSelected }?.let {
                onClickListener?.clickReportReasonSelect(it.id, it.typeName)
                dismissDialog()
            } ?: let {
                AppToast.showShortSafe("请选择举报原因")
            }
        }
    }

    public fun setData(list : List<ReportReasonBean>) : ReportSelectDialog {
        reasonList = list
        return this
    }

    public fun setOnClickListener(onClickListener: OnClickListener): ReportSelectDialog {
        this@ReportSelectDialog.onClickListener = onClickListener
        return this@ReportSelectDialog
    }

    interface OnClickListener {
        fun clickReportReasonSelect(id : String, reason : String)
    }

    inner class ReasonAdapter : BaseQuickAdapter<ReportReasonBean, BaseViewHolder>(R.layout.item_report_reason) {
        /**
         * Only the selected row shows the check image and the main color. Every other row uses the
         * default text color and hides the image.
         */
        override fun convert(holder: BaseViewHolder, item: ReportReasonBean) {
            holder.setText(R.id.title, item.typeName)
            holder.getView<ImageView>(R.id.img).isVisible = item.isSelected
            if (item.isSelected) {
                holder.setTextColor(R.id.title, Abase.getColor(R.color.color_main))
            } else {
                holder.setTextColor(R.id.title, Abase.getColor(R.color.color_333333))
            }
        }
    }
}
