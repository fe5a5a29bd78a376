/*
 * Returns an AiChatApiService from NetConfig.createAI, not create, on every invocation of this
 * function object.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.base.net.NetConfig
import com.soldera.common.net.AiChatApiService

internal object AiChatServiceProvider : () -> AiChatApiService {
    override fun invoke(): AiChatApiService {
        return NetConfig.createAI(AiChatApiService::class.java)
    }
}
