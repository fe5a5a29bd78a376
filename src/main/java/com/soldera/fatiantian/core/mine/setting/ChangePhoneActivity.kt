/*
 * Lets the user replace their account phone number: it checks the typed number, asks
 * AccountViewModel for an SMS code, then submits the number with the code. Three LiveData
 * observers drive the UI. One shows or hides the loading indicator, one starts a 60-second resend
 * countdown on the code button, and one handles success by signing the user out everywhere and
 * restarting at MainActivity with the login screen on top. phoneNumber is re-read from the field
 * on every click, so each request uses the text present at that moment.
 */
package com.soldera.fatiantian.core.mine.setting

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.PhoneFormat344Utils
import com.soldera.common.base.CommonActivity
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.databinding.ActivityChangePhoneBinding
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.fatiantian.helper.UMHelper
import com.jay.phone_text_watcher.PhoneTextWatcher

class ChangePhoneActivity : CommonActivity<ActivityChangePhoneBinding>() {

    companion object {
        /**
         * 提供给外部Activity直接跳转使用
         */
        fun startActivity(context: Context?) {
            // A null context makes this a silent no-op, so callers get no feedback that nothing
            // was launched.
            if (context == null) return
            val intent = Intent(context, ChangePhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel: AccountViewModel by viewModels()

    private var phoneNumber = ""
    private val mCountdownUtils by lazy { CountdownUtils() }

    override fun initView() {
    }

    override fun initListener() {
        val watcher = PhoneTextWatcher()
        mBinding.etPhone.addTextChangedListener(watcher)

        // 获取验证码
        mBinding.getCode.clickDelay {
            phoneNumber = PhoneFormat344Utils.getPhoneNumberNormal(mBinding.etPhone)
            // Only input shorter than 11 digits is rejected here; any longer value is passed to
            // the view model unchanged.
            if (phoneNumber.length < 11) {
                AppToast.showShortSafe("请输入11位手机号")
                return@clickDelay
            }
            viewModel.getMsgCode(phoneNumber)
        }

        // 提交
        mBinding.submit.clickDelay {
            phoneNumber = PhoneFormat344Utils.getPhoneNumberNormal(mBinding.etPhone)
            if (phoneNumber.length < 11) {
                AppToast.showShortSafe("请输入11位手机号")
                return@clickDelay
            }
            // The length check trims the code text, but the value sent below is the untrimmed
            // text.
            if (mBinding.etCode.text.toString().trim().length != 6) {
                AppToast.showShortSafe("请输入6位验证码")
                return@clickDelay
            }
            viewModel.updatePhone(phoneNumber, mBinding.etCode.text.toString())
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.codeMsgData.observe(this) {
            // Each codeMsgData emission starts a fresh 60-tick countdown and greys the button
            // text; the button's click handler is not disabled here.
            mCountdownUtils.startCountdown(this, 60, mCountdownObserver)
            mBinding.getCode.setTextColor(Abase.getColor(R.color.color_86909C))
        }

        viewModel.updatePhoneResult.observe(this) {
            AppToast.showShortSafe("手机号修改成功")

            resetAppStatus()
        }
    }

    override fun loadData() {
    }

    private val mCountdownObserver  = object : CountdownUtils.Observer{
        override fun onChanged(value: Int) {
            // For example, a tick value of 42 shows "42s 后重新发送"; at 0 the label becomes "重新发送" and
            // the main colour returns.
            mBinding.getCode.text = "${value}s 后重新发送"
            if (value == 0) {
                mBinding.getCode.text = "重新发送"
                mBinding.getCode.setTextColor(Abase.getColor(R.color.color_main))
            }
        }

    }

    /**
     * Clears the local user session, the TUIHelper login and the UMHelper alias before any screen
     * changes.
     */
    private fun resetAppStatus() {
        UserInfoManager.logout()
        TUIHelper.logout()
        UMHelper.deleteAlias()

        // Main页面要重置，所以重新启动
        ActivityUtils.finishActivity(MainActivity::class.java)
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainIntent)

        LoginActivity.startActivity(this)
        finish()
    }
}
