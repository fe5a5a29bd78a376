/*
 * Shows a bottom-anchored sheet with two actions, report and add to blacklist. Each action calls
 * the matching method on the listener set through setOnClickListener, then dismisses. Tapping the
 * root area dismisses without calling the listener.
 */
package com.soldera.fatiantian.core.community.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout

import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.fatiantian.databinding.DialogMoreActionBinding

class MoreActionDialog(context: Context) : BaseDialog(context) {
    private var onClickListener: OnClickListener? = null
    private val binding = DialogMoreActionBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any {
        return binding.root
    }

    /**
     * Anchored to the bottom, wrapping its content height, and closable by touching outside.
     */
    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.gravity = Gravity.BOTTOM
        dialogParams.isCanceledOnTouchOutside = true
        dialogParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {

    }

    override fun initListener() {
        binding.root.clickDelay { dismissDialog() }
        // The listener runs before the dismiss. If no listener was set, the tap only dismisses.
        binding.report.clickDelay { onClickListener?.clickReport() ; dismissDialog() }
        binding.addBlack.clickDelay { onClickListener?.clickAddBlack(); dismissDialog() }
    }

    public fun setOnClickListener(onClickListener: OnClickListener): MoreActionDialog {
        this@MoreActionDialog.onClickListener = onClickListener
        return this@MoreActionDialog
    }

    interface OnClickListener {
        fun clickReport()
        fun clickAddBlack()
    }
}
