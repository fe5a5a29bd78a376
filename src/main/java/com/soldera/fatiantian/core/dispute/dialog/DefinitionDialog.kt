/*
 * Shows a bottom-anchored, full-width sheet with three definitions, each opening with its term in
 * bold, and a cancel button that closes it. The binding is inflated once when the dialog is built
 * and serves as the layout; initParams sets window placement, initView fills the text and
 * initListener wires the button.
 */
package com.soldera.fatiantian.core.dispute.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.DialogDefinitionLayoutBinding

/**
 * @description： 民事主体定义 desc
 */
class DefinitionDialog(context: Context) : BaseDialog(context) {

    /**
     * 布局
     */
    override fun getLayoutID(): Any = mBinding.root

    /**
     * Inflated from the dialog's own layoutInflater; its root is what getLayoutID hands back as
     * the content.
     */
    private val mBinding: DialogDefinitionLayoutBinding = DialogDefinitionLayoutBinding.inflate(layoutInflater)

    /**
     * 初始化参数
     */
    override fun initParams() {
        dialogParams.animStyle = com.soldera.common.R.style.main_menu_animStyle
        // 底部显示
        dialogParams.gravity = Gravity.BOTTOM
        // Width equals the app screen width and height follows the content, so the sheet spans
        // edge to edge and grows with the three text blocks.
        dialogParams.width = ScreenUtils.getAppScreenWidth()
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 初始化
     */
    override fun initView(window: Window) {
        val text1 = "自然人：基于自然出生而依法在民事上享有权利和承担义务的个人。"
        val text2 = "法人：具有民事权利能力和民事行为能力，依法独立享有民事权利和承担民事义务的组织，如公司、企业等。"
        val text3 = "非法人组织：不具有法人资格，但是能够依法以自己的名义从事民事活动的组织，如合伙企业、个人独资企业等。"
        val spannableString1 = SpannableString(text1)
        val spannableString2 = SpannableString(text2)
        val spannableString3 = SpannableString(text3)
        val boldSpan = StyleSpan(Typeface.BOLD)

        // Each span ends where the term before the colon ends: 3 characters for the first text, 2
        // for the second and 5 for the third, so only the term is bold; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the bold from spreading to text inserted at either end.
        spannableString1.setSpan(boldSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(boldSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString3.setSpan(boldSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.desc1.text = spannableString1
        mBinding.desc2.text = spannableString2
        mBinding.desc3.text = spannableString3
    }

    override fun initListener() {
        mBinding.tvCancelBtn.clickDelay {
            dismiss()
        }
    }


}
