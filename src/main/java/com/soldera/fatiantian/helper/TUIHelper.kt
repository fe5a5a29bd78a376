/*
 * A singleton that wraps Tencent IM login and logout, syncs the user's avatar, and opens the group
 * chat and conference screens. A login attempt always goes on to AIDeskHelper.aiDeskLogin, whether
 * it succeeds or fails. Only on success does it fetch the user's own profile through
 * updateUserInfo, and when that profile has no avatar it writes one back through setSelfInfo using
 * the locally stored head URL. The only shared state is isLoginSuccess, which the login callbacks
 * write. The launch methods start activities from the given Context, with extras that the target
 * screens read.
 */
package com.soldera.fatiantian.helper

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.Abase
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.roomkit.ConferenceDefine
import com.tencent.cloud.tuikit.roomkit.ConferenceMainActivity
import com.tencent.cloud.tuikit.roomkit.manager.ConferenceController
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.tencent.qcloud.tuikit.deskcustomerserviceplugin.TUICustomerServicePluginService
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity

object TUIHelper {

    // IM 应用的 SDKAppID
    const val SDK_APP_ID: Int = 0
    /**
     * Stays false until a login callback succeeds, and is set back to false by a failed login;
     * nothing else in this object writes it.
     */
    var isLoginSuccess = false

    fun login(userID: String, userSign: String) {
        val loginConfig = TUILoginConfig();
        loginConfig.logLevel = 0;
        // The result comes back asynchronously through the callback, so code that checks
        // isLoginSuccess right after this call still sees the old value.
        TUILogin.login(Abase.getContext(), SDK_APP_ID, userID, userSign, loginConfig,
            object : TUICallback() {
                override fun onSuccess() {
                    isLoginSuccess = true
                    LogUtils.e("登录成功")
                    //客服SDK登录
                    AIDeskHelper.aiDeskLogin(userID, userSign)
                    // Only runs after a successful login, because getUsersInfo needs a logged-in
                    // IM session.
                    updateUserInfo(userID)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    isLoginSuccess = false
                    LogUtils.e("登录失败------${errorCode}------${errorMsg}---${userID}")
                    //客服SDK登录
                    AIDeskHelper.aiDeskLogin(userID, userSign)
                }
            })
    }

    fun updateUserInfo(userID: String){
        var v2TIMManager = V2TIMManager.getInstance()
        v2TIMManager.getUsersInfo(mutableListOf(userID), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(infoList: List<V2TIMUserFullInfo>?) {
                LogUtils.d("获取用户信息成功")
                infoList?.let {
                    for (info in it) {
                        // A profile is written back only when its avatar is missing; if the local
                        // head URL is also empty, setSelfInfo still runs, with the avatar left
                        // blank.
                        if (info.faceUrl.isNullOrEmpty()) {
                            if (UserInfoManager.getHeadUrl().isNotEmpty()) {
                                info.faceUrl = UserInfoManager.getHeadUrl()
                            }
                            setSelfInfo(info)
                        }
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.d("获取用户信息失败------${code}------${desc}")
            }
        })
    }

    fun setSelfInfo(info: V2TIMUserFullInfo){
        var v2TIMManager = V2TIMManager.getInstance()
        v2TIMManager.setSelfInfo(info,object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d("更新用户信息成功")
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.d("更新用户信息失败------${code}------${desc}")
            }
        })
    }

    fun logout() {
        // The plugin's status map is cleared before the IM logout starts, so it is emptied even if
        // the logout later fails.
        TUICustomerServicePluginService.getInstance().clearStatusMap()
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
                LogUtils.e("退出成功")
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                LogUtils.e("退出失败------${errorCode}------${errorMsg}")
            }
        })
    }

    /**
     * The group id may be null and is passed through as the "chatId" extra as it is; "chatType" is
     * always 2.
     */
    fun enterGroupChat(context: Context, groupId:String?) {
        val intent = Intent(context, TUIGroupChatActivity::class.java)
        intent.putExtra("chatId", groupId)
        intent.putExtra("chatType", 2)
        context.startActivity(intent)
    }

    fun enterRoom(mContext: Context,roomID:String?){
        // A null roomID does nothing: no room is entered and no screen opens.
        roomID?.let {
            ConferenceController.sharedInstance().enterRoom(roomID,true,
                false, false,
                object : TUIRoomDefine.GetRoomInfoCallback {
                    override fun onSuccess(roomInfo: TUIRoomDefine.RoomInfo) {
                        // The conference screen opens only after the room has been entered
                        // successfully, with the microphone on and the camera and speaker off.
                        val params: ConferenceDefine.JoinConferenceParams = ConferenceDefine.JoinConferenceParams(roomID)
                        params.isOpenMicrophone = true
                        params.isOpenCamera = false
                        params.isOpenSpeaker = false
                        val intent = Intent(mContext, ConferenceMainActivity::class.java)
                        intent.putExtra("KEY_JOIN_CONFERENCE_PARAMS", params)
                        mContext.startActivity(intent)
                    }

                    override fun onError(
                        error: TUICommonDefine.Error,
                        message: String
                    ) {
                        LogUtils.e("房间进入失败------${error}------${message}")
                        // Only a missing room gives the user a toast; every other error is just
                        // logged.
                        if (error == TUICommonDefine.Error.ROOM_ID_NOT_EXIST) {
                            AppToast.showShortSafe("房间不存在")
                        }
                    }

                })
        }
    }
}
