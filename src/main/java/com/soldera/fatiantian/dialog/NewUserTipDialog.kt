/*
 * Shows a centred tip card whose header is one of two views depending on isFirst. Tapping the card
 * runs closeCallback and then closes the dialog; this class calls the callback only from that tap,
 * not when the dialog is cancelled by a touch outside or back.
 */
package com.soldera.fatiantian.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.databinding.DialogNewUserTipBinding

//新人提醒弹窗
class NewUserTipDialog(
    context: Context,
    private val isFirst: Boolean, //是否是第一次新人弹窗
    private val closeCallback: () -> Unit
) :
    BaseDialog(context) {

    private val binding = DialogNewUserTipBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any = binding.root

    override fun initParams() {
        dialogParams.gravity = Gravity.CENTER
        // Width is the screen less 80 dp, e.g. 1080 px minus 240 px at density 3 gives 840 px.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(80f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogParams.isCanceledOnTouchOutside = true
        dialogParams.isCancelable = true
    }

    override fun initView(window: Window) {
        // Both shared AppConst values are cleared each time the view is set up, before either
        // header is chosen.
        AppConst.YQCodeStr = ""
        AppConst.YQTypeStr = ""

        if (isFirst) {
            binding.dgTopOne.visibility = View.VISIBLE
            binding.dgTopTwo.visibility = View.GONE
        } else {
            binding.dgTopOne.visibility = View.GONE
            binding.dgTopTwo.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding.root.setOnClickListener {
            closeCallback.invoke()
            dismissDialog()
        }
    }
}
