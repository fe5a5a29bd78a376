/*
 * Requests one page of collected articles and publishes it to collectData for observers.
 * getCollectList launches a coroutine that can post isShowLoading true, builds a fresh query map,
 * runs the request through async and awaitEx, and posts any non-null result. It then posts
 * isShowLoading false under the same isShow flag.
 */
package com.soldera.fatiantian.core.mine.collect

import androidx.lifecycle.MutableLiveData

import com.soldera.common.bean.ArticleBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// 收藏管理
class CollectViewModel : BaseViewModel() {

    // 收藏列表数据
    val collectData = MutableLiveData<BaseListPreNext<ArticleBean>>()

    /**
     * 获取收藏内容
     * @param anchor  锚点，默认第一页是1
     * @param type 收藏分类，必传
     * @param status 文章内容状态，为空时不传
     * @param isShow 是否显示加载中弹窗，默认是不显示
     */
    fun getCollectList(type: String, anchor: Int = 1, status: String = "", isShow: Boolean = false) {
        launch {
            // 是否显示加载中弹窗
            if (isShow) {
                isShowLoading.postValue(true)
            }
            val map = mutableMapOf<String, String>()
            // 分类
            map["type"] = type
            // 每次返回条数
            map["count"] = "20"
            // 锚点
            if (anchor == 1) map["anchor"] = ""
            else {
                // Later pages send the anchor with direction DOWN: anchor 3 sends anchor "3" and
                // direction "DOWN", while anchor 1 sends an empty anchor and no direction.
                map["anchor"] = "$anchor"
                // 如果不是第一页，则传方向
                map["direction"] = "DOWN"
            }
            // 可选参数 文章状态
            if (status.isNotEmpty()) map["status"] = status

            val data = async {
                executeRetrofit { apiService.getCollectList(map) }
            }.awaitEx({ isFinishRefresh.postValue(true) }, true)

            // Only a non-null result with a non-null value reaches collectData; otherwise
            // observers keep the previous list.
            data?.value?.let { collectData.postValue(it) }

            if (isShow) isShowLoading.postValue(false)
        }
    }

}
