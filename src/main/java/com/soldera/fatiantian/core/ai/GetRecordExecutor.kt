/*
 * Fetches one page of chat records for the given id through the view model's executeRetrofit
 * wrapper, sending pageNum as a string together with a fixed "10".
 */
package com.soldera.fatiantian.core.ai

import com.soldera.common.bean.ChatRecordBean
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 获取问答结果
 */
internal class GetRecordExecutor(
    private val viewModel: AIChatViewModel,
    private val id: String?,
    private val pageNum: Int
) {

    suspend operator fun invoke(scope: CoroutineScope): BaseResponse<BaseList<ChatRecordBean>> {
        return viewModel.executeRetrofit { viewModel.aiApiService.getRecord(id, pageNum.toString(), "10") }
    }

}
