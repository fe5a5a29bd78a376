/*
 * Starts a fresh install from the launcher through openApp and checks that the IM login user is
 * the phone number and that the avatar stored on the server reaches the IM profile. It then sends
 * one image, file, sound and video message into a group chat and compares what the backend
 * recorded for each. Finally it logs out through account settings. A second test launches with an
 * empty stored user sig and checks that the desk stays logged out and that the customer service
 * entry shows a toast instead of opening the chat. Each test starts from AppRobot.freshInstall and
 * ends with endAll.
 */
package com.soldera.fatiantian.calls

import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.field
import com.soldera.fatiantian.AppRobot.set
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.kefu.ExpertOrKeFuActivity
import com.soldera.fatiantian.core.mine.setting.AccountManagerActivity
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.base.utils.SpHelper
import com.soldera.fatiantian.services.dialog
import com.soldera.fatiantian.services.toast
import com.soldera.fatiantian.services.shot
import com.soldera.fatiantian.services.v
import com.soldera.fatiantian.services.waitFor
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** IM login with the user sig and the avatar filled in, media sent in a group uploaded and synced, logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImTest {
    @Before fun setUp() = AppRobot.freshInstall()
    /**
     * endAll runs after every test, even a failed one, so a call, the launched scenarios or the
     * desk's queue map cannot carry into the next test.
     */
    @After fun tearDown() = endAll()

    /** What the server synced for user [me], once per message (MainActivity's bus observer can outlive a screen). */
    private fun mine(me: Any?) = AppRobot.serverList("imMedia").filter { it.get("_uid").asString == me }.distinctBy { it.get("msgType").asString }

    @Test
    fun logsInFillsTheAvatarSyncsEachMediaMessageSentInAGroupAndLogsOut() {
        val phone = "13910006301"
        AppRobot.login(phone)
        val avatar = "http://127.0.0.1:" + System.getProperty("backend.port", "8089") + "/files/share/share.txt"
        // The avatar is set on the server's user record before launch, so the face URL checked
        // below can only come from the profile the app reads at startup and pushes to IM.
        AppRobot.serverUser(phone).set("avatarUrl", avatar)
        val main = openApp(phone)
        val im = V2TIMManager.getInstance()
        assertEquals(phone, im.loginUser)
        assertTrue(AIDeskHelper.isLoginSuccess)
        var face: String? = null
        // Each poll calls getUsersInfo again; face stays null until an onSuccess arrives, and
        // onError leaves it null, so the loop keeps polling.
        AppRobot.waitUntil { // the profile sync after the IM login runs in the background
            im.getUsersInfo(listOf(phone), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                // Only one user is requested, so the first entry is taken as that user's info.
                override fun onSuccess(t: List<V2TIMUserFullInfo>?) { face = t!![0].faceUrl }
                override fun onError(code: Int, desc: String?) {}
            })
            face != null
        }
        assertEquals(avatar, face)

        // With null as the other member, only the logged-in user joins the group.
        joinGroups(null, "case_6301")
        TUIHelper.enterGroupChat(main, "case_6301")
        val chat = waitFor<TUIGroupChatActivity>()
        // The server's id for the user, which mine() matches against _uid; it is not the phone
        // number used as the IM account.
        val me = AppRobot.serverUser(phone).field("id")
        // Pairs of the msgType the server should record and the file name; the index picks the
        // message bean below: 0 image "6", 1 file "7", 2 sound "5", 3 video "8".
        val sent = listOf("6" to "photo.jpg", "7" to "contract.pdf", "5" to "voice.m4a", "8" to "clip.mp4")
        sent.forEachIndexed { i, (_, name) ->
            val path = File(chat.cacheDir, name).apply { writeText("媒体 $name") }.path
            val m = V2TIMMessage(null, path, null)
            chat.sendMessage(when (i) { 0 -> ImageMessageBean(m, path); 1 -> FileMessageBean(m); 2 -> SoundMessageBean(m, path); else -> VideoMessageBean(m, path) })
            // Each send waits until exactly i + 1 message types are synced (three after the sound
            // message), so the server order matches sent, which the list comparison below relies
            // on.
            until { mine(me).size == i + 1 }
        }
        shot(chat, "im_group_chat")
        val synced = mine(me)
        assertEquals(sent.map { it.first }, synced.map { it.get("msgType").asString })
        synced.forEachIndexed { i, o ->
            assertEquals("case_6301", o.get("toAccount").asString)
            assertEquals(phone, o.get("fromAccount").asString)
            // The uploaded URL must end with the original file name, e.g. ".../contract.pdf" for
            // the second message.
            assertTrue(o.get("mediaFileUrl").asString.endsWith("/" + sent[i].second))
        }
        // The chat is closed so that account settings are started from the main screen.
        chat.finish()

        AccountManagerActivity.startActivity(main)
        val acc = waitFor<AccountManagerActivity>()
        tap(acc.v(R.id.logout))
        tap(dialog()!!.window!!.decorView.byText("坚持退出"))
        // Logout finishes asynchronously, so the test polls until IM reports no login user.
        until { im.loginUser == null }
    }

    @Test
    fun withoutAUserSigTheDeskStaysLoggedOutAndCustomerServiceSaysSo() {
        // beforeStart runs after login but before launch, so the splash reads the empty sig.
        val main = openApp("13910006302") { SpHelper.encode("tim_user_sig", "") } // the sig could not be fetched
        assertFalse(AIDeskHelper.isLoginSuccess)
        tap(main.v(R.id.keFu))
        // The toast is checked right after the tap, without waiting, so it must be shown
        // synchronously.
        assertEquals("初始化异常", toast())
        AppRobot.followStarted()
        assertFalse(AppRobot.topActivity() is ExpertOrKeFuActivity)
    }
}
