/*
 * Base for app dialogs. onCreate restores any saved BaseDialogParams and sets the content from the
 * subclass layout. Once a window exists, it runs initParams, the fixed and custom window setup,
 * initView and initListener in that order. Subclasses fill dialogParams in initParams so both
 * setters apply their values, and onSaveInstanceState writes dialogParams back into the bundle so
 * it survives recreation.
 */
package com.soldera.base.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

abstract class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : AppCompatDialog(context, themeResId) {
    protected open var dialogParams = BaseDialogParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A missing or unreadable entry falls back to default params instead of staying null.
            dialogParams = savedInstanceState.getParcelable(PARAMS_KEY) ?: BaseDialogParams()
        }

        // getLayoutID may return a layout resource id or a ready view; anything else, null
        // included, throws.
        when (getLayoutID()) {
            is Int -> setContentView(getLayoutID() as Int)
            is View -> setContentView(getLayoutID() as View)
            else -> throw ClassCastException("layoutId must be Int or View")
        }

        // With no window nothing below runs, so the views and listeners stay uninitialized.
        window?.let {
            initParams()
            setFixedParams()
            setCustomParams()
            initView(it)
            initListener()
        }
    }

    protected abstract fun getLayoutID(): Any?

    protected abstract fun initView(window: Window)

    protected abstract fun initParams()

    protected abstract fun initListener()

    protected open fun setFixedParams() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            attributes.apply {
                // Assignment rather than OR, so dim-behind becomes the only flag in these
                // attributes.
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = dialogParams.dimAmount
            }
        }
    }

    private fun setCustomParams() {
        window?.apply {
            setGravity(dialogParams.gravity)
            // -1 is the default and means the theme's window animation is kept.
            if (dialogParams.animStyle != -1) {
                setWindowAnimations(dialogParams.animStyle)
            }
            attributes = attributes.apply {
                width = dialogParams.width
                height = dialogParams.height
            }
            setCanceledOnTouchOutside(dialogParams.isCanceledOnTouchOutside)
            setCancelable(dialogParams.cancelable)
        }
    }

    /**
     * Reapplies only the custom part; dimAmount and the background set in setFixedParams are not
     * refreshed here.
     */
    open fun updateParams() {
        initParams()
        setCustomParams()
    }

    override fun onSaveInstanceState(): Bundle {
        val outState = super.onSaveInstanceState()
        outState.putParcelable(PARAMS_KEY, dialogParams)
        return outState
    }

    open fun showDialog() {
        if (!isShowing) {
            show()
        }
    }

    open fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }

    companion object {
        private const val PARAMS_KEY = "dialog_params_key"
    }
}
