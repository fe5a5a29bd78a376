/*
 * Covers what a user does to another user's posts and to their own: reporting and blocking from a
 * list row's more menu, publishing through the editor and its preview with a topic picked from the
 * suggestions, and saving a draft. The report test publishes as one user and then logs in as a
 * second user, so the menu acts on someone else's posts. toast waits for a given toast text, while
 * direct assertEquals checks cover refusals that toast straight after the tap. Views inside
 * dialogs are found through dialogView, and views on screens through shown.
 */
package com.soldera.fatiantian.community

import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.dao.LocalPublishData
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.publish.PublishContentActivity
import com.soldera.fatiantian.core.publish.PublishContentViewModel
import com.soldera.fatiantian.view.topic.TopicEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Report / block from a list's "more" menu; publish a post (preview, topics, draft). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PublishAndReportTest {
    @Before fun setUp() = AppRobot.freshInstall()

    /**
     * Polls until the latest toast matches, for toasts that follow a server reply.
     */
    private fun toast(want: String) = AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == want }

    @Test
    fun reportsAPostThenBlocksItsAuthorWhosePostsLeaveTheList() {
        AppRobot.login("13970000301")
        val vm = PublishContentViewModel()
        // Both posts are published by the first user, the one who is blocked later.
        for (body in listOf("楼上噪音扰民怎么投诉", "物业费能拒交吗")) {
            vm.publishResult.value = null
            vm.publish("", body)
            AppRobot.waitUntil { vm.publishResult.value == true }
        }
        // The second user reports and blocks the first user.
        AppRobot.login("13970000302")
        openMainTab(1).use {
            val a = AppRobot.topActivity()
            // The more button is searched for inside the matching row, so it belongs to that post.
            AppRobot.tap(row(a.list(), "楼上噪音扰民怎么投诉").all().first { it.id == R.id.more })
            AppRobot.tap(dialogView().all().first { it.id == R.id.report })
            val reasons = dialogView().all().first { it.id == R.id.recyclerView } as RecyclerView
            // The reason list must offer these reasons before any of them is picked.
            row(reasons, "色情低俗"); row(reasons, "人身攻击")
            // Submitting with no reason picked is refused at once with a toast.
            AppRobot.tap(dialogView().all().first { it.id == R.id.addTitleBtn })
            assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
            AppRobot.tap(row(reasons, "广告营销"))
            AppRobot.screenshot(a, "community_report_reasons")
            AppRobot.tap(dialogView().all().first { it.id == R.id.addTitleBtn })
            toast("举报已提交")

            AppRobot.tap(row(a.list(), "物业费能拒交吗").all().first { it.id == R.id.more })
            AppRobot.tap(dialogView().all().first { it.id == R.id.addBlack })
            AppRobot.screenshot(a, "community_block_confirm")
            // tvBottomRight confirms the block dialog.
            AppRobot.tap(dialogView().all().first { it.id == R.id.tvBottomRight })
            toast("已屏蔽该用户所有内容")
            AppRobot.settle()
            // Both posts leave the list, the reported one too, because the same author wrote both.
            assertFalse(a.texts().contains("物业费能拒交吗") || a.texts().contains("楼上噪音扰民怎么投诉"))
        }
        // listed anew from the server: still gone, the others stay
        openMainTab(1).use {
            val a = AppRobot.topActivity()
            // A seeded post proves that the fresh list has loaded before the blocked post's
            // absence is checked.
            row(a.list(), "被拖欠工资怎么办")
            assertFalse(a.texts().contains("楼上噪音扰民怎么投诉"))
        }
    }

    @Test
    fun publishesAPostWithATopicThroughThePreviewAndTheListShowsIt() {
        AppRobot.login("13970000401")
        openMainTab(1).use {
            val a = AppRobot.topActivity()
            AppRobot.tap(a.shown(R.id.addTopic).first())
            val p = nextActivity() as PublishContentActivity
            // Submitting an empty editor is refused with "请输入正文".
            AppRobot.tap(p.shown(R.id.submit).first())
            assertEquals("请输入正文", ShadowToast.getTextOfLatestToast())
            p.findViewById<EditText>(R.id.etTitle).setText("周末加班费")
            val et = p.findViewById<TopicEditText>(R.id.etContent)
            et.setText("周末加班怎么算")
            // Opens the topic suggestions, which at first include "租房纠纷".
            AppRobot.tap(p.shown(R.id.topic).first())
            val rec = p.findViewById<RecyclerView>(R.id.recTopic)
            row(rec, "租房纠纷")
            // Typing more text filters the suggestions: "劳动" must narrow them to a single entry.
            et.append("劳动")
            AppRobot.waitUntil { rec.adapter!!.itemCount == 1 }
            AppRobot.tap(row(rec, "劳动维权"))
            AppRobot.settle()
            // The picked topic is appended wrapped in # marks, directly after the body text.
            assertEquals("周末加班怎么算#劳动维权#", et.text.toString())
            // The topic text carries at least one ForegroundColorSpan.
            assertTrue(et.text!!.getSpans(0, et.length(), ForegroundColorSpan::class.java).isNotEmpty())
            AppRobot.screenshot(p, "community_publish")
            AppRobot.tap(p.shown(R.id.preview).first())
            val pv = nextActivity()
            assertTrue(pv.texts().contains("周末加班费") && pv.texts().contains("周末加班怎么算#劳动维权#"))
            AppRobot.screenshot(pv, "community_publish_preview")
            // Submitting from the preview publishes the post and must close both the preview and
            // the editor.
            AppRobot.tap(pv.shown(R.id.submit).first())
            toast("发布成功")
            assertTrue(pv.isFinishing && p.isFinishing)
            // The list behind them then shows the new title.
            row(a.list(), "周末加班费")
        }
    }

    @Test
    fun saveDraftStoresThePostUnderItsLocalKeyAndCloses() {
        AppRobot.login("13970000402")
        // The main screen is kept without a use block, so it is closed by hand at the end.
        val main = openMainTab(1)
        // 7L is the local key, so the draft is stored as JSON under "local_publish_7".
        PublishContentActivity.startActivity(AppRobot.topActivity(), 7L)
        val p = nextActivity() as PublishContentActivity
        p.findViewById<EditText>(R.id.etTitle).setText("押金")
        p.findViewById<TopicEditText>(R.id.etContent).setText("房东不退押金#租房纠纷#")
        AppRobot.settle()
        AppRobot.tap(p.shown(R.id.saveDraft).first())
        toast("保存成功")
        assertTrue(p.isFinishing)
        // No dialog may still be showing after the save.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        val d = GsonUtils.fromJson(SpHelper.decodeString("local_publish_7"), LocalPublishData::class.java)
        // The stored draft keeps its key, title and full content, plus the one topic taken from
        // that content.
        assertEquals(listOf(7L, "押金", "房东不退押金#租房纠纷#", "#租房纠纷#"), listOf(d.localKey, d.title, d.content, d.topics!!.single().topic))
        main.close()
    }
}
