/*
 * Shows a booking form whose hint and title depend on a service type code passed through the
 * intent. It validates the content and phone fields, then submits them through
 * AppointmentViewModel. The ViewModel's loading LiveData drives the progress indicator. A
 * successful result clears activities back to MainActivity, opens the success screen and closes
 * this one. Tapping outside the focused EditText hides the soft keyboard.
 */
package com.soldera.fatiantian.core.appointment

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.databinding.ActivityAppointmentBinding

class AppointmentActivity : CommonActivity<ActivityAppointmentBinding>() {
    companion object {
        /**
         *
         * @param type 1公证  2 保全 3仲裁 4代理
         */
        fun startActivity(
            context: Context?,
            title: String,
            type: String = "",
        ) {
            val intent = Intent(context, AppointmentActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    private val viewModel: AppointmentViewModel by viewModels()
    private var type = ""

    override fun initView() {
        // A missing extra becomes an empty string, which matches no branch below and so leaves the
        // layout's default hint and title.
        type = intent.getStringExtra("type") ?: ""
        when (type) {
            "1" -> {
                mBinding.etType.hint = "例如：委托书公证"
                mBinding.titleBar.setTitleStr("公证预约")
            }

            "2" -> {
                mBinding.etType.hint = "例如：知产产权保全"
                mBinding.titleBar.setTitleStr("财产保全预约")
            }

            "3" -> {
                mBinding.etType.hint = "例如：合同仲裁"
                mBinding.titleBar.setTitleStr("仲裁预约")
            }

            "4" -> {
                mBinding.etType.hint = "例如：案件委托"
                mBinding.titleBar.setTitleStr("律师代理服务预约")
            }
        }
        // The phone field is prefilled with the stored user phone.
        mBinding.etPhone.setText(UserInfoManager.getUserPhone())
    }

    override fun loadData() {

    }

    override fun initListener() {
        mBinding.submit.clickDelay {
            // This local type holds the typed matter text and shadows the field that holds the
            // service code.
            val type = mBinding.etType.text.toString()
            // Spaces are stripped, so "138 0013 8000" becomes 11 digits and passes the length
            // check. Longer numbers also pass.
            val account = mBinding.etPhone.text.toString().replace(" ", "")
            val contact = mBinding.etContent.text.toString()
            // The content is trimmed only for the emptiness check, so whitespace-only input is
            // rejected but the untrimmed text is what gets submitted.
            val charCount = mBinding.etContent.text.toString().trim().length

            when {
                charCount == 0 -> {
                    AppToast.showShortSafe("请填写具体办理内容")
                    return@clickDelay
                }

                account.isEmpty() -> {
                    AppToast.showShortSafe("手机号不能为空")
                    return@clickDelay
                }

                account.length < 11 -> {
                    AppToast.showShortSafe("手机号码格式错误，请检查")
                    return@clickDelay
                }
            }

            showLoading()
            // The service code from the intent goes first, and the typed matter text goes last.
            viewModel.submit(this.type, account, contact, type)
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

        viewModel.submitResult.observe(this) {
            // This closes every activity above MainActivity while keeping MainActivity itself,
            // before the success screen opens.
            ActivityUtils.finishToActivity(MainActivity::class.java, false)
            AppointmentSuccessActivity.startActivity(this, it, type)
            finish()
        }
    }

    /**
     * 重写dispatchTouchEvent方法，实现点击空白处自动隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The check runs only on ACTION_DOWN, and super is always called, so the touch still
        // reaches its target.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断是否应该隐藏键盘
     *
     * @param v 当前获取焦点的View
     * @param event 触摸事件
     * @return true表示应该隐藏键盘，false表示不隐藏
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only a focused EditText can trigger hiding. Any other focused view returns false.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留EditText的区域，点击这里不隐藏键盘
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    override fun immersionBarEnable(): Boolean {
        return false
    }
}
