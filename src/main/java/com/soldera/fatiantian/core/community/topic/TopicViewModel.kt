/*
 * Loads hot topics in a coroutine and posts them to hotTopicData as pages of five, raising the
 * inherited loading flag before the request and clearing it afterwards; groupList does the paging.
 */
package com.soldera.fatiantian.core.community.topic

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel() {
    val hotTopicData = MutableLiveData<List<List<HotTopicBean>>>()

    fun getHotTopic() {
        launch {
            isShowLoading().postValue(true)
            val temp = async {
                executeRetrofit { apiService.getHotTopic() }
            }.awaitEx()?.value
            // On a null or empty result nothing is posted, so observers keep the previous pages.
            if (!temp.isNullOrEmpty()) {
                // Split the topics into pages of five
                val sonList = groupList(temp, 5)
                hotTopicData.postValue(sonList)
            }
            isShowLoading().postValue(false)
        }
    }


    private fun <T> groupList(originalList: List<T>, groupSize: Int): List<List<T>> {
        val result = mutableListOf<List<T>>()
        val size = originalList.size
        // For example, 12 items give start indexes 0, 5 and 10 and pages of 5, 5 and 2, because
        // minOf caps the last end at size.
        for (i in 0 until size step groupSize) {
            result.add(originalList.subList(i, minOf(i + groupSize, size)))
        }
        return result
    }
}
