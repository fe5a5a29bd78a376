/*
 * Fetches a UserSignBean and sends a check-in through apiService, posting results to LiveData from
 * launched coroutines.
 */
package com.soldera.fatiantian.core.mine.sign

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.UserSignBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import com.soldera.common.utils.SingleLiveEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SignViewModel : BaseViewModel() {
    val signData = MutableLiveData<UserSignBean>()
    val checkInResult: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()

    fun getSignData() {
        launch {
            // Posts only when the awaited result and its value are both non-null.
            async { executeRetrofit<UserSignBean> { apiService.getSignData() } }.awaitEx()?.value?.let {
                signData.postValue(it)
            }
        }
    }

    fun checkIn() {
        launch {
            isShowLoading.postValue(true)
            val result = async { executeRetrofit<Any> { apiService.checkin() } }.awaitEx()
            // A null result posts nothing, so observers only ever see true.
            if (result != null) {
                checkInResult.postValue(true)
            }
            // Reached on null and non-null results alike, clearing the loading flag.
            isShowLoading.postValue(false)
        }
    }
}
