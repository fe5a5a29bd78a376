/*
 * Loads one page of privilege cards, twenty per page, in a coroutine and publishes the result on
 * listData. An optional loading indicator is switched on before the request and off after it.
 */
package com.soldera.fatiantian.core.mine.privilege_cards

import androidx.lifecycle.MutableLiveData

import com.soldera.common.bean.PrivilegeCardBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PrivilegeCardViewModel : BaseViewModel() {
    val listData = MutableLiveData<BaseList<PrivilegeCardBean>>()

    /**
     * type and code go straight to the API, with code empty by default. isShow only decides
     * whether the loading indicator is toggled around this call.
     */
    fun getList(type: String, page: Int, code: String = "", isShow: Boolean = false) {
        launch {
            if (isShow) {
                isShowLoading().postValue(true)
            }
            val res = async {
                executeRetrofit {
                    apiService.getPrivilegeCardList(
                        type,
                        code,
                        page,
                        20,
                    )
                }
            }
            // listData is posted only when a non-null value comes back; for a failed or empty
            // result only isFinishRefresh is posted.
            res.awaitEx()?.value?.let { listData.postValue(it) } ?: isFinishRefresh().postValue(true)
            if (isShow) {
                isShowLoading().postValue(false)
            }
        }
    }
}
