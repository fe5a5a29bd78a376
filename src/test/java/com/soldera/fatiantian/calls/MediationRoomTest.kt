/*
 * Tests the online mediation room list. With two groups joined, the list shows both rows, opens a
 * group's chat and its member list, and joins meetings by number through a dialog. Without groups
 * it shows the empty view and leads to submitting a dispute. joinBy opens the join dialog, types
 * the number and presses the dialog's own join button.
 */
package com.soldera.fatiantian.calls

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity
import com.soldera.fatiantian.core.room.OnlineMediationRoomListActivity
import com.soldera.fatiantian.helper.RoutJumpHelper
import com.soldera.fatiantian.services.all
import com.soldera.fatiantian.services.dialog
import com.soldera.fatiantian.services.shot
import com.soldera.fatiantian.services.tapText
import com.soldera.fatiantian.services.texts
import com.soldera.fatiantian.services.toast
import com.soldera.fatiantian.services.v
import com.soldera.fatiantian.services.waitFor
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.roomkit.ConferenceMainActivity
import com.tencent.cloud.tuikit.roomkit.manager.ConferenceController
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupMemberListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Online mediation rooms — my mediation groups, their chat and members, a meeting joined by its number. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediationRoomTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = endAll()

    private fun joinBy(list: OnlineMediationRoomListActivity, number: String) {
        tap(list.v(R.id.joinMeeting))
        val d = dialog()!!
        d.window!!.decorView.all().filterIsInstance<EditText>().single().setText(number)
        // The dialog's button shares the id R.id.joinMeeting with the list's button, so it is
        // looked up inside the dialog's views only.
        tap(d.window!!.decorView.all().first { it.id == R.id.joinMeeting })
    }

    @Test
    fun entersMyMediationGroupsSeesTheMembersAndJoinsAMeetingByNumber() {
        val main = openApp("13910006101")
        // m6101 joins both groups first under the nickname 调解员m6101, so each group has two
        // members, the count the member list waits for.
        joinGroups("m6101", "case_6101_a", "case_6101_b")
        RoutJumpHelper.jump(main, "ONLINE_MEDIATION")
        val list = waitFor<OnlineMediationRoomListActivity>()
        val rows = list.window.decorView.all().filterIsInstance<ListView>().single()
        AppRobot.waitUntil { rows.count == 2 }
        assertTrue(list.v<View>(R.id.joinMeeting).isShown)
        shot(list, "rooms_list")
        // The row is picked by its adapter item, the group id, so the order of the two rows does
        // not matter.
        rows.performItemClick(null, (0 until rows.count).first { rows.adapter.getItem(it) == "case_6101_b" }, 0)
        val chat = waitFor<TUIGroupChatActivity>()
        chat.tapText("成员")
        val members = waitFor<TUIGroupMemberListActivity>()
        val rv = members.v<RecyclerView>(com.tencent.qcloud.tuikit.tuichat.R.id.recycler_view)
        AppRobot.waitUntil { rv.adapter!!.itemCount == 2 }
        shot(members, "rooms_members")
        assertTrue(members.texts().contains("调解员m6101"))
        members.finish(); chat.finish()
        val list2 = waitFor<OnlineMediationRoomListActivity>()

        // An empty number is refused before any lookup, and the dialog stays open, so it is
        // dismissed by hand.
        joinBy(list2, "")
        assertEquals("房间号不能为空", toast())
        shot(list2, "rooms_meeting_number")
        dialog()!!.dismiss()
        // No room with this number exists on the server, so the join is refused.
        joinBy(list2, "987654")
        assertEquals("房间不存在", toast())
        // the mediator opens a meeting for the case; the server knows its room
        AppRobot.serverList("rooms").add(JsonObject().apply { addProperty("roomId", "610161"); addProperty("open", true) })
        ConferenceController.sharedInstance().createRoom(TUIRoomDefine.RoomInfo().apply { roomId = "610161" }, null)
        joinBy(list2, "610161")
        val meeting = waitFor<ConferenceMainActivity>()
        shot(meeting, "rooms_meeting")
        // The meeting screen shows its number, microphone on and camera off, one per line.
        assertTrue(meeting.texts().joinToString().contains("会议号 610161\n麦克风 开\n摄像头 关"))
        meeting.tapText("结束会议")
        // Ending the meeting sets open to false on the server's room record.
        until { AppRobot.serverList("rooms").first { it.get("roomId").asString == "610161" }.get("open").asBoolean.not() }
    }

    @Test
    fun withoutGroupsTheRoomShowsItsEmptyStateAndLeadsToSubmittingADispute() {
        val main = openApp("13910006102")
        RoutJumpHelper.jump(main, "ONLINE_MEDIATION")
        val list = waitFor<OnlineMediationRoomListActivity>()
        assertTrue(list.findViewById<View>(R.id.emptyView).isShown)
        assertFalse(list.findViewById<View>(R.id.joinMeeting).isShown)
        shot(list, "rooms_empty")
        tap(list.v(R.id.inputJF))
        // Tapping the dispute entry finishes the list at once, before the next screen is awaited.
        assertTrue(list.isFinishing)
        waitFor<DisputeInputTypeActivity>()
    }
}
