/*
 * Receives the streamed reply of an AI chat request as a raw ResponseBody. A response is parsed by
 * SseResponseHandler on the IO dispatcher, inside the view model's scope. A transport failure
 * clears the answering flag, posts an error and shows a toast.
 */
package com.soldera.fatiantian.core.ai

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendMessageCallback(private val viewModel: AIChatViewModel) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Parsing reads the body as a stream, so it runs off the main thread. The job is cancelled
        // when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SseResponseHandler(response, viewModel)()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // The flag is cleared so that a new message can be sent.
        viewModel.isAnswerIng = false
        viewModel.isAnswerErrorResult.postValue(true)
        AppToast.showShortSafe("请求异常,请稍后再试")
        LogUtils.e("SseParser", "Error: " + t.message)
    }
}
