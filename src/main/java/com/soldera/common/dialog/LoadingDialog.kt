/*
 * A centred loading dialog with an animated GIF over a background dimmed to 0.4. By default the
 * back key can dismiss it but a touch outside cannot. setDialogCancelable sets both of these to
 * the same value.
 */
package com.soldera.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import com.soldera.base.dialog.BaseDialog
import com.soldera.common.R
import com.soldera.common.databinding.DialogLoadingLayoutBinding
import com.soldera.common.utils.setResourceGif

class LoadingDialog(context: Context) : BaseDialog(context) {
    private val mBinding = DialogLoadingLayoutBinding.inflate(layoutInflater)

    override fun getLayoutID(): LinearLayout = mBinding.root

    override fun initParams() {
        dialogParams.gravity = Gravity.CENTER
        dialogParams.dimAmount = 0.4f
    }

    override fun initView(window: Window) {
        // Back can cancel it, but a stray touch outside cannot, unless setDialogCancelable changes
        // this.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        mBinding.ivLoading.setResourceGif(R.drawable.common_ftt_loading)
    }

    override fun initListener() {}

    /**
     * @param str 不需要显示文案，则不传值或传null
     */
    private fun setHintText(str: String? = null, progress: Int? = -1): LoadingDialog {
        if (progress != null && progress in 0 until 100) {
            return setHintText(str + "$progress%")
        }
        mBinding.tvHint.text = str
        return this
    }

    /**
     * 是否可以取消弹窗
     */
    fun setDialogCancelable(cancelable: Boolean): LoadingDialog {
        // One flag drives both touch-outside and back-key cancelling. There is no setting where
        // only one of them is allowed.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        return this
    }

    companion object {
        fun create(context: Context): LoadingDialog = LoadingDialog(context)
    }

}
