/*
 * Backs the message centre screens: each method fires one request in the view-model scope and
 * posts the answer to its own LiveData, which the screens observe. System notices page by pageNum
 * and pageSize, while the comment and like/collect lists page by the anchor that anchorParams
 * builds. When a list load fails, isFinishRefresh is posted instead so that pull-to-refresh ends.
 * The read-marking calls discard their answer.
 */
package com.soldera.fatiantian.core.message

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.MessageDetailBean
import com.soldera.common.bean.MessageListBean
import com.soldera.common.bean.MsgCenterCommentBean
import com.soldera.common.bean.PraiseAndCollectBean
import com.soldera.common.bean.UnReadMessageBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Message centre: system notices (page-numbered), comment and like/collect messages (anchor =
 * page number), unread counts, marking read and a notice's detail.
 */
class MessageViewModel : BaseViewModel() {
    val messageListData = MutableLiveData<BaseList<MessageListBean>>()
    val unReadData = MutableLiveData<UnReadMessageBean>()
    val clearResult = MutableLiveData<Boolean>()
    val listCommentData = MutableLiveData<BaseListPreNext<MsgCenterCommentBean>>()
    val listData = MutableLiveData<BaseListPreNext<PraiseAndCollectBean>>()
    /** Null when the detail could not be loaded; the detail page then closes. */
    val msgDetailData = MutableLiveData<MessageDetailBean?>()

    /**
     * The first page sends an empty anchor and no direction. Page 3 sends anchor "3" with
     * direction DOWN. Every call asks for a count of 20.
     */
    private fun anchorParams(page: Int) = mutableMapOf("count" to "20", "anchor" to if (page == 1) "" else "$page")
        .apply { if (page > 1) put("direction", "DOWN") }

    fun getMessageList(page: Int) {
        launch {
            isShowLoading.postValue(true)
            val params = mapOf("pageNum" to "$page", "pageSize" to "20")
            val result = async { executeRetrofit { apiService.getMessageList(params) } }.awaitEx()?.value
            // A failed load still ends the refresh, so the spinner never stays up.
            if (result != null) messageListData.postValue(result) else isFinishRefresh.postValue(true)
            isShowLoading.postValue(false)
        }
    }

    fun getUnReadMsgCount() {
        launch {
            // A failed or empty answer posts nothing, so the last count stays on screen.
            async { executeRetrofit { apiService.getUnReadMsgCount() } }.awaitEx()?.value?.let {
                unReadData.postValue(it)
            }
        }
    }

    fun clearUnReadMessage() {
        launch {
            isShowLoading.postValue(true)
            // clearResult is posted when the awaited result itself is non-null, even if its value
            // is null.
            async { executeRetrofit { apiService.clearUnReadMessage() } }.awaitEx()?.let {
                clearResult.postValue(true)
            }
            isShowLoading.postValue(false)
        }
    }

    fun getMsgCenterCommentList(page: Int) {
        launch {
            // The elvis branch runs only when no value comes back, since postValue returns Unit.
            // It ends the refresh instead of posting a list.
            async { executeRetrofit { apiService.getMsgCenterCommentList(anchorParams(page)) } }.awaitEx()?.value?.let {
                listCommentData.postValue(it)
            } ?: isFinishRefresh.postValue(true)
        }
    }

    fun getPraiseAndCollectMsgList(page: Int) {
        launch {
            async { executeRetrofit { apiService.getPraiseAndCollectMsgList(anchorParams(page)) } }.awaitEx()?.value?.let {
                listData.postValue(it)
            } ?: isFinishRefresh.postValue(true)
        }
    }

    fun commentsRead(id: String?) {
        // The answer is ignored, and a null id is sent as an empty string.
        launch { async { executeRetrofit { apiService.commentsRead(id.orEmpty()) } }.awaitEx() }
    }

    fun collectGiveRead(id: String?) {
        launch { async { executeRetrofit { apiService.collectGiveRead(id.orEmpty()) } }.awaitEx() }
    }

    fun getMessageDetail(id: String) {
        launch {
            isShowLoading.postValue(true)
            // The loading state wraps the request, and the detail or null is posted before the
            // spinner is hidden.
            msgDetailData.postValue(async { executeRetrofit { apiService.getMessageDetail(id) } }.awaitEx()?.value)
            isShowLoading.postValue(false)
        }
    }
}
