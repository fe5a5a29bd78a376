/*
 * Checks whether a newer Android build exists. It first copies a server notice interval into
 * AppConst.notifyTipTime, then fetches the update record. The record is posted to updateResult
 * only when its integer version code is above the installed one. An up-to-date or dotted version
 * posts null, and a non-200 response posts nothing.
 */
package com.soldera.fatiantian.core.update

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.soldera.common.bean.AppUpdateBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import com.soldera.fatiantian.const_.AppConst
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UpdateViewModel : BaseViewModel() {

    val updateResult = MutableLiveData<AppUpdateBean>()

    fun getAppUpdate() {
        launch {
            // This request is awaited before the update request starts, so the two calls run one
            // after the other.
            val async = async { executeRetrofit { apiService.getConfigByEnum("SERVICE_NOTICE_INTERVAL") } }
            async.awaitEx()?.apply {
                value?.let { AppConst.notifyTipTime = it }
            }

            val response = async { executeRetrofit { apiService.getUpdate("ANDROID") } }.awaitEx()
            if (response?.code == 200) {
                if (response.value != null) {
                    val consoleVerCode = AppUtils.getAppVersionCode()
                    //兼容后端1.8.3 和 183版本号
                    if (response.value?.versionCode?.contains(".") == true) {
                        // A dotted code such as "1.8.3" would fail toInt, so it is treated as no
                        // update.
                        updateResult.postValue(null)
                        return@launch
                    }
                    // Server "183" against installed 182 posts the record. A missing versionCode
                    // becomes 0 and never triggers an update.
                    val serverVerCode = response.value?.versionCode?.toInt() ?: 0
                    if (consoleVerCode < serverVerCode) {
                        updateResult.postValue(response.value)
                    } else {
                        updateResult.postValue(null)
                    }
                } else {
                    updateResult.postValue(null)
                }
            }
        }
    }


}
