/*
 * Drives the community tab of the main screen: the topic list and its three kind tabs, a topic's
 * detail with like, collect and comment, and paging of the topic list. Each test logs in, opens
 * main tab 1 through openMainTab, and finds rows by their text with row, which waits and scrolls,
 * so the checks still pass when other posts share the list. Screens started by a tap are reached
 * with nextActivity. Results are read from views, from toasts, or from the server lists AppRobot
 * exposes.
 */
package com.soldera.fatiantian.community

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CommunityTest {
    /**
     * Runs before every test, so each test starts from a fresh install and must log in itself.
     */
    @Before fun setUp() = AppRobot.freshInstall()

    @Test
    fun communityTabsListEachKindAndATopicOpensItsDetail() {
        AppRobot.login("13970000001")
        openMainTab(1).use {
            val a = AppRobot.topActivity()
            // Topics are the first kind tab's list; row waits until each title is shown, scrolling
            // if needed.
            row(a.list(), "被拖欠工资怎么办")
            row(a.list(), "押金不退可以起诉吗")
            AppRobot.screenshot(a, "community_topics")
            // tabs(3) picks the shown three-tab strip of the community page, not the four-tab main
            // bar; tab 1 lists the post that PostsTest opens as a dynamic post.
            AppRobot.tap(a.tabs(3).getTabAt(1)!!.view)
            row(a.list(), "网购退货须知")
            AppRobot.tap(a.tabs(3).getTabAt(2)!!.view)
            row(a.list(), "张某诉李某民间借贷纠纷案")
            // Back on tab 0 before tapping, since the topic row is only in that tab's list.
            AppRobot.tap(a.tabs(3).getTabAt(0)!!.view)
            AppRobot.tap(row(a.list(), "被拖欠工资怎么办"))
            // The cast fails the test if the tapped row opened any screen other than the topic
            // detail.
            val d = nextActivity() as TopicDetailActivity
            AppRobot.waitUntil { d.texts().contains("公司拖欠三个月工资") }
            AppRobot.screenshot(d, "community_topic_detail")
        }
    }

    @Test
    fun topicDetailLikesUnlikesCollectsAndTakesAComment() {
        AppRobot.login("13970000002")
        openMainTab(1).use {
            AppRobot.tap(row(AppRobot.topActivity().list(), "押金不退可以起诉吗"))
            val d = nextActivity()
            AppRobot.waitUntil { d.texts().contains("退租时房东不退押金") }
            // The same zan view is tapped twice: the first tap must toast a like and the second an
            // unlike, so the state flips on each tap.
            for (want in listOf("点赞成功", "取消点赞成功")) {
                AppRobot.tap(d.shown(R.id.zan).first())
                AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == want }
            }
            AppRobot.tap(d.shown(R.id.collect).first())
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
            // an empty comment is refused, a written one is listed and counted
            AppRobot.tap(d.shown(R.id.comment).first())
            // The comment box lives in the latest dialog's window, not the activity's, so it is
            // found through dialogView.
            val et = dialogView().all().filterIsInstance<EditText>().first()
            // Sent through the IME send action, as the keyboard's send key would; with no text it
            // must be refused.
            et.onEditorAction(EditorInfo.IME_ACTION_SEND)
            // Settled first because the refusal is asserted directly rather than waited for.
            AppRobot.settle()
            assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
            et.setText("先找劳动监察")
            et.onEditorAction(EditorInfo.IME_ACTION_SEND)
            row(d.shown(R.id.commentRv).first() as androidx.recyclerview.widget.RecyclerView, "先找劳动监察")
            // The count label must read "评论 1" once the comment is listed.
            assertTrue(d.texts().contains("评论 1"))
            AppRobot.screenshot(d, "community_topic_comment")
        }
    }

    @Test
    fun topicListPagesTwentyAtATimeUntilTheServerHasNoMore() {
        AppRobot.login("13970000003")
        val vm = com.soldera.fatiantian.core.publish.PublishContentViewModel()
        // Publishes 22 posts straight through the view model, more than the 20 rows of one page,
        // so at least a second page must exist.
        for (i in 1..22) {
            // Reset to null so that the wait below sees this publish's true, not the previous
            // one's.
            vm.publishResult.value = null
            vm.publish("", "分页帖$i")
            AppRobot.waitUntil { vm.publishResult.value == true }
        }
        // The server's stored article entries are read once here; the finally block marks entries
        // in this same list.
        val posts = AppRobot.serverList("articles")
        try {
            openMainTab(1).use {
                val rv = AppRobot.topActivity().list()
                val adapter = rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
                // The first page holds exactly 20 rows.
                AppRobot.waitUntil { adapter.data.size == 20 }
                // The expected total counts type "1" entries not marked _deleted, so posts cleared
                // by earlier runs of the cleanup below are left out.
                val total = posts.count { it["type"].asString == "1" && !it.has("_deleted") }
                val refresh = rv.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout
                // Set up before the paging loop, so it applies to the load-more requests the loop
                // triggers.
                AppRobot.loadWhileDown(refresh, "/api/glzx-bc-business/article/infos", more = true) // that page is asked for again
                // Loads one page per pass and waits for the row count to grow; for example, with
                // 25 entries the list goes from 20 to 25 and the loop stops.
                while (adapter.data.size < total) {
                    val had = adapter.data.size
                    refresh.autoLoadMore()
                    AppRobot.waitUntil { adapter.data.size > had }
                }
                // Leaves time for any further load to land before the counts are checked.
                AppRobot.pass(500)
                // Counting distinct ids proves that every post arrived, even if a page that is
                // asked for twice repeats rows.
                assertEquals(total, adapter.data.map { (it as com.soldera.common.bean.ArticleBean).id }.distinct().size)
                // After the last page there is exactly one footer view.
                assertEquals(1, adapter.footerLayoutCount)
                // autoLoadMore returns false once nothing more can be loaded.
                assertFalse(refresh.autoLoadMore())
            }
        } finally { // later tests look for the older posts on the first page
            // Marks this test's posts _deleted, which also keeps them out of the total counted
            // above.
            posts.filter { it["content"].asString.startsWith("分页帖") }.forEach { it.addProperty("_deleted", true) }
        }
    }
}
