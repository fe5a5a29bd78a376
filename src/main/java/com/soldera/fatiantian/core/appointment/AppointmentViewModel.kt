/*
 * Loads and submits appointment data for the screen. Each public method launches a coroutine,
 * builds the request parameters, runs the API call through executeRetrofit and posts any result to
 * one of three LiveData fields. Loading state is toggled through isShowLoading around each call.
 * getRecordList and getDetail also post to isFinishRefresh when no value arrives.
 */
package com.soldera.fatiantian.core.appointment

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.ApplyRecordBean
import com.soldera.common.bean.ApplyRecordDetailBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * @文件描述 预约
 */
class AppointmentViewModel: BaseViewModel() {
    /**
     * Receives the response value only when a submission returns code 200; any other code posts
     * nothing.
     */
    val submitResult = MutableLiveData<String>()
    val recordResult = MutableLiveData<BaseListPreNext<ApplyRecordBean>>()
    val detailResult = MutableLiveData<ApplyRecordDetailBean>()
    fun submit(type: String, phone: String, content: String,  wantToDo: String) {
        launch {

            isShowLoading().postValue(true)
            val map = mapOf(
                "businessType" to type,
                "phone" to phone,
                "content" to content,
                "wantToDo" to wantToDo
            )
            val result = async {
                executeRetrofit { apiService.submitApply(map) }
            }
            result.awaitEx()?.let { response ->
                if (response.code == 200){
                    submitResult.postValue(response.value)
                }
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * An anchor of 1 asks for the first page with an empty anchor. Any other anchor, such as 21,
     * is sent as "21" with direction DOWN, in pages of 20.
     */
    fun getRecordList(type: String, anchor: Int = 1, isShow: Boolean = false) {
        launch {
            if (isShow) {
                isShowLoading().postValue(true)
            }
            val queryMap = mutableMapOf<String, String>()
            queryMap.put("businessType", type)
            queryMap.put("count", "20")
            if (anchor == 1) {
                queryMap.put("anchor", "")
            } else {
                queryMap.put("anchor", anchor.toString())
                queryMap.put("direction", "DOWN")
            }

            val result = async {
                executeRetrofit { apiService.getYuYueRecord(queryMap) }
            }
            // The elvis covers both a null from awaitEx and a null response.value, because the
            // inner let then yields null, so either case posts isFinishRefresh.
            result.awaitEx()?.let { response ->
                response.value?.let {
                    recordResult.postValue(it)
                }
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

    fun getDetail(id: String?) {
        launch {
            isShowLoading().postValue(true)
            val result = async {
                // A null id is sent as an empty string.
                executeRetrofit { apiService.getYuYueDetail(id.orEmpty()) }
            }
            result.awaitEx()?.let { response ->
                response.value?.let {
                    detailResult.postValue(it)
                }
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }
}
