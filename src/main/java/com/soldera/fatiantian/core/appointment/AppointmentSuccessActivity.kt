/*
 * Shows the confirmation screen after a booking is made, with a styled thank-you message, a
 * five-second countdown back to home and a button that opens the booking's detail screen. The
 * companion startActivity passes an optional id and type as extras, and loadData reports a task
 * update chosen by that type. When the countdown reaches zero it dismisses the coin dialog, posts
 * tab index 0 on the "select_tab" LiveDataBus channel and finishes. Tapping the details button
 * opens AppointmentDetailActivity with the id and finishes this screen.
 */
package com.soldera.fatiantian.core.appointment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityInputResultSuccessBinding
import com.soldera.fatiantian.utils.task.TaskHelper

/**
 * 预约成功页
 */
class AppointmentSuccessActivity : CommonActivity<ActivityInputResultSuccessBinding>() {

    /**
     * Created on first use, which is the startCountdown call at the end of initView.
     */
    private val mCountdownUtils by lazy { CountdownUtils() }

    //预约ID
    val id by lazy {
        // Null when the screen was started with a null or empty id, because startActivity then
        // never puts the extra.
        intent.getStringExtra("id")
    }

    private val mCountdownObserver = object : CountdownUtils.Observer {
        override fun onChanged(value: Int) {
            mBinding.timeTv.text = "${value}s 后跳转至首页"
            // Only the zero tick leaves the screen; every earlier tick just rewrites the label, so
            // the user sees 5s down to 0s.
            if (value == 0) {
                TaskHelper.dismissCoinDialog()
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(0)
                finish()
            }
        }
    }

    override fun initView() {
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))
        mBinding.title.text = "预约成功"
        // If setSpan throws, for example on a range outside the text, the catch lets initView go
        // on and the countdown below still starts.
        try {
            val text = "感谢您的支持与信任，服务团队将于1-3个工作日内与您取得联系。业务办理完成后，有机会获得更多惊喜积分奖励~"
            val spannableString = SpannableString(text)
            val styleSpan = StyleSpan(Typeface.BOLD)
            val foregroundColorSpan = ForegroundColorSpan(Abase.getColor(R.color.color_FF7300))
            // Highlight from the second sentence to the end
            var startIndex = 31
            var endIndex = text.length
            // Bold and colour cover the same range; EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge unstyled.
            spannableString.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.desc.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mCountdownUtils.startCountdown(this, 5, mCountdownObserver)
    }

    override fun initListener() {
        mBinding.seeDetails.clickDelay {
            LogUtils.e("点击了查看详情$id")
            // Finishing here means Back from the detail screen does not return to this
            // confirmation.
            AppointmentDetailActivity.startActivity(this, id)
            finish()
        }
    }

    override fun loadData() {
        val type = intent.getStringExtra("type")
        // Types "1" to "4" each report one submit task with value "1"; a missing or any other type
        // reports nothing.
        when (type) {
            "1" -> TaskHelper.updateTask("submitNotarization", "1")
            "2" -> TaskHelper.updateTask("submitPreservation", "1")
            "3" -> TaskHelper.updateTask("submitArbitration", "1")
            "4" -> TaskHelper.updateTask("submitLawyerProxy", "1")
        }
    }

    override fun initObserve() {

    }

    companion object {
        fun startActivity(context: Context?, id: String? = "", type: String? = "") {
            // A null context makes the call return silently without starting anything.
            if (context == null) return
            val intent = Intent(context, AppointmentSuccessActivity::class.java)
            if (!id.isNullOrEmpty())
                intent.putExtra("id", id)
            if (!type.isNullOrEmpty())
                intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}
