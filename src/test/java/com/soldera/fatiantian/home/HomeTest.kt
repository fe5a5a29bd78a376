/*
 * Robolectric UI tests that drive the home tab, function search and its saved history, web pages
 * with their JavaScript bridge, and the invite page in a fixed 360x800dp window with native
 * graphics, so screenshots are drawn. Each test reaches a screen by tapping real views. It then
 * picks up the resulting activity with waitFor, or drains the intents with started() to check
 * where a tap leads without starting the target. started() returns only the intents since its last
 * call, so tests call it after setup steps to keep the later assertions to the tap under test.
 * setUp and tearDown wrap every test in AppRobot.freshInstall and HomeRobot.closeAll.
 */
package com.soldera.fatiantian.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.appointment.AppointmentActivity
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity
import com.soldera.fatiantian.core.home.LawyerAndMediatorInfoActivity
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.invite.InviteWebActivity
import com.soldera.fatiantian.core.roster.RosterPublicityActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.core.web.WebHelper
import com.soldera.fatiantian.home.HomeRobot.back
import com.soldera.fatiantian.home.HomeRobot.started
import com.soldera.fatiantian.home.HomeRobot.tapRow
import com.soldera.fatiantian.home.HomeRobot.texts
import com.soldera.fatiantian.home.HomeRobot.toast
import com.soldera.fatiantian.home.HomeRobot.waitFor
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
import org.robolectric.shadows.ShadowDialog

/** Home tab, function search and its history, web pages with the toRequestService bridge, and the invite page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class HomeTest {
    @Before fun setUp() = AppRobot.freshInstall()
    /**
     * closeAll dismisses shown dialogs, ends started activities and drains pending intents, so the
     * next test's first started() call sees only its own launches.
     */
    @After fun tearDown() = HomeRobot.closeAll()

    @Test
    fun homeShowsTheServerContentAndOpensProfilesRosterAndTopics() {
        val h = HomeRobot.openHome()
        val b = h.mBinding
        // The three lists fill asynchronously, so reading texts before all three counts match
        // would see empty or partial lists; 2, 3 and 2 are the sizes the server's home data
        // produces.
        AppRobot.waitUntil { b.lawyerRv.adapter!!.itemCount == 2 && b.topicRv.adapter!!.itemCount == 3 && b.gnRecyclerView.adapter!!.itemCount == 2 }
        assertEquals(listOf("证据保全", "律师服务"), b.gnRecyclerView.texts())
        assertEquals("赵平", b.mediateName.text.toString())
        AppRobot.screenshot(h.requireActivity(), "home")
        // Position 1 is the second lawyer; the profile must show that lawyer's name, specialty
        // line and count together.
        tapRow(b.lawyerRv, 1)
        val lawyer = waitFor<LawyerAndMediatorInfoActivity>()
        assertTrue(lawyer.texts().containsAll(listOf("王芳", "擅长: 婚姻家事", "180")))
        AppRobot.screenshot(lawyer, "home_lawyer")
        back(lawyer)
        val shown = b.mediateName.text.toString() // the mediator on the banner (it turns): the server's rate shows once with its % sign
        tap(b.goMediateHeadIv)
        val mediator = waitFor<LawyerAndMediatorInfoActivity>()
        // The banner rotates, so whichever mediator was on it when tapped decides which name, rate
        // and count are expected; each rate must carry a single % sign.
        assertTrue(mediator.texts().containsAll(if (shown == "赵平") listOf("赵平", "92%", "560") else listOf("钱红", "88%", "230")))
        back(mediator)
        tap(b.publicityBg)
        // The roster screen is screenshotted inside also and then closed with back on the same
        // instance.
        back(waitFor<RosterPublicityActivity>().also { AppRobot.screenshot(it, "home_roster") })
        tapRow(b.topicRv, 0) // a hot topic searches the community for it
        val search = waitFor<SearchActivity>()
        // Results arrive after the search screen opens, so the query text and the matching result
        // are read only once the list has rows.
        AppRobot.waitUntil { search.mBinding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals("劳动维权", search.mBinding.etSearch.text.toString())
        assertTrue(search.texts().any { it.contains("被拖欠工资") })
        back(search)
        tap(b.topicTitleMore) // "more" switches to the community tab
        // The community tab is page 1 of the main ViewPager, so the "more" tap is checked by the
        // pager's current item.
        assertEquals(1, (h.requireActivity() as MainActivity).findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem)
    }

    @Test
    fun mediationRecordsAndServiceCardsAskANewUserToLogInFirst() {
        val b = HomeRobot.openHome().mBinding
        // started() drains the queue after every tap, so each of the three views must start
        // exactly one intent, the login screen, and none may open its real target for a logged-out
        // user.
        for (v in listOf<View>(b.jiuFTxt, b.msg, b.cardAi)) {
            tap(v)
            assertEquals(listOf(LoginActivity::class.java.name), started().map { it.component!!.className })
        }
        tap(b.tJTxt) // submitting a dispute starts at its web introduction, no login needed
        // single() also fails if this tap opened the login screen as well as the web introduction.
        assertTrue(started().single().getStringExtra("url")!!.contains("#/dispute-Introduction"))
    }

    @Test
    fun functionSearchFindsByPartOfTheNameAndRoutesAfterLogin() {
        val h = HomeRobot.openHome()
        tap(h.mBinding.etSearch)
        val s = waitFor<SearchActivity>()
        // The query is part of two function names, so both rows are expected; they are asserted
        // right after the tap, with no wait.
        s.mBinding.etSearch.setText("公证")
        tap(s.mBinding.tvSearch)
        assertEquals(listOf("公证", "我的公证"), s.mBinding.recyclerView.texts())
        AppRobot.screenshot(s, "search_functions")
        // For a visitor the second row only starts LoginActivity; after AppRobot.login the same
        // tap starts the record screen with type "1".
        tapRow(s.mBinding.recyclerView, 1)
        assertEquals(LoginActivity::class.java.name, started().single().component!!.className)
        AppRobot.login("13960000011")
        tapRow(s.mBinding.recyclerView, 1)
        val i = started().single()
        assertEquals("com.soldera.fatiantian.core.appointment.record.AppointmentRecordActivity", i.component!!.className)
        assertEquals("1", i.getStringExtra("type"))
    }

    @Test
    fun searchHistoryKeepsTheTenNewestPerTypeAcrossRestartsAndRefusesAnEmptyQuery() {
        // The "search_gn" type selects which saved history list the screen reads and writes.
        var s = HomeRobot.open(SearchActivity::class.java, Intent().putExtra("type", "search_gn"))
        // Searching with an empty box shows a prompt toast and must not add an empty entry to the
        // history.
        tap(s.mBinding.tvSearch)
        assertEquals("请输入搜索内容", toast())
        // Twelve searches: 词1 to 词11 fill the list newest first, capped at ten, so 词1 falls off;
        // repeating 词3 moves it to the front instead of storing it twice, which gives 词3, 词11, 词10
        // down to 词4, then 词2.
        for (w in (1..11).map { "词$it" } + "词3") { s.mBinding.etSearch.setText(w); tap(s.mBinding.tvSearch) }
        back(s)
        // A new SearchActivity instance must show the same history, so the list is read from
        // storage, not from the closed screen.
        s = HomeRobot.open(SearchActivity::class.java, Intent().putExtra("type", "search_gn"))
        AppRobot.waitUntil { s.mBinding.hisRv.adapter!!.itemCount > 0 }
        assertEquals(listOf("词3", "词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词2"), s.mBinding.hisRv.texts())
        AppRobot.screenshot(s, "search_history")
        // Row 1 is 词11; tapping it fills the box and shows the results layout.
        tapRow(s.mBinding.hisRv, 1) // tap a past word: it is searched again
        assertEquals("词11", s.mBinding.etSearch.text.toString())
        assertEquals(View.VISIBLE, s.mBinding.refreshLayout.visibility)
        tap(s.mBinding.clear)
        assertEquals(View.VISIBLE, s.mBinding.hisLayout.visibility)
        // Only "search_gn" was used, so the community type's stored history must still be empty.
        assertEquals("", SpHelper.decodeString("search_sq")) // each type keeps its own list
    }

    @Test
    fun webPagesShowTheirTitleAndTheBridgeOpensEachRequestedService() {
        // MainActivity is opened directly instead of via openHome; its dialogs are closed and its
        // intents drained so later assertions count only the bridge's launches.
        val main = HomeRobot.open(MainActivity::class.java)
        HomeRobot.closeDialogs(); started()
        // The assertions show that code "7" opens a WebActivity with the calculator route in its
        // URL and its title on screen.
        WebHelper.startActivity(main, "7")
        val web = waitFor<WebActivity>()
        assertTrue(web.texts().contains("费用计算器"))
        // Only the prefix up to the status-bar parameter is checked, not the parameter's value.
        assertTrue(shadowOf(web.findViewById<WebView>(com.soldera.common.R.id.webView)).lastLoadedUrl.startsWith("https://portal.example/#/calculator?statusBar="))
        // The codes are sent in this order, so the oldest-first intents line up: the four
        // appointment intents carry types 1 to 4, and the three remaining codes together start
        // only one dispute-input screen.
        for (code in listOf("1", "2", "3", "4", "5", "9", "")) bridge(web, code)
        val opened = started()
        assertEquals(List(4) { AppointmentActivity::class.java.name } + DisputeInputTypeActivity::class.java.name, opened.map { it.component!!.className })
        assertEquals(listOf("1", "2", "3", "4"), opened.take(4).map { it.getStringExtra("type") })
    }

    @Test
    fun theInvitePageSharesAndSavesAQrCodeWithTheUsersShareCode() {
        AppRobot.login("13960000012")
        com.soldera.common.utils.ShareUtils.init() // the splash does this on each launch (UMHelper.init); these tests start at MainActivity
        val main = HomeRobot.open(MainActivity::class.java)
        HomeRobot.closeDialogs(); started()
        // Code "6" opens InviteWebActivity, whose URL must end with the logged-in user's share
        // code.
        WebHelper.startActivity(main, "6")
        val w = waitFor<InviteWebActivity>()
        val code = UserInfoManager.shareCode
        assertTrue(shadowOf(w.findViewById<WebView>(com.soldera.common.R.id.webView)).lastLoadedUrl.endsWith("&shareCode=$code"))
        // On the invite page the same bridge code shows the poster dialog instead of starting an
        // activity.
        bridge(w, "6")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("邀请码：$code", dialog.findViewById<TextView>(R.id.tvContent3).text.toString())
        // A positive bitmap width shows the QR image was actually generated and set.
        assertTrue((dialog.findViewById<android.widget.ImageView>(R.id.qrIv).drawable as BitmapDrawable).bitmap.width > 0)
        AppRobot.screenshot(w, "invite_dialog")
        tap(dialog.findViewById(com.soldera.common.R.id.wx)) // the share stand-in hands the poster to Android's share sheet
        assertEquals("分享成功", toast()) // "分享失败": the stand-in could not hand the image over
        // Sharing starts a single chooser whose inner intent has an image type, and the dialog is
        // closed afterwards.
        val chooser = started().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/*", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        assertTrue(!dialog.isShowing)
        // album() must run before the save tap, because it registers the media store provider that
        // turns each insert into a temp file and collects the saved files.
        val album = HomeRobot.album()
        // The share closed the first dialog, so the bridge is called again to get a new one with a
        // save button.
        bridge(w, "6")
        tap(ShadowDialog.getLatestDialog().findViewById(com.soldera.common.R.id.save))
        assertEquals("图片保存成功", toast())
        assertTrue(album.single().length() > 0)
    }

    /**
     * Reads the object the page registered as "toRequestService" from the shadow WebView and calls
     * its doJump(String) by reflection, as the page's script would, so the test need not know the
     * interface's class; three settle rounds then let the resulting intent or dialog appear.
     */
    private fun bridge(web: android.app.Activity, code: String) {
        val js = shadowOf(web.findViewById<WebView>(com.soldera.common.R.id.webView)).getJavascriptInterface("toRequestService")
        js.javaClass.getMethod("doJump", String::class.java).invoke(js, code)
        AppRobot.settle(3)
    }
}
