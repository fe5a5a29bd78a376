/*
 * Loads a paged blacklist and removes users from it, publishing results to observers through
 * LiveData. Each method launches a coroutine, turns the loading flag on, awaits a request wrapped
 * in executeRetrofit via async and awaitEx, posts the outcome, then turns loading off.
 */
package com.soldera.fatiantian.core.mine.setting

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.BlackUserInfoBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseResponse
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 黑名单 ViewModel
 */
class BlackListViewModel : BaseViewModel() {

    /**
     * Holds the page most recently returned by getBlackList.
     */
    val blackListData: MutableLiveData<BaseList<BlackUserInfoBean>> = MutableLiveData()
    val removeResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Page 3 sends pageNum=3 with pageSize fixed at 20.
     */
    fun getBlackList(page: Int = 1) {
        launch {
            isShowLoading().postValue(true)
            val params: Map<String, String> = mapOf(
                "pageNum" to "$page",
                "pageSize" to "20"
            )
            val data = async {
                executeRetrofit {
                    apiService.getBlackList(params)
                }
            }.awaitEx()
            // A null response or value leaves blackListData unchanged, so observers keep the
            // previous page; isFinishRefresh tells them the request ended.
            data?.value?.let {
                blackListData.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            // Runs after both branches, so loading ends whether or not data arrived.
            isShowLoading().postValue(false)
        }
    }

    fun removeUser(id: String) {
        launch {
            isShowLoading().postValue(true)
            val data = async {
                executeRetrofit {
                    apiService.blacklistUserRemove(id)
                }
            }.awaitEx()
            // Only code 200 posts true; any other code or a null response posts nothing to
            // removeResult.
            if (data?.code == 200) {
                removeResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }
}
