/*
 * Fetches the user's newest active session id from apiService through executeRetrofit, sending the
 * same arguments as GetKeFuIdActiveSessionScope.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class TimLeaveQueueScope(
    private val model: KeFuViewModel
) {
    suspend operator fun CoroutineScope.invoke(): BaseResponse<String> {
        return model.executeRetrofit {
            // A null kefuChatIdResult value becomes an empty string.
            model.apiService.getClientUserNewestActiveSessionId(
                UserInfoManager.getUserPhone(),
                model.kefuChatIdResult.value.orEmpty()
            )
        }
    }
}
