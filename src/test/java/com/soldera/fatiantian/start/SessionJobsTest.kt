/*
 * Session-wide tests: an expired token that forces a logout, the invited new user's tip and
 * one-time real-name prompt, an update offer with its download and install, a forced update, and
 * the push token with notification clicks. Tests start either logged in through startLoggedIn or
 * logged out through startApp. Each case is set up by changing the backend replacement's state:
 * the tokens map, a user's record, or the update record through withServerUpdate, which puts it
 * back afterwards. Checks cover dialogs, the local session, the IM SDK, the push agent and the
 * intents the app starts.
 */
package com.soldera.fatiantian.start

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.soldera.base.utils.SpHelper
import com.soldera.common.dialog.HintDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.field
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.mine.setting.dialog.InputNameAndIDCardDialog
import com.soldera.fatiantian.core.mine.setting.dialog.RealNameAuthDialog
import com.soldera.fatiantian.core.update.AppUpdateDialog
import com.soldera.fatiantian.core.update.DownloadService
import com.soldera.fatiantian.dialog.NewUserTipDialog
import com.soldera.fatiantian.dialog.NotificationTipDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionJobsTest {
    /**
     * A getter, so each use reads the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun setUp() = AppRobot.freshInstall()

    @Test
    fun anExpiredSessionLogsOutAndTheDialogLeadsBackToLogin() {
        val phone = "13950002001"
        startLoggedIn(phone).use {
            val main = top() as MainActivity
            while (dialog() != null) dialog()!!.dismiss()
            AppRobot.waitUntil { V2TIMManager.getInstance().loginUser == phone } // the IM login answers in the background
            // Emptying the server's token map makes the current token unknown, so the Mine tab's
            // next request gets the expired-session answer.
            AppRobot.serverState<MutableMap<*, *>>("tokens").clear()
            AppRobot.tap(main.window.decorView.all().filterIsInstance<TabLayout>().last().getTabAt(3)!!.view)
            AppRobot.waitUntil { shown(HintDialog::class.java) != null }
            val hint = shown(HintDialog::class.java)!!
            assertTrue(hint.root().texts().contains("登录信息已失效，请重新登录"))
            assertFalse(UserInfoManager.isLogin())
            // The forced logout must also sign out of the IM SDK and drop the push alias.
            assertNull(V2TIMManager.getInstance().loginUser)
            assertNull(PushAgent.getInstance(app).getAlias("UID"))
            AppRobot.screenshot(main, "session_expired")
            AppRobot.tap(hint.view<View>(com.soldera.common.R.id.tvBottomRight))
            waitFor<LoginActivity>()
            // The login screen must be opened with isNormal false; since the default is true, a
            // missing extra fails the check.
            assertFalse(top()!!.intent.getBooleanExtra("isNormal", true))
        }
    }

    @Test
    fun anInvitedNewUserSeesTheTipThenTheRealNamePromptOnce() {
        val phone = "13950002002"
        // An invite code at login makes this a new invited user, for whom NewUserTipDialog shows
        // first.
        startLoggedIn(phone, invite = "ABCD").use {
            val main = top() as MainActivity
            val tip = shown(NewUserTipDialog::class.java)!!
            AppRobot.screenshot(main, "after_login_tip")
            // The tip's first clickable view closes it, after which the real-name prompt shows.
            AppRobot.tap(tip.root().all().first { it.hasOnClickListeners() })
            val auth = shown(RealNameAuthDialog::class.java)!!
            AppRobot.screenshot(main, "after_login_realname")
            AppRobot.tap(auth.view<View>(R.id.tvBottomRight))
            val input = shown(InputNameAndIDCardDialog::class.java)!!
            input.view<EditText>(R.id.nameEt).setText("张三")
            input.view<EditText>(R.id.idCardEt).setText("11010519491231002X")
            AppRobot.screenshot(main, "after_login_idcard")
            AppRobot.tap(input.view<View>(R.id.tvBottomRight))
            // The wait ends once the server record holds the entered name.
            AppRobot.waitUntil { AppRobot.serverUser(phone).field("realName") == "张三" }
            while (dialog() != null) dialog()!!.dismiss()
            // After MainActivity is recreated, the real-name prompt must not show again for this
            // user.
            main.recreate(); AppRobot.pass(1000)
            assertNull(shown(RealNameAuthDialog::class.java))
        }
    }

    @Test
    fun aNewerServerVersionOffersTheUpdateAndAgreeingDownloadsAndInstallsTheApk() = withServerUpdate("2") {
        startApp().use {
            val main = waitFor<MainActivity>()
            AppRobot.waitUntil { shown(AppUpdateDialog::class.java) != null }
            val update = shown(AppUpdateDialog::class.java)!!
            assertTrue(update.root().texts().any { "修复已知问题" in it })
            // A non-forced update keeps the not-now button visible; the forced-update test checks
            // the opposite.
            assertTrue(update.view<View>(R.id.tvNotAgree).isShown)
            AppRobot.screenshot(main, "update_dialog")
            AppRobot.tap(update.view<View>(R.id.tvAgree))
            // Agreeing starts DownloadService. Robolectric only records the start without running
            // the service, so the test builds and starts it itself.
            val intent = shadowOf(app).nextStartedService
            assertEquals(DownloadService::class.java.name, intent.component!!.className)
            val service = Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1).get()
            val apk = File(app.cacheDir, "FaTianTian/fatiantian-update.apk")
            var install: Intent? = null // the system's package installer, handed the downloaded file
            // Each read of nextStartedActivity takes one recorded intent off the queue, so the
            // loop keeps the first non-null one in install.
            AppRobot.waitUntil { install = shadowOf(app).nextStartedActivity; install != null }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            assertTrue(apk.length() > 0)
            // The content URI handed to the installer must yield exactly the downloaded file's
            // bytes.
            assertEquals(apk.readBytes().toList(), app.contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() }.toList())
            assertTrue(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.isNotEmpty())
            assertTrue(shadowOf(service).isStoppedBySelf) // the finished download's service ends
        }
    }

    @Test
    fun aForcedUpdateHidesNotNow_andNoNewerVersionAsksForNotifications() {
        // A forced update must hide the not-now button. The app is then closed and its dialogs
        // dismissed, so the next start begins with none showing.
        withServerUpdate("9", force = true) {
            startApp().use {
                waitFor<MainActivity>()
                AppRobot.waitUntil { shown(AppUpdateDialog::class.java) != null }
                assertFalse(shown(AppUpdateDialog::class.java)!!.view<View>(R.id.tvNotAgree).isShown)
                top()!!.finish(); followStarted()
                while (dialog() != null) dialog()!!.dismiss()
            }
        }
        startApp().use { // the backend's own record: this version
            val main = waitFor<MainActivity>()
            // With the update record back at this version, no update dialog shows and the
            // notification tip does.
            AppRobot.waitUntil { shown(NotificationTipDialog::class.java) != null }
            assertNull(shown(AppUpdateDialog::class.java))
            AppRobot.screenshot(main, "update_none_notification_tip")
        }
    }

    @Test
    fun pushTokenIsUploadedAndANotificationTapOpensItsScreen() {
        val phone = "13950002003"
        startLoggedIn(phone).use {
            // The push registration id must reach the server as the user's deviceToken.
            AppRobot.waitUntil { AppRobot.serverUser(phone).field("deviceToken") == PushAgent.getInstance(app).registrationId }
            assertEquals(UserInfoManager.getUserId(), PushAgent.getInstance(app).getAlias("UID"))
            // This builds a message whose extra carries goToPage and passes it to the click
            // handler's launchApp, as tapping a notification does.
            fun push(goTo: String) = PushAgent.getInstance(app).notificationClickHandler
                .launchApp(app, UMessage(JSONObject().put("extra", JSONObject().put("goToPage", goTo))))
            push("fatiantianUM://INVOICE")
            waitFor<InvoiceManagerActivity>()
            push("fatiantianUM://MEDIATION_DETAIL")
            // The mediation-detail target opens no screen here and shows a not-found toast.
            assertEquals("详情不存在", toast())
        }
    }
}
