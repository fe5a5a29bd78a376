/*
 * Backs a search screen by keeping a search history for each search type in SpHelper and running
 * paged keyword searches for courses, disputes, articles and templates, plus a lookup in
 * GNDataMap. initTYpe must run first, because searchType is the storage key for the history and
 * both history methods do nothing while it is empty. Each list search builds a query map, awaits
 * the apiService call through executeRetrofit and awaitEx, and posts the page to its own LiveData.
 * Loading and refresh-finished signals go through the shared isShowLoading and isFinishRefresh
 * LiveData.
 */
package com.soldera.fatiantian.core.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.ArticleBean
import com.soldera.common.bean.CourseBean
import com.soldera.common.bean.DisputeItemBean
import com.soldera.common.bean.FreeTemplateBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import com.soldera.fatiantian.core.search.data.GNDataMap
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    /**
     * Recent keywords, newest first, as last read by getSearchKeyword. addLocalKey never posts
     * here, so the view must call getSearchKeyword again to see a new entry.
     */
    val localData = MutableLiveData<MutableList<String>>()
    val courseData = MutableLiveData<BaseListPreNext<CourseBean>>()
    val listResult = MutableLiveData<BaseListPreNext<DisputeItemBean>>()
    val articleData = MutableLiveData<BaseListPreNext<ArticleBean>>()
    val tempListResult = MutableLiveData<BaseListPreNext<FreeTemplateBean>>()
    val gnData = MutableLiveData<MutableList<String>>()
    var curPage = 1

    /**
     * Used as the SpHelper key for the comma-joined history, so each search type keeps a separate
     * history.
     */
    var searchType = ""

    /**
     * 初始化搜索类型
     */
    fun initTYpe(type: String) {
        searchType = type
    }

    fun getSearchKeyword() {
        viewModelScope.launch {
            if (searchType.isNotEmpty()) {
                val list = getSearchLocalList(searchType).toMutableList()
                localData.postValue(list)
            }
        }
    }

    /**
     * 新增记录关键词
     */
    fun addLocalKey(searchContent: String) {
        viewModelScope.launch {
            if (searchType.isNotEmpty()) {
                val list = getSearchLocalList(searchType).toMutableList()
                // Removing any earlier copy before the prepend moves a repeated keyword to the
                // front instead of listing it twice.
                list.removeAll { it == searchContent }
                // Caps the history at 10. A new keyword on a full list of 10 drops the oldest
                // (last) entry to leave 9, and the prepend restores 10. A keyword already in the
                // list was removed above, so nothing more is dropped.
                if (list.size >= 10) {
                    list.removeAt(list.lastIndex)
                }
                list.add(0, searchContent)
                SpHelper.encode(searchType, list.joinToString(","))
            }

        }
    }


    /**
     * 获取搜索记录数据
     */
    private fun getSearchLocalList(key: String): List<String> {
        // An empty stored string yields an empty list, not the single empty element that split
        // would return.
        val sequence = SpHelper.decodeString(key)
        return if (sequence.isNotEmpty()) {
            sequence.split(",")
        } else {
            emptyList()
        }
    }

    /**
     * 课程中心
     */
    fun getCourseList(anchor: Int = 1, searchKey: String = "", isShow: Boolean = false) {
        launch {
            isShowLoading().postValue(true)
            val map = mutableMapOf<String, String>()
            map["count"] = "20"
            // Anchor 1 requests the first page, sent as an empty anchor with no direction. Any
            // other value, e.g. 21, sends anchor "21" with direction "DOWN". Every list search
            // below uses the same scheme.
            if (anchor == 1) {
                map["anchor"] = ""
            } else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }
            if (searchKey.isNotEmpty()) {
                map["videoTitle"] = searchKey
            }
            val response = async { executeRetrofit { apiService.getCourseList(map) } }.awaitEx()
            // A null response posts only isFinishRefresh, so observers keep the previous page.
            response?.value?.let {
                courseData.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

    /**
     *  案件列表
     */
    fun getDisputeList(
        anchor: Int = 1,
        keyWords: String = "",
        isShow: Boolean = false
    ) {
        launch {
            // The loader is shown only when isShow is true, but it is hidden unconditionally at
            // the end.
            if (isShow) {
                isShowLoading().postValue(true)
            }
            val map = mutableMapOf<String, String>()
            map["count"] = "20"
            if (anchor == 1) {
                map["anchor"] = ""
            } else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }
            if (keyWords.isNotEmpty()) {
                map["keyWords"] = keyWords
            }
            val response = async { executeRetrofit { apiService.getDisputeList(map) } }.awaitEx()
            response?.value?.let {
                listResult.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

    /**
     *  法律头条
     */
    fun getArticleList(
        anchor: Int = 1,
        keyWords: String = "",
        isShow: Boolean = false
    ) {
        launch {
            if (isShow) {
                isShowLoading().postValue(true)
            }
            val map = mutableMapOf<String, String>()
            map["count"] = "20"
            if (anchor == 1) {
                map["anchor"] = ""
            } else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }
            if (keyWords.isNotEmpty()) {
                map["keyword"] = keyWords
            }
            // Here isFinishRefresh is posted from awaitEx's errorBlock. A null value afterwards
            // posts nothing, unlike the course and dispute searches.
            val response = async { executeRetrofit { apiService.getArticleList(map) } }.awaitEx(
                errorBlock = {
                    isFinishRefresh().postValue(true)
                }, resultBlock = true
            )
            response?.value?.let {
                articleData.postValue(it)
            }
            // The loader is hidden only if this call showed it.
            if (isShow) {
                isShowLoading().postValue(false)
            }
        }
    }

    /**
     *  模板节点
     */
    fun getFreeTemp(anchor: Int = 1, keyWords: String = "", isShow: Boolean = false,templateType:String?) {
        launch {
            if (isShow) {
                isShowLoading().postValue(true)
            }
            val map = mutableMapOf<String, String>()
            // A null templateType leaves this filter out of the query. The keyword is sent under
            // templateName here.
            templateType?.let {  map["templateType"] =it }
            map["count"] = "20"
            if (anchor == 1) {
                map["anchor"] = ""
            } else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }
            if (keyWords.isNotEmpty()) {
                map["templateName"] = keyWords
            }
            val response =
                async { executeRetrofit { apiService.freeTemplate(map) } }.awaitEx(
                    errorBlock = {
                        isFinishRefresh().postValue(true)
                    }, resultBlock = true
                )
            response?.value?.let {
                tempListResult.postValue(it)
            }
            // The loader is hidden even when isShow was false.
            isShowLoading().postValue(false)
        }
    }


    /**
     *  概念节点搜索
     */
    fun getGnList(keyWords: String = "", isShow: Boolean = false) {
        launch {
            if (isShow) {
                isShowLoading().postValue(true)
            }
            // No network call is made: the values come from GNDataMap.getValuesByKey and are
            // posted unchanged to gnData.
            GNDataMap.getValuesByKey(keyWords).let {
                gnData.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }


}
