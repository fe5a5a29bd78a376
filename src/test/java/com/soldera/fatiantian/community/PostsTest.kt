/*
 * Checks the two article screens reached from the community tab's other kind tabs: a dynamic post,
 * and a trial-case article rendered into a WebView. The dynamic post's comment list loads only
 * after its header WebView reports that the page has finished, and Robolectric never reports this
 * on its own, so the test fires the callback by hand. Both screens are collected and shared. share
 * taps the title bar's share icon and the WeChat entry of the share dialog, then reads the link
 * from the intent the app started.
 */
package com.soldera.fatiantian.community

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.base.comment.CommentViewModel
import com.soldera.fatiantian.core.community.dynamic.DynamicDetailActivity
import com.soldera.fatiantian.core.community.trial.TrialCasesWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A dynamic post and a trial-case article, read, collected, shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PostsTest {
    @Before fun setUp() = AppRobot.freshInstall()

    @Test
    fun dynamicPostShowsCommentsOncePageLoadedAndTrialCaseCollectsAndShares() {
        AppRobot.login("13970000201")
        // The comment is posted through the view model before the screen opens, against the same
        // id, a4, that the shared link must carry.
        CommentViewModel().sendComment("a4", "定作商品不能七天退")
        AppRobot.settle()
        openMainTab(1).use {
            val a = AppRobot.topActivity()
            AppRobot.tap(a.tabs(3).getTabAt(1)!!.view)
            AppRobot.tap(row(a.list(), "网购退货须知"))
            val d = nextActivity() as DynamicDetailActivity
            // lastLoadDataWithBaseURL holds the HTML loaded into the header WebView; waiting on
            // its text shows the article body has arrived.
            AppRobot.waitUntil { shadowOf(d.headerWebView).lastLoadDataWithBaseURL?.data?.contains("七日无理由退货") == true }
            AppRobot.pass(500)
            // After 500 ms the comment is still absent, because the list has not been started yet.
            assertFalse(d.texts().contains("定作商品不能七天退"))
            // the page the app waits for: its client's onPageFinished starts the comment list
            shadowOf(d.headerWebView).webViewClient.onPageFinished(d.headerWebView, null)
            AppRobot.waitUntil { d.shown(R.id.commentRv).isNotEmpty() }
            row(d.shown(R.id.commentRv).first() as RecyclerView, "定作商品不能七天退")
            // The article's title and a count of one comment are shown together.
            assertTrue(d.texts().contains("网购退货须知") && d.texts().contains("评论 1"))
            AppRobot.tap(d.shown(R.id.collect).first())
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
            AppRobot.screenshot(d, "community_dynamic_detail")
            // The dynamic post's shared link must contain its id.
            share(d, "id=a4")
            // Finished so that the community list is on top again for the next tap.
            d.finish()

            AppRobot.tap(a.tabs(3).getTabAt(2)!!.view)
            AppRobot.tap(row(a.list(), "王某诉某公司劳动争议案"))
            val t = nextActivity() as TrialCasesWebActivity
            // The WebView's id comes from the common module's R, not from the app's R.
            val web = t.findViewById<WebView>(com.soldera.common.R.id.webView)
            AppRobot.waitUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("二倍工资") == true }
            // The article title is rendered as an h3 heading inside the loaded HTML.
            assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<h3>王某诉某公司劳动争议案</h3>"))
            // Collect, then uncollect: each tap flips the state and shows its own toast.
            for (want in listOf("收藏成功", "取消收藏成功")) {
                AppRobot.tap(t.shown(R.id.collect).first())
                AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == want }
            }
            AppRobot.screenshot(t, "community_trial_case")
            share(t, "id=a6")
            t.finish()
        }
    }

    /** Taps the title bar's share icon, then WeChat in the share dialog: the share sheet gets the post's link. */
    private fun share(a: android.app.Activity, link: String) {
        // Only the title-right layout that is on screen is used, and the icon tapped is its last
        // child.
        val right = a.window.decorView.all().first { it.id == com.soldera.common.R.id.layout_title_right && it.onScreen() } as ViewGroup
        AppRobot.tap(right.getChildAt(right.childCount - 1))
        AppRobot.tap(dialogView().all().first { it.id == com.soldera.common.R.id.share_wx })
        // Started activities are recorded on the application's shadow, so the share intent is read
        // from there.
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in i as soon as
        // the value is non-null.
        AppRobot.waitUntil { i = shadowOf(app).nextStartedActivity; i != null }
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does, and that
        // inner intent's EXTRA_TEXT holds the link.
        val sent = i!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
    }
}
