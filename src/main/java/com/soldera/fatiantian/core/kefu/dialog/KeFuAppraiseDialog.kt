/*
 * Bottom-anchored rating dialog with two pairs of mutually exclusive choice buttons. btn1 and btn2
 * set typeOne, and btn3 and btn4 set typeTwo. Each click colors the chosen button orange and its
 * partner dark grey, then calls cheBtnStatus to repaint the submit button. Both fields start at
 * -1, meaning unselected. Submitting while either is unset only shows a toast asking for a choice.
 * Once both are set, submitting reports the choices through the listener registered with
 * setClickListener, which returns the dialog for chaining.
 */
package com.soldera.fatiantian.core.kefu.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.fatiantian.databinding.DialogKefuAppraiseBinding

class KeFuAppraiseDialog(context: Context) :
    BaseDialog(context) {
    override fun getLayoutID(): Any  = mBinding.root
    private val mBinding = DialogKefuAppraiseBinding.inflate(layoutInflater)
    override fun initParams() {
        dialogParams.run {
            animStyle = 2132018399
            gravity = Gravity.BOTTOM
            // The dialog is 56dp narrower than the app screen width, and its height follows its
            // content.
            width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(56f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun initView(window: Window) {

    }


    override fun initListener() {
        mBinding.close.clickDelay { dismissDialog() }
        mBinding.btn1.clickDelay {
            typeOne = 1
            mBinding.btn1.setTextColor(Color.parseColor("#F19019"))
            mBinding.btn2.setTextColor(Color.parseColor("#3D3D3D"))
            cheBtnStatus()
        }
        mBinding.btn2.clickDelay {
            typeOne = 2
            mBinding.btn1.setTextColor(Color.parseColor("#3D3D3D"))
            mBinding.btn2.setTextColor(Color.parseColor("#F19019"))
            cheBtnStatus()
        }
        mBinding.btn3.clickDelay {
            typeTwo = 1
            mBinding.btn3.setTextColor(Color.parseColor("#F19019"))
            mBinding.btn4.setTextColor(Color.parseColor("#3D3D3D"))
            cheBtnStatus()
        }
        mBinding.btn4.clickDelay {
            typeTwo = 2
            mBinding.btn3.setTextColor(Color.parseColor("#3D3D3D"))
            mBinding.btn4.setTextColor(Color.parseColor("#F19019"))
            cheBtnStatus()
        }
        // Example: tapping btn2 then btn3 gives typeOne = 2 and typeTwo = 1, so submit calls
        // exchange(resolved = true, satisfied = false).
        mBinding.tvBottomCenter.clickDelay {
            if(typeOne== -1 || typeTwo== -1) {
                AppToast.showShortSafe("请选择评价")
            }
            else {
                if(typeOne!=-1 && typeTwo!=-1) {
                    // typeTwo carries "resolved", typeOne carries "satisfied"
                    mOnClickListener?.exchange(typeTwo == 1,typeOne == 1)
                    // The dialog is dismissed even when no listener was set, because the safe call
                    // above simply skips exchange.
                    dismissDialog()
                }
                else {
                    AppToast.showShortSafe("请选择评价")
                }
            }
        }
    }



    /**
     * -1 means no choice yet, and clicks only ever store 1 or 2. Nothing here resets these fields,
     * so once both are chosen the dialog stays submittable.
     */
    private var typeOne = -1
    private var typeTwo = -1

    /**
     * Repaints the submit button's background red once both pairs have a choice and grey
     * otherwise. This is purely visual, because the submit click checks the fields again itself.
     */
    private fun cheBtnStatus() {
        if(typeOne!=-1 && typeTwo!=-1) {
            mBinding.tvBottomCenter.shapeDrawableBuilder.setSolidColor(Color.parseColor("#E51212")).intoBackground()
        }
        else {
            mBinding.tvBottomCenter.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CDCDCD")).intoBackground()
        }
    }


    private var mOnClickListener: OnClickListener? = null

    fun setClickListener(onClickListener: OnClickListener): KeFuAppraiseDialog {
        this.mOnClickListener = onClickListener
        return this
    }

    /**
     * Override exchange to receive the result. The default body does nothing, so a subclass
     * without the override ignores submission.
     */
    abstract class OnClickListener {

        open fun exchange(resolved: Boolean,satisfied: Boolean) {

        }

    }
}
