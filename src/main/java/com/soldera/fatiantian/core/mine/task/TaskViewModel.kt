package com.soldera.fatiantian.core.mine.task

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.TaskBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TaskViewModel : BaseViewModel() {
    //任务数据
    val taskListData = MutableLiveData<BaseList<TaskBean>>()

    /**
     * 获取任务列表
     */
    fun getTaskList(page: Int) {
        launch {
            // postValue is used because the coroutine may not be on the main thread.
            isShowLoading().postValue(true)
            val res = async {
                executeRetrofit { apiService.getTaskList(page, 20) }
            }.awaitEx()
            // Only isFinishRefresh is posted when the request yields no value, so observers keep
            // the previous list, and loading is still switched off below.
            res?.value?.let {
                taskListData.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }
}
