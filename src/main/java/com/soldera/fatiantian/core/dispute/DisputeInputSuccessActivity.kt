/*
 * Shows the success screen after a dispute is submitted. It styles the tail of a thank-you
 * message, reports the "submitDispute" task, and runs a countdown from 5. When the countdown
 * observer receives 0, it dismisses the coin dialog, posts a tab-selection map on the
 * "select_tab_two" bus channel and closes the screen. Tapping the details button instead opens the
 * record detail for the passed id and closes the screen.
 */
package com.soldera.fatiantian.core.dispute

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.databinding.ActivityInputResultSuccessBinding
import com.soldera.fatiantian.utils.task.TaskHelper

class DisputeInputSuccessActivity : CommonActivity<ActivityInputResultSuccessBinding>() {

    /**
     * Empty when the caller gave no id, because startActivity only writes the "id" extra for a
     * non-empty value and orEmpty turns a missing extra into "".
     */
    val id by lazy {
        intent.getStringExtra("id").orEmpty()
    }

    val isAiInput by lazy {
        intent.getBooleanExtra("isAi", false)
    }

    private val mCountdownUtils by lazy { CountdownUtils() }

    /**
     * Receives each remaining count; the label is refreshed on every call, but only the call with
     * 0 leaves the screen.
     */
    private val mCountdownObserver: CountdownUtils.Observer = object : CountdownUtils.Observer {
        override fun onChanged(countdown: Int) {
            mBinding.timeTv.text = "${countdown}s 后跳转至社区"
            if (countdown == 0) {
                TaskHelper.dismissCoinDialog()

                // The map carries tab = 1 and tabTwo = 0, and postValue hands it to whatever
                // observes the "select_tab_two" channel.
                val msgs = mutableMapOf<String, Any>()
                msgs["tab"] = 1
                msgs["tabTwo"] = 0

                LiveDataBus.get().with("select_tab_two", Map::class.java).postValue(msgs)

                finish()
            }
        }
    }

    override fun initView() {
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))

        mBinding.title.text = "纠纷提交成功"

        // setSpan throws when start or end falls outside the text, so the catch keeps the screen
        // running and leaves desc without the styled text.
        try {
            val descText = "感谢您的支持与信任，调解组织将于1-3个工作日内与您取得联系。纠纷确认受理后，可获得更惊喜积分奖励~"
            // 创建一个 SpannableString 对象
            val spannableString = SpannableString(descText)

            // 创建一个 StyleSpan 用于设置加粗效果
            val boldSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(Abase.getColor(R.color.color_FF7300))

            // 从索引 31（"纠纷确认受理后"开头）到文本末尾加粗并着色
            val start = 31
            // Both spans use the same start and end, so the bold and the orange colour cover
            // exactly the same characters up to the last one.
            val end = descText.length
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            mBinding.desc.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Counts down from 5, and each value goes to mCountdownObserver above.
        mCountdownUtils.startCountdown(this, 5, mCountdownObserver)
    }

    override fun initListener() {
        mBinding.seeDetails.clickDelay {
            DisputeRecordDetailActivity.startActivity(this, id)

            // Finishing removes this screen from the back stack, so pressing back from the detail
            // screen does not return here.
            finish()
        }
    }

    override fun loadData() {
        TaskHelper.updateTask("submitDispute", "1")
    }

    companion object {
        /**
         * isAi is always written, while id is skipped when empty, so the receiving screen falls
         * back to "".
         */
        fun startActivity(context: Context?, id: String = "", isAi: Boolean = false) {
            context?.startActivity(Intent(context, DisputeInputSuccessActivity::class.java).apply {
                if (id.isNotEmpty()) {
                    putExtra("id", id)
                }

                putExtra("isAi", isAi)
            })
        }
    }

    override fun initObserve() {
    }
}
