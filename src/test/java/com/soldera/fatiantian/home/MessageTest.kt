package com.soldera.fatiantian.home

import android.view.View
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.core.message.MessageActivity
import com.soldera.fatiantian.core.message.MessageDetailActivity
import com.soldera.fatiantian.core.message.adapter.MessageListAdapter
import com.soldera.fatiantian.home.HomeRobot.back
import com.soldera.fatiantian.home.HomeRobot.tapRow
import com.soldera.fatiantian.home.HomeRobot.texts
import com.soldera.fatiantian.home.HomeRobot.all
import com.soldera.fatiantian.home.HomeRobot.waitFor
import com.soldera.common.bean.MessageListBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The message centre from the home tab: paged notices, their detail, clearing unread, and the home badge. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class MessageTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = HomeRobot.closeAll()

    @Test
    fun readingAndClearingMessagesMovesTheHomeBadge() {
        AppRobot.login("13960000021")
        val home = HomeRobot.openHome().mBinding
        AppRobot.waitUntil { home.msgCount.text.toString() == "2" && home.msgCount.visibility == View.VISIBLE }
        tap(home.msg)
        val m = waitFor<MessageActivity>()
        val list = m.mBinding.recyclerView
        AppRobot.waitUntil { (list.adapter as MessageListAdapter).data.size == 2 } // the two welcome notices
        assertTrue(m.texts().containsAll(listOf("欢迎使用法天天", "服务升级公告")))
        AppRobot.screenshot(m, "messages")
        tapRow(list, 1, headers = 1)
        val d = waitFor<MessageDetailActivity>()
        AppRobot.waitUntil { shadowOf(d.mBinding.webView).lastLoadDataWithBaseURL?.data?.contains("AI法律助手已上线") == true }
        AppRobot.screenshot(d, "message_detail")
        assertEquals(View.GONE, d.mBinding.tvGo.visibility) // a notice without a target offers no "go"
        back(d)
        AppRobot.waitUntil { home.msgCount.text.toString() == "1" }
        tap(m.mBinding.titleBar.all().last { it is android.widget.ImageView && it.isShown }) // the clear-all icon
        AppRobot.waitUntil { home.msgCount.visibility == View.GONE }
        assertTrue((list.adapter as MessageListAdapter).data.all { it.isRead })
    }

    @Test
    fun aMessageThatIsGoneDropsOutOfTheList() {
        AppRobot.login("13960000022")
        val m = HomeRobot.open(MessageActivity::class.java)
        val adapter = m.mBinding.recyclerView.adapter as MessageListAdapter
        AppRobot.waitUntil { adapter.data.size == 2 }
        adapter.data[0].id = "deleted-on-the-server"
        tapRow(m.mBinding.recyclerView, 0, headers = 1)
        waitFor<MessageDetailActivity>()
        AppRobot.pass(500)
        assertEquals(listOf("服务升级公告"), adapter.data.map(MessageListBean::title))
    }
}
