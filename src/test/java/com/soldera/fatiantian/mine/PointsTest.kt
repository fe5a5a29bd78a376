package com.soldera.fatiantian.mine

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        AppRobot.tap(list.rowWith("专家视频连线卡"))
        assertTrue(dialog()!!.window!!.decorView.texts().contains("确认兑换【专家视频连线卡】"))
        AppRobot.screenshot(s, "points_store_confirm")
        confirm()
        val ok = waitFor<ExchangeSuccessActivity>()
        assertEquals("5s 后跳转至首页", ok.v<TextView>(R.id.timeTv).text.toString())
        AppRobot.screenshot(ok, "points_exchange_success")
        AppRobot.tap(ok.v(R.id.tvBottomLeft))
        val cards = waitFor<PrivilegeCardsActivity>()
        AppRobot.waitUntil { cards.texts().contains("专家视频连线卡") }
        AppRobot.screenshot(cards, "cards_usable")
        // points went down by the price (50 of 100)
        openMine(); val m = mine()
        AppRobot.waitUntil { m.v<TextView>(R.id.integral_text).text.toString() == "50" }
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
        d.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        AppRobot.settle()
        assertEquals(1, d.v<ViewPager>(R.id.mViewPager).currentItem)
        assertTrue(d.pages()[0].texts().contains("+100"))
        assertFalse(d.pages()[1].texts().contains("+100"))
    }

    @Test
    fun anItemGoneOnTheServerDropsOutOfTheList() {
        val p = openPoints("13980000103")
        val items = backendData().getAsJsonArray("storeItems")
        val gone = items.remove(0)
        try {
            AppRobot.tap(p.v<RecyclerView>(R.id.goodsRv).rowWith(gone.asJsonObject["name"].asString))
            confirm()
            AppRobot.waitUntil { p.v<RecyclerView>(R.id.goodsRv).adapter!!.itemCount == 1 }
            assertEquals("商品已下架", toast())
            assertTrue(AppRobot.topActivity() is IntegralActivity)
        } finally { items.add(gone); items.asList().sortBy { it.asJsonObject["id"].asString } }
        assertEquals("100", p.v<TextView>(R.id.integral).text.toString())
    }
}
