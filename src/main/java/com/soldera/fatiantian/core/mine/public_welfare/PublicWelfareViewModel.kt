/*
 * Loads public-welfare statistics, article pages, donations and achievement data through
 * apiService, and publishes each outcome to its own LiveData for observers. Each method launches a
 * coroutine, wraps each call in async and awaits it at once, so calls within one method run one
 * after another. Only non-null results are posted. All but getAchievementCount raise and clear the
 * shared loading flag around their requests. wealDonate reads wealData, so its threshold check
 * relies on getStats having filled it first.
 */
package com.soldera.fatiantian.core.mine.public_welfare

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.AchievementBean
import com.soldera.common.bean.WealBean
import com.soldera.common.bean.WealDonateResult
import com.soldera.common.bean.WelfareArticleBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PublicWelfareViewModel : BaseViewModel() {
    val wealData = MutableLiveData<WealBean>()
    val donateResult = MutableLiveData<WealDonateResult>()
    val listResult = MutableLiveData<BaseListPreNext<WelfareArticleBean>>()
    val achievementCountResult = MutableLiveData<String>()
    val achievementListResult = MutableLiveData<List<AchievementBean>>()

    /**
     * 获取公益统计/成就统计;
     */
    fun getStats(isRequestList: Boolean = false) {
        launch {
            isShowLoading().postValue(true)
            async { executeRetrofit { apiService.getWealStats() } }.awaitEx()?.also {
                it.value?.also { data ->
                    wealData.postValue(data)
                }
            }
            // Without the list request, the loading flag is cleared here, because the return skips
            // the later clearing line.
            if (!isRequestList) {
                isShowLoading().postValue(false)
                return@launch
            }
            val params = mutableMapOf<String, String>()
            params["count"] = 20.toString()

            async { executeRetrofit { apiService.getPublicWelfareList(params) } }.awaitEx()?.also {
                it.value?.also {
                    listResult.postValue(it)
                }
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * 公益捐赠
     */
    fun wealDonate(points: String) {
        launch {
            isShowLoading().postValue(true)
            val param = mapOf<String, String>("points" to points)
            async { executeRetrofit { apiService.wealDonate(param) } }.awaitEx()?.also {
                var tempStone: Int? = null
                // Reads the value already set on wealData; a value posted but not yet delivered to
                // the main thread is not seen here.
                wealData.value?.also {
                    tempStone = it.nextAchievementInfo?.nextIntegral?.toInt()
                }

                // Posts the result only when the donation reaches the next threshold; for example,
                // with nextIntegral 500, points "600" posts it and "300" posts null. points must
                // be numeric text for toInt.
                if (tempStone != null && tempStone!! <= points.toInt())
                    donateResult.postValue(it.value)
                else
                    donateResult.postValue(null)
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * 公益列表;
     */
    fun getPublicWelfareList(anchor: Int) {
        launch {
            isShowLoading().postValue(true)
            val params = mutableMapOf<String, String>()
            params["count"] = 20.toString()
            // Anchor 1 asks for the first page; anchor 40 sends count=20, anchor=40 and
            // direction=DOWN.
            if (anchor == 1) params["anchor"] = ""
            else {
                params["anchor"] = "$anchor";
                params["direction"] = "DOWN"
            }
            async { executeRetrofit { apiService.getPublicWelfareList(params) } }.awaitEx()?.also {
                it.value?.also {
                    listResult.postValue(it)
                }
            }?.value ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

    /**
     * 获取成就徽章数量
     */
    fun getAchievementCount() {
        launch {
            async { executeRetrofit { apiService.getAchievementCount() } }.awaitEx()?.also {
                it.value?.also {
                    achievementCountResult.postValue(it)
                }
            }
        }
    }

    /**
     * 获取成就徽章列表；
     */
    fun getAchievementList() {
        launch {
            isShowLoading().postValue(true)
            async { executeRetrofit { apiService.getAchievementList() } }.awaitEx()?.also {
                it.value?.also {
                    achievementListResult.postValue(it)
                }
            }
            isShowLoading().postValue(false)
        }
    }
}
