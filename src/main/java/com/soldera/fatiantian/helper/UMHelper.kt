/*
 * Connects the app to the Umeng push and share SDKs and turns taps on push notifications into
 * in-app navigation. preInit only passes the app key and channel to UMConfigure.preInit. init
 * starts the SDK with the message secret, sets up sharing, asks PushAgent to register the device
 * and installs the click handler. On each successful registration the token is stored in
 * deviceTokenStr, and for a logged-in user the user id is bound as a push alias; deleteAlias
 * removes that binding. A tapped notification may carry a goToPage URI in its extras, and the
 * URI's host picks the destination screen.
 */
package com.soldera.fatiantian.helper

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.ShareUtils
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.payment.PayOrderActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import org.android.agoo.oppo.OppoRegister

object UMHelper {
private const val UM_MSG_SECRET = "YOUR_UM_MSG_SECRET"
    const val UM_APP_KEY = "YOUR_UM_APP_KEY"
    /**
     * Holds the device token from the most recent successful register callback and is overwritten
     * on each success; nothing in this object reads it.
     */
    var deviceTokenStr=""
    //oppo密钥
    const val OPPO_KEY = "YOUR_OPPO_KEY"
    /**
     * This key and secret are passed together to OppoRegister.register inside the registration
     * success callback.
     */
    const val OPPO_SECRET = "YOUR_OPPO_SECRET"

    fun preInit(channel: String) {
        UMConfigure.preInit(Abase.getApp(), UM_APP_KEY, channel)
    }

    fun init(channel: String) {
        UMConfigure.init(
            Abase.getApp(),
            UM_APP_KEY,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            UM_MSG_SECRET
        )
        //分享
        ShareUtils.init()
        val mPushAgent = PushAgent.getInstance(Abase.getApp())
        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(object : UPushRegisterCallback {
            // The SDK calls this for every successful register call, so the vendor registration
            // and the alias binding are repeated each time.
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                OppoRegister.register(Abase.getApp(), OPPO_KEY, OPPO_SECRET);
                // A logged-out user has no id to bind, so the alias step is skipped here.
                if (UserInfoManager.isLogin()) {
                    setAlias()
                }
                LogUtils.i("PUSH", "deviceToken: $deviceToken")
                deviceTokenStr=deviceToken
            }

            override fun onFailure(errCode: String, errDesc: String) {
                LogUtils.e("PUSH", "注册失败! code:$errCode,desc:$errDesc")
            }
        })
        mPushAgent.notificationClickHandler = notificationClickHandler
    }


    /**
     * Binds the current user id as a push alias of type UID. Nothing happens when the id is empty,
     * and the result is only logged.
     */
    fun setAlias() {
        if (UserInfoManager.getUserId().isNotEmpty()) {
            PushAgent.getInstance(Abase.getApp())
                .addAlias(UserInfoManager.getUserId(), "UID") { isSuccess, message ->
                    LogUtils.e("PUSH", "setAlias: $isSuccess-----$message")
                }
        }
    }

    /**
     * Removes the same UID alias. AuthInterceptor calls this before clearing the user info,
     * because once the id is empty this becomes a no-op.
     */
    fun deleteAlias() {
        if (UserInfoManager.getUserId().isNotEmpty()) {
            PushAgent.getInstance(Abase.getApp())
                .deleteAlias(UserInfoManager.getUserId(), "UID") { isSuccess, message ->
                    LogUtils.e("PUSH", "deleteAlias: $isSuccess-----$message")
                }
        }
    }

    /**
     * Only launchApp does any work. The other two callbacks are overridden with empty bodies and
     * never call super, so the SDK's default handling for those click types does not run.
     */
    private val notificationClickHandler = object : UmengNotificationClickHandler() {
        override fun dismissNotification(context: Context, msg: UMessage) {
            //消息被清除
        }

        override fun openActivity(context: Context, msg: UMessage) {
            //客户端打开应用内activity界面
        }

        // Lets the SDK open the app first, then reads goToPage from the extras. It routes by URI
        // host only when a top activity exists, the scheme is fatiantianUM and the user is logged
        // in; a host not listed below does nothing.
        override fun launchApp(context: Context, msg: UMessage) {
            //客户端打开app
            super.launchApp(context, msg)
            if (msg.extra.containsKey("goToPage")) {
                var goto = msg.extra["goToPage"]
                goto = goto?.replace("#", "%23")
                LogUtils.e("PUSH", "goToPage: $goto")
                val uri = if (goto != null) {
                    Uri.parse(goto)
                } else {
                    null
                }
                val activity = ActivityUtils.getTopActivity()
                // A null goToPage value leaves uri null, so this check fails. The scheme
                // comparison is case-sensitive.
                if (activity != null && uri?.scheme == "fatiantianUM") {
                    // For a logged-out user the tap just opens the app, with no navigation and no
                    // message.
                    if (!UserInfoManager.isLogin()) {
                        return
                    }
                    LogUtils.e("PUSH: ${uri.host}")
                    when (uri.host) {
                        "JOIN_MEETING" -> {
                            val goId = uri.getQueryParameter("commonId")
                            // Each id-based branch shows a toast instead of opening its screen
                            // when its query parameter is missing or empty.
                            if (goId.isNullOrEmpty()) AppToast.showShortSafe("会议不存在") else TUIHelper.enterRoom(
                                activity,
                                uri.getQueryParameter("commonId"),
                            )
                        }

                        "ONLINE_MEDIATION",
                        "GROUP_INVITATION_NOTICE",
                        -> {
                            // Both of these hosts open a group chat using the commonId parameter.
                            val goId = uri.getQueryParameter("commonId")
                            if (goId.isNullOrEmpty()) AppToast.showShortSafe("群聊不存在") else TUIHelper.enterGroupChat(
                                activity,
                                uri.getQueryParameter("commonId"),
                            )
                        }

                        "MEDIATION_DETAIL" -> {
                            val goId = uri.getQueryParameter("caseId")
                            if (goId.isNullOrEmpty()) AppToast.showShortSafe("详情不存在") else DisputeRecordDetailActivity.startActivity(
                                activity,
                                uri.getQueryParameter("caseId"),
                            )
                        }

                        "MY_PAYNOTE_DETAIL" -> {
                            // This branch reads the parameter named detailID, and the name must
                            // match exactly.
                            val goId = uri.getQueryParameter("detailID")
                            if (goId.isNullOrEmpty()) AppToast.showShortSafe("订单不存在") else PayOrderActivity.startActivity(
                                activity,
                                uri.getQueryParameter("detailID"),
                            )
                        }

                        "INVOICE" -> {
                            // The invoice screen takes no parameter, so this host opens it without
                            // any checks.
                            InvoiceManagerActivity.startActivity(activity)
                        }
                    }
                }
            } else {
                // Messages without a goToPage key only get their extras logged after the app
                // opens.
                LogUtils.e("PUSH", "goToPage: ${msg.extra}")
            }
        }

        override fun dealWithCustomAction(context: Context, msg: UMessage) {
            //用户自定义的点击处理
        }
    }
}
