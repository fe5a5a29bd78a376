/*
 * Robolectric tests of SearchActivity's server-backed modules, the course search and the community
 * post search with its report and block actions. Tests open the search screen with a "type" extra
 * that picks the module, and optionally a "keyWord" extra that searches at once. Posts are created
 * through the app's API client under several logins. AppRobot.freshInstall then runs again so the
 * search starts as a visitor, and the posts are still found afterwards. The report and block flows
 * go through a chain of dialogs, each fetched as the latest shown dialog.
 */
package com.soldera.fatiantian.home

import android.content.Intent
import android.view.View
import com.soldera.base.net.NetConfig
import com.soldera.common.net.ApiService
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.base.adapter.CommunityAdapter
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.home.HomeRobot.started
import com.soldera.fatiantian.home.HomeRobot.tapRow
import com.soldera.fatiantian.home.HomeRobot.texts
import com.soldera.fatiantian.home.HomeRobot.toast
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** SearchActivity's server-backed modules: courses, and community posts with report and block (templates and disputes: their own tests). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class SearchTest {
    private val api get() = NetConfig.create(ApiService::class.java)

    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = HomeRobot.closeAll()

    /**
     * Waits for both a visible results layout and at least one row, so it only suits searches that
     * find something; the empty case at the end of the course test is done inline.
     */
    private fun search(type: String, word: String): SearchActivity {
        val s = HomeRobot.open(SearchActivity::class.java, Intent().putExtra("type", type))
        s.mBinding.etSearch.setText(word)
        tap(s.mBinding.tvSearch)
        AppRobot.waitUntil { s.mBinding.refreshLayout.visibility == View.VISIBLE && s.mBinding.recyclerView.adapter!!.itemCount > 0 }
        return s
    }

    /**
     * Result rows as adapter data, with no header involved.
     */
    private fun rows(s: SearchActivity) = (s.mBinding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data

    @Test
    fun coursesAreFoundAndOpened() {
        AppRobot.login("13960000041")
        val s = search("search_fxy", "合同")
        assertEquals(2, rows(s).size)
        assertTrue(s.texts().containsAll(listOf("劳动合同必知五件事", "租房合同的坑")))
        tapRow(s.mBinding.recyclerView, 1)
        val course = started().single()
        // The second result opens the course detail with id "c2", checked on the drained intent.
        assertEquals(CourseDetailsActivity::class.java.name to "c2", course.component!!.className to course.getStringExtra("id"))
        s.mBinding.etSearch.setText("刑法"); tap(s.mBinding.tvSearch) // nothing matches: the empty view
        // No course matches this word, so the data empties and the adapter shows its empty view.
        AppRobot.waitUntil { rows(s).isEmpty() && (s.mBinding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).hasEmptyView() }
    }

    @Test
    fun aCommunityResultCanBeReportedAndItsAuthorBlocked() {
        val author = "13960000042"
        AppRobot.login(author)
        // All titles share the suffix 6042 so the keyword finds exactly these three posts.
        fun post(t: String) = runBlocking { api.publishArticle(mapOf<String, Any>("title" to t, "content" to "$t 求助")) }
        post("物业乱收费6042"); post("楼上噪音6042")
        AppRobot.login("13960000044"); post("停车位纠纷6042")
        // Reinstalling logs the user out while the posts stay on the server, so the search below
        // runs as a visitor.
        AppRobot.freshInstall()
        // The "keyWord" extra runs the search on open, with no tap.
        val s = HomeRobot.open(SearchActivity::class.java, Intent().putExtra("type", "search_sq").putExtra("keyWord", "6042"))
        val list = s.mBinding.recyclerView
        val adapter = list.adapter as CommunityAdapter
        AppRobot.waitUntil { adapter.data.size == 3 } // the author's two posts and another user's one
        // Scrolls the titled post into view and taps that row's "more" icon; the data index is
        // used as the adapter position because this list has no header.
        fun more(title: String) {
            val pos = adapter.data.indexOfFirst { it.title == title }
            list.scrollToPosition(pos); AppRobot.settle(2)
            tap(list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(R.id.more))
        }
        more("楼上噪音6042") // a visitor is asked to log in first
        assertEquals(LoginActivity::class.java.name, started().single().component!!.className)

        AppRobot.login("13960000043")
        more("楼上噪音6042")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.report))
        // The reasons dialog loads its list first, so the test waits until its submit button
        // exists.
        AppRobot.waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.addTitleBtn) != null }
        val reasons = ShadowDialog.getLatestDialog()
        AppRobot.screenshot(s, "search_report")
        // Submitting with no reason selected only shows a toast and keeps the dialog open.
        tap(reasons.findViewById(R.id.addTitleBtn)) // no reason chosen yet
        assertEquals("请选择举报原因", toast())
        tapRow(reasons.findViewById(R.id.recyclerView), 1)
        tap(reasons.findViewById(R.id.addTitleBtn))
        AppRobot.waitUntil { toast() == "举报已提交" }
        // A successful report closes the reasons dialog.
        assertTrue(!reasons.isShowing)

        // Blocking the author of this post hides both of that author's posts and keeps the other
        // user's one.
        more("物业乱收费6042")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.addBlack))
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.window!!.decorView.texts().contains("确定拉黑该用户？"))
        tap(confirm.findViewById(com.soldera.common.R.id.tvBottomRight))
        AppRobot.waitUntil { toast() == "已屏蔽该用户所有内容" }
        AppRobot.waitUntil { adapter.data.map { it.title } == listOf("停车位纠纷6042") }
        // Searching again with the same word must still return one post, so the block holds on the
        // server, not only in the local list.
        tap(s.mBinding.tvSearch) // the server leaves them out too
        AppRobot.waitUntil { adapter.data.size == 1 }
    }
}
