/*
 * Login tests that start logged out: a full phone-and-SMS login that ends with the user shown on
 * the Mine tab, and the refusals for an empty phone, a short phone and a wrong code. openLogin
 * starts the app, dismisses the top start-up dialog and taps the first clickable view inside the
 * only NoLoginView to reach LoginActivity. Both tests then type into its fields through type().
 * Success is checked on the local session, the IM SDK's logged-in user and the push alias.
 */
package com.soldera.fatiantian.start

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.login.dialog.PrivacyCheckDialog
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.view.NoLoginView
import com.tencent.imsdk.v2.V2TIMManager
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {
    @Before fun setUp() = AppRobot.freshInstall()

    private fun openLogin(): Pair<ActivityScenario<*>, LoginActivity> {
        val sc = startApp()
        waitFor<MainActivity>()
        AppRobot.pass(1000)
        // Only the topmost dialog is dismissed here, once.
        dialog()?.dismiss()
        // single() fails the test if the page shows no NoLoginView or more than one.
        AppRobot.tap(top()!!.window.decorView.all().filterIsInstance<NoLoginView>().single().all().first { it.hasOnClickListeners() })
        return sc to waitFor()
    }

    /**
     * settle after setText lets the screen react to the new text before the next tap.
     */
    private fun LoginActivity.type(id: Int, text: String) { v<EditText>(id).setText(text); AppRobot.settle(2) }

    @Test
    fun logsInWithPhoneAndSmsCodeAndMineShowsTheUser() {
        val phone = "13950001234"
        val (sc, login) = openLogin()
        sc.use {
            login.type(R.id.etLoginPhone, phone)
            AppRobot.screenshot(login, "login_phone")
            AppRobot.tap(login.v(R.id.getCodeBtn))
            // The checkbox is not ticked in this test, so asking for a code shows
            // PrivacyCheckDialog, and agreeing in it goes on to send the code.
            val check = dialog() as PrivacyCheckDialog
            AppRobot.screenshot(login, "login_privacy_check")
            check.root().tapText("同意")
            AppRobot.waitUntil { login.findViewById<View>(R.id.clLoginEditCode).isShown }
            AppRobot.pass(1000)
            // Once a code is sent, the resend button shows a countdown ending in the seconds
            // suffix.
            assertTrue(login.v<android.widget.TextView>(R.id.retrySend).text.endsWith("s 后重新发送"))
            login.type(R.id.etLoginCode, AppRobot.server.lastSmsCode(phone)!!)
            AppRobot.screenshot(login, "login_code")
            AppRobot.tap(login.v(R.id.btnLogin))
            AppRobot.waitUntil { login.isFinishing }
            assertTrue(UserInfoManager.isLogin())
            // Login also signs the IM SDK in with the phone as its user and sets the push alias of
            // type UID to the user id.
            assertEquals(phone, V2TIMManager.getInstance().loginUser)
            assertEquals(UserInfoManager.getUserId(), PushAgent.getInstance(login).getAlias("UID"))
            val main = waitFor<MainActivity>()
            AppRobot.pass(1000)
            while (dialog() != null) dialog()!!.dismiss()
            AppRobot.tap(main.window.decorView.all().filterIsInstance<TabLayout>().last().getTabAt(3)!!.view)
            AppRobot.pass(1000)
            AppRobot.screenshot(main, "login_mine")
            assertTrue(main.texts().contains("用户1234"))
            assertFalse(main.findViewById<View>(R.id.notifyLl).isShown)
        }
    }

    @Test
    fun refusesAShortPhoneAnEmptyOneAndAWrongCode() {
        val phone = "13950001235"
        val (sc, login) = openLogin()
        sc.use {
            // Ticking the checkbox first keeps PrivacyCheckDialog out of this test.
            login.v<android.widget.CheckBox>(R.id.checkbox).isChecked = true
            AppRobot.tap(login.v(R.id.getCodeBtn))
            assertEquals("手机号不能为空", toast())
            login.type(R.id.etLoginPhone, "1395000")
            AppRobot.tap(login.v(R.id.getCodeBtn))
            assertEquals("手机号码格式错误，请检查", toast())
            // No code is recorded for the short number, so the format check stops it before any
            // request.
            assertTrue(AppRobot.server.lastSmsCode("1395000") == null)
            login.type(R.id.etLoginPhone, phone)
            AppRobot.tap(login.v(R.id.getCodeBtn))
            AppRobot.waitUntil { login.findViewById<View>(R.id.clLoginEditCode).isShown }
            // A five-digit code is refused on the device with a toast.
            login.type(R.id.etLoginCode, "12345")
            AppRobot.tap(login.v(R.id.btnLogin))
            assertEquals("请输入正确的验证码", toast())
            val right = AppRobot.server.lastSmsCode(phone)!!
            // This picks a six-digit code that is surely wrong: 000000, unless that is the real
            // code, in which case 111111.
            login.type(R.id.etLoginCode, if (right == "000000") "111111" else "000000")
            AppRobot.tap(login.v(R.id.btnLogin))
            // The wrong six-digit code goes to the server, so the wait ends when its answer
            // replaces the earlier local toast.
            AppRobot.waitUntil { toast() != "请输入正确的验证码" }
            AppRobot.settle()
            // After the refusal the session must stay logged out and the login screen must stay
            // open.
            assertFalse(UserInfoManager.isLogin())
            assertFalse(login.isFinishing)
        }
    }
}
