/*
 * Declares Retrofit suspend endpoints under the onehub and chat-history paths, covering speech,
 * audio and file uploads, chat ids, disputes and paged chat records. Each call returns a
 * BaseResponse wrapper whose code field a caller can check, for example through
 * BaseViewModel.executeRetrofit.
 */
package com.soldera.common.net

import com.soldera.common.bean.AIChatHistoryBean
import com.soldera.common.bean.ChatRecordBean
import com.soldera.common.bean.CreateDisputeResultBean
import com.soldera.common.bean.OcrResultBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Without this, Kotlin would expose Map<String, RequestBody> to Java as a wildcard type, which
 * Retrofit cannot resolve as a parameter type.
 */
@JvmSuppressWildcards
interface AiApiService {

    @POST("/api/onehub/app/tts")
    suspend fun txtToAudio(@Body params: Map<String, String>): BaseResponse<String>

    /**
     * Sends text fields from the map and exactly one file part in a single multipart request.
     */
    @Multipart
    @POST("/api/onehub/audio/upload")
    suspend fun audioToTxt(@PartMap params: Map<String, RequestBody>, @Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * All parts of the list go in one request, and the result comes back as a list.
     */
    @Multipart
    @POST("/api/onehub/upload")
    suspend fun fileToTxt(@Part files: MutableList<MultipartBody.Part>): BaseResponse<MutableList<OcrResultBean>>

    @POST("/api/onehub/app/chat_id")
    suspend fun getChatId(@Body params: Map<String, Int>): BaseResponse<String>

    /**
     * 创建争议
     */
    @POST("/api/onehub/app/create_dispute")
    suspend fun createDispute(@Body params: Map<String, String>): BaseResponse<CreateDisputeResultBean>

    /**
     * Retrofit leaves out any null query value, so a null page argument drops that parameter from
     * the URL.
     */
    @GET("/api/glzx-ftt-app/ai/chat/record/page")
    suspend fun getRecord(
        @Query("sessionId") session: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String?
    ): BaseResponse<BaseList<ChatRecordBean>>

    @GET("/api/glzx-ftt-app/ai/chat/session/his")
    suspend fun getRecordList(
        @Query("pageSize") pageSize: Int?,
        @Query("pageNum") pageNum: Int?
    ): BaseResponse<BaseList<AIChatHistoryBean>>

}
