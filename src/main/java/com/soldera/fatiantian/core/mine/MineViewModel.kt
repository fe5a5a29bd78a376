/*
 * Fetches the user's counter stats and posts them to statsData for the 我的 tab.
 */
package com.soldera.fatiantian.core.mine

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.UserStatsBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    val statsData = MutableLiveData<UserStatsBean>()

    /** 我的积分/收藏/卡券/发布 counters. */
    fun getMyStats() {
        launch {
            // A failure or an empty value posts nothing, so the last counters stay on screen.
            async { executeRetrofit { apiService.getMyStats() } }.awaitEx()?.value?.let { statsData.postValue(it) }
        }
    }
}
