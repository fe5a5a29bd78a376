/*
 * Adds device, app and session headers to every outgoing request before passing it on. Each value
 * is read again for every request, so a login or logout changes the authorization header on the
 * next call.
 */
package com.soldera.fatiantian.net

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.AppDeviceData
import com.soldera.common.utils.ChannelUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends to any headers the request already has, so a header set earlier with
        // the same name is sent twice rather than replaced.
        val builder = chain.request()
            .newBuilder()
            .addHeader("os", "Android")
            .addHeader("deviceOs", Build.VERSION.RELEASE)
            .addHeader("vendor", Build.MANUFACTURER)
            .addHeader("deviceName", AppDeviceData.deviceModel)
            .addHeader("deviceId", SpHelper.decodeString("oaid_result"))
            .addHeader("bundleId", AppUtils.getAppPackageName())
            .addHeader("appVersion", AppUtils.getAppVersionCode().toString())
            .addHeader("appVersionName", AppUtils.getAppVersionName())
            .addHeader("channel", ChannelUtil.channelValue)
            .addHeader("x-rp-client", "okgh3Vv4e6PU0cDQhUIaPg==")
            .addHeader("authorization", if (UserInfoManager.isLogin()) UserInfoManager.getUserToken() else "")
        return chain.proceed(builder.build())
    }
}
