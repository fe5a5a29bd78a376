/*
 * Fetches the newest active session id as a String through apiService, wrapping the call in the
 * model's executeRetrofit.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class GetKeFuIdActiveSessionScope(
    private val model: KeFuViewModel
) {
    suspend operator fun CoroutineScope.invoke(): BaseResponse<String> {
        return model.executeRetrofit {
            // The phone comes from UserInfoManager, and a null kefuChatIdResult value is sent as
            // an empty string.
            model.apiService.getClientUserNewestActiveSessionId(
                UserInfoManager.getUserPhone(),
                model.kefuChatIdResult.value.orEmpty()
            )
        }
    }
}
