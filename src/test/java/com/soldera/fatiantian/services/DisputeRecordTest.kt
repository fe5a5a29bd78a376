/*
 * Covers the user's dispute case list and its detail. Cases are created with newCase and then
 * altered directly in the server's JSON through serverCase, before being viewed through the list,
 * search and detail screens. The tests check status labels driven by caseNode, paging at twenty
 * rows with a no-more footer, search by party names, evidence visibility, document preview and
 * download, and the case's group chat. Each test starts from a fresh install, and closeAll tears
 * down whatever is still open.
 */
package com.soldera.fatiantian.services

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity
import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.soldera.fatiantian.core.search.SearchActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisputeRecordTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    @Test
    fun listsMyCasesAndOpensOneInMediationWithItsTabs() {
        AppRobot.login("13910000101")
        newCase("赵一", "钱二", "货款纠纷")
        val id = newCase("孙三", "李四", "租房押金未退")
        serverCase(id).apply {
            // caseNode "40" with an end time one hour ahead (epoch seconds plus 3600) makes this
            // case show as 调解中 with a remaining-time tip. The other case is left as created and
            // shows 待处理.
            addProperty("caseNode", "40"); addProperty("timestampSeconds", (System.currentTimeMillis() / 1000 + 3600).toString())
        }
        val main = startApp("13910000101")
        tap(AppRobot.topActivity().v(R.id.jiuFBg))
        val list = waitFor<DisputeRecordListActivity>()
        val rv = list.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { rv.adapter!!.itemCount >= 2 }
        shot(list, "dispute_list")
        val first = rv.row(0).texts().joinToString()
        // The case created last is listed first, and its title joins the two party names with 与.
        assertTrue(first, first.contains("孙三与李四") && first.contains("调解中"))
        assertTrue(rv.row(1).texts().joinToString().contains("待处理"))
        tap(rv.row(0))
        val d = waitFor<DisputeRecordDetailActivity>()
        AppRobot.pass(500)
        shot(d, "dispute_detail_mediating")
        assertEquals("调解中", d.v<TextView>(R.id.statusTv).text.toString())
        assertEquals("调解剩余时间", d.v<TextView>(R.id.timeTip).text.toString())
        assertTrue(d.texts().containsAll(listOf("案件信息", "证据材料", "文书附件")))
        main.close()
    }

    @Test
    fun pagesPastTwentyCasesAndFindsOneBySearch() {
        AppRobot.login("13910001002")
        for (i in 1..21) newCase("甲$i", "乙$i", "第${i}号纠纷")
        val list = openCaseList("13910001002")
        val rv = list.v<RecyclerView>(R.id.recyclerView)
        // 21 cases exist, but the first page stops at exactly 20 rows.
        AppRobot.waitUntil { rv.adapter!!.itemCount >= 20 }
        assertEquals(20, rv.adapter!!.itemCount)
        list.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        AppRobot.waitUntil { rv.adapter!!.itemCount == 22 } // 21 cases and the no-more footer
        shot(list, "dispute_list_end")
        // Row 20 is the oldest case, so the list runs newest first.
        assertTrue(rv.row(20).texts().joinToString().contains("甲1与乙1"))
        tap(list.v(R.id.etSearch))
        val s = waitFor<SearchActivity>()
        // The query ends with 与, which 甲17与乙17 does not contain as a substring. One match is
        // expected, and row 1 must not be another case.
        s.v<EditText>(R.id.etSearch).setText("甲7与")
        tap(s.v(R.id.tvSearch))
        val found = s.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { found.adapter!!.itemCount >= 1 && found.isShown }
        shot(s, "dispute_search")
        assertTrue(found.row(0).texts().joinToString().contains("甲7与乙7"))
        assertFalse(found.row(1).texts().joinToString().contains("乙"))
        tap(found.row(0))
        // The detail is given half a second to load before its texts are read for the dispute
        // content.
        assertTrue(waitFor<DisputeRecordDetailActivity>().let { AppRobot.pass(500); it.texts().joinToString() }.contains("第7号纠纷"))
    }

    @Test
    fun documentsPreviewAndDownloadEvidenceNeedsPermissionAndTheGroupChatOpens() {
        AppRobot.login("13910001003")
        val id = newCase("冯一", "陈二", "物业纠纷")
        serverCase(id).apply {
            // isShowEvidenceMaterial false hides the evidence tab's contents behind 暂无查看权限 even
            // though a file is attached. groupId is what the chat button passes on later.
            addProperty("caseNode", "40"); addProperty("groupId", "group_$id"); addProperty("isShowEvidenceMaterial", false)
            add("evidenceMaterials", JsonArray().apply { add(com.google.gson.JsonObject().apply { addProperty("fileName", "收据.png"); addProperty("fileUrl", "/files/x.png") }) })
        }
        val d = openFirstCase("13910001003")
        val pager = d.v<ViewPager>(R.id.mViewPager)
        // Reads the recycler view of the fragment the pager currently shows, taken from the
        // adapter's getItem. It must run after settle so the selected tab's fragment has a view.
        fun page(): RecyclerView = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem).requireView().v(R.id.recyclerView)
        // Tab 1 holds evidence and tab 2 holds documents. settle lets the pager finish switching
        // before the page is read.
        d.v<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); AppRobot.settle()
        assertTrue(page().texts().contains("暂无查看权限"))
        shot(d, "dispute_evidence_no_permission")
        d.v<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.select(); AppRobot.settle()
        shot(d, "dispute_documents")
        val doc = page().row(0)
        assertTrue(doc.texts().contains("调解申请书.txt"))
        // preview: a text file opens in the browser at the replacement's address
        tap(doc)
        dialogRow("在线预览")
        // The preview starts an ACTION_VIEW intent. Its URL must end with the path of the case's
        // application file.
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.endsWith("/files/cases/$id/application.txt"))
        // download: fetched from the replacement, then handed to the phone's Downloads under its name
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // Storage permission is granted before the save tap so the download can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(doc)
        dialogRow("保存到手机")
        // The download finishes asynchronously, so the test waits for a MediaStore insert that
        // carries the document's display name.
        AppRobot.waitUntil { resolver.insertStatements.any { it.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME) == "调解申请书.txt" } }
        val saved = resolver.insertStatements.last().contentValues
        assertTrue(saved.getAsLong(MediaStore.Downloads.SIZE) > 0)
        assertEquals("Download/FaTianTian", saved.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        // the group chat of the case
        tap(d.v(R.id.goRoom))
        val chat = waitFor<TUIGroupChatActivity>()
        // The chat opens with the groupId that was set on the case above.
        assertEquals("group_$id", chat.intent.getStringExtra("chatId"))
    }
}
