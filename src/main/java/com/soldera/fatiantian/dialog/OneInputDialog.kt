/*
 * Collects one line of text in a dialog configured by chained setters. Title, hint and callback
 * are only stored by the setters and copied into the views in initView, so they must be set before
 * that runs. When shown, the field is focused and the keyboard raised; submit rejects empty text,
 * hides the keyboard and passes the text to the callback, closing unless isAutoClose is false.
 * Number mode limits input to decimals with at most two fraction digits.
 */
package com.soldera.fatiantian.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.fatiantian.databinding.DialogChangeNameBinding
import java.util.regex.Pattern

class OneInputDialog(
    context: Context,
    private var isNumber: Boolean = false,
    private var isAutoClose: Boolean = true
) : BaseDialog(context) {

    internal val mBinding = DialogChangeNameBinding.inflate(layoutInflater)
    private var title: String = ""
    private var hintTxt: String = ""
    private var mCallback: ((String) -> Unit)? = null

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.isCanceledOnTouchOutside = true;
    }

    override fun initView(window: Window) {
        mBinding.tvTitle.text = title
        mBinding.etComment.hint = hintTxt

        if (isNumber) {
            // Accepts digits with an optional point and up to two decimals; "", "12", "." and
            // "3.45" match, "3.456" does not.
            val pattern = Pattern.compile("^\\d*(\\.\\d{0,2})?$")
            mBinding.etComment.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            mBinding.etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s ?: return
                    val str = s.toString()
                    if (!pattern.matcher(str).matches()) {
                        // Drops the last character, e.g. "3.456" becomes "3.45"; the edit calls
                        // this watcher again with the shorter text, while str still holds the old
                        // value.
                        s.delete(s.length - 1, s.length)
                    }
                    if (str.startsWith(".")) {
                        //第一个不能输入小数点
                        mBinding.etComment.setText("0" + str)
                        val text = mBinding.etComment.text
                        if (text !== null) {
                            val length = text.length
                            mBinding.etComment.setSelection(length)
                        }
                    }
                }
            })
        }
    }

    override fun initListener() {
        mBinding.root.clickDelay {
            dismissDialog()
        }
        mBinding.close.clickDelay {
            dismissDialog()
        }
        setOnShowListener {
            mBinding.etComment.postDelayed({
                mBinding.etComment.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etComment)
            }, 100)
        }
        // Clearing the field on dismiss means the next show starts empty.
        setOnDismissListener {
            dismissDialog()
            mBinding.etComment.setText("")
            mBinding.root.requestFocus()
        }
        mBinding.submit.clickDelay {
            val string = mBinding.etComment.text.toString()
            // Only an empty string is rejected; whitespace is passed on.
            if (string.isEmpty()) {
                AppToast.showShortSafe("输入不能为空")
                return@clickDelay
            }
            KeyboardUtils.hideSoftInput(mBinding.etComment)
            mCallback?.invoke(string)
            if (isAutoClose) {
                dismissDialog()
            }
        }
    }

    fun setTitle(title: String): OneInputDialog {
        this.title = title
        return this
    }

    fun setHint(hint: String): OneInputDialog {
        this.hintTxt = hint
        return this
    }

    fun setCallback(callback: ((String) -> Unit)?): OneInputDialog {
        this.mCallback = callback
        return this
    }

    override fun dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.etComment)
        super.dismiss()
    }

}
