/*
 * Loads school course lists and course detail through apiService inside coroutines, then posts the
 * results to LiveData for observers. Both list methods build the same paging query: count 20, an
 * empty anchor for the first page, otherwise the given anchor with direction DOWN. The detail
 * request shows loading around its call and reports deleted content through a separate flag.
 */
package com.soldera.fatiantian.core.school

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.CourseBean
import com.soldera.common.bean.CourseDetailBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import com.soldera.common.net.exception.ResultException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SchoolViewModel : BaseViewModel() {

    val courseData = MutableLiveData<BaseListPreNext<CourseBean>>()
    val courseCollectData = MutableLiveData<BaseListPreNext<CourseBean>>()

    val detailData = MutableLiveData<CourseDetailBean>() // 课程详情数据

    val contentIsDelete = MutableLiveData<Boolean>()

    fun getCourseList(anchor: Int = 1) {
        launch {
            val map = linkedMapOf<String, String>()
            map["count"] = "20"

            // An anchor of 1 means the first page; for example, getCourseList(3) sends anchor "3"
            // with direction "DOWN".
            if (anchor == 1) {
                map["anchor"] = ""
            } else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }

            val baseResp =
                async { executeRetrofit { apiService.getCourseList(map) } }.awaitEx()
            // apply returns its receiver, so the elvis branch runs only when the response or its
            // value is null; isFinishRefresh then lets a refresh end without list data.
            baseResp?.value?.apply {
                courseData.postValue(this)

            } ?: isFinishRefresh.postValue(true)
        }
    }

    fun getCourseCollectList(anchor: Int = 1) {
        launch {
            val map = linkedMapOf<String, String>()
            map["count"] = "20"

            if (anchor == 1) {
                map["anchor"] = ""
            } else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }

            // Here the failure callback passed to awaitEx posts isFinishRefresh, not a null
            // result.
            val baseResp =
                async { executeRetrofit { apiService.getCourseCollectList(map) } }.awaitEx(
                    { isFinishRefresh.postValue(true) }, true
                )
            baseResp?.value?.apply {
                courseCollectData.postValue(this)

            }
        }
    }

    fun getCourseDetail(id: String) {
        launch {
            isShowLoading.postValue(true)
            val baseResp =
                async { executeRetrofit { apiService.getCourseDetail(id) } }.awaitEx(
                    {
                        // 10001: the content has been deleted
                        if (it is ResultException) {
                            // Only code 10001 sets contentIsDelete; any other failure leaves it
                            // untouched.
                            if (it.code == 10001) {
                                contentIsDelete.postValue(true)
                            }
                        }
                    },
                    true
                )

            baseResp?.value?.apply {
                detailData.postValue(this)
            }
            // Loading is cleared once awaitEx returns, even when no value arrived.
            isShowLoading.postValue(false)
        }
    }
}
