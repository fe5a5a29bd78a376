/*
 * Shows a centered consent dialog that cannot be cancelled. Its body text links the user service
 * agreement and the privacy policy to in-app web pages. The user's decision goes to one of two
 * constructor callbacks. initView builds the linked text once, and initListener wires the agree
 * and disagree buttons. Back presses and outside touches cannot close the dialog, so those two
 * buttons are the only way out. Each button dismisses the dialog before running its callback.
 */
package com.soldera.fatiantian.core.login.dialog

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.databinding.DialogPrivacyCheckBinding

/**
 * 隐私政策检查弹窗
 * @param context 上下文
 * @param agreeCallback 同意回调
 * @param disagreeCallback 不同意回调
 *
 */
class PrivacyCheckDialog(
        context: Context,
        private val agreeCallback: () -> Unit,
        private val disagreeCallback: () -> Unit,
) : BaseDialog(context) {

    private val binding = DialogPrivacyCheckBinding.inflate(layoutInflater)
    override fun getLayoutID(): View = binding.root

    override fun initParams() {
        dialogParams.run {
            // 居中
            gravity = Gravity.CENTER
            // 宽
            width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(56f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isCanceledOnTouchOutside = false
            isCancelable = false
        }

    }

    override fun initView(window: Window) {
        initContentTxt()
    }

    /**
     * Each title's position comes from indexOf, and a ClickableSpan covers it from its first
     * character for the title's length. Both titles must occur in the string resource, since
     * indexOf returns -1 otherwise and a span cannot start at a negative offset. Only the first
     * occurrence of each title is linked.
     */
    private fun initContentTxt() {
        val content = Abase.getString(R.string.login_bottom_txt_dg)
        val span = SpannableString(content)
        val userAgreementStart = content.indexOf("《法天天用户服务协议》")
        val privacyStart = content.indexOf("《用户隐私政策》")
        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AppToast.showShortSafe("《法天天用户服务协议》")
                WebActivity.startActivity(context, "https://h5.app.example/#/user-agreement")
            }

            // Draws the linked title in the app's main color without the default link underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Abase.getColor(R.color.color_main)
                ds.isUnderlineText = false
            }
        }, userAgreementStart, userAgreementStart + "《法天天用户服务协议》".length, 0)

        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AppToast.showShortSafe("《用户隐私政策》")
                WebActivity.startActivity(context, "https://h5.app.example/#/privacy-agreement")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Abase.getColor(R.color.color_main)
                ds.isUnderlineText = false
            }
        }, privacyStart, privacyStart + "《用户隐私政策》".length, 0)
        binding.tvContent.text = span
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans. The
        // titles would still show in color but would not open anything.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        binding.tvAgree.setOnClickListener {
            // The dialog is dismissed before the callback runs, and the disagree button uses the
            // same order.
            dismissDialog()
            agreeCallback()
        }
        binding.tvDisagree.setOnClickListener {
            dismissDialog()
            disagreeCallback()
        }
    }

}
