/*
 * Shows a modal privacy-consent dialog. Its body text is built from string resources plus two
 * tappable, recoloured phrases, and each phrase opens a web page in WebActivity. The layout has
 * two panels: the first disagree tap only swaps to the second panel, and a final choice dismisses
 * the dialog and then runs the agree or disagree callback from the caller. Touching outside and
 * back cancellation are both turned off, so only the buttons close it.
 */
package com.soldera.fatiantian.core.splash

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.utils.Abase
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.databinding.DialogPrivacyBinding

class PrivacyDialog(
    context: Context,
    private val agreeCallback: () -> Unit,
    private val disagreeCallback: () -> Unit,
) : BaseDialog(context) {

    /**
     * The binding is created with the dialog object, so getLayoutID and every later override work
     * on the same view tree.
     */
    private val binding = DialogPrivacyBinding.inflate(layoutInflater)

    override fun getLayoutID(): View {
        return binding.root
    }

    override fun initParams() {
        dialogParams.gravity = Gravity.CENTER
        // The width leaves 56dp of total side margin. For example, at 3x density 56dp is 168px, so
        // a 1080px-wide screen gives a 912px dialog.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(56f)
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogParams.isCanceledOnTouchOutside = false
        dialogParams.isCancelable = false
    }

    override fun initView(view: Window) {
        // Setting the text resets the view. The pieces below are then appended in order: intro
        // text, agreement link, separator, policy link, closing text.
        binding.tvContent.text = Abase.getString(R.string.user_privacy_1)
        //用户协议
        val referenceSource = SpannableString(Abase.getString(R.string.login_user_agreement))
        // The span covers the whole phrase, so a tap anywhere on it opens the page.
        referenceSource.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.startActivity(
                    context,
                    "https://web.example/#/user-agreement"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so neither the default link colour nor the underline is
                // applied. That is why a separate ForegroundColorSpan supplies the colour.
                ds.isUnderlineText = false
            }
        }, 0, referenceSource.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        referenceSource.setSpan(
            ForegroundColorSpan(Abase.getColor(R.color.color_main)),
            0, referenceSource.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.append(referenceSource)
        binding.tvContent.append("、")
        //隐私政策
        val news = SpannableString(Abase.getString(R.string.login_privacy_policy))
        news.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.startActivity(
                    context,
                    "https://web.example/#/privacy-agreement"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, news.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        news.setSpan(
            ForegroundColorSpan(Abase.getColor(R.color.color_main)),
            0,
            news.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.append(news)
        binding.tvContent.append(Abase.getString(R.string.user_privacy_4))
        // Without a LinkMovementMethod the ClickableSpans would receive no taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        binding.tvDisagree.setOnClickListener {
            // This first disagree only switches to the second tips panel, and no callback runs
            // yet.
            binding.cvPrivacyTips.visibility = View.GONE
            binding.cvDisagreePrivacyTips.visibility = View.VISIBLE
        }

        binding.tvAgree.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback's work starts with
            // the dialog already closing.
            dismissDialog()
            agreeCallback.invoke()
        }

        binding.tvDisagree2.setOnClickListener {
            dismissDialog()
            disagreeCallback.invoke()
        }

        binding.tvAgree2.setOnClickListener {
            dismissDialog()
            agreeCallback.invoke()
        }
    }

}
