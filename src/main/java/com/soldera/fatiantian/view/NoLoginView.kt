/*
 * Notice block that inflates layout_no_login_notify into itself in every constructor and opens
 * LoginActivity when it is tapped.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.soldera.base.extension.clickDelay
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.databinding.LayoutNoLoginNotifyBinding
import com.hjq.shape.layout.ShapeLinearLayout

class NoLoginView : ShapeLinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        // With this passed as the root, View.inflate attaches the layout and returns this view, so
        // the binding looks up the inflated children here.
        val viewBinding = LayoutNoLoginNotifyBinding.bind(
            View.inflate(
                context,
                R.layout.layout_no_login_notify, this
            )
        )
        // The root is this view, so a tap anywhere on the block starts the login screen.
        viewBinding.root.clickDelay {
            LoginActivity.startActivity(context)
        }
    }
}
