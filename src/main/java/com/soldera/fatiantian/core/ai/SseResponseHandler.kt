/*
 * Reads a successful streaming chat response through the view model's sseParser and turns each
 * "data" event into an AIChatMessageBean emitted on _sseEvents, pausing 50 ms after each one.
 * Session-id events and payloads ending in "]" are handled without emitting anything: the first
 * saves the id for the user, the second ends the answer. Failed HTTP responses, stream errors and
 * events that parse to null all clear isAnswerIng and post isAnswerErrorResult.
 */
package com.soldera.fatiantian.core.ai

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.net.SseEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import okhttp3.ResponseBody
import retrofit2.Response

/**
 *  流式响应处理
 *
 */
internal class SseResponseHandler(
        private val response: Response<ResponseBody>,
        private val viewModel: AIChatViewModel
) {

    suspend operator fun invoke() {
        if (response.isSuccessful) {
            response.body()?.let {
                // Parse and process SSE stream
                viewModel.sseParser.parse(it).catch { e ->
                            viewModel.isAnswerIng = false
                            // A stream error stops collection, and unlike the other failure paths
                            // it logs the error instead of showing a toast.
                            viewModel.isAnswerErrorResult.postValue(true)
                            LogUtils.e("SseParser", "Error parsing stream: ${e.message}")
                        }
                        .collect { sseEvent ->
                            sseEvent.data?.let { event ->
                                if (event.startsWith("data")) {
                                    // The payload is everything after the first "data:", so
                                    // "data:{...}" yields "{...}"; the checks below run on that
                                    // text before the model is parsed.
                                    val data = event.substringAfter("data:", "").apply {
                                        //解析出会话id
                                        if (contains("session_id")) {
                                            val chatLeanMsg = GsonUtils.fromJson(
                                                    this,
                                                    AIChatMessageBean::class.java
                                            )
                                            val session_id = chatLeanMsg.session_id
                                            session_id?.run {
                                                // The id is stored under the user's id plus
                                                // "_ai_chat_id" only when it differs from chatIdStr,
                                                // so a repeated session event does not rewrite it.
                                                if (viewModel.chatIdStr != session_id) {
                                                    SpHelper.encode(
                                                            UserInfoManager.getUserId() + "_ai_chat_id",
                                                            this
                                                    )
                                                    viewModel.chatIdStr = this
                                                }
                                            }
                                            // Session events never reach _sseEvents, and
                                            // collection moves on to the next event.
                                            return@collect
                                        } else if (endsWith("]")) {
                                            viewModel.isAnswerIng = false
                                            return@collect
                                        }
                                    }
                                    val model =
                                            GsonUtils.fromJson(
                                                    data,
                                                    AIChatMessageBean::class.java
                                            )
                                            ?: run {
                                                viewModel.isAnswerIng = false
                                                viewModel.isAnswerErrorResult.postValue(true)
                                                AppToast.showShortSafe("请求异常,请稍后再试")
                                                return@collect
                                            }
                                    // The final chunk clears isAnswerIng but is still emitted
                                    // below, so observers also receive its content.
                                    if (model.isEnd) {
                                        viewModel.isAnswerIng = false
                                    }
                                    viewModel._sseEvents.emit(model)
                                    // Because collect handles events one at a time, this pause
                                    // holds back reading the next event by 50 ms.
                                    delay(50)
                                }
                            }
                        }
            }
        } else {
            // Non-2xx responses take this path, and the status code is logged.
            viewModel.isAnswerIng = false
            viewModel.isAnswerErrorResult.postValue(true)
            AppToast.showShortSafe("请求异常,请稍后再试")
            LogUtils.e("SseParser", "Error: ${response.code()}")
        }
    }
}
