/*
 * A dialog pinned to the top of the screen that shows permission explanation text, in which links
 * can be tapped. The caller sets the text with setContent, and initView puts it into the view.
 */
package com.soldera.common.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.common.databinding.DialogPermissionTipBinding

class PermissionTipDialog(context: Context) : BaseDialog(context) {
    private val mBinding = DialogPermissionTipBinding.inflate(layoutInflater)
    private var content: CharSequence = ""

    override fun getLayoutID(): Any = mBinding.root

    override fun initParams() {
        dialogParams.gravity = Gravity.TOP
        // Screen width minus 30dp. For example, on a 1080px-wide screen at density 3 the dialog is
        // 1080 − 90 = 990px wide.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(30f)
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        // The content is read only here, so setContent must be called before the view is
        // initialised for the text to appear.
        mBinding.tvContent.text = content
        // Without LinkMovementMethod, ClickableSpan parts of the content would show but would not
        // respond to taps.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
    }

    fun setContent(content: CharSequence): PermissionTipDialog {
        this.content = content
        return this
    }

}
