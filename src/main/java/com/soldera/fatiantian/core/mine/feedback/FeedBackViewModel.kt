/*
 * Sends feedback text with optional image paths to the server, showing loading while the request
 * runs and publishing the returned value through feedbackResult.
 */
package com.soldera.fatiantian.core.mine.feedback

import androidx.lifecycle.MutableLiveData
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FeedBackViewModel : BaseViewModel() {
    val feedbackResult = MutableLiveData<Boolean>()

    fun submit(description: String, images: List<String?>? = null) {
        launch {
            isShowLoading.postValue(true)
            val map = mutableMapOf<String, Any>()
            map["description"] = description
            // A null images list leaves out attachmentList; each path, null included, becomes an
            // attachment typed "image".
            images?.let { list ->
                val imageList = list.map { path ->
                    FeedBackImageBean("image", path)
                }
                map["attachmentList"] = imageList
            }
            val result = async {
                executeRetrofit {
                    apiService.feedbackCommit(map)
                }
            }.awaitEx()
            // feedbackResult is posted only when a value comes back, while loading is cleared
            // whenever the awaited call returns.
            result?.value?.let {
                feedbackResult.postValue(it)
            }
            isShowLoading.postValue(false)
        }
    }
}
