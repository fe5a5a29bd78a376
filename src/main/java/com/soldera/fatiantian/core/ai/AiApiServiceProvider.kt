/*
 * Returns an AiApiService from NetConfig.create on every invocation of this function object.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.base.net.NetConfig
import com.soldera.common.net.AiApiService

internal object AiApiServiceProvider : () -> AiApiService {
    override fun invoke(): AiApiService {
        return NetConfig.create(AiApiService::class.java)
    }
}
