/*
 * Loads community tabs, paged article lists and single article details from apiService, and posts
 * each result into its own LiveData for observers. Each method launches a coroutine, runs the call
 * through async and executeRetrofit, awaits it with awaitEx, and posts the result's value only
 * when it is non-null. The methods share no state, so they can be called in any order.
 */
package com.soldera.fatiantian.core.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.ArticleBean
import com.soldera.common.bean.ArticleDetailBean
import com.soldera.common.bean.CommunityTabBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import com.soldera.common.net.exception.ResultException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommunityViewModel : BaseViewModel() {

    val tabData = MutableLiveData<List<CommunityTabBean>>()

    val articleData = MutableLiveData<BaseListPreNext<ArticleBean>>()

    val detailData = MutableLiveData<ArticleDetailBean>()

    /**
     * Set to true only when the detail call fails with a ResultException of code 10001, and never
     * reset to false here.
     */
    val contentIsDelete = MutableLiveData<Boolean>()



    fun getTabBar(){
        launch {
            isShowLoading().postValue(true)
            async {
                executeRetrofit {
                    apiService.getCommunityTab()
                }
            }.awaitEx()
                ?.apply { value?.also { aMutableLiveData->tabData.postValue(aMutableLiveData) } }
            isShowLoading().postValue(false)
        }

    }


    /**
     * Empty type or status are left out of the query, and the default anchor of 1 asks for the
     * first page.
     */
    fun getArticleList(type: String,  anchor: Int = 1, status: String = "" , isShow: Boolean = false){
        launch {
            if(isShow){
                 isShowLoading().postValue(true)
            }
            val map = mutableMapOf<String, String>()
            if(type.isNotEmpty()) map["type"] = type
            if(status.isNotEmpty()) map["status"] = status
            map["count"] = "20"


            // anchor 1 requests the first page; otherwise page downward from the given anchor
            if(anchor == 1){
                // For example, anchor 1 sends an empty anchor with no direction, while anchor 40
                // sends anchor "40" with direction "DOWN".
                map["anchor"] = ""
            }else{
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }
            async {
                executeRetrofit {
                    apiService.getArticleList(map)
                }
            }.awaitEx({isFinishRefresh().postValue(true)},true)
                ?.apply { value?.also { aMutableLiveData->articleData.postValue(aMutableLiveData) } }
            if(isShow) isShowLoading().postValue(false)
        }

    }

    fun getArticleDetail(id: String?){
        launch {
            isShowLoading().postValue(true)
            async {
                executeRetrofit {
                    // A null id is sent as an empty string.
                    apiService.getArticleDetail(id.orEmpty())
                }
            }.awaitEx({
                // Errors other than a ResultException with code 10001 post nothing here.
                when(it){
                    is ResultException ->{
                        // code 10001 marks the article as deleted
                        if(it.code == 10001) contentIsDelete.postValue(true)
                    }
                }
            },true)
                ?.apply { value?.also { aMutableLiveData->detailData.postValue(aMutableLiveData) } }
            isShowLoading().postValue(false)
        }

    }

}
