package com.soldera.fatiantian.core.ai

/**
 * 文字转语音请求
 */
internal suspend fun AIChatViewModel.txtToAudio(params: Map<String, String>) =
    executeRetrofit { aiApiService.txtToAudio(params) }
