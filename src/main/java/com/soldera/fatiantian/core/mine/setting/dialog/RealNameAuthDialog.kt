/*
 * Shows a centred confirmation dialog with a caller-set title and two bottom buttons, each
 * forwarding to an optional listener and then dismissing. Its width is the app screen width minus
 * 80 dp, and its height wraps the content. setTitle must be called before initView copies the
 * title into the view, and a title that is never set stays empty.
 */
package com.soldera.fatiantian.core.mine.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.fatiantian.databinding.DialogRealNameAuthBinding

/**
 * description：实名认证弹框
 */
class RealNameAuthDialog(context: Context) : BaseDialog(context) {

    /**
     * Returns the inflated binding root as the dialog content.
     */
    override fun getLayoutID(): Any {
        return mBinding.root
    }
    private val mBinding = DialogRealNameAuthBinding.inflate(layoutInflater)
    private var title: String = ""
    private var onClickListener: OnClickListener? = null

    override fun initParams() {
        dialogParams.gravity = Gravity.CENTER
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(80F)
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        mBinding.tvTitle.text = title
    }

    override fun initListener() {
        // The listener is called before dismiss, and because of the safe call, a missing listener
        // still lets either button close the dialog.
        mBinding.tvBottomLeft.clickDelay { onClickListener?.onClickBottomBtnLeft();dismiss(); }
        mBinding.tvBottomRight.clickDelay { onClickListener?.onClickBottomBtnRight();dismiss() }
    }

    fun setTitle(title: String): RealNameAuthDialog {
        this.title = title
        return this
    }

    fun setOnClickListener(onClickListener: OnClickListener):RealNameAuthDialog{
        this.onClickListener = onClickListener
        return this
    }


    /**
     * The default no-op callbacks let callers override one button only.
     */
    abstract class OnClickListener {
        open fun onClickBottomBtnLeft() {}
        open fun onClickBottomBtnRight() {}
    }

}
