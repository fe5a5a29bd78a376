/*
 * Submits dispute creation params through executeRetrofit, handing the actual service call to
 * CreateDisputeRequest.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.bean.CreateDisputeResultBean
import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class CreateDisputeExecutor(
    private val model: AIChatViewModel,
    private val params: Map<String, String>
) {
    /**
     * Scope is unused; the response carries a CreateDisputeResultBean.
     */
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: CoroutineScope
    ): BaseResponse<CreateDisputeResultBean> {
        return model.executeRetrofit(CreateDisputeRequest(model, params)::invoke)
    }
}
