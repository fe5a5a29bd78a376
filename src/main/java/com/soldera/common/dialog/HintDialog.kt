package com.soldera.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.common.R
import com.soldera.common.databinding.DialogCommonHintBinding

/**
 * @用途： 通用提示弹窗：标题、内容，底部左右两个按钮（或一个居中按钮）。
 * Every button closes the dialog after the listener runs. The setters write straight to the views,
 * so they work before or after showDialog.
 */
class HintDialog(context: Context) : BaseDialog(context) {
    private val mBinding = DialogCommonHintBinding.inflate(layoutInflater)
    private var gravity = Gravity.CENTER
    private var onClickListener: OnClickListener? = null

    init {
        mBinding.tvBottomCenter.isVisible = false
    }

    override fun getLayoutID(): Any = mBinding.root

    override fun initParams() {
        dialogParams.gravity = gravity
        if (gravity == Gravity.BOTTOM) dialogParams.animStyle = R.style.main_menu_animStyle
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(if (gravity == Gravity.BOTTOM) 34f else 60f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {}

    override fun initListener() {
        mBinding.tvBottomLeft.clickDelay { onClickListener?.onClickBottomBtnLeft(); dismissDialog() }
        mBinding.tvBottomRight.clickDelay { onClickListener?.onClickBottomBtnRight(); dismissDialog() }
        // The centre button stands in for the right (confirming) one.
        mBinding.tvBottomCenter.clickDelay { onClickListener?.onClickBottomBtnRight(); dismissDialog() }
    }

    fun setTitle(title: String): HintDialog = apply { mBinding.tvTitle.text = title }

    fun setContent(content: String): HintDialog = apply { mBinding.tvContent.text = content }

    /** Where the window sits: Gravity.CENTER (default) or Gravity.BOTTOM. Set before showDialog. */
    fun setGravity(gravity: Int): HintDialog = apply { this.gravity = gravity }

    fun setBottomBtnText(left: String, right: String): HintDialog = apply {
        mBinding.tvBottomLeft.text = left
        mBinding.tvBottomRight.text = right
    }

    /** With onlyCenter, the one centre button replaces the left and right ones. */
    fun setCenterBtnText(text: String, onlyCenter: Boolean): HintDialog = apply {
        mBinding.tvBottomCenter.text = text
        mBinding.tvBottomCenter.isVisible = true
        mBinding.tvBottomLeft.isVisible = !onlyCenter
        mBinding.tvBottomRight.isVisible = !onlyCenter
    }

    /** Fill colour of the confirming (right) button, e.g. "#FF7809". */
    fun setBottomColor(color: String): HintDialog = apply {
        mBinding.tvBottomRight.shapeDrawableBuilder.setSolidColor(Color.parseColor(color)).intoBackground()
    }

    fun setOnClickListener(onClickListener: OnClickListener): HintDialog = apply { this.onClickListener = onClickListener }

    /**
     * Empty defaults let callers override only the button they care about.
     */
    abstract class OnClickListener {
        open fun onClickBottomBtnLeft() {}
        open fun onClickBottomBtnRight() {}
    }
}
