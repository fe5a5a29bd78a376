/*
 * Fetches the service and feature configuration in a coroutine and publishes it through
 * configBean; callers start the request with getAPPConfig and observe configBean for the result.
 */
package com.soldera.fatiantian.core

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.AppConfigBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AppConfigViewModel : BaseViewModel() {

    val configBean = MutableLiveData<AppConfigBean>()

    fun getAPPConfig() {
        launch {
            async {
                executeRetrofit {
                    apiService.getMyServiceAndFeatures()
                }
            }.awaitEx()?.value?.let {
                // A null result or null value posts nothing, so observers keep their last config.
                configBean.postValue(it)
            }
        }
    }
}
