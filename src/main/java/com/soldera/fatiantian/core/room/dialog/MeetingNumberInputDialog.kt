/*
 * Shows a centered dialog where the user types a meeting number; a non-empty entry goes to the
 * callback set through setJoinCallback and the dialog then closes. When shown, it focuses the
 * input field and raises the soft keyboard after a short delay. On dismiss it hides the keyboard,
 * clears the text and moves focus to the root, so the next showing starts empty.
 */
package com.soldera.fatiantian.core.room.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.fatiantian.databinding.DialogInputMeetingNumberBinding

/**
 * 会议输入弹窗
 */
class MeetingNumberInputDialog(context: Context) : BaseDialog(context) {

    /**
     * Receives the entered text; while it is null, a join tap only hides the keyboard and closes
     * the dialog.
     */
    private var mJoinCallback: ((content: String) -> Unit)? = null
    private val mBinding: DialogInputMeetingNumberBinding = DialogInputMeetingNumberBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initView(window: Window) {
    }

    override fun initParams() {
        dialogParams.isCanceledOnTouchOutside = true
        dialogParams.gravity = Gravity.CENTER
        // Leaves 40dp on each side; for a 1080px-wide screen at 3x density this is 1080 - 240 =
        // 840px.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(80f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initListener() {
        mBinding.root.clickDelay {
            dismissDialog()
        }

        setOnShowListener { dialog ->
            mBinding.etComment.postDelayed({
                mBinding.etComment.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etComment)
            }, 100)
        }

        setOnDismissListener {
            setKeyboardDown(context)
            dismissDialog()
            // Clearing here stops a reopened dialog from showing the previous number.
            mBinding.etComment.setText("")
            mBinding.root.requestFocus()
        }

        mBinding.joinMeeting.clickDelay {
            sendClick()
        }
    }

    private fun sendClick() {
        val content = mBinding.etComment.text.toString()
        // Empty input shows a toast and keeps the dialog open; text of only spaces is not empty
        // and is passed on.
        if (content.isEmpty()) {
            AppToast.showShortSafe("房间号不能为空")
            return
        }
        KeyboardUtils.hideSoftInput(mBinding.etComment)
        mJoinCallback?.invoke(content)

        dismissDialog()
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setJoinCallback(callback: ((content: String) -> Unit)?): MeetingNumberInputDialog {
        mJoinCallback = callback
        return this
    }

    private fun setKeyboardDown(mContext: Context?) {
        if (mContext == null) {
            return
        } else {
            val imm = mContext.applicationContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard for whichever view in the dialog currently holds focus.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

}
