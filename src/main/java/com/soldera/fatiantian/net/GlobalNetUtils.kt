/*
 * Keeps one lazily created ApiService and sends the close-meeting request on GlobalScope without
 * waiting for the result. The request is skipped when no user is logged in, and any failure is
 * only printed.
 */
package com.soldera.fatiantian.net

import com.blankj.utilcode.util.LogUtils
import com.soldera.base.net.NetConfig
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.ApiService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GlobalNetUtils {
    val apiService by lazy {
        NetConfig.create(ApiService::class.java)
    }

    //关闭会议
    fun timRoomClose(roomId: String) {
        // GlobalScope is not tied to any screen, so the request keeps running after the caller
        // goes away.
        GlobalScope.launch {
            if (!UserInfoManager.isLogin()) {
                return@launch
            }
            val map = mutableMapOf<String, String>().apply { put("roomId", roomId) }
            try {
                val response = apiService.timRoomClose(map)
                val code = response.code
                // The code may be null, so it is checked first. Success is only logged, and no
                // result is reported back.
                if (code != null && code == 200) {
                    LogUtils.e("timRoomClose关闭成功: $roomId")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
