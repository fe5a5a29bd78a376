/*
 * Loads one page of AI chat history, requesting 20 items per call, and posts the response value to
 * recordHisList; when isShow is set, the request is wrapped in loading-indicator posts.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.ext.awaitEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * ai历史聊天
 *
 */
internal class GetRecordListLoader(
    private val isShow: Boolean,
    private val viewModel: AIChatViewModel,
    private val pageNum: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShow) {
            viewModel.isShowLoading.postValue(true)
        }
        val result = scope.async {
            viewModel.executeRetrofit { viewModel.aiApiService.getRecordList(20, pageNum) }
        }.awaitEx()
        // A null result or value posts only isFinishRefresh, leaving the earlier list in place.
        result?.let {
            it.value?.let { response ->
                viewModel.recordHisList.postValue(response)
            }
        } ?: viewModel.isFinishRefresh.postValue(true)
        // The hide post runs only after the list or the refresh-finished signal has been posted.
        if (isShow) {
            viewModel.isShowLoading.postValue(false)
        }
    }
}
