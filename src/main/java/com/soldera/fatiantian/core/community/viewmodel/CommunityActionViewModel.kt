/*
 * Sends community actions to the API (deleting posts, liking or favoriting, removing favorites,
 * reporting, blacklisting, fetching report reasons) and publishes each outcome on its own
 * LiveData. Every method launches a coroutine, builds a parameter map, runs the request through
 * executeRetrofit inside async and waits with awaitEx. Most methods show the loading flag around
 * the request, but report and getReportReason do not. The sourceType field is read by
 * articleAction, so set it before calling that method.
 */
package com.soldera.fatiantian.core.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.ReportReasonBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import com.soldera.common.net.exception.ResultException
import com.soldera.fatiantian.const_.AppConst
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommunityActionViewModel : BaseViewModel() {
    //删除帖子状态
    val deletePostResult = MutableLiveData<Boolean>()
    val articleActionResult = MutableLiveData<String>()
    val unFavoriteResult = MutableLiveData<Boolean>()
    val reportResult = MutableLiveData<Boolean>()
    val addToBlackResult = MutableLiveData<String>()
    val reportReasonList = MutableLiveData<List<ReportReasonBean>>()

    //0:游戏，1:id
    var sourceType="1"


    //删除帖子
    fun deletePost(ids: MutableList<String>) {
        launch {
            isShowLoading().postValue(true)
            // The ids list goes to the request as a single "ids" entry.
            val params = LinkedHashMap<String, List<String>>()
            params["ids"] = ids
            val response = async { executeRetrofit { apiService.deletePost(params) } }
            // Success is only a non-null awaitEx result. The loading flag is cleared below whether
            // or not this branch runs.
            if (response.awaitEx<Any>() != null) {
                deletePostResult.postValue(true)
            }

            // This is reached on both success and failure, so the spinner is not left showing
            // after a failed call.
            isShowLoading().postValue(false)
        }
    }

    /**
     *点赞、取消点赞、收藏、取消收藏
     */
    fun articleAction(id: String?, type: String) {
        launch {
            isShowLoading().postValue(true)
            val params = LinkedHashMap<String, String?>()
            params["id"] = id
            params["sourceType"] = sourceType
            //1:收藏，2:点赞，3:取消收藏，4:取消点赞
            params["type"] = type

            val response =
                async { executeRetrofit { apiService.articleAction(params as Map<String, String>) } }
            // Error code 10001 is posted as the string "10001" on the same LiveData as the action
            // type, so observers must tell it apart from "1" to "4". Other errors post nothing.
            if (response.awaitEx({
                    if(it is ResultException)
                    if(it.code==10001){
                        articleActionResult.postValue(AppConst.ARTICLE_IS_DELETE)
                    }
                }, true) != null) {
                // On success the type string is posted unchanged, so a like posts "2" and
                // observers can tell which action finished.
                articleActionResult.postValue(type)
            }
            isShowLoading().postValue(false)
        }
    }

    //删除收藏帖子
    fun unFavorite(ids: MutableList<String>) {
        launch {
            isShowLoading().postValue(true)
            val params = LinkedHashMap<String, List<String>>()
            // This endpoint takes the list under "articleIds", not under "ids" as deletePost does.
            params["articleIds"] = ids
            val response = async { executeRetrofit { apiService.unFavorite(params) } }
            if (response.awaitEx<Any>() != null) {
                unFavoriteResult.postValue(true)
            }

            isShowLoading().postValue(false)
        }
    }

    //type 0:被举报人，1:评论，2：文章
    fun report(targetUserId: String?,targetContentId: String?,complaintTypeId: String?,reason: String?,type: String) {
        // No loading flag is shown here. Success needs both a non-null result and code 200, so a
        // non-null body with any other code posts nothing.
        launch {
            val params = LinkedHashMap<String, String?>()
            params["targetUserId"] = targetUserId
            params["targetContentId"] = targetContentId
            params["complaintTypeId"] = complaintTypeId
            params["type"] = type
            params["complaintReason"] = reason
            val response = async { executeRetrofit { apiService.reportContent(params as Map<String, String>) } }
            response.awaitEx()?.let {
                if (it.code == 200) {
                    reportResult.postValue(true)
                }
            }
        }
    }


    fun addToBlack(id: String?) {
        launch {
            isShowLoading().postValue(true)
            val params = LinkedHashMap<String, Any?>()
            params["blackedUserId"] = id
            params["source"] = 1
            val response =
                async { executeRetrofit { apiService.addToBlack(params as Map<String, Any>) } }
            response.awaitEx()?.let {
                if (it.code == 200) {
                    // The blocked user's id is posted instead of a boolean, so the observer knows
                    // which user to remove from view.
                    addToBlackResult.postValue(id)
                }
            }
            isShowLoading().postValue(false)
        }
    }


    fun getReportReason() {
        launch {
            val response =
                async { executeRetrofit { apiService.getReasonList() } }
            response.awaitEx()?.let {
                if (it.code == 200) {
                    // Only the value list is posted. If the code is not 200, the LiveData keeps
                    // its previous list.
                    reportReasonList.postValue(it.value)
                }
            }

        }
    }
}
