/*
 * Robolectric tests that drive the app from the 我的 tab into invoice titles, invoice download and
 * void resubmission, template search, and timed reading and viewing tasks. They check both the
 * screens and the records the test backend holds. Each test starts from AppRobot.freshInstall and
 * logs in with its own phone number. It seeds state through paidOrders, api or by editing server
 * records in place, then walks the screens with the v, rowWith, texts and waitFor helpers.
 * openInvoices and startTaskOn bundle the shared navigation. addTitle must be called with the
 * title list on top, and it returns with that list shown again.
 */
package com.soldera.fatiantian.mine

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.trial.TrialCasesWebActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.invoice.AddInvoiceTitleActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceSuccessActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceTitleListActivity
import com.soldera.fatiantian.core.mine.invoice.InvoicingActivity
import com.soldera.fatiantian.core.mine.invoice.fragment.InvoicedFragment
import com.soldera.fatiantian.core.mine.task.CompleteTaskDialog
import com.soldera.fatiantian.core.mine.task.TaskListActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.view.TaskTimerView
import com.soldera.fatiantian.AppRobot.field
import com.soldera.common.utils.download.DownloadManager
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode has Robolectric really draw the views, so the screenshots taken in these
 * tests show the laid-out screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoicesTemplatesTasksTest {
    @get:Rule val shot = ShotOnFail()
    /**
     * Every test starts from AppRobot.freshInstall; a test that needs a user logs in itself.
     */
    @Before fun setUp() = AppRobot.freshInstall()

    /**
     * Reaches the invoice manager as a user does, through the grid row labelled 发票管理. mine()
     * limits the lookup to the 我的 fragment because other tabs reuse the gnRecyclerView id.
     */
    private fun openInvoices(): InvoiceManagerActivity {
        openMine()
        AppRobot.tap(mine().v<RecyclerView>(R.id.gnRecyclerView).rowWith("发票管理"))
        // waitFor takes InvoiceManagerActivity from the declared return type.
        return waitFor()
    }

    /** Back from [top] to [under]: the system resumes the screen below. */
    private fun addTitle(list: InvoiceTitleListActivity, personal: Boolean, title: String, tax: String = "", default: Boolean = false) {
        // Each call opens a fresh AddInvoiceTitleActivity from the list's add button.
        AppRobot.tap(list.v(R.id.addTitleBtn))
        val add = waitFor<AddInvoiceTitleActivity>()
        // Without this tap the form stays on the tab that shows the tax field; tab 1 hides that
        // field, which the next check confirms.
        if (personal) AppRobot.tap(add.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // all() is used here rather than v(), because v() only finds shown views and the hidden
        // tax field still has to be found to prove it is hidden.
        assertEquals(!personal, add.window.decorView.all().first { it.id == R.id.taxEt }.isShown)
        add.v<EditText>(R.id.titleEt).setText(title)
        add.v<EditText>(R.id.phoneEt).setText("13980000211")
        // For a company title, a first save without a tax number must be refused with 请填写税号 before
        // the number is typed, so every company call also covers that check.
        if (!personal) {
            AppRobot.tap(add.v(R.id.save))
            assertEquals("请填写税号", toast())
            add.v<EditText>(R.id.taxEt).setText(tax)
        }
        // The checkbox is only ticked when asked, so a later personal title leaves the earlier
        // default in place.
        if (default) add.v<android.widget.CheckBox>(R.id.checkbox).isChecked = true
        AppRobot.tap(add.v(R.id.save))
        // The save counts as done only once the add screen finishes; the toast read after that is
        // the save's own result.
        AppRobot.waitUntil { add.isFinishing }
        assertEquals("保存成功", toast())
        // returnTo brings the list back on top, and waiting for the new title shows that the list
        // reloaded after the add.
        AppRobot.returnTo(list)
        AppRobot.waitUntil { list.texts().contains(title) }
    }

    @Test
    fun invoiceTitlesAddedDefaultFilledDeletedAndOneChosen() {
        AppRobot.login("13980000211")
        // One paid order gives the invoice manager exactly one row, which is the count the wait
        // below expects.
        paidOrders(1)
        val m = openInvoices()
        AppRobot.waitUntil { m.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        AppRobot.tap(m.v<RecyclerView>(R.id.recyclerView).row(0))
        // Selecting the only order and tapping go opens the invoicing form for it.
        AppRobot.tap(m.v(R.id.go))
        val inv = waitFor<InvoicingActivity>()
        AppRobot.tap(inv.v(R.id.selectTitle)) // no saved title yet: the title list opens
        val list = waitFor<InvoiceTitleListActivity>()
        // The company title is added first and marked default; the personal one afterwards is not
        // marked.
        addTitle(list, false, "上海某某科技有限公司", "91310000MA1FL00000", default = true)
        addTitle(list, true, "李四")
        val rows = list.v<RecyclerView>(R.id.recyclerView)
        // rowWith returns that row's own child view, so texts() reads only that row: the default
        // badge and the tax number sit on the company row alone.
        assertTrue(rows.rowWith("上海某某科技有限公司").texts().containsAll(listOf("默认", "91310000MA1FL00000")))
        assertFalse(rows.rowWith("李四").texts().contains("默认"))
        AppRobot.screenshot(list, "invoice_titles")
        val refresh = list.v<SmartRefreshLayout>(R.id.refreshLayout)
        AppRobot.loadWhileDown(refresh, "/api/glzx-ftt-app/invoice/rise/list") // a failed load ends its spinner
        AppRobot.back(list)
        AppRobot.waitUntil { inv.v<EditText>(R.id.titleEt).text.toString() == "上海某某科技有限公司" } // the default fills the form
        assertEquals("91310000MA1FL00000", inv.v<EditText>(R.id.taxEt).text.toString())
        // the dialog's 添加 leads to the list, where the default title is deleted
        AppRobot.tap(inv.v(R.id.selectTitle))
        AppRobot.screenshot(inv, "invoice_title_dialog")
        AppRobot.tap(dialog()!!.findViewById(R.id.addTitleBtn))
        val list2 = waitFor<InvoiceTitleListActivity>()
        AppRobot.tap(list2.v<RecyclerView>(R.id.recyclerView).rowWith("上海某某科技有限公司").findViewById(R.id.delete))
        // tvBottomRight confirms the delete prompt.
        AppRobot.tap(dialog()!!.findViewById(com.soldera.common.R.id.tvBottomRight))
        AppRobot.waitUntil { !list2.texts().contains("上海某某科技有限公司") }
        // The server store is checked as well as the screen, and only the personal title is left
        // there.
        assertEquals(listOf("李四"), AppRobot.serverList("titles").map { it["riseName"].asString })
        AppRobot.back(list2)
        AppRobot.tap(inv.v(R.id.selectTitle))
        val d = dialog()!!
        // Picking a row in the dialog fills the form's title field, which is asserted straight
        // after the tap.
        AppRobot.tap(d.v<RecyclerView>(R.id.recyclerView).rowWith("李四"))
        assertEquals("李四", inv.v<EditText>(R.id.titleEt).text.toString())
        AppRobot.tap(inv.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // The form is switched to its second tab before submitting. The invoice stored afterwards
        // carries the picked title.
        AppRobot.tap(inv.v(R.id.go))
        waitFor<InvoiceSuccessActivity>()
        assertEquals("李四", AppRobot.serverList("invoices").first()["riseName"].asString)
    }

    @Test
    fun invoicePdfDownloadsAndAFailedVoidIsResubmitted() {
        AppRobot.login("13980000212")
        paidOrders(1)
        // The invoice is issued over the API instead of through the screens, using the
        // invoiceInfoId of the first pay note that paidOrders created.
        api("api/glzx-payment/invoiceIssue/app/issueInvoice",
            """{"invoiceInfoIds":["${AppRobot.serverList("payNotes")[0]["invoiceInfoId"].asString}"],"riseName":"王五","userType":"1","receivePhone":"13980000212"}""")
        // stored is the server's own record object, so the edits below change what the app loads
        // next.
        val stored = AppRobot.serverList("invoices").first()
        stored.addProperty("invoiceStatus", "8"); stored.addProperty("reason", "购买方已入账，不同意作废") // the tax side refused an earlier void
        // Write access to external storage is granted first, so the download runs without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val m = openInvoices()
        // Tab 1 holds the issued invoices, shown by InvoicedFragment.
        AppRobot.tap(m.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        val rv = m.page<InvoicedFragment>().v<RecyclerView>(R.id.recyclerView)
        // The edited status makes the row read 作废失败, and the refusal reason appears in that same
        // row.
        val row = rv.rowWith("作废失败")
        assertTrue(row.texts().contains("购买方已入账，不同意作废"))
        AppRobot.tap(row.findViewById(R.id.download))
        // saved to Downloads through MediaStore (the copy's stream is Robolectric's file stand-in)
        val no = stored["invoiceNos"].asString
        // saved looks only at the newest MediaStore insert. It returns that insert's values only
        // when the display name is the invoice number plus .pdf, so an unrelated insert reads as
        // not yet saved.
        val saved = { shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.lastOrNull()?.contentValues?.takeIf { it.getAsString(MediaStore.Downloads.DISPLAY_NAME) == "$no.pdf" } }
        AppRobot.waitUntil { saved() != null }
        assertEquals("application/pdf", saved()!!.getAsString(MediaStore.Downloads.MIME_TYPE))
        // A size above 100 bytes shows that content was written, not an empty file.
        assertTrue(saved()!!.getAsLong(MediaStore.Downloads.SIZE) > 100)
        // its listener is told where the file now is: the public copy, not the private file removed after the copy
        var at: String? = null
        // A second download is started directly through DownloadManager, using the URL that the
        // fragment holds in downloadUrl (read with AppRobot.field), so the path the listener
        // receives can be checked.
        DownloadManager().startDownload(m.supportFragmentManager.fragments.filterIsInstance<InvoicedFragment>().first().field("downloadUrl") as String, "copy.pdf", object : DownloadManager.DownloadListener {
            override fun onDownloadStart() {}
            override fun onDownloadProgress(progress: Int) {}
            override fun onDownloadComplete(filePath: String) { at = filePath }
            override fun onDownloadError(error: String) {}
        })
        // at is set by the listener callback, and this wait polls it.
        AppRobot.waitUntil { at != null }
        assertTrue(at!!.startsWith("content://"))
        // The reason button opens a dialog with the failure title and the refusal text.
        AppRobot.tap(row.findViewById(R.id.reason))
        assertTrue(dialog()!!.window!!.decorView.texts().containsAll(listOf("发票作废失败", "购买方已入账，不同意作废")))
        AppRobot.screenshot(m, "invoice_void_failed")
        AppRobot.tap(dialog()!!.findViewById(com.soldera.common.R.id.tvBottomRight)) // 重新提交申请
        // Confirming resubmits the void. The row turns to 作废中 and the record's status becomes 6,
        // the same value the plain void test waits for.
        AppRobot.waitUntil { rv.row(0).texts().contains("作废中") }
        assertEquals("6", stored["invoiceStatus"].asString)
    }

    @Test
    fun templateSearchKeepsToTheTabAndOpensTheTemplate() {
        // openTemplates returns once the first tab lists 房屋租赁合同.
        val f = openTemplates("13980000213")
        val refresh = f.window.decorView.all().filterIsInstance<SmartRefreshLayout>().first { it.isShown }
        AppRobot.loadWhileDown(refresh, "/api/glzx-bc-business/freeTemplate/app/list") // a failed load ends its spinner
        val right = f.v<ViewGroup>(com.soldera.common.R.id.layout_title_right)
        // The search entry is taken as the last child of the title bar's right area.
        AppRobot.tap(right.getChildAt(right.childCount - 1))
        val s = waitFor<SearchActivity>()
        // Found with all() because the results list stays hidden until a search runs, and v() only
        // finds shown views.
        val results = s.window.decorView.all().first { it.id == R.id.recyclerView } as RecyclerView
        s.v<EditText>(R.id.etSearch).setText("起诉") // a template of the other tab
        AppRobot.tap(s.v(R.id.tvSearch))
        // A term that matches only a template of the other tab must bring up nothing from that
        // tab, so the search stays within the tab it was opened from.
        AppRobot.waitUntil { results.isShown }
        assertFalse(s.texts().contains("民事起诉状"))
        s.v<EditText>(R.id.etSearch).setText("合同")
        AppRobot.tap(s.v(R.id.tvSearch))
        // rowWith blocks until the row appears, so it also serves as the wait for the second
        // search.
        results.rowWith("借款合同")
        assertTrue(s.texts().contains("房屋租赁合同"))
        AppRobot.screenshot(s, "template_search")
        val view = openTemplate(results.rowWith("借款合同"))
        // The opened template is a VIEW intent whose data ends in the template's file path.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.endsWith("/files/templates/loan-contract.txt"))
    }

    /** Starts [task] from the task list, opens [item] on the tab it leads to and waits for the task's timer there. */
    private inline fun <reified A : Activity> startTaskOn(phone: String, task: String, item: String): Pair<A, TaskTimerView> {
        AppRobot.login(phone)
        openMine()
        AppRobot.tap(mine().v(R.id.taskTitle))
        AppRobot.tap(waitFor<TaskListActivity>().v<RecyclerView>(R.id.recyclerView).rowWith(task))
        // Tapping a task leaves the list and lands on MainActivity, on the tab the task points to.
        AppRobot.waitUntil { AppRobot.topActivity() is MainActivity }
        val main = AppRobot.topActivity()
        // rows is a lambda because the matching list only appears once that tab loads. It returns
        // the first shown RecyclerView that contains item.
        val rows = { main.window.decorView.all().filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.texts().contains(item) } }
        AppRobot.waitUntil { rows() != null }
        AppRobot.tap(rows()!!.rowWith(item))
        val c = waitFor<A>()
        // The timer can appear after the screen does, so the wait checks for a shown TaskTimerView
        // before anything is returned.
        AppRobot.waitUntil { c.window.decorView.all().any { it is TaskTimerView && it.isShown } }
        return c to c.window.decorView.all().first { it is TaskTimerView } as TaskTimerView
    }

    @Test
    fun readingACaseForItsTimeCompletesTheReadingTask() {
        val (c, timer) = startTaskOn<TrialCasesWebActivity>("13980000214", "阅读案件文章", "王某诉某公司劳动争议案")
        // After 20 s of simulated time, the label shows two-digit seconds above 完成任务, which the
        // regex matches.
        AppRobot.pass(20_000)
        assertTrue(Regex("浏览\\d\\d秒\n完成任务").matches(timer.findViewById<TextView>(R.id.time).text))
        AppRobot.screenshot(c, "task_reading_timer")
        // 41 s more, 61 s in all, is enough to bring up the completion dialog and hide the timer.
        AppRobot.pass(41_000)
        AppRobot.waitUntil { dialog() is CompleteTaskDialog }
        assertFalse(timer.isShown)
        dialog()!!.dismiss()
        // The web screen is finished before the 我的 tab is opened again, so the points are read
        // from a freshly opened tab.
        c.finish(); AppRobot.settle()
        openMine(); val mm = mine()
        // 110 is the total after the reading task; the other tests see a new user start at 100.
        AppRobot.waitUntil { mm.v<TextView>(R.id.integral_text).text.toString() == "110" }
    }

    @Test
    fun watchingACourseShowsTheMinutesAndSecondsWatched() {
        val (_, timer) = startTaskOn<CourseDetailsActivity>("13980000215", "观看法学课程", "劳动合同必知五件事")
        // After 65 s, the label switches to minutes and reads 01 minute and single-digit seconds.
        AppRobot.pass(65_000)
        assertTrue(Regex("浏览01分0\\d秒\n完成任务").matches(timer.findViewById<TextView>(R.id.time).text))
    }
}
