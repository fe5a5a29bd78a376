/*
 * Covers the law school tab, main tab 2, and the mine tab, main tab 3. The law school tests walk
 * the course list, the course search entry and a course detail, where the course is liked,
 * collected and commented on. The mine tab tests delete chosen posts from my posts, and remove
 * collections either picked one by one or selected all at once. Data is set up through view models
 * before the screens open: posts through PublishContentViewModel and collections through
 * CommunityActionViewModel. The mine tab's counters are awaited before they are tapped, and some
 * results are also checked in the server lists AppRobot exposes.
 */
package com.soldera.fatiantian.community

import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SchoolAndMineTest {
    @Before fun setUp() = AppRobot.freshInstall()

    @Test
    fun lawSchoolListsCoursesAndACourseIsLikedCollectedAndCommented() {
        AppRobot.login("13970000101")
        openMainTab(2).use {
            val a = AppRobot.topActivity()
            // The course list is on screen once this title shows.
            row(a.list(), "租房合同的坑")
            AppRobot.screenshot(a, "community_school")
            // the search bar opens the course search (SearchTest runs the search itself)
            AppRobot.tap(a.shown(R.id.etSearch).first())
            val s = nextActivity()
            // Only the hint is checked, to show that the course search opened; the search screen
            // is then closed.
            assertEquals("搜索课程", s.findViewById<EditText>(R.id.etSearch).hint)
            s.finish()
            AppRobot.tap(row(a.list(), "借条怎么写才有效"))
            val d = nextActivity()
            // Once both the title and the teacher's name show, the course detail has loaded.
            AppRobot.waitUntil { d.texts().contains("借条怎么写才有效") && d.texts().contains("赵调解员") }
            // comments load once the description page has loaded
            val web = d.window.decorView.all().filterIsInstance<WebView>().first()
            // The description HTML must already be loaded before the page-finished callback is
            // fired by hand.
            assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("借条的要素"))
            shadowOf(web).webViewClient.onPageFinished(web, null)
            // The comment count label appears once comments have loaded; the number after the
            // space is not checked.
            AppRobot.waitUntil { d.texts().contains("评论 ") }
            for (want in listOf("点赞成功", "收藏成功")) {
                // zan is tapped for the like toast and collect for the collect toast.
                AppRobot.tap(d.shown(if (want == "点赞成功") R.id.zan else R.id.collect).first())
                AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == want }
            }
            AppRobot.tap(d.shown(R.id.comment).first())
            val et = dialogView().all().filterIsInstance<EditText>().first()
            et.setText("借条要写清利息")
            et.onEditorAction(EditorInfo.IME_ACTION_SEND)
            // The course detail lists comments in rvComment, not in commentRv.
            row(d.shown(R.id.rvComment).first() as RecyclerView, "借条要写清利息")
            AppRobot.screenshot(d, "community_course")
            // The server's newest comment must hold this text and have the target "c:c3".
            val c = AppRobot.serverList("comments").last()
            assertEquals(listOf("借条要写清利息", "c:c3"), listOf(c["content"].asString, c["_target"].asString))
            // A second collect tap undoes the first one.
            AppRobot.tap(d.shown(R.id.collect).first())
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        }
    }

    @Test
    fun myPostsAreMultiSelectedAndDeleted() {
        AppRobot.login("13970000103")
        val vm = com.soldera.fatiantian.core.publish.PublishContentViewModel()
        // Three posts are published, so the posts counter must reach 3.
        for (body in listOf("我的帖子一", "我的帖子二", "我的帖子三")) {
            vm.publishResult.value = null
            vm.publish("", body)
            AppRobot.waitUntil { vm.publishResult.value == true }
        }
        openMainTab(3).use {
            val m = AppRobot.topActivity()
            // The counter is awaited before the tap, since it fills in after the tab opens.
            AppRobot.waitUntil { (m.shown(R.id.publish_text).first() as TextView).text == "3" }
            AppRobot.tap(m.shown(R.id.publish_text).first())
            val p = nextActivity()
            row(p.list(), "我的帖子一"); row(p.list(), "我的帖子三")
            // The "删除" text switches to edit mode, where deleting with nothing picked is refused.
            AppRobot.tap(p.window.decorView.all().first { it is TextView && it.text == "删除" && it.onScreen() })
            AppRobot.tap(p.shown(R.id.tvBottomRight).first())
            assertEquals("请选择要删除的文章", ShadowToast.getTextOfLatestToast())
            // Marks the first and third posts, leaving the second.
            AppRobot.tap(row(p.list(), "我的帖子一"))
            AppRobot.tap(row(p.list(), "我的帖子三"))
            AppRobot.screenshot(p, "community_my_posts_edit")
            AppRobot.tap(p.shown(R.id.tvBottomRight).first())
            // Confirms the delete in the dialog.
            AppRobot.tap(dialogView().all().first { it.id == R.id.tvBottomRight })
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
            AppRobot.settle()
            assertTrue(p.texts().contains("我的帖子二"))
            assertFalse(p.texts().contains("我的帖子一") || p.texts().contains("我的帖子三"))
            // Server check: of this test's posts, only the second one lacks _deleted.
            val left = AppRobot.serverList("articles").filter { it["content"].asString.startsWith("我的帖子") && !it.has("_deleted") }
            assertEquals(listOf("我的帖子二"), left.map { it["content"].asString })
        }
    }

    @Test
    fun collectionTabsListEachKindAndUncollectOnlyTheMarkedOne() {
        AppRobot.login("13970000104")
        val vm = com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel()
        // Collects two articles with the view model's default sourceType.
        vm.articleAction("a4", "1"); vm.articleAction("a6", "1")
        AppRobot.settle()
        // The next two collects are sent with sourceType "2".
        vm.sourceType = "2"
        vm.articleAction("c1", "1"); vm.articleAction("c2", "1")
        AppRobot.settle()
        openMainTab(3).use {
            val m = AppRobot.topActivity()
            // Waits only for a non-zero count, not for an exact one.
            AppRobot.waitUntil { (m.shown(R.id.collect_text).first() as TextView).text != "0" }
            AppRobot.tap(m.shown(R.id.collect_text).first())
            val c = nextActivity()
            // Tabs 1 to 3 of the four-tab collection screen each list their own kind, and tab 3
            // stays selected for the rest of the test.
            for ((tab, title) in listOf(1 to "网购退货须知", 2 to "王某诉某公司劳动争议案", 3 to "劳动合同必知五件事")) {
                AppRobot.tap(c.tabs(4).getTabAt(tab)!!.view)
                row(c.list(), title)
                if (tab == 1) AppRobot.screenshot(c, "community_collect_dynamic")
            }
            // Both items on the last tab are present before editing.
            row(c.list(), "租房合同的坑")
            // "取消收藏" switches the list to edit mode; the tap on the row below marks only that
            // item.
            AppRobot.tap(c.window.decorView.all().first { it is TextView && it.text == "取消收藏" && it.onScreen() })
            AppRobot.tap(row(c.list(), "租房合同的坑"))
            AppRobot.screenshot(c, "community_collect_courses")
            AppRobot.tap(c.shown(R.id.tvBottomRight).first())
            AppRobot.tap(dialogView().all().first { it.id == R.id.tvBottomRight })
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
            AppRobot.settle()
            // Only the marked item is removed, and the other one stays.
            assertTrue(c.texts().contains("劳动合同必知五件事") && !c.texts().contains("租房合同的坑"))
        }
    }

    @Test
    fun collectionsSelectAllAndUncollect() {
        AppRobot.login("13970000102")
        val vm = com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel()
        vm.articleAction("a1", "1"); vm.articleAction("a2", "1")
        AppRobot.settle()
        openMainTab(3).use {
            val m = AppRobot.topActivity()
            // Exactly two collections are counted before the list opens.
            AppRobot.waitUntil { (m.shown(com.soldera.fatiantian.R.id.collect_text).first() as android.widget.TextView).text == "2" }
            AppRobot.tap(m.shown(com.soldera.fatiantian.R.id.collect_text).first())
            val c = nextActivity()
            row(c.list(), "押金不退可以起诉吗")
            row(c.list(), "被拖欠工资怎么办")
            // nothing marked: refused with a toast
            AppRobot.tap(c.window.decorView.all().first { it is android.widget.TextView && it.text == "取消收藏" && it.onScreen() })
            AppRobot.tap(c.shown(com.soldera.fatiantian.R.id.tvBottomRight).first())
            org.junit.Assert.assertEquals("请选择要取消收藏的文章", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // selectAll marks every row, so the confirm removes both collections.
            AppRobot.tap(c.shown(com.soldera.fatiantian.R.id.selectAll).first())
            AppRobot.screenshot(c, "community_collect_edit")
            AppRobot.tap(c.shown(com.soldera.fatiantian.R.id.tvBottomRight).first())
            AppRobot.tap(dialogView().all().first { it.id == com.soldera.fatiantian.R.id.tvBottomRight })
            // Passes once the list is empty or the row is gone.
            AppRobot.waitUntil { c.list().adapter!!.itemCount == 0 || !c.texts().contains("被拖欠工资怎么办") }
        }
    }
}
