/*
 * A bottom-anchored confirmation dialog with two buttons. Its binding is inflated in init, and
 * getLayoutID gives BaseDialog that root as the content. initListener makes each button call the
 * optional listener and then dismiss. Callers chain setOnClickListener after construction.
 */
package com.soldera.fatiantian.core.mine.invoice.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.fatiantian.databinding.DialogConfirmInvalidBinding

/**
 * 确定 作废对话框
 *
 */

class ConfirmInvalidDialog(context: Context) : BaseDialog(context) {
    private val mBinding: DialogConfirmInvalidBinding

    private var onClickListener: OnClickListener? = null

    override fun initView(window: Window) {}

    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.gravity = Gravity.BOTTOM
        // The width is the app screen width minus 34dp. For example, 1080px at 3x density gives
        // 1080 - 102 = 978px.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(34f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    init {
        mBinding = DialogConfirmInvalidBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mBinding.tvBottomLeft.clickDelay {
            // The callback runs before dismiss, and the dialog still dismisses when no listener is
            // set.
            onClickListener?.onClickBottomBtnLeft()
            dismiss()
        }
        mBinding.tvBottomRight.clickDelay {
            onClickListener?.onClickBottomBtnRight()
            dismiss()
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener): ConfirmInvalidDialog {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * Both callbacks default to no-ops, so a caller overrides only the button it needs.
     */
    abstract class OnClickListener {
        open fun onClickBottomBtnLeft() {}
        open fun onClickBottomBtnRight() {}
    }
}
