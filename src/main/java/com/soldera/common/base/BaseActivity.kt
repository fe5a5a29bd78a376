/*
 * Base activity that relaunches the whole app when it is recreated from saved state after process
 * death, and gives subclasses a shared loading dialog and a login check.
 */
package com.soldera.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.dialog.LoadingDialog
import com.soldera.common.manager.UserInfoManager

/**
 * desc   : 基类Activity
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts true in every new process and is set false by the first normal onCreate, so a
         * saved-state bundle seen while it is still true means the process was recreated.
         */
        var isAppKilled = true
    }

    //Loading框
    protected open val mLoadStateLoadingDialog by lazy { LoadingDialog.create(this) }

    val TAG = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAppKilled && savedInstanceState != null) {
            // 应用在后台被杀后回到前台，savedinstancestate非null，重新启动
            restartApp()
            return
        } else {
            isAppKilled = false
        }
    }

    /**
     * 重启应用
     * */
    private fun restartApp() {
        LogUtils.e("重启应用")
        AppUtils.relaunchApp(true)
    }

    /**
     * 显示加载框
     * */
    fun showLoading() {
        if (!mLoadStateLoadingDialog.isShowing) {
            mLoadStateLoadingDialog.showDialog()
        }
    }

    /**
     * 关闭加载框
     * */
    fun hideLoading() {
        if (mLoadStateLoadingDialog.isShowing) {
            mLoadStateLoadingDialog.dismissDialog()
        }
    }

    protected open fun toLoginPage() {}

    /**
     * toLoginPage is an empty hook unless overridden, so a logged-out result only redirects in
     * subclasses that supply it.
     */
    fun isLogin(): Boolean {
        val login = UserInfoManager.isLogin()
        if (!login) {
            toLoginPage()
        }
        return login
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }
}
