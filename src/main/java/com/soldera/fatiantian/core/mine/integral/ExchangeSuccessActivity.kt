/*
 * Shows a success screen after an exchange and runs a five-second countdown back to the home tab.
 * initView starts the countdown, and its observer rewrites the label on each tick. At zero it
 * posts tab 0 on the "select_tab" bus, finishes IntegralActivity and closes this screen. The
 * bottom buttons also finish IntegralActivity, then open the cards list or post tab 3.
 */
package com.soldera.fatiantian.core.mine.integral

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardsActivity
import com.soldera.fatiantian.databinding.ActivityExchangeSuccessBinding

/**
 * 兑换成功
 */
class ExchangeSuccessActivity : CommonActivity<ActivityExchangeSuccessBinding>() {

    /**
     * Created lazily on first use, which is the startCountdown call in initView.
     */
    private val mCountdownUtils: CountdownUtils by lazy { CountdownUtils() }

    private val mCountdownObserver = object : CountdownUtils.Observer {
        override fun onChanged(value: Int) {
            mBinding.timeTv.text = "${value}s 后跳转至首页"
            // Zero is treated as the end, so the jump to the home tab happens only on this tick.
            if (value == 0) {
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(0)
                ActivityUtils.finishActivity(IntegralActivity::class.java)
                finish()
            }
        }

    }

    override fun initView() {
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))
        mCountdownUtils.startCountdown(this, 5, mCountdownObserver)
    }

    override fun initObserve() {

    }

    override fun initListener() {
        // Closing only finishes this screen; IntegralActivity stays open, unlike the other exits.
        mBinding.titleBar.setOnCustomClickListener {
            finish()
        }
        // 查看卡券
        mBinding.tvBottomLeft.clickDelay {
            ActivityUtils.finishActivity(IntegralActivity::class.java)
            PrivilegeCardsActivity.startActivity(this@ExchangeSuccessActivity)
            finish()
        }
        // 立即使用
        mBinding.tvBottomRight.clickDelay {
            ActivityUtils.finishActivity(IntegralActivity::class.java)
            // Chat opens only for a logged-in user, but the switch to tab 3 and the finish run
            // either way.
            if (isLogin()) {
                AIDeskHelper.jumpToChat(this@ExchangeSuccessActivity)
            }
            LiveDataBus.get().with("select_tab", Int::class.java).postValue(3)
            finish()
        }
    }

    override fun loadData() {

    }

    companion object {

        fun startActivity(context: Context?) {
            context?.also {
                val intent = Intent(it, ExchangeSuccessActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

}
