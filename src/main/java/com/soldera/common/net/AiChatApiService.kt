/*
 * Declares one streaming chat request that returns a raw Call, so the caller reads the body as it
 * arrives instead of as a BaseResponse.
 */
package com.soldera.common.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

@JvmSuppressWildcards
interface AiChatApiService {

    @Streaming
    @POST("/api/onehub/app/application/chat_message")
    fun sendMsgTOAi(@Body params: Map<String, Any>):Call<ResponseBody>

}
