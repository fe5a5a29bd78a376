/*
 * Drives the AI chat screen end to end against the backend replacement: each test opens the chat
 * as a new user through openAiChat, taps through AppRobot so the click guard and pending calls are
 * handled, and waits for the answer before checking the chat adapter's items and the text on
 * screen. Items come in pairs, question then answer, so index 0 is the question and index 1 the
 * answer. In the RecyclerView the header comes first, which puts the answer's row at adapter
 * position 2. freshInstall clears stored preferences before each test.
 */
package com.soldera.fatiantian.ai

import android.view.View
import android.widget.EditText
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.ai.AiChatServiceProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AiChatTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    private val AIAnalyseActivity.items get() = chatAdapter.data
    /**
     * Waits until the view model no longer reports an answer in progress, then lets 300 ms of app
     * time pass and settles, so that views posted after the stream ended have run before anything
     * is asserted.
     */
    private fun AIAnalyseActivity.answered() = AppRobot.waitUntil { !viewModel.isAnswerIng }.also { AppRobot.pass(300) }

    @Test
    fun quickReplyQuestionGetsAStreamedAnswer() {
        val a = openAiChat("13990000001")
        assertTrue(a.shows("猜你想问"))
        tap(a.chatAdapter.headerLayout!!.findViewById(R.id.quickMessage1))
        assertEquals("劳动纠纷怎么处理？", a.items[0].content)
        a.answered()
        val answer = a.items[1]
        // The answer must be exactly the non-empty streamed chunks joined in order, and there must
        // be more than three of them, so a reply that arrives in one piece fails this.
        val chunks = a.viewModel.sseEvents.replayCache.mapNotNull { it.content }.filter { it.isNotEmpty() }
        assertTrue(chunks.size > 3 && answer.isEnd && answer.content == chunks.joinToString(""))
        assertTrue(answer.content!!.startsWith("关于您的问题「劳动纠纷怎么处理？」"))
        assertTrue(a.shows("劳动争议仲裁委员会"))
        // Position 2 is the answer row, after the header and the question; its copy button must be
        // visible.
        assertEquals(View.VISIBLE, a.chatRv().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivCopy).visibility)
        AppRobot.screenshot(a, "ai_chat_answer")
    }

    @Test
    fun deepThinkingAndOnlineSearchAreSentAndReasoningFolds() {
        val a = openAiChat("13990000002")
        // Both toggles are tapped before the faBtn question is sent, so the request carries them
        // and the answer comes back with reasoning content.
        tap(a.findViewById(R.id.r1)); tap(a.findViewById(R.id.net))
        tap(a.findViewById(R.id.faBtn))
        a.answered()
        val answer = a.items[1]
        assertTrue(answer.reasoningContent!!.startsWith("问题关键词"))
        assertTrue(answer.content!!.contains("无法联网检索"))
        assertTrue(a.shows(answer.reasoningContent!!))
        AppRobot.screenshot(a, "ai_chat_reasoning")
        // Tapping expandTv on the answer row folds the reasoning, so its text is no longer on
        // screen.
        tap(a.chatRv().findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.expandTv))
        assertFalse(a.shows(answer.reasoningContent!!))
    }

    @Test
    fun sessionIdIsKeptPerUserAndOlderPagesLoadOnPullDown() {
        val a = openAiChat("13990000003")
        tap(a.findViewById(R.id.caseBtn))
        a.answered()
        // The session id is stored under the user id plus a suffix, so each user on the device
        // keeps a separate conversation.
        val key = UserInfoManager.userId + "_ai_chat_id"
        val sid = SpHelper.decodeString(key)
        assertTrue(sid.isNotEmpty())
        // ten more questions in the same session, through the app's own chat service
        repeat(10) { i ->
            AiChatServiceProvider().sendMsgTOAi(mapOf("message" to "问题$i", "session_id" to sid, "deep_inference" to false, "search_online" to false)).execute().body()!!.close()
        }
        // Closing and reopening makes the chat load the stored session from the backend. There are
        // 11 question and answer pairs, 22 items in all, and the first page holds 20, the newest
        // ten pairs, so the oldest question shown is the first of the ten sent directly.
        closeAll()
        val again = openAiChat("13990000003")
        AppRobot.waitUntil { again.items.size == 20 }
        assertEquals("问题0", again.items[0].content)
        val refresh = again.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A pull down loads the older page: the one remaining pair goes in front, 20 + 2 = 22
        // items, with the case-analysis question first.
        assertTrue(refresh.autoRefresh()); AppRobot.pass(1500)
        AppRobot.waitUntil { again.items.size == 22 }
        assertEquals("帮我生成一份案例分析", again.items[0].content)
        AppRobot.pass(1000)
        assertFalse(refresh.autoRefresh()) // no older page left
        closeAll()
        // another user on this device starts afresh
        val other = openAiChat("13990000004")
        AppRobot.pass(500)
        // A different user has no stored session id, so the chat opens empty, and after their
        // first answer a new id different from the first user's is stored under their own key.
        assertTrue(other.items.isEmpty())
        tap(other.chatAdapter.headerLayout!!.findViewById(R.id.quickMessage2))
        other.answered()
        assertTrue(SpHelper.decodeString(UserInfoManager.userId + "_ai_chat_id").let { it.isNotEmpty() && it != sid })
    }

    @Test
    fun emptyQuestionIsNotSentAndAFailedRequestOffersAnExpert() {
        val a = openAiChat("13990000005")
        tap(a.findViewById(R.id.send))
        assertTrue(a.items.isEmpty())
        // With a bad token the request fails; the re-login prompt this brings up is dismissed
        // before the chat is checked.
        UserInfoManager.userToken = "expired"
        a.findViewById<EditText>(R.id.inputView).setText("房东不退押金")
        tap(a.findViewById(R.id.send))
        // The answer item's error flag marks the failed request, and its row then offers the
        // expert consultation.
        AppRobot.waitUntil { a.items.getOrNull(1)?.isError == true }
        AppRobot.settle()
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach { it.dismiss() } // the re-login prompt
        assertTrue(a.shows("抱歉，暂时回答不了你的问题"))
        assertTrue(a.shows("咨询专家"))
        AppRobot.screenshot(a, "ai_chat_error")
    }
}

/**
 * Finds the chat's RecyclerView so that tests can reach row view holders by adapter position.
 */
fun AIAnalyseActivity.chatRv(): androidx.recyclerview.widget.RecyclerView = findViewById(R.id.chatRv)
