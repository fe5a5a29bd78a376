/*
 * Throttles clicks with one shared timestamp, so a click on any view or a setOnSafeOperation call
 * blocks all the others inside the window.
 */
package com.soldera.base.extension

import android.view.View

// 控件针对快速重复点击的处理扩展
private var mLastClickTime:Long=0
fun View.clickDelay(longTime: Long = 500L,clickListener: ((View) -> Unit)? = null) {
    setOnClickListener { view ->
        if (System.currentTimeMillis() - mLastClickTime >= longTime) {
            clickListener?.invoke(view)
            // Stamped after the callback returns, so the window starts when the callback ends.
            mLastClickTime = System.currentTimeMillis()
        }
    }
}


fun setOnSafeOperation(longTime: Long = 500L,clickCallBack:(()->Unit)? = null){
    if (System.currentTimeMillis() - mLastClickTime >= longTime) {
        clickCallBack?.invoke()
        mLastClickTime = System.currentTimeMillis()
    }

}
