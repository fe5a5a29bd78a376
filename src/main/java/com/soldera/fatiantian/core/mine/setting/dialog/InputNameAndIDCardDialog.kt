/*
 * Collects a name and an ID number in a dialog and passes them to a caller-supplied listener.
 * Callers chain setTitle, setBottomBtnText and setOnClickListener, and initView copies the stored
 * texts into the views. When the dialog is shown, focus moves to the name field and the soft
 * keyboard opens after a 100 ms delay. The right button checks both fields before passing them on.
 * The left button only notifies the listener and closes, and dismiss always hides the keyboard
 * first.
 */
package com.soldera.fatiantian.core.mine.setting.dialog

import android.content.Context
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.fatiantian.databinding.DialogNameIdcardBinding

class InputNameAndIDCardDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Inflated at construction so that getLayoutID can return its root view.
     */
    private val mBinding = DialogNameIdcardBinding.inflate(layoutInflater)
    override fun getLayoutID(): Any = mBinding.root

    /**
     * The title and button texts reach the views only in initView, so they take effect only if
     * they are set before that runs.
     */
    private var title: String = "检验身份信息"
    private var bottomLeftText: String = "以新身份进入"
    private var bottomRightText: String = "提交"
    private var onClickListener: OnClickListener? = null
    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.canceledOnTouchOutside = true
    }

    override fun initView(window: Window) {
        mBinding.tvTitle.text = title
        mBinding.tvBottomLeft.text = bottomLeftText
        mBinding.tvBottomRight.text = bottomRightText
    }

    override fun initListener() {
        mBinding.root.clickDelay { dismissDialog() }
        setOnShowListener {
            // The 100 ms post defers the focus request and keyboard until after the show callback
            // has returned.
            mBinding.nameEt.postDelayed({
                mBinding.nameEt.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.nameEt)
            },100)
        }
        setOnDismissListener {
            dismissDialog()
            mBinding.root.requestFocus()
        }
        mBinding.tvBottomLeft.clickDelay {
            onClickListener?.onClickLeft()
            dismissDialog()
        }
        mBinding.tvBottomRight.clickDelay { sendClick() }
    }

    private fun sendClick() {
        val name: String = mBinding.nameEt.text.toString()
        val idcard: String = mBinding.idCardEt.text.toString()
        // The checks run in order, so an empty name is reported even when the ID is also empty.
        // Neither value is trimmed, so whitespace-only input passes the checks.
        when {
            name.isEmpty() -> AppToast.showShortSafe("真实姓名不能为空")
            idcard.isEmpty() -> AppToast.showShortSafe("身份证件号不能为空")
            else -> {
                KeyboardUtils.hideSoftInput(mBinding.nameEt)
                onClickListener?.onClickRight(name, idcard)
                dismissDialog()
            }
        }
    }

    fun setTitle(title: String): InputNameAndIDCardDialog {
        this.title = title
        return this
    }

    fun setBottomBtnText(left:String,right:String): InputNameAndIDCardDialog {
        this.bottomLeftText = left
        this.bottomRightText = right
        return this
    }

    fun setOnClickListener(onClickListener: OnClickListener):InputNameAndIDCardDialog{
        this.onClickListener = onClickListener
        return this
    }


    /**
     * Both callbacks default to no-ops, so callers override only the ones they need.
     */
    abstract class OnClickListener {
        open fun onClickRight(name: String, id: String) {}
        open fun onClickLeft() {}
    }

    /**
     * Every dismissal path goes through here, so the keyboard opened from the name field is hidden
     * before the window goes away.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.nameEt)
        super.dismiss()
    }
}
