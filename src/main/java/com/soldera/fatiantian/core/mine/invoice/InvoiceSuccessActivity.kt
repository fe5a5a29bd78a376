/*
 * Confirms a submitted invoice request and returns the user to the invoice manager. A five-second
 * countdown rewrites the timer text on each tick and, when it reaches zero, opens the manager on
 * tab 1 and finishes. The close button skips the wait and opens the manager on tab 0 instead.
 */
package com.soldera.fatiantian.core.mine.invoice

import android.content.Context
import android.content.Intent
import android.text.SpannableString

import com.soldera.base.utils.Abase
import com.soldera.base.utils.CountdownUtils
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityInvoiceSuccessBinding

class InvoiceSuccessActivity : CommonActivity<ActivityInvoiceSuccessBinding>() {

    private val mCountdownUtils: CountdownUtils by lazy { CountdownUtils() }
    /**
     * Called with each countdown value. Only the value 0 navigates, and finish() removes this
     * screen so the manager is not stacked on top of it.
     */
    private val mCountdownObserver = object : CountdownUtils.Observer {
        override fun onChanged(countdownValue: Int) {
            mBinding.timeTv.text = "${countdownValue}s 后跳转至发票管理-已开票"
            if (countdownValue == 0) {
                InvoiceManagerActivity.startActivity(this@InvoiceSuccessActivity, 1)
                finish()
            }
        }
    }

    companion object {
        fun startActivity(context: Context?) {
            context?.let {
                val intent = Intent(it, InvoiceSuccessActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun initView() {
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))
        mBinding.title.text = "发票申请已提交"
        try {
            val ss = SpannableString("发票将于1-3个工作日内开具成功。同时会以短信的形式通知您。")
            mBinding.desc.text = ss
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A manual close lands on tab 0, the orderable list, while the countdown lands on tab 1.
        mBinding.titleBar.setOnCustomClickListener {
            InvoiceManagerActivity.startActivity(this, 0)
            finish()
        }

        // Starts at 5, so the text runs from 5s down to 0s before the automatic jump.
        mCountdownUtils.startCountdown(this, 5, mCountdownObserver)
    }

    override fun initObserve() {

    }

    override fun loadData() {

    }

    override fun initListener() {

    }
}
