/*
 * Merges streamed AI chat chunks into the adapter item at the activity's curItemPos, appending
 * content and reasoning text and refreshing the list. Chunks are applied to that one item in
 * arrival order. The item's end flag follows each chunk's, and an end chunk also marks the chatAi
 * task done.
 */
package com.soldera.fatiantian.core.ai

import com.blankj.utilcode.util.LogUtils
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.fatiantian.utils.task.TaskHelper
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageCollector(private val activity: AIAnalyseActivity) : FlowCollector<AIChatMessageBean?> {

    override suspend fun emit(value: AIChatMessageBean?) {
        try {
            // Null chunks are dropped, and so is any chunk while curItemPos is -1.
            value?.let { message ->
                if (activity.curItemPos != -1) {
                    // 跳过空的“思考中”消息（没有任何有效内容时不刷新）
                    val hasContent = !message.content.isNullOrEmpty()
                    val hasReasoning = !message.reasoningContent.isNullOrEmpty()
                    // An end chunk with no text still passes, so the item's isEnd gets set.
                    if (hasContent || hasReasoning || message.isEnd) {
                        val curMsg =
                            activity.chatAdapter.data[activity.curItemPos]
                        //去掉思考中的内容
                        curMsg.content?.let {
                            if (it.startsWith("思考中")) {
                                curMsg.content = ""
                            }
                        }
                        curMsg.isError = false
                        if (activity.viewModel.chatTypeOne && !message.reasoningContent.isNullOrEmpty()) {
                            curMsg.reasoningContent += message.reasoningContent
                        }
                        if (!message.content.isNullOrEmpty()) {
                            curMsg.content += message.content
                        }
                        curMsg.isEnd = message.isEnd
                        // While isShowScrollBottom is true, the per-chunk refresh and scroll are
                        // skipped; only the end chunk refreshes the list then.
                        if (!activity.isShowScrollBottom) {
                            activity.chatAdapter.notifyDataSetChanged()
                            activity.scrollToBottom()
                        }
                        // 消息结束时刷新所有项
                        if (message.isEnd) {
                            activity.chatAdapter.notifyDataSetChanged()
                        }
                    }
                    if (message.isEnd) {
                        TaskHelper.updateTask("chatAi", "1")
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception, such as a curItemPos outside the adapter data, is logged and that
            // chunk is dropped.
            LogUtils.e("解析错误:" + e.message)
        }
    }
}
