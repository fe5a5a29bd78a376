/*
 * Builds and sends a post, fetches recommended topics by keyword and saves drafts to key-value
 * storage, reporting each outcome through LiveData rather than return values. Publishing and topic
 * lookup run in coroutines and post their results when the request finishes. Each saved draft is
 * keyed by localKey: the first save fixes it, so later saves overwrite the same entry.
 */
package com.soldera.fatiantian.core.publish

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.dao.LocalPublishData
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PublishContentViewModel : BaseViewModel() {
    val recTopicResult = MutableLiveData<List<HotTopicBean>?>()
    val publishResult = MutableLiveData<Boolean>()

    fun publish(title: String?, content: String?, images: List<String>? = null, topicList: List<HotTopicBean>? = null) {

        launch {
            val postParams = mutableMapOf<String, Any?>()
            postParams["title"] = title
            postParams["content"] = content
            // A non-null image list is sent even when empty, whereas an empty topic list is left
            // out entirely.
            images?.let {
                postParams["fileCoverUrls"] = it
            }
            if (!topicList.isNullOrEmpty()) {
                postParams["topics"] = topicList
            }
            val response = async {
                executeRetrofit { apiService.publishArticle(postParams as Map<String, Any>) }
            }.awaitEx({
                publishResult.postValue(false)
            })

            // A response whose code is not 200 posts false, as does a failed request.
            response?.let {
                publishResult.postValue(it.code == 200)
            }
        }
    }

    // Reuses the first recommended topic with a matching name, otherwise wraps the name in a new bean.
    fun fitterTopic(topic: List<String>?, addRecList: List<HotTopicBean>?): MutableList<HotTopicBean> {
        val fitterList = mutableListOf<HotTopicBean>()
        // A name that appears twice in the input yields two entries, and when several
        // recommendations share a name, the first one wins.
        topic?.forEach {
            val hotTopicBean: HotTopicBean? = addRecList?.firstOrNull { addRec -> addRec.topic == it }
            if (hotTopicBean != null) {
                fitterList.add(hotTopicBean)
            } else {
                fitterList.add(HotTopicBean(topic = it))
            }
        }
        return fitterList
    }

    fun getRecTopic(keyWord: String = "") {
        launch {
            val params = mutableMapOf<String, String>()
            // With the default empty keyword, the request is still sent, carrying an empty
            // "keyWord" value.
            params["keyWord"] = keyWord
            val response = async { executeRetrofit { apiService.getTopicInfos(params) } }.awaitEx()
            // A failed request or a missing value posts null, so observers must handle a null
            // topic list.
            val result = response?.value
            recTopicResult.postValue(result)
        }
    }

    val localPublishData = MutableLiveData<LocalPublishData?>()

    val localPublishDataList = MutableLiveData<List<LocalPublishData>>()

    val saveDeleteResult = MutableLiveData<Boolean>()

    /**
     * Zero means no draft key yet; if the clock reads 5000 on the first save, every later save
     * writes "local_publish_5000".
     */
    var localKey: Long = 0

    /** Stores the post as a LocalPublishData (JSON) under its localKey; a new draft takes the current time as key. */
    fun saveDraft(title: String?, content: String?, images: List<String>?, topics: List<HotTopicBean>?) {
        if (localKey == 0L) localKey = System.currentTimeMillis()
        SpHelper.encode("local_publish_$localKey", GsonUtils.toJson(LocalPublishData(localKey, title, content, images, topics)))
        saveDeleteResult.postValue(true)
    }
}
