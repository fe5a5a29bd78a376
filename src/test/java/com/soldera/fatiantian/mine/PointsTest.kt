/*
 * Robolectric tests of the points feature reached from the 我的 tab. They cover redeeming in the
 * store and on the points page, the history tabs, an item removed on the server, and a store page
 * that fails to load. They also cover the redeem success screen's two ways out and used or expired
 * cards. openPoints logs in, waits for 100 points on the tab, and opens the points page with its
 * two goods loaded; confirm taps tvBottomRight on the shown dialog. Tests that edit the server's
 * storeItems put them back in a finally block.
 */
package com.soldera.fatiantian.mine

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.integral.ExchangeSuccessActivity
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.integral.IntegralDetailsActivity
import com.soldera.fatiantian.core.mine.integral.IntegralStoreActivity
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.helper.TUIHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.kefu.ExpertOrKeFuActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointsTest {
    @get:Rule val shot = ShotOnFail()
    @Before fun setUp() = AppRobot.freshInstall()

    private fun openPoints(phone: String): IntegralActivity {
        AppRobot.login(phone)
        openMine()
        val m = mine()
        AppRobot.waitUntil { m.v<TextView>(R.id.integral_text).text.toString() == "100" }
        AppRobot.tap(m.v(R.id.integral_text))
        val a = waitFor<IntegralActivity>()
        // Both conditions are waited on together, so the points and both goods are loaded before
        // the caller acts.
        AppRobot.waitUntil { a.v<TextView>(R.id.integral).text.toString() == "100" && a.v<RecyclerView>(R.id.goodsRv).adapter!!.itemCount == 2 }
        return a
    }

    private fun confirm() = AppRobot.tap(dialog()!!.findViewById(com.soldera.common.R.id.tvBottomRight))

    @Test
    fun redeemInTheStoreShowsSuccessAndTheCardAmongUsableOnes() {
        val p = openPoints("13980000101")
        assertEquals(3, p.v<RecyclerView>(R.id.taskRv).adapter!!.itemCount)
        AppRobot.screenshot(p, "points_page")
        AppRobot.tap(p.v(R.id.storeMore))
        val s = waitFor<IntegralStoreActivity>()
        val list = s.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { list.adapter!!.itemCount >= 2 }
        // The store lays its goods out in two columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        AppRobot.tap(list.rowWith("专家视频连线卡"))
        // The confirm dialog names the card in its question.
        assertTrue(dialog()!!.window!!.decorView.texts().contains("确认兑换【专家视频连线卡】"))
        AppRobot.screenshot(s, "points_store_confirm")
        confirm()
        val ok = waitFor<ExchangeSuccessActivity>()
        // The countdown starts at 5 s.
        assertEquals("5s 后跳转至首页", ok.v<TextView>(R.id.timeTv).text.toString())
        AppRobot.screenshot(ok, "points_exchange_success")
        // The left button leads to the privilege cards list.
        AppRobot.tap(ok.v(R.id.tvBottomLeft))
        val cards = waitFor<PrivilegeCardsActivity>()
        AppRobot.waitUntil { cards.texts().contains("专家视频连线卡") }
        AppRobot.screenshot(cards, "cards_usable")
        // points went down by the price (50 of 100)
        openMine(); val m = mine()
        AppRobot.waitUntil { m.v<TextView>(R.id.integral_text).text.toString() == "50" }
        // The user now holds one card.
        assertEquals("1", m.v<TextView>(R.id.coupon_text).text.toString())
    }

    @Test
    fun historyShowsRewardsAndConsumptionOnTheirTabs() {
        val p = openPoints("13980000102")
        AppRobot.tap(p.v(R.id.integralDetail))
        val d = waitFor<IntegralDetailsActivity>()
        AppRobot.waitUntil { d.texts().contains("新用户注册奖励") }
        assertTrue(d.texts().contains("+100"))
        AppRobot.screenshot(d, "points_history")
        // performClick plus a settle moves the pager to page 1. The +100 reward stays on page 0
        // and is absent from page 1.
        d.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        AppRobot.settle()
        assertEquals(1, d.v<ViewPager>(R.id.mViewPager).currentItem)
        assertTrue(d.pages()[0].texts().contains("+100"))
        assertFalse(d.pages()[1].texts().contains("+100"))
    }

    @Test
    fun anItemGoneOnTheServerDropsOutOfTheList() {
        val p = openPoints("13980000103")
        // serverData is edited in place, so removing the first item affects the app's next request
        // while the row is still on screen.
        val items = AppRobot.serverData().getAsJsonArray("storeItems")
        val gone = items.remove(0)
        try {
            AppRobot.tap(p.v<RecyclerView>(R.id.goodsRv).rowWith(gone.asJsonObject["name"].asString))
            confirm()
            // The failed redeem drops the row, shows 商品已下架 and stays on the points page.
            AppRobot.waitUntil { p.v<RecyclerView>(R.id.goodsRv).adapter!!.itemCount == 1 }
            assertEquals("商品已下架", toast())
            assertTrue(AppRobot.topActivity() is IntegralActivity)
        } finally { items.add(gone); items.asList().sortBy { it.asJsonObject["id"].asString } }
        // The points stay at 100 because nothing was redeemed.
        assertEquals("100", p.v<TextView>(R.id.integral).text.toString())
    }

    @Test
    fun aStorePageThatFailsToLoadEndsItsSpinnerAndIsAskedForAgain() {
        val p = openPoints("13980000107")
        val items = AppRobot.serverData().getAsJsonArray("storeItems")
        val had = items.size()
        // 20 more items fill a whole first page of 20 in the store list, so a second page exists
        // to load.
        repeat(20) { i -> items.add(com.google.gson.JsonObject().apply { addProperty("id", "t$i"); addProperty("name", "分页商品$i"); addProperty("code", "AUDIO"); addProperty("points", "30"); addProperty("validityDays", "30") }) }
        try {
            AppRobot.tap(p.v(R.id.storeMore))
            val s = waitFor<IntegralStoreActivity>()
            val list = s.v<RecyclerView>(R.id.recyclerView)
            AppRobot.waitUntil { list.adapter!!.itemCount == 20 }
            val refresh = s.v<SmartRefreshLayout>(R.id.refreshLayout)
            AppRobot.loadWhileDown(refresh, "/api/glzx-bc-business/operationPointConfig/my/product/page", more = true) // a failed load ends its spinner
            // After the failed load, a new load-more has to fetch page 2. had + 20 is the whole
            // list, for example 22 when had is 2: 20 items on page 1 and the rest on page 2.
            refresh.autoLoadMore()
            AppRobot.waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == had + 20 } // page 2, not page 3
        } finally { while (items.size() > had) items.remove(items.size() - 1) }
    }

    /** Redeems the voice card on the points page (after its confirm dialog): the success screen. */
    private fun redeemOnPointsPage(phone: String): Pair<IntegralActivity, ExchangeSuccessActivity> {
        val p = openPoints(phone)
        AppRobot.tap(p.v<RecyclerView>(R.id.goodsRv).rowWith("专家语音连线卡"))
        confirm()
        // waitFor takes ExchangeSuccessActivity from the pair's declared type.
        return p to waitFor()
    }

    /**
     * Reads the selected tab of the MainActivity that is not finishing, using the same last
     * tabLayout lookup as openMine.
     */
    private fun mainTab() = ActivityUtils.getActivityList().filterIsInstance<MainActivity>().first { !it.isFinishing }
        .window.decorView.all().filterIsInstance<TabLayout>().last { it.id == R.id.tabLayout }.selectedTabPosition

    @Test
    fun useNowOpensTheExpertChatAndCountdownEndGoesHome() {
        var (p, ok) = redeemOnPointsPage("13980000104")
        TUIHelper.login(UserInfoManager.getUserPhone(), SpHelper.decodeString("tim_user_sig")) // as the login screen does
        AppRobot.settle()
        AppRobot.tap(ok.v(R.id.tvBottomRight)) // 立即使用
        // 立即使用 starts ExpertOrKeFuActivity, finishes both the success and points screens, and
        // leaves the 我的 tab, index 3, selected.
        assertEquals(ExpertOrKeFuActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        assertTrue(ok.isFinishing && p.isFinishing)
        assertEquals(3, mainTab())
        // Started activities and scenarios are cleared before a second user redeems, as ShotOnFail
        // does after every test.
        AppRobot.endStarted(); scenarios.forEach { it.close() }; scenarios.clear()
        redeemOnPointsPage("13980000106").let { p = it.first; ok = it.second }
        // At 3 s of the 5 s countdown the screen is still up. At 6 s both screens are finished and
        // MainActivity is on tab 0.
        AppRobot.pass(3000)
        assertFalse(ok.isFinishing)
        AppRobot.pass(3000)
        assertTrue(ok.isFinishing && p.isFinishing)
        assertEquals(0, mainTab())
    }

    @Test
    fun usedAndExpiredCardsShowOnTheUsedTab() {
        AppRobot.login("13980000105")
        // Store items s1 and s2 are both redeemed over the API.
        for (id in listOf("s1", "s2")) api("api/glzx-ftt-app/my/product/redeem/$id")
        val cards = AppRobot.serverList("cards") // newest first: the video card, then the voice card
        api("api/glzx-ftt-app/fttUserEarnedPrivilegeCard/consume/${cards[0]["id"].asString}") // used in an expert call
        // The second card is dated in the past so that it counts as expired.
        cards[1].addProperty("_expire", "2020-01-01"); cards[1].addProperty("date", "2020-01-01")
        openMine()
        AppRobot.tap(mine().v(R.id.coupon_text))
        val a = waitFor<PrivilegeCardsActivity>()
        // Tab 1 lists the used and expired cards.
        AppRobot.tap(a.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val used = a.pages()[1]
        AppRobot.waitUntil { used.texts().containsAll(listOf("专家视频连线卡", "专家语音连线卡")) }
        assertTrue(used.texts().contains("有效期至: 2020-01-01"))
        // No card name starting with 专家 remains on the usable page.
        assertFalse(a.pages()[0].texts().any { it.startsWith("专家") })
        AppRobot.screenshot(a, "cards_used")
    }
}
