/*
 * A settings screen that shows the installed app version, opens agreement and filing pages, checks
 * for app updates and leads to the privacy settings screen. A tap on the version label asks
 * UpdateViewModel for update data. The result comes back through updateResult, which initObserve
 * watches, and it either shows a toast or opens AppUpdateDialog. The two halves are linked only
 * through that LiveData, not through a direct call.
 */
package com.soldera.fatiantian.core.mine.setting

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AppUpdateBean
import com.soldera.common.utils.CommonUtils
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.update.AppUpdateDialog
import com.soldera.fatiantian.core.update.UpdateViewModel
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.databinding.ActivitySettingBinding

class SettingActivity : CommonActivity<ActivitySettingBinding>() {

    /**
     * Obtained through viewModels(), so the ViewModel is scoped to this activity and survives
     * configuration changes.
     */
    val viewModel: UpdateViewModel by viewModels()
    override fun initView() {
        // The version name gets a "v" prefix, so version name 1.2.0 shows as "v1.2.0".
        mBinding.versionName.text = "v${AppUtils.getAppVersionName()}"
    }

    override fun loadData() {
    }

    override fun initListener() {
        mBinding.ys.clickDelay {
            WebActivity.startActivity(this,  "https://h5.app.example/#/privacy-agreement")
        }
        mBinding.yh.clickDelay {
            WebActivity.startActivity(this,  "https://h5.app.example/#/user-agreement")
        }
        mBinding.bah.clickDelay {
            CommonUtils.openInBrowser(this, "https://beian.miit.gov.cn/")
        }
        // The version label also works as a manual update check; the answer arrives through
        // updateResult, not as a return value.
        mBinding.versionName.clickDelay {
            viewModel.getAppUpdate()
        }
        mBinding.ysSetting.clickDelay {
            // Privacy settings open only when isLogin() returns true; otherwise this listener
            // starts nothing.
            if (isLogin()) {
                YsSettingActivity.startActivity(this)
            }
        }
    }

    override fun initObserve() {
        viewModel.updateResult.observe(this) {
            // A null result and a result whose url is null or empty both show the same toast. For
            // example, url "" makes isNotEmpty() false, so the toast is shown instead of the
            // dialog.
            if (it == null) {
                AppToast.showShortSafe("已是最新版本")
            }else{
                if (it.url?.isNotEmpty() == true) {
                    showUpdateDialog(it)
                }else{
                    AppToast.showShortSafe("已是最新版本")
                }
            }
        }
    }

    private fun showUpdateDialog(update: AppUpdateBean){
        // The first callback only logs the tap, and the trailing lambda is empty, so any download
        // handling must come from AppUpdateDialog itself.
        AppUpdateDialog(this,{
            LogUtils.dTag(TAG, "用户点击了更新")
        }){

        }.setUpDateBean(update).showDialog()
    }

    /**
     * Overrides the base hook so that a login redirect opens LoginActivity.
     */
    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun startActivity(context: Context?) {
            context?.let {
                val intent = Intent(it, SettingActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
