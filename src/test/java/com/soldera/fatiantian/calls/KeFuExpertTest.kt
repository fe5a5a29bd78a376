/*
 * Tests customer service and the paid expert call against the test backend. openChat enters a chat
 * from a home entry and waits for the desk account, a session id and the human-service button.
 * askForHuman requests a human and waits for the desk plugin's queue flag. requestCall walks
 * through the connect dialog and its confirm hint. The tests read and edit the server's records
 * through AppRobot to stand in for another device, an expert taking the session or a missing
 * price. The desk plugin singleton outlives each test; endAll clears its status map.
 */
package com.soldera.fatiantian.calls

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.field
import com.soldera.fatiantian.AppRobot.set
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.kefu.ExpertOrKeFuActivity
import com.soldera.fatiantian.core.kefu.dialog.ExpertConnectDialog
import com.soldera.fatiantian.core.kefu.dialog.InvalidCallDialog
import com.soldera.fatiantian.core.kefu.dialog.KeFuAppraiseDialog
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.services.all
import com.soldera.fatiantian.services.dialog
import com.soldera.fatiantian.services.shot
import com.soldera.fatiantian.services.tapText
import com.soldera.fatiantian.services.texts
import com.soldera.fatiantian.services.toast
import com.soldera.fatiantian.services.v
import com.soldera.fatiantian.services.waitFor
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.deskcustomerserviceplugin.TUICustomerServicePluginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Customer service (queue for a human, leave the queue) and the paid expert call with points or a privilege card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeFuExpertTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = endAll()

    /**
     * Holds the queue and in-set state per desk account, which the tests read and set directly.
     */
    private val desk = TUICustomerServicePluginService.getInstance()

    private fun openChat(main: MainActivity, entry: Int, account: String): ExpertOrKeFuActivity {
        tap(main.v(entry))
        val a = waitFor<ExpertOrKeFuActivity>()
        // All three conditions must hold: the view model has the expected account and a non-empty
        // session id, and the human-service button is drawn.
        until { a.viewModel.kefuChatIdResult.value == account && a.viewModel.sessionId.isNotEmpty() && a.texts().contains("人工客服") }
        return a
    }

    /**
     * Takes the first csSessions record of this user for the account. The tests edit the returned
     * object in place to change what the backend holds.
     */
    private fun session(phone: String, account: String) = AppRobot.serverList("csSessions")
        .first { it.get("_uid").asString == AppRobot.serverUser(phone).field("id") && it.get("account").asString == account }

    private fun askForHuman(a: ExpertOrKeFuActivity, account: String) {
        a.tapText("人工客服")
        // Entering the queue is asynchronous, so the plugin's flag is polled.
        until { desk.isInQueue(account) }
    }

    /**
     * Finds the button by its exact shown text; a missing dialog fails with a null-pointer
     * exception.
     */
    private fun confirm(d: Dialog?, text: String) = tap(d!!.window!!.decorView.byText(text))

    /** 申请语音/视频连线 → ExpertConnectDialog (on its points tab, or [card] tab) → 确定 → 立即拨打. */
    private fun requestCall(a: ExpertOrKeFuActivity, entry: String, card: Boolean = false): ExpertConnectDialog {
        // The entry text chooses between a voice call and a video call.
        a.tapText(entry)
        until { dialog() is ExpertConnectDialog }
        val d = dialog() as ExpertConnectDialog
        if (card) {
            // Switches to the privilege-card tab and waits for its list to hold exactly one card,
            // the one a test has seeded.
            tap(d.window!!.decorView.byText("权益卡"))
            val rv = d.window!!.decorView.all().filterIsInstance<RecyclerView>().single()
            until { rv.adapter!!.itemCount == 1 }
            shot(a, "expert_connect_card")
        }
        confirm(d, "确定")
        // A HintDialog must be showing right after 确定, with no wait; its 立即拨打 button places the
        // call.
        assertTrue(dialog() is HintDialog)
        confirm(dialog(), "立即拨打")
        return d
    }

    @Test
    fun customerServiceChatsQueuesForAHumanAndLeavesTheQueue() {
        val phone = "13910006201"
        val main = openApp(phone)
        // The keFu entry must lead to the kefu_service_01 desk account.
        val a = openChat(main, R.id.keFu, "kefu_service_01")
        a.window.decorView.all().filterIsInstance<EditText>().single().setText("你好，我想咨询合同问题")
        a.tapText("发送")
        // The typed text must be the last message stored locally for the desk account.
        assertEquals("你好，我想咨询合同问题", V2TIMManager.getInstance().getMessages("kefu_service_01", null).last().toString())
        shot(a, "kefu_chat")
        askForHuman(a, "kefu_service_01")
        until { toast() == "人工客服转接中，请耐心等待" }
        assertTrue(session(phone, "kefu_service_01").get("queued").asBoolean)
        // A second request while queued shows a different toast, checked without waiting.
        a.tapText("人工客服")
        assertEquals("已在排队中，请耐心等待", toast())
        // Pressing back while queued opens the leave-queue dialog confirmed below.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppRobot.settle()
        shot(a, "kefu_leave_queue")
        confirm(dialog(), "取消排队")
        // Confirming 取消排队 both clears the server's queued flag and closes the chat.
        until { a.isFinishing }
        assertFalse(session(phone, "kefu_service_01").get("queued").asBoolean)
        assertFalse(desk.isInQueue("kefu_service_01"))
    }

    @Test
    fun alreadyQueuedOnTheServerCountsAsQueuedWithoutAnErrorAndIsKnownOnReopening() {
        val phone = "13910006202"
        val main = openApp(phone)
        val a = openChat(main, R.id.keFu, "kefu_service_01")
        // The session is marked queued on the server before the request, so the app finds itself
        // already queued. The toasts are reset so that the null check sees only toasts from this
        // request.
        session(phone, "kefu_service_01").addProperty("queued", true) // queued from another device
        ShadowToast.reset()
        askForHuman(a, "kefu_service_01")
        assertNull(toast())
        a.finish()
        // With the local map cleared, the reopened chat can only learn the queue state from the
        // server.
        desk.clearStatusMap() // as after logging in again
        val again = openChat(main, R.id.keFu, "kefu_service_01")
        until { desk.isInQueue("kefu_service_01") }
        // The reopened chat reuses the existing server session rather than creating a new one.
        assertEquals(session(phone, "kefu_service_01").get("id").asString, again.viewModel.sessionId)
    }

    @Test
    fun expertVoiceCallPaidWithPointsIsBoundToSessionAndConsumptionThenAppraised() {
        val phone = "13910006203"
        val a = openChat(openApp(phone), R.id.cardExpert, "expert_service_01")
        assertTrue(a.texts().contains("咨询专家"))
        a.tapText("申请语音连线")
        // Before a human takes over, a call request is refused with this toast.
        assertEquals("请先转人工服务", toast())
        askForHuman(a, "expert_service_01")
        // Marks the desk account as taken by an expert; only then does a call request open the
        // connect dialog.
        desk.setInSet("expert_service_01", true) // an expert takes the session
        a.tapText("申请语音连线")
        until { dialog() is ExpertConnectDialog }
        assertTrue(dialog()!!.window!!.decorView.texts().joinToString().contains("都将会消耗 20 积分"))
        shot(a, "expert_connect")
        // Dismissed after its text check, so requestCall opens a fresh dialog.
        dialog()!!.dismiss()
        requestCall(a, "申请语音连线")
        // Waits for a room bound to consumption cs1 and to this user; consumeType "1" marks a
        // points payment, while the card payment below records "2".
        until { AppRobot.serverList("rooms").any { it.get("consumeId")?.asString == "cs1" && it.get("_uid")?.asString == AppRobot.serverUser(phone).field("id") } }
        val room = AppRobot.serverList("rooms").last { it.get("consumeId")?.asString == "cs1" }
        assertEquals("1", room.get("consumeType").asString)
        until { session(phone, "expert_service_01").getAsJsonArray("rooms").any { it.asString == room.get("roomId").asString } }
        // 80 is the balance left after the 20-point charge that the dialog announced.
        assertEquals(80, AppRobot.serverUser(phone).field("points"))
        // Hanging up right away makes the call one of under three minutes, which brings up
        // InvalidCallDialog.
        TUICallEngine.createInstance(a).hangup(null) // ends within 3 minutes
        until { dialog() is InvalidCallDialog }
        shot(a, "expert_invalid_call")
        dialog()!!.dismiss()
        // the service asks for an appraisal with its custom message (src 9)
        V2TIMManager.getInstance().send(V2TIMMessage(null, null, """{"src":"9"}""".toByteArray()), "expert_service_01", phone, null)
        until { dialog() is KeFuAppraiseDialog }
        val d = dialog()!!.window!!.decorView
        // Submitting with nothing chosen is refused with 请选择评价.
        tap(d.v<View>(R.id.tvBottomCenter))
        assertEquals("请选择评价", toast())
        tap(d.v<View>(R.id.btn1)); tap(d.v<View>(R.id.btn4))
        shot(a, "expert_appraise")
        tap(d.v<View>(R.id.tvBottomCenter))
        // Submitting marks the session _closed; the two choices are recorded as resolved false and
        // satisfied true.
        until { session(phone, "expert_service_01").has("_closed") }
        assertEquals(false, session(phone, "expert_service_01").get("resolved").asBoolean)
        assertEquals(true, session(phone, "expert_service_01").get("satisfied").asBoolean)
    }

    @Test
    fun videoCallIsRefusedWithoutAPriceOrWithTooFewPointsAndAPrivilegeCardPaysForIt() {
        val phone = "13910006204"
        val main = openApp(phone)
        val user = AppRobot.serverUser(phone)
        // The balance is set to 10, too few for the video call, as the 积分不足 toast below shows.
        user.set("points", 10)
        // The card goes first in the server's cards list with status "0"; isSelected is added on
        // its own because the map's values are all cast to String. Using the card sets its status
        // to "1".
        AppRobot.serverList("cards").add(0, JsonObject().apply {
            mapOf("id" to "card6204", "_uid" to user.field("id"), "name" to "专家视频连线卡", "code" to "VIDEO", "date" to "2099-01-01",
                "_expire" to "2099-01-01", "status" to "0").forEach { (k, v) -> addProperty(k, v as String) }
            addProperty("isSelected", false)
        })
        val a = openChat(main, R.id.cardExpert, "expert_service_01")
        askForHuman(a, "expert_service_01")
        desk.setInSet("expert_service_01", true)
        // no price set up on the server for video calls: its message, no dialog, no call
        val consume = AppRobot.server.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(AppRobot.server)
            .let { (it as JsonObject).getAsJsonObject("consume") }
        // The removed entry is put back in finally, so later steps have a video price even if an
        // assertion fails.
        val price = consume.remove("consumeVideo")
        try {
            a.tapText("申请视频连线")
            until { toast() == "消费项不存在" }
            assertNull(dialog())
        } finally { consume.add("consumeVideo", price) }
        requestCall(a, "申请视频连线")
        until { toast() == "积分不足" }
        // The refused call leaves the balance unchanged at 10.
        assertEquals(10, AppRobot.serverUser(phone).field("points"))
        requestCall(a, "申请视频连线", card = true)
        until { AppRobot.serverList("rooms").any { it.get("consumeId")?.asString == "card6204" } }
        assertEquals("2", AppRobot.serverList("rooms").last { it.get("consumeId")?.asString == "card6204" }.get("consumeType").asString)
        assertEquals("1", AppRobot.serverList("cards").first { it.get("id").asString == "card6204" }.get("status").asString)
    }
}
