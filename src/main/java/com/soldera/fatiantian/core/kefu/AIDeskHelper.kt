/*
 * Wraps the Tencent AI Desk customer login and TUICallKit calling in a singleton. aiDeskLogin has
 * to succeed before jumpToChat will open the chat screen. Its success callback sets the shared
 * isLoginSuccess flag and turns on the incoming-call banner. call places a call into a
 * string-identified room and does not check the login flag.
 */
package com.soldera.fatiantian.core.kefu

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallParams
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Callback
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.RoomId
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencentcloud.tencentcloudcustomer.Callbacks.TencentAiDeskCustomerLoginCallback
import com.tencentcloud.tencentcloudcustomer.Config.TencentAiDeskCustomerLoginConfig
import com.tencentcloud.tencentcloudcustomer.TencentAiDeskCustomer

object AIDeskHelper {
    // 腾讯云 SDKAppID
    private const val SDK_APP_ID = 0

    /**
     * Only the login callbacks write this flag. It stays false until onSuccess runs and goes back
     * to false on any login error, so jumpToChat keeps showing the init toast until a login
     * succeeds.
     */
    var isLoginSuccess = false

    fun aiDeskLogin(userID: String, userSign: String) {
        // Turns mute mode off on the call kit instance before the customer login starts.
        TUICallKit.createInstance(Abase.getContext()).enableMuteMode(false)
        val config = TencentAiDeskCustomerLoginConfig()
        config.setLogLevel(0)
        TencentAiDeskCustomer.getInstance().login(Abase.getContext(), SDK_APP_ID, userID, userSign, config, object : TencentAiDeskCustomerLoginCallback() {
            override fun onSuccess() {
                LogUtils.e("AiDesk登录成功")
                isLoginSuccess = true
                initCallObserve()
            }

            override fun onError(code: Int, desc: String) {
                isLoginSuccess = false
                LogUtils.e("AiDesk登录失败------$code------$desc")
            }
        })
    }

    fun jumpToChat(context: Context?, isKF: Boolean = false) {
        // Checks the login flag first and connectivity second. Each failure shows its own short
        // toast instead of opening the screen.
        if (isLoginSuccess) {
            if (NetworkUtils.isConnected()) {
                ExpertOrKeFuActivity.startActivity(context, isKF)
            } else {
                AppToast.showShortSafe("网络连接异常，请稍后重试！")
            }
        } else {
            AppToast.showShortSafe("初始化异常")
        }
    }

    /**
     * Does nothing when userID is null, and no error is reported to the caller.
     */
    fun call(userID: String?, roomID: String, callMediaType: MediaType) {
        if (null != userID) {
            val params = CallParams()
            val roomIdBean = RoomId()
            roomIdBean.strRoomId = roomID
            roomIdBean.intRoomId = 0
            params.roomId = roomIdBean
            // Calls a list holding only the one user. Success and failure are only logged, and the
            // caller is never told the outcome.
            TUICallKit.createInstance(Abase.getContext()).calls(listOf(userID), callMediaType, params, object : Callback {
                override fun onSuccess() {
                    LogUtils.e("拨打成功")
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    LogUtils.e("拨打失败------$errorCode------$errorMessage")
                }
            })
        }
    }

    /***
     * 开启来电横幅
     */
    private fun initCallObserve() {
        // Runs only from the login success callback, so the banner is switched on after every
        // successful login.
        TUICallKit.createInstance(Abase.getContext()).enableIncomingBanner(true)
    }

}
