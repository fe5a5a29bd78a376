/*
 * A bottom sheet that lists invoice titles for picking one. Callers chain setData and
 * setOnClickListener. initView copies whatever dataList holds at that moment into the adapter. The
 * close button and the backdrop only dismiss the sheet. The add button and a row tap first forward
 * to the listener and then dismiss.
 */
package com.soldera.fatiantian.core.mine.invoice.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.fatiantian.core.mine.invoice.adapter.InvoiceTitleInDgAdapter
import com.soldera.fatiantian.databinding.DialogSelectInvoiceTitleBinding

/**
 * 弹出抬头选择
 *
 */
class InvoiceTitleDialog(context: Context) : BaseDialog(context) {

    private val mBinding: DialogSelectInvoiceTitleBinding
    private var onClickListener: OnClickListener? = null
    /**
     * The adapter is public, so a caller can reach the list directly, for example to change its
     * contents after initView has run.
     */
    val adapter: InvoiceTitleInDgAdapter = InvoiceTitleInDgAdapter()

    private var title = ""
    /**
     * This defaults to an empty list, so initView shows no rows if setData was never called.
     */
    private var dataList: List<InvoiceTitleData> = ArrayList()

    override fun initView(window: Window) {
        val lm = LinearLayoutManager(context)
        mBinding.recyclerView.layoutManager = lm
        mBinding.recyclerView.adapter = adapter

        // setList replaces the adapter's contents with the stored list. A later setData does not
        // reach the adapter until this runs again.
        adapter.setList(dataList)
    }

    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.gravity = Gravity.BOTTOM
        dialogParams.isCanceledOnTouchOutside = true
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    init {
        mBinding = DialogSelectInvoiceTitleBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // A tap on the root's own area, outside child views that take clicks, closes the sheet.
        mBinding.root.clickDelay {
            dismissDialog()
        }
        mBinding.close.clickDelay {
            dismissDialog()
        }
        mBinding.addTitleBtn.clickDelay {
            onClickListener?.onClickAdd()
            dismissDialog()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item: InvoiceTitleData? = adapter.getItem(position)
            // The tapped entry goes to the listener before the sheet closes. With no listener set,
            // the tap only dismisses.
            onClickListener?.onClickItem(item)
            dismissDialog()
        }
    }

    fun setTitle(title: String): InvoiceTitleDialog {
        this.title = title
        return this
    }

    fun setData(list: List<InvoiceTitleData>): InvoiceTitleDialog {
        this.dataList = list
        return this
    }

    fun setOnClickListener(onClickListener: OnClickListener): InvoiceTitleDialog {
        this.onClickListener = onClickListener
        return this
    }

    abstract class OnClickListener {
        /**
         * onClickItem is abstract, so every listener must handle a picked title. onClickAdd is an
         * optional no-op.
         */
        abstract fun onClickItem(item: InvoiceTitleData?)
        open fun onClickAdd() {}
    }
}
