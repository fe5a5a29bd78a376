package com.soldera.fatiantian.core.mine.integral

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.PointBean
import com.soldera.common.bean.PointRecordBean
import com.soldera.common.bean.PointStoreBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseViewModel
import com.soldera.common.net.exception.ResultException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds one LiveData stream per request; each method launches a coroutine, awaits one call made
 * through executeRetrofit, and posts the result to that stream.
 */
class IntegralViewModel : BaseViewModel() {

    val myPointsData = MutableLiveData<PointBean>()
    val recordData = MutableLiveData<BaseList<PointRecordBean>>()
    val pointStoreData = MutableLiveData<BaseList<PointStoreBean>>()
    val exchangeResult = MutableLiveData<Boolean>()

    /**
     * isShow defaults to false here but to true in getPointStore, so record paging skips the
     * loading indicator unless asked.
     */
    fun getRecord(page: Int, listType: Int, isShow: Boolean = false) {
        launch {
            if (isShow) isShowLoading().postValue(true)
            // The page size is fixed at 20, passed after listType and page.
            val deferred = async { executeRetrofit { apiService.getPointRecord(listType, page, 20) } }
            // postValue returns Unit, so the let block is never null; the refresh-finish signal
            // fires only when awaitEx or its value is null.
            deferred.awaitEx()?.value?.let { recordData.postValue(it) } ?: isFinishRefresh().postValue(true)
            if (isShow) isShowLoading().postValue(false)
        }
    }

    fun getMyPoints() {
        launch {
            isShowLoading().postValue(true)
            val deferred = async { executeRetrofit { apiService.getMyPoint() } }
            // Unlike the list loaders, a null result posts nothing, so observers keep their
            // previous points.
            deferred.awaitEx()?.value?.let { myPointsData.postValue(it) }
            isShowLoading().postValue(false)
        }
    }

    fun getPointStore(page: Int, isShow: Boolean = true) {
        launch {
            if (isShow) isShowLoading().postValue(true)
            val deferred = async { executeRetrofit { apiService.getPointStore(page, 20) } }
            deferred.awaitEx()?.value?.let {
                pointStoreData.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            if (isShow) isShowLoading().postValue(false)
        }
    }

    fun exchangeResult(id: String) {
        launch {
            isShowLoading().postValue(true)
            val exchangeResultApi = async { executeRetrofit { apiService.exchangeResult(id) } }
            // A 404 result is reported to observers as a null exchange result
            val awaitEx = exchangeResultApi.awaitEx({ e ->
                if (e is ResultException && e.code == 404) {
                    exchangeResult.postValue(null)
                }
            }, true)
            // True is posted only when awaitEx returns non-null; a 404 leaves observers with the
            // null from the handler.
            awaitEx?.let { exchangeResult.postValue(true) }
            isShowLoading().postValue(false)
        }
    }

}
