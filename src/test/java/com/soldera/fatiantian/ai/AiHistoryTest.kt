/*
 * Checks the AI conversation history list. Twenty-one conversations are created directly through
 * the app's chat service with empty session ids, and the history screen is then opened from the
 * chat. Pages hold 20 sessions, newest first, so the 21st arrives with the load-more, after which
 * a footer marks the end of the list. Reopening a session replaces the chat screen and stores that
 * session's id for the user; starting a new conversation clears the stored id.
 */
package com.soldera.fatiantian.ai

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.ai.AIChatHistoryActivity
import com.soldera.fatiantian.core.ai.AiChatServiceProvider
import com.soldera.fatiantian.core.ai.adapter.AIChatHistoryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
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
class AiHistoryTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    @Test
    fun sessionsPageAndReopenWithTheirMessagesOrStartAnew() {
        val chat = openAiChat("13990000021")
        // 21 earlier conversations, each one question through the app's own chat service
        repeat(21) { i ->
            AiChatServiceProvider().sendMsgTOAi(mapOf("message" to "第${i}个问题", "session_id" to "", "deep_inference" to false, "search_online" to false)).execute().body()!!.string()
        }
        // The history entry is found by its text among all the window's views.
        tap(chat.window.decorView.all().first { it is android.widget.TextView && it.text == "历史记录" })
        val h = waitFor<AIChatHistoryActivity>()
        val list = h.findViewById<RecyclerView>(R.id.recyclerView).adapter as AIChatHistoryAdapter
        AppRobot.waitUntil { list.data.size == 20 }
        // Newest first: the question numbered 20 heads the first page of 20, and the oldest is
        // left for the next page.
        assertEquals("第20个问题", list.data[0].firstQuestion)
        assertTrue(h.shows("第19个问题"))
        AppRobot.screenshot(h, "ai_history")
        val refresh = h.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val f = { n: String -> SmartRefreshLayout::class.java.getDeclaredField(n).apply { isAccessible = true }.get(refresh) }
        (f("mLoadMoreListener") as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(refresh) // pull up
        // 20 on the first page plus the one left over make 21.
        AppRobot.waitUntil { list.data.size == 21 }
        assertEquals(1, list.footerLayoutCount) // "no more"
        // A pull down reloads only the first page, so the list drops back to 20.
        assertTrue(refresh.autoRefresh()); AppRobot.pass(1500)
        AppRobot.waitUntil { list.data.size == 20 }
        // reopen the third conversation
        val sid = list.data[2].sessionId!!
        // Row 2 is the third newest conversation, the question numbered 18; tapping it opens a
        // chat on that session and finishes the old chat screen.
        tap(h.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView)
        val reopened = waitFor<AIAnalyseActivity>()
        assertTrue(chat.isFinishing || chat.isDestroyed)
        AppRobot.waitUntil { reopened.chatAdapter.data.size == 2 }
        assertEquals("第18个问题", reopened.chatAdapter.data[0].content)
        // The reopened session's id becomes the user's stored session id.
        assertEquals(sid, SpHelper.decodeString(UserInfoManager.userId + "_ai_chat_id"))
        // a new conversation forgets it
        tap(reopened.window.decorView.all().first { it is android.widget.TextView && it.text == "历史记录" })
        val h2 = waitFor<AIChatHistoryActivity>()
        // A new conversation opens another, empty chat screen, clears the stored session id and
        // finishes the history screen.
        tap(h2.window.decorView.all().first { it is android.widget.TextView && it.text == "发起新会话" })
        val fresh = waitFor<AIAnalyseActivity>()
        AppRobot.pass(500)
        assertTrue(fresh !== reopened && fresh.chatAdapter.data.isEmpty())
        assertEquals("", SpHelper.decodeString(UserInfoManager.userId + "_ai_chat_id"))
        assertTrue(h2.isFinishing || h2.isDestroyed)
    }
}
