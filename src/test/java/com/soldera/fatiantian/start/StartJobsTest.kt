/*
 * First-run and link-start tests on a fresh install whose privacy terms are not yet agreed.
 * Agreeing leads through the welcome pages to MainActivity, refusing twice ends the app, and an
 * invite link opens login and carries its code into the login request. The main screen's tab
 * switching is also driven through two LiveDataBus keys, besides a direct tap.
 */
package com.soldera.fatiantian.start

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.soldera.base.utils.LiveDataBus
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.field
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.splash.PrivacyDialog
import com.soldera.fatiantian.core.splash.SplashActivity
import com.soldera.fatiantian.core.splash.WelComeActivity
import com.soldera.common.weight.NoSwipeViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {
    /**
     * agreedPrivacy = false makes the first start show PrivacyDialog, which each test answers.
     */
    @Before fun setUp() = AppRobot.freshInstall(agreedPrivacy = false)

    @Test
    fun firstRunAgreesWalksTheWelcomePagesAndSwitchesTabs_secondRunGoesStraightToMain() {
        startApp().use {
            val privacy = dialog() as PrivacyDialog
            AppRobot.screenshot(top()!!, "start_privacy")
            assertTrue(privacy.root().texts().any { "用户隐私政策" in it })
            privacy.root().tapText("同意")
            val welcome = waitFor<WelComeActivity>()
            val pager = welcome.v<ViewPager2>(R.id.viewPager)
            AppRobot.screenshot(welcome, "start_welcome1")
            // On the third welcome page the dot indicator must be gone.
            pager.currentItem = 2; AppRobot.settle()
            assertEquals(View.GONE, welcome.findViewById<View>(R.id.dotManager).visibility)
            AppRobot.screenshot(welcome, "start_welcome3")
            AppRobot.tap(welcome.v(R.id.goBtn))
            val main = waitFor<MainActivity>()
            AppRobot.pass(1500)
            dialog()?.dismiss()
            val tabs = main.window.decorView.all().filterIsInstance<TabLayout>().last()
            val pages = main.v<NoSwipeViewPager>(R.id.mViewPager)
            // The four tab titles must appear in this order.
            assertEquals(listOf("首页", "社区", "法学院", "我的"), (0..3).map { tabs.getTabAt(it)!!.view.texts().first() })
            AppRobot.tap(tabs.getTabAt(2)!!.view)
            assertEquals(2, pages.currentItem)
            // Posting on select_tab moves the pager to the given page, and select_tab_two takes a
            // map whose tab entry picks the page.
            LiveDataBus.get().with("select_tab", Int::class.java).postValue(3); AppRobot.settle()
            assertEquals(3, pages.currentItem)
            LiveDataBus.get().with("select_tab_two", Map::class.java).postValue(mapOf("tab" to 1, "tabTwo" to 1)); AppRobot.settle()
            assertEquals(1, pages.currentItem)
            AppRobot.screenshot(main, "start_main")
            main.finish(); followStarted()
        }
        AppRobot.settle()
        // The second run finds the earlier agreement, so no dialog shows and MainActivity opens.
        startApp().use {
            assertNull(dialog())
            waitFor<MainActivity>()
        }
    }

    @Test
    fun refusingTwiceClosesTheApp() {
        startApp().use {
            val privacy = dialog() as PrivacyDialog
            privacy.root().tapText("不同意")
            // The first refusal keeps the dialog up, and only the second, under its changed label,
            // exits.
            assertTrue(privacy.isShowing)
            AppRobot.screenshot(top()!!, "start_privacy_refused")
            privacy.root().tapText("不同意并退出")
            // No activity may be left to follow or on top.
            assertNull(followStarted()); assertNull(top())
        }
    }

    @Test
    fun anInviteLinkOpensLoginAndTheCodeReachesTheLoginRequest() {
        // Marking privacy as agreed lets the link go to login without the privacy dialog.
        com.soldera.base.utils.SpHelper.encode("is_agreed_privacy", true)
        startApp("fatiantian://LoginPhone?shareCode=INV77&type=2").use {
            waitFor<LoginActivity>()
            // The link's shareCode is kept in AppConst and must reach the server as the new user's
            // invitedBy.
            assertEquals("INV77", AppConst.YQCodeStr)
            AppRobot.login("13950000001")
            assertEquals("INV77", AppRobot.serverUser("13950000001").field("invitedBy"))
        }
    }
}
