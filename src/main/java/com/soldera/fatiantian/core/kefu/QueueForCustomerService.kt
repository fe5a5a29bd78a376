/*
 * Waits 1.5 s, looks up the user's newest active session id, then joins the customer-service queue
 * with it, setting queueFlag from the outcome.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.base.utils.AppToast
import com.soldera.common.ext.awaitEx
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseResponse
import com.soldera.common.net.exception.ResultException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * 排队
 */
suspend fun KeFuViewModel.queueForCustomerService(scope: CoroutineScope, type: Boolean) {
    delay(1500)
    val params = mutableMapOf<String, String>()
    params["timUserId"] = UserInfoManager.getUserPhone()
    // A true type sends queueType 1, false sends 2.
    if (type) {
        params["queueType"] = "1"
    } else {
        params["queueType"] = "2"
    }

    val queueDef = scope.async {
        executeRetrofit {
            apiService.getClientUserNewestActiveSessionId(
                UserInfoManager.getUserPhone(),
                kefuChatIdResult.value.orEmpty()
            )
        }
    }
    // If the lookup yields no value, sessionId keeps its previous value and the request carries no
    // sessionId.
    val result = queueDef.awaitEx<BaseResponse<String>>()?.value
    result?.let {
        sessionId = it
        params["sessionId"] = it
    }

    val joinQueue = scope.async { executeRetrofit { apiService.joinQueue(params) } }
    joinQueue.awaitEx({
        if (it is ResultException) {
            // Code 90011 still counts as queued and shows no toast; other ResultException codes
            // clear queueFlag and show the message.
            if (it.code != 90011) {
                queueFlag = false
                AppToast.showShortSafe(it.message)
            } else {
                queueFlag = true
            }
        }
    })?.let {
        // Only code 200 sets queueFlag and notifies the user.
        if (it.code == 200) {
            queueFlag = true
            AppToast.showShortSafe("人工客服转接中，请耐心等待")
        }
    }
}
