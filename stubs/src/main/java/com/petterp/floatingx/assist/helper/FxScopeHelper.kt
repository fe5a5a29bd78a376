// Stand-in for FloatingX (com.petterp.floatingx, not on Maven Central, a floating-window library):
// toControl(activity) gives a control that adds the configured view to the Activity's content view
// at (x, y) on show and removes it on cancel. No dragging, edge snapping or animation.
package com.petterp.floatingx.assist.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.listener.control.IFxScopeControl

class FxScopeHelper private constructor(
    private val view: View?, private val x: Float, private val y: Float, val displayMode: FxDisplayMode,
) {
    fun toControl(activity: Activity): IFxScopeControl = object : IFxScopeControl {
        override fun show() {
            val v = view ?: return
            if (v.parent == null) {
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                (activity.findViewById<View>(android.R.id.content) as ViewGroup).addView(v, lp)
                v.x = x
                v.y = y
            }
            v.visibility = View.VISIBLE
        }

        override fun isShow() = view?.parent != null && view.visibility == View.VISIBLE

        override fun cancel() {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
    }

    class Builder {
        private var view: View? = null
        private var x = 0f
        private var y = 0f
        private var mode = FxDisplayMode.Normal
        fun setLayoutView(view: View) = apply { this.view = view }
        fun setX(x: Float) = apply { this.x = x }
        fun setY(y: Float) = apply { this.y = y }
        fun setDisplayMode(mode: FxDisplayMode) = apply { this.mode = mode }
        fun build() = FxScopeHelper(view, x, y, mode)
    }
}
