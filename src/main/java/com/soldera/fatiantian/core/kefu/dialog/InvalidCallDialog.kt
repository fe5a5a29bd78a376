/*
 * Bottom-aligned notice dialog with no content to fill in; its only button closes it.
 */
package com.soldera.fatiantian.core.kefu.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.fatiantian.databinding.DialogInvalidCallBinding

class InvalidCallDialog(
    context: Context
) : BaseDialog(context) {


    private val mBinding = DialogInvalidCallBinding.inflate(this.layoutInflater)

    override fun getLayoutID(): View {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.gravity = Gravity.BOTTOM
        // Uses the screen width minus 56dp, which leaves a margin on the left and right.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(56f)
        dialogParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * The layout's own content is shown unchanged, so nothing is set up here.
     */
    override fun initView(window: Window) {

    }

    override fun initListener() {
        mBinding.tvBottom.clickDelay {
            dismissDialog()
        }
    }
}
