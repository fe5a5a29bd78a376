/*
 * Checks every HTTP response for status 401 or 403 and, on the UI thread, ends the local session
 * and asks the user to log in again. The response is returned unchanged, so the caller still
 * receives the failure. AppConst.isShowLogin is a shared guard: the first failing response sets
 * it, and later failures skip the whole block until the dialog is dismissed or its left button is
 * pressed. This way, several expired requests arriving at once produce a single logout and a
 * single dialog.
 */
package com.soldera.fatiantian.net

import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.soldera.common.dialog.HintDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.base.utils.Abase
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.fatiantian.helper.UMHelper
import android.content.Intent
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        //请求失败判断是否是token过期
        if (response.code == 401 || response.code == 403) {
            ThreadUtils.runOnUiThread {
                try {
                    if (!AppConst.isShowLogin) {
                        AppConst.isShowLogin = true
                        TUIHelper.logout()
                        // deleteAlias reads the user id, so it must run before clearUserInfo
                        // erases it.
                        UMHelper.deleteAlias()
                        UserInfoManager.clearUserInfo()
                        val activity = ActivityUtils.getTopActivity()
                        val dialog = HintDialog(activity)
                        dialog.setTitle("温馨提示").setContent("登录信息已失效，请重新登录")
                            .setGravity(Gravity.CENTER)
                            .setOnClickListener(object : HintDialog.OnClickListener() {
                                override fun onClickBottomBtnRight() {
                                    // The activity is started from the application context, which
                                    // needs FLAG_ACTIVITY_NEW_TASK. The isNormal extra is set to
                                    // false.
                                    val intent = Intent(Abase.getContext(), LoginActivity::class.java)
                                    intent.putExtra("isNormal",false)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    Abase.getContext().startActivity(intent)
                                }

                                override fun onClickBottomBtnLeft() {
                                    AppConst.isShowLogin = false
                                }
                            })
                        dialog.setOnDismissListener { AppConst.isShowLogin = false }
                        dialog.showDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return response
    }
}
