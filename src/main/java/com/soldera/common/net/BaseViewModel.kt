/*
 * Base ViewModel that acts as its own coroutine scope and reports request failures through
 * LiveData. Its coroutines run under a SupervisorJob, so one failing child does not cancel the
 * others. Exceptions left uncaught in launched coroutines reach the handler, which maps them to
 * loadStatus codes. executeRetrofit wraps a suspend call and turns a non-200 code into
 * ResultException, or into NetException when the device is offline. onCleared cancels the whole
 * scope.
 */
package com.soldera.common.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.soldera.base.net.NetConfig
import com.soldera.common.net.exception.NetException
import com.soldera.common.net.exception.ResultException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    val loadStatus = MutableLiveData<Int>()
    val isShowLoading = MutableLiveData<Boolean>()
    val isFinishRefresh = MutableLiveData<Boolean>()
    /**
     * JvmName keeps this function from clashing with the isShowLoading() getter that the property
     * of the same name already generates.
     */
    @JvmName("showLoading") fun isShowLoading() = isShowLoading
    @JvmName("finishRefresh") fun isFinishRefresh() = isFinishRefresh

    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // NetException posts 11 and ResultException posts 12; any other exception leaves
            // loadStatus unchanged. postValue is used because the handler may run off the main
            // thread.
            if (exception is NetException) {
                loadStatus.postValue(11)
            } else if (exception is ResultException) {
                loadStatus.postValue(12)
            }
        }
    }

    override val coroutineContext: CoroutineContext = SupervisorJob() + coroutineExceptionHandler

    override fun onCleared() {
        coroutineContext.cancel()
        super.onCleared()
    }

    val apiService by lazy { NetConfig.create(ApiService::class.java) }


    open suspend fun <T> executeRetrofit(execute: suspend () -> BaseResponse<T>): BaseResponse<T> {
        return try {
            val bean: BaseResponse<T> = execute()
            // A null code also counts as non-200, so a response without a code throws.
            if (bean.code != 200) {
                LogUtils.eTag("HTTP_ERROR1", "ResultException, errorMessage:" + bean.msg)
                throw ResultException(bean.msg.orEmpty(), bean.code)
            } else {
                bean
            }
        } catch (e: Exception) {
            // The ResultException thrown above is caught here too, so a code-500 reply while
            // offline surfaces as NetException. Online, it is rethrown unchanged.
            if (!NetworkUtils.isConnected()) {
                LogUtils.eTag("HTTP_ERROR2", "网络请求失败, 无网络")
                throw NetException("网络连接异常，请稍后重试！")
            } else {
                LogUtils.eTag("HTTP_ERROR3", "errorMessage:" + e.message)
                throw e
            }
        }
    }
}
