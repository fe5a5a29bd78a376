/*
 * Asks apiService.isInQueue for a Boolean result, keyed by the user's phone and chat id, through
 * the model's executeRetrofit.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class GetKeFuIdQueueScope(
    private val model: KeFuViewModel
) {
    suspend operator fun CoroutineScope.invoke(): BaseResponse<Boolean> {
        return model.executeRetrofit {
            // A null kefuChatIdResult value is sent as an empty string.
            model.apiService.isInQueue(
                UserInfoManager.getUserPhone(),
                model.kefuChatIdResult.value.orEmpty()
            )
        }
    }
}
