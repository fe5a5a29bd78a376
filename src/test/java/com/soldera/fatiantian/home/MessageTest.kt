/*
 * Robolectric tests of the message centre: unread badges on the Home and Mine tabs, the paged
 * notice list, each notice's detail page, and where its "go" button leads. Each test logs in with
 * its own phone number and then opens the centre, either from the home tab or directly. The notice
 * list has one header row, so taps pass headers = 1 to map data positions to adapter positions.
 * The last test creates a case, a pay note and a meeting room through the app's API client and the
 * conference controller. It then has AppRobot.server send notices of several jump types, so each
 * "go" target has real data behind it or, on purpose, none.
 */
package com.soldera.fatiantian.home

import android.view.View
import android.content.Intent
import com.soldera.base.net.NetConfig
import com.soldera.common.net.ApiService
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.MineFragment
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.payment.PayOrderActivity
import com.soldera.fatiantian.home.HomeRobot.started
import com.soldera.fatiantian.home.HomeRobot.toast
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.roomkit.ConferenceDefine
import com.tencent.cloud.tuikit.roomkit.ConferenceMainActivity
import com.tencent.cloud.tuikit.roomkit.manager.ConferenceController
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import kotlinx.coroutines.runBlocking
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

/** The message centre from the home tab: paged notices, their detail and its "go" action, clearing unread, and the Home and Mine badges. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class MessageTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = HomeRobot.closeAll()

    @Test
    fun readingAndClearingMessagesMovesTheHomeBadge() {
        AppRobot.login("13960000021")
        val h = HomeRobot.openHome()
        val home = h.mBinding
        // A new user has two unread welcome notices, so the badge shows "2" once the count loads.
        AppRobot.waitUntil { home.msgCount.text.toString() == "2" && home.msgCount.visibility == View.VISIBLE }
        val main = h.requireActivity() as MainActivity
        // Tab 3 is Mine; its fragment is looked up only after the tap, which is when it is
        // created.
        tap(main.mBinding.tabLayout.getTabAt(3)!!.view) // the Mine tab shows the same count
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().mBinding
        AppRobot.waitUntil { mine.msgCount.text.toString() == "2" && mine.msgCount.visibility == View.VISIBLE }
        tap(home.msg)
        val m = waitFor<MessageActivity>()
        val list = m.mBinding.recyclerView
        AppRobot.waitUntil { (list.adapter as MessageListAdapter).data.size == 2 } // the two welcome notices
        assertTrue(m.texts().containsAll(listOf("欢迎使用法天天", "服务升级公告")))
        AppRobot.screenshot(m, "messages")
        // Data position 1 plus the one header gives adapter position 2, the second notice, whose
        // HTML detail contains the text awaited next.
        tapRow(list, 1, headers = 1)
        val d = waitFor<MessageDetailActivity>()
        // The detail body is loaded into the WebView as data, so the test polls the last
        // loadDataWithBaseURL call rather than a URL.
        AppRobot.waitUntil { shadowOf(d.mBinding.webView).lastLoadDataWithBaseURL?.data?.contains("AI法律助手已上线") == true }
        AppRobot.screenshot(d, "message_detail")
        assertEquals(View.GONE, d.mBinding.tvGo.visibility) // a notice without a target offers no "go"
        back(d)
        back(m)
        // Opening one notice marks it read, so both badges drop from 2 to 1 once the activities
        // are gone and the counts are reloaded.
        AppRobot.waitUntil { home.msgCount.text.toString() == "1" && mine.msgCount.text.toString() == "1" }
        tap(home.msg)
        val again = waitFor<MessageActivity>()
        // The clear-all icon is taken as the last visible ImageView in the title bar.
        tap(again.mBinding.titleBar.all().last { it is android.widget.ImageView && it.isShown }) // the clear-all icon
        assertTrue((again.mBinding.recyclerView.adapter as MessageListAdapter).data.all { it.isRead })
        back(again)
        // At zero unread both badges hide rather than show "0".
        AppRobot.waitUntil { home.msgCount.visibility == View.GONE && mine.msgCount.visibility == View.GONE }
    }

    @Test
    fun aMessageThatIsGoneDropsOutOfTheList() {
        AppRobot.login("13960000022")
        val m = HomeRobot.open(MessageActivity::class.java)
        val adapter = m.mBinding.recyclerView.adapter as MessageListAdapter
        AppRobot.waitUntil { adapter.data.size == 2 }
        // The notice at data position 0 is removed from the server's list by its id, so the detail
        // request that follows finds nothing.
        AppRobot.serverList("notices").removeIf { it["id"].asString == adapter.data[0].id } // the office deletes it
        tapRow(m.mBinding.recyclerView, 0, headers = 1)
        waitFor<MessageDetailActivity>()
        AppRobot.pass(500) // the detail closes itself 300 ms after the server's answer
        waitFor<MessageActivity>()
        // After the detail closes itself, the list reloads and keeps only the notice that still
        // exists.
        assertEquals(listOf("服务升级公告"), adapter.data.map(MessageListBean::title))
    }

    @Test
    fun eachNoticeGoesToItsPageAndAMissingTargetOnlySaysSo() {
        val phone = "13960000023"
        AppRobot.login(phone)
        val api = NetConfig.create(ApiService::class.java)
        // Submitting a dispute through the API returns the case id; this also adds the "纠纷申请已提交"
        // notice checked below.
        val caseId = runBlocking { api.addAIAssist(mapOf("name" to "韩梅", "phone" to phone, "disputesSummary" to "货款未结", "myAppeal" to "付款")).value!! }
        // The new case has exactly one pay order; single() fails otherwise, and its payNoteId is
        // the expected target of the pay notice.
        val payNoteId = runBlocking { api.getPayOrderList(mapOf("caseId" to caseId)).value!!.records!!.single().payNoteId!! }
        // Only room 860023 is created, so the notice for 860099 points at a meeting that does not
        // exist.
        ConferenceController.sharedInstance().createRoom(TUIRoomDefine.RoomInfo().apply { roomId = "860023" }, null) // the mediator opens a meeting
        val office = AppRobot.server
        office.sendNotice(phone, "调解费待缴纳", "MY_PAYNOTE_DETAIL", payNoteId)
        office.sendNotice(phone, "入群邀请", "GROUP_INVITATION_NOTICE", "G$caseId")
        office.sendNotice(phone, "视频调解会议", "JOIN_MEETING", "860023")
        office.sendNotice(phone, "会议已结束", "JOIN_MEETING", "860099")
        office.sendNotice(phone, "发票已开具", "INVOICE", "")
        office.sendNotice(phone, "缴费单已撤回", "MY_PAYNOTE_DETAIL", "")
        val m = HomeRobot.open(MessageActivity::class.java)
        val adapter = m.mBinding.recyclerView.adapter as MessageListAdapter
        // Nine rows: two welcome notices, one from the submitted dispute and the six sent above.
        AppRobot.waitUntil { adapter.data.size == 9 }
        // Opens the detail of the row with this title, waits for its "go" button, taps it and
        // returns the intent it started; singleOrNull gives null when nothing started and also
        // when more than one did, and the detail is closed either way.
        fun go(title: String): Intent? {
            tapRow(m.mBinding.recyclerView, adapter.data.indexOfFirst { it.title == title }, headers = 1)
            val d = waitFor<MessageDetailActivity>()
            AppRobot.waitUntil { d.mBinding.tvGo.visibility == View.VISIBLE }
            if (title == "调解费待缴纳") AppRobot.screenshot(d, "message_go")
            tap(d.mBinding.tvGo)
            return started().singleOrNull().also { back(d) }
        }
        fun Intent.target() = component!!.className
        assertEquals(PayOrderActivity::class.java.name to payNoteId, go("调解费待缴纳")!!.let { it.target() to it.getStringExtra("payNoteId") })
        assertEquals(TUIGroupChatActivity::class.java.name to "G$caseId", go("入群邀请")!!.let { it.target() to it.getStringExtra("chatId") })
        val meeting = go("视频调解会议")!!
        assertEquals(ConferenceMainActivity::class.java.name, meeting.target())
        // The meeting screen gets its room id inside a serializable params object, not as a plain
        // string extra.
        assertEquals("860023", (meeting.getSerializableExtra("KEY_JOIN_CONFERENCE_PARAMS") as ConferenceDefine.JoinConferenceParams).roomId)
        assertEquals(DisputeRecordDetailActivity::class.java.name to caseId, go("纠纷申请已提交")!!.let { it.target() to it.getStringExtra("id") })
        assertEquals(InvoiceManagerActivity::class.java.name, go("发票已开具")!!.target())
        // A missing target still shows the "go" button, but tapping it starts nothing and only
        // shows a toast naming what is missing.
        assertEquals(null, go("会议已结束"))
        assertEquals("房间不存在", toast())
        assertEquals(null, go("缴费单已撤回"))
        assertEquals("订单不存在", toast())
    }
}
