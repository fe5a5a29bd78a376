/*
 * Requests a String id for the type given at construction through apiService.getUserIdByType,
 * wrapped in the model's executeRetrofit.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class GetKeFuIdScope(
    private val model: KeFuViewModel,
    private val type: String
) {
    suspend operator fun CoroutineScope.invoke(): BaseResponse<String> {
        return model.executeRetrofit { model.apiService.getUserIdByType(type) }
    }
}
