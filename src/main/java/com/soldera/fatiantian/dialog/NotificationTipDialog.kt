/*
 * Asks the user to allow push notifications in a centred dialog that cannot be cancelled. The
 * agree button runs agreeCallback, while the decline and close buttons both run disAgreeCallback;
 * each then closes the dialog, so the caller hears one outcome per button press.
 */
package com.soldera.fatiantian.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.fatiantian.databinding.DialogNotificationTipBinding

//通知开推送权限
class NotificationTipDialog(
    context: Context,
    private val agreeCallback: () -> Unit,
    private val disAgreeCallback: () -> Unit
) :
    BaseDialog(context) {

    private val binding = DialogNotificationTipBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any = binding.root

    override fun initParams() {
        dialogParams.gravity = Gravity.CENTER
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(80f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With both cancel paths off, the user can only leave through the buttons below, and each
        // of those reports a choice.
        dialogParams.isCanceledOnTouchOutside = false
        dialogParams.isCancelable = false

    }

    override fun initListener() {
        binding.tvAgree.setOnClickListener {
            agreeCallback.invoke()
            dismissDialog()
        }
        binding.tvNotAgree.setOnClickListener {
            disAgreeCallback.invoke()
            dismissDialog()
        }

        binding.close.setOnClickListener {
            disAgreeCallback.invoke()
            dismissDialog()
        }
    }

    override fun initView(window: Window) {

    }
}
