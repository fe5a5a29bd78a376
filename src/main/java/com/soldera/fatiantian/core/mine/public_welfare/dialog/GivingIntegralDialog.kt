/*
 * Dialog for picking how many points to donate, with the balance passed in as myPoints. The edit
 * field is prefilled and changed by typing or by the plus, minus and give-all buttons, and a
 * watcher strips leading zeros as the user types. Confirm checks the text and hands it, still a
 * string, to the callback from setCallback before dismissing. The dismiss listener hides the
 * keyboard and resets the field to "50", so a reused instance opens in that state.
 */
package com.soldera.fatiantian.core.mine.public_welfare.dialog

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.fatiantian.databinding.DialogGivingIntegralBinding

class GivingIntegralDialog(context: Context, private val myPoints: Int = 0) :
    BaseDialog(context) {
    private val mBinding = DialogGivingIntegralBinding.inflate(layoutInflater)
    /**
     * Stays null until setCallback is called; confirm then only dismisses.
     */
    private var mCallback: ((String) -> Unit)? = null
    private val mImageData = mutableListOf<Uri>()

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    /**
     * Tapping outside does not close the dialog, so the user must leave through its own buttons.
     */
    override fun initParams() {
        dialogParams.apply {
            isCanceledOnTouchOutside = false
        }
    }

    override fun initView(window: Window) {
        mBinding.myIntegral.text = "我的积分：$myPoints"

        // With a balance of 30 the field starts at "30" so the prefill never exceeds the balance.
        // At 50 or more the field keeps its current text, which the dismiss listener sets to "50".
        if (myPoints < 50) {
            mBinding.integralEt.setText("$myPoints")
        }

        // Puts the caret after the prefilled digits so typing appends to them.
        mBinding.integralEt.setSelection(mBinding.integralEt.text.length)
    }

    override fun initListener() {

        mBinding.integralEt.addTextChangedListener(object : TextWatcher {
            private var previousText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()

                // An empty field is left as is so the user can clear it; the buttons and confirm
                // catch the empty case with a toast.
                if (newText.isEmpty()) return

                // "007" becomes "7" and "000" becomes "0", while a lone "0" is kept. Clearing and
                // appending fires this callback again, but the new text no longer has a leading
                // zero or is just "0", so it stops.
                if (newText.startsWith("0")) {
                    if (newText.length == 1) return // 保留0
                    val cleanText = newText.replaceFirst(Regex("^0+"), "")
                    if (cleanText.isEmpty()) {
                        s?.clear()
                        s?.append("0")
                    } else {
                        s?.clear()
                        s?.append(cleanText)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        setOnShowListener {
            // The 100 ms delay runs focus and the keyboard request after the window is shown.
            mBinding.integralEt.postDelayed({
                mBinding.integralEt.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.integralEt)
            }, 100)
        }

        setOnDismissListener {
            setKeyboardDown(this.context)
            dismissDialog()
            mImageData.clear()
            mBinding.integralEt.setText("50")
            mBinding.root.requestFocus()
        }


        mBinding.add.clickDelay(100) {
            if (mBinding.integralEt.text.isNullOrEmpty()) {
                AppToast.showShortSafe("积分不能为空")
            } else {
                // Increments only while the value is below the balance, so with myPoints 10 a
                // field at 10 shows the toast instead of becoming 11.
                if (mBinding.integralEt.text.toString().toInt() < myPoints) {
                    val result = mBinding.integralEt.text.toString().toInt() + 1
                    mBinding.integralEt.setText("${result}")
                } else {
                    AppToast.showShortSafe("不能大于您的当前积分")
                }
            }
        }
        mBinding.minus.clickDelay(100) {
            if (mBinding.integralEt.text.isNullOrEmpty()) {
                AppToast.showShortSafe("积分不能为空")
            } else {
                // Decrements stop at 1; at 1 the tap does nothing and shows no toast.
                if (mBinding.integralEt.text.toString().toInt() > 1) {
                    val result = mBinding.integralEt.text.toString().toInt() - 1
                    mBinding.integralEt.setText("${result}")
                }
            }
        }

        mBinding.giveAll.clickDelay {
            mBinding.integralEt.setText("${myPoints}")
        }


        mBinding.tvBottomLeft.clickDelay {
            KeyboardUtils.hideSoftInput(mBinding.integralEt)
            dismissDialog()
        }

        mBinding.tvBottomRight.clickDelay {
            val integral = mBinding.integralEt.text.toString()

            // Rejects an empty field, then anything below 1 such as "0"; only then is the callback
            // invoked.
            if (integral.isEmpty()) {
                AppToast.showShortSafe("积分不能为空")
            }else if (integral.toInt() < 1){
                AppToast.showShortSafe("捐赠积分不能小于1")
            } else {
                KeyboardUtils.hideSoftInput(mBinding.integralEt)
                mCallback?.invoke(integral)
                dismissDialog()
            }
        }
    }

    /**
     * Returns the dialog so the call can be chained after construction.
     */
    fun setCallback(callback: (String) -> Unit): GivingIntegralDialog {
        mCallback = callback
        return this
    }


    private fun setKeyboardDown(mContext: Context?) {
        // 隐藏虚拟键盘
        if (mContext == null) return
        val im = mContext.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token; if nothing has focus the token is null.
        im.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}
