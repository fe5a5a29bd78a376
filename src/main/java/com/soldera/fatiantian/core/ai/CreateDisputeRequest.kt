/*
 * Passes the string params map unchanged to aiApiService.createDispute and returns its
 * CreateDisputeResultBean response.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.bean.CreateDisputeResultBean
import com.soldera.common.net.BaseResponse

internal class CreateDisputeRequest(
    private val model: AIChatViewModel,
    private val params: Map<String, String>
) {
    suspend operator fun invoke(): BaseResponse<CreateDisputeResultBean> {
        return model.aiApiService.createDispute(params)
    }
}
