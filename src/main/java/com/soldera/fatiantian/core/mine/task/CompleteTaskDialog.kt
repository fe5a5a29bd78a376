/*
 * Shows a dialog whose view comes from the complete-task binding, placed at the top of the screen,
 * as wide as the app screen and as tall as its content, with no view setup or listeners of its
 * own.
 */
package com.soldera.fatiantian.core.mine.task

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.fatiantian.databinding.DialogCompleteTaskBinding

class CompleteTaskDialog(context: Context) : BaseDialog(context) {
    /**
     * The binding is inflated when the dialog is built, so its root already exists when
     * getLayoutID returns it.
     */
    private val mBinding: DialogCompleteTaskBinding = DialogCompleteTaskBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initView(window: Window) {
    }

    override fun initParams() {
        dialogParams.gravity = Gravity.TOP
        dialogParams.width = ScreenUtils.getAppScreenWidth()
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initListener() {
    }

}
