/*
 * A centred dialog with two buttons. The binding is inflated when the dialog is built, and the
 * chained setters write the title and labels straight into it. initListener makes each button call
 * its own listener method and then dismissDialog.
 */
package com.soldera.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.common.databinding.DialogExitInputHintBinding

/**
 * @用途： 居中提示弹窗，两个上下排列的按钮（如退出填写前的确认）。Both buttons close the dialog
 * after the listener runs.
 */
class CenterHintDialog(context: Context) : BaseDialog(context) {
    /**
     * The binding is inflated at construction, so the setters can fill it before the dialog is
     * shown.
     */
    private val mBinding = DialogExitInputHintBinding.inflate(layoutInflater)
    private var onClickListener: OnClickListener? = null

    override fun getLayoutID(): Any = mBinding.root

    override fun initParams() {
        dialogParams.gravity = Gravity.CENTER
        // The width leaves a 40dp margin on each side. For example, a 1080px screen at density 3
        // gives 1080 - 240 = 840px.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(80f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {}

    override fun initListener() {
        mBinding.tvTopBtn.clickDelay { onClickListener?.onClickTop(); dismissDialog() }
        mBinding.tvBottomBtn.clickDelay { onClickListener?.onClickBottom(); dismissDialog() }
    }

    fun setTitle(title: String): CenterHintDialog = apply { mBinding.tvTitle.text = title }

    fun setBottomBtnText(top: String, bottom: String): CenterHintDialog = apply {
        mBinding.tvTopBtn.text = top
        mBinding.tvBottomBtn.text = bottom
    }

    /**
     * With no listener set, the null-safe calls skip it and both buttons still close the dialog.
     */
    fun setOnClickListener(onClickListener: OnClickListener): CenterHintDialog = apply { this.onClickListener = onClickListener }

    /**
     * Both methods have empty defaults, so an implementer overrides only the button it needs.
     */
    interface OnClickListener {
        fun onClickTop() {}
        fun onClickBottom() {}
    }
}
