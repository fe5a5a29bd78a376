package com.soldera.base.utils

import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils

/**
 * Toasts that may be shown from any thread: the toast is made on the main thread. Empty text
 * shows nothing.
 */
object AppToast {
    @JvmStatic
    fun showShortSafe(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongSafe(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        ThreadUtils.runOnUiThread { Toast.makeText(Abase.context, text, duration).show() }
    }
}
