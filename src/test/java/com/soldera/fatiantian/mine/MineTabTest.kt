/*
 * Robolectric tests of the 我的 tab itself. They cover the logged-out head, which leads to login and
 * keeps the tab through a recreate, the points and grid a logged-in user sees, and feedback with
 * image attachments. Each test starts from AppRobot.freshInstall and opens the tab with openMine,
 * whose scenario the ShotOnFail rule closes afterwards. The feedback test hands pictures back
 * through the picture selector's result listener instead of a real gallery. It then checks the
 * attachments in the feedback record stored on the server.
 */
package com.soldera.fatiantian.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.soldera.base.utils.SpHelper
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.mine.feedback.FeedBackActivity
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTabTest {
    @get:org.junit.Rule val shot = ShotOnFail()
    @Before fun setUp() = AppRobot.freshInstall()

    @Test
    fun loggedOutTheHeadOpensLogin() {
        openMine().run {
            recreate() // the screen turns: 我的 stays the tab shown
            // Index 3 is the tab openMine taps, read with the same last-match lookup on tabLayout.
            onActivity { a -> assertEquals(3, a.window.decorView.all().filterIsInstance<TabLayout>().last { it.id == R.id.tabLayout }.selectedTabPosition) }
            // noLogin is the head shown while no user is logged in.
            AppRobot.tap(mine().v(R.id.noLogin))
            waitFor<LoginActivity>()
        }
    }

    @Test
    fun mineTabShowsServerStatsStoresPointsAndRoutesGridItems() {
        AppRobot.login("13980000001")
        openMine().run {
            val a = AppRobot.topActivity()
            val m = mine()
            // The shown points come from the server, and a new user has 100.
            AppRobot.waitUntil { m.v<TextView>(R.id.integral_text).text.toString() == "100" }
            // The same value is also stored under my_jf_number.
            assertEquals("100", SpHelper.decodeString("my_jf_number"))
            val grid = m.v<RecyclerView>(R.id.gnRecyclerView)
            // Used as a wait: rowWith blocks until the grid lists 发票管理.
            grid.rowWith("发票管理")
            AppRobot.screenshot(a, "mine_tab")
            AppRobot.tap(m.v(R.id.integral_label))
            // Finishing the points screen and settling puts MainActivity back on top before the
            // grid is tapped.
            waitFor<IntegralActivity>().finish()
            AppRobot.settle()
            AppRobot.tap(grid.rowWith("发票管理"))
            waitFor<InvoiceManagerActivity>()
        }
    }

    @Test
    fun feedbackWithImagesIsUploadedAndSubmitted() {
        AppRobot.login("13980000002")
        // Both media permissions are granted, so the picture picker opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        openMine().run {
            AppRobot.tap(mine().v<RecyclerView>(R.id.gnRecyclerView).rowWith("意见反馈"))
            val a = waitFor<FeedBackActivity>()
            val text = a.v<EditText>(R.id.etContent)
            text.setText("太短了")
            AppRobot.tap(a.v(R.id.submit))
            // A text shorter than 20 characters is refused with this toast, and nothing is
            // submitted.
            assertEquals("请至少填写20字以上，感谢您的建议与反馈！", toast())
            // the gallery (host app) hands back two pictures
            val rv = a.v<RecyclerView>(R.id.rvAddImage)
            // Row 0 is the add cell while no picture has been chosen.
            AppRobot.tap(rv.row(0).findViewById(R.id.addLayout))
            val picked = (1..2).map { i ->
                val f = File(a.cacheDir, "fb$i.png").apply { writeBytes(byteArrayOf(1, 2, 3, i.toByte())) }
                LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/png" }
            }
            // Calling the selector's result listener directly delivers the picked list the way the
            // gallery would.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picked))
            AppRobot.settle()
            assertEquals(3, rv.adapter!!.itemCount) // two pictures and the add cell
            text.setText("希望积分商城能多上架一些专家咨询类的卡券，谢谢")
            AppRobot.tap(a.v(R.id.submit))
            // resultView appearing marks a finished submit.
            AppRobot.waitUntil { a.findViewById<android.view.View>(R.id.resultView).isShown }
            AppRobot.screenshot(a, "feedback_done")
            val stored = AppRobot.serverList("feedback").last()
            // Both images are stored as attachments.
            assertEquals(2, stored.getAsJsonArray("attachmentList").size())
            // The stored path contains /oss/ rather than the local cache path the pictures were
            // picked from.
            assertTrue(stored.getAsJsonArray("attachmentList")[0].asJsonObject["filePath"].asString.contains("/oss/"))
        }
    }
}
