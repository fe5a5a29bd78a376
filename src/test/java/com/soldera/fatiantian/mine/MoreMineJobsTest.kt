/*
 * Robolectric tests of further 我的 tab jobs: check-in once a day, donating points within limits, a
 * community task credited on completion, invoicing a paid order with a typed company title and
 * then voiding it, and templates by category. Points are checked with reopenMine, which opens a
 * new 我的 tab and reads integral_text after a settle. A start of 100 plus a reward of 5 gives the
 * 105 asserted in two tests. Records from AppRobot.serverList are the server's own objects, so the
 * invoice test can wait on its stored status changing.
 */
package com.soldera.fatiantian.mine

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceSuccessActivity
import com.soldera.fatiantian.core.mine.invoice.InvoicingActivity
import com.soldera.fatiantian.core.mine.public_welfare.MyAchieveActivity
import com.soldera.fatiantian.core.mine.public_welfare.PublicWelfareActivity
import com.soldera.fatiantian.core.mine.task.TaskListActivity
import com.soldera.fatiantian.utils.task.TaskHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreMineJobsTest {
    @get:Rule val shot = ShotOnFail()
    @Before fun setUp() = AppRobot.freshInstall()

    /**
     * The settle comes before reading, so points loaded by the newly opened tab are already shown.
     */
    private fun points(): String { val m = mine(); AppRobot.settle(); return m.v<TextView>(R.id.integral_text).text.toString() }
    /**
     * Each call launches a new MainActivity scenario, so the points are freshly loaded.
     */
    private fun reopenMine(): String { openMine(); return points() }

    @Test
    fun dailyCheckInOnceThenRefusedTheSameDay() {
        AppRobot.login("13980000201")
        com.soldera.common.utils.ShareUtils.init() // as the splash's UMHelper.init does on each launch
        openMine()
        AppRobot.tap(mine().v(R.id.signBtn))
        lateinit var sign: Dialog // the start's update prompt may come late: the check-in dialog is the one with the days
        // The check-in dialog is the shown dialog that has a recyclerView, and it is kept in sign.
        AppRobot.waitUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.recyclerView) != null }?.also { sign = it } != null }
        // Every other shown dialog is dismissed, so a later dialog() call can only find sign or
        // something newer.
        ShadowDialog.getShownDialogs().filter { it !== sign }.forEach { it.dismiss() }
        // The days list holds 7 entries, and one of them reads 今天.
        AppRobot.waitUntil { sign.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 7 }
        assertTrue(sign.window!!.decorView.texts().contains("今天"))
        AppRobot.screenshot(AppRobot.topActivity(), "sign_dialog")
        AppRobot.tap(sign.v(R.id.signBtn))
        // The success dialog is the next shown dialog other than sign.
        AppRobot.waitUntil { dialog() != null && dialog() !== sign }
        AppRobot.screenshot(AppRobot.topActivity(), "sign_success")
        AppRobot.tap(dialog()!!.findViewById(com.soldera.common.R.id.wx))
        // Its wx button shares through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        dialog()?.dismiss()
        // 100 at the start plus 5 for the check-in gives 105.
        assertEquals("105", reopenMine())
        // again the same day: the dialog shows 已签到 and the button sends nothing
        AppRobot.tap(mine().v(R.id.signBtn))
        val again = dialog()!!
        AppRobot.waitUntil { again.v<TextView>(R.id.signBtn).text.toString() == "已签到" }
        AppRobot.tap(again.v(R.id.signBtn))
        AppRobot.pass(500)
        // The same dialog still being on top shows that no success dialog followed.
        assertTrue(dialog() === again)
        again.dismiss()
        // The second tap leaves the points unchanged.
        assertEquals("105", reopenMine())
    }

    @Test
    fun donatePointsShowsAchievementAndRefusesMoreThanIHave() {
        AppRobot.login("13980000202")
        openMine()
        AppRobot.tap(mine().v(R.id.gYTitle))
        val a = waitFor<PublicWelfareActivity>()
        // The page shows the welfare title and the user's 100 points.
        AppRobot.waitUntil { a.texts().contains("普法进社区公益行") && a.texts().contains("100") }
        AppRobot.screenshot(a, "welfare")
        AppRobot.tap(a.v(R.id.giving))
        var d = dialog()!!
        // The amount field opens at 50.
        assertEquals("50", d.v<EditText>(R.id.integralEt).text.toString())
        AppRobot.tap(d.v(R.id.giveAll))
        // After giveAll, add would go past the current points, so it is refused with a toast.
        AppRobot.tap(d.v(R.id.add))
        assertEquals("不能大于您的当前积分", toast())
        d.v<EditText>(R.id.integralEt).setText("500")
        AppRobot.tap(d.v(R.id.tvBottomRight))
        // 500 typed by hand is refused with 积分不足, which arrives later, hence the wait.
        AppRobot.waitUntil { toast() == "积分不足" }
        AppRobot.tap(a.v(R.id.giving))
        // A new dialog from giving is used for the real donation.
        d = dialog()!!
        d.v<EditText>(R.id.integralEt).setText("20")
        AppRobot.screenshot(a, "welfare_giving")
        AppRobot.tap(d.v(R.id.tvBottomRight))
        // Success is the dialog whose text contains 公益新星.
        AppRobot.waitUntil { dialog()?.window?.decorView?.texts()?.any { it.contains("公益新星") } == true }
        AppRobot.screenshot(a, "welfare_success")
        dialog()!!.dismiss()
        // 100 minus 20 leaves 80, and the donated total reads 20.
        AppRobot.waitUntil { a.v<TextView>(R.id.integral).text.toString() == "80" }
        assertEquals("20", a.v<TextView>(R.id.myGiveIntegral).text.toString())
        AppRobot.tap(a.v(R.id.myCJ))
        val m = waitFor<MyAchieveActivity>()
        // At least three achievements are listed.
        AppRobot.waitUntil { m.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount >= 3 }
        assertTrue(m.v<TextView>(R.id.number).text.toString().contains("1"))
        AppRobot.screenshot(m, "achievements")
    }

    @Test
    fun taskOpensItsScreenAndCompletingItCreditsPoints() {
        AppRobot.login("13980000203")
        openMine()
        AppRobot.tap(mine().v(R.id.taskTitle))
        val t = waitFor<TaskListActivity>()
        val list = t.v<RecyclerView>(R.id.recyclerView)
        // At least five tasks are listed.
        AppRobot.waitUntil { list.adapter!!.itemCount >= 5 }
        AppRobot.screenshot(t, "tasks")
        AppRobot.tap(list.rowWith("案件社区评论"))
        // Tapping the community comment task finishes the list at once and returns to
        // MainActivity.
        assertTrue(t.isFinishing)
        AppRobot.waitUntil { AppRobot.topActivity() is MainActivity }
        // a comment posted in the community reports the task, as CommentActivity does
        TaskHelper.updateTask("communityNews", "1")
        // Completion brings up CompleteTaskDialog.
        AppRobot.waitUntil { dialog() is com.soldera.fatiantian.core.mine.task.CompleteTaskDialog }
        AppRobot.screenshot(AppRobot.topActivity(), "task_complete")
        dialog()!!.dismiss()
        // 100 plus 5 for the task gives 105.
        assertEquals("105", reopenMine())
    }

    @Test
    fun invoicePaidOrderWithWrittenTitleThenVoidIt() {
        AppRobot.login("13980000204")
        // Two paid orders are set up, and the first row is selected below.
        paidOrders(2)
        openMine()
        AppRobot.tap(mine().v<RecyclerView>(R.id.gnRecyclerView).rowWith("发票管理"))
        val m = waitFor<InvoiceManagerActivity>()
        val orders = m.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { orders.adapter!!.itemCount >= 2 }
        AppRobot.tap(orders.row(0))
        // The selected order's amount shows as 200.00.
        assertEquals("200.00", m.v<TextView>(R.id.price).text.toString())
        AppRobot.screenshot(m, "invoice_orders")
        AppRobot.tap(m.v(R.id.go))
        val inv = waitFor<InvoicingActivity>()
        AppRobot.tap(inv.v(R.id.special))
        AppRobot.tap(inv.v(R.id.normal)) // back to 普通 on the 企业 tab: the company fields are asked for
        AppRobot.tap(inv.v(R.id.go))
        // An empty title is refused first, then an empty tax number, each with its own toast.
        assertEquals("请填写发票抬头", toast())
        inv.v<EditText>(R.id.titleEt).setText("上海某某科技有限公司")
        AppRobot.tap(inv.v(R.id.go))
        assertEquals("请填写税号", toast())
        inv.v<EditText>(R.id.taxEt).setText("91310000MA1FL00000")
        inv.v<EditText>(R.id.phoneEt).setText("13980000204")
        AppRobot.screenshot(inv, "invoicing")
        AppRobot.tap(inv.v(R.id.go))
        val ok = waitFor<InvoiceSuccessActivity>()
        AppRobot.screenshot(ok, "invoice_success")
        // stored is the server's own record, watched below for its status.
        val stored = AppRobot.serverList("invoices").first()
        assertEquals("上海某某科技有限公司", stored["riseName"].asString)
        // The success screen goes back to the manager by itself after a delay, and 5.5 s covers
        // it.
        AppRobot.pass(5500)
        val back = waitFor<InvoiceManagerActivity>()
        // It comes back on page 1, the issued invoices.
        assertEquals(1, back.v<ViewPager>(R.id.mViewPager).currentItem)
        val invoiced = back.page<com.soldera.fatiantian.core.mine.invoice.fragment.InvoicedFragment>()
        val rv = invoiced.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { rv.adapter!!.itemCount >= 1 }
        assertTrue(rv.row(0).texts().contains("已开票"))
        AppRobot.screenshot(back, "invoiced")
        AppRobot.tap(rv.row(0).findViewById(R.id.invalid))
        AppRobot.tap(dialog()!!.findViewById(R.id.tvBottomRight))
        // Confirming the void sets the record's status to 6, and then the row reads 作废中.
        AppRobot.waitUntil { stored["invoiceStatus"].asString == "6" }
        AppRobot.waitUntil { rv.row(0).texts().contains("作废中") }
    }

    @Test
    fun freeTemplatesByCategoryOpenInTheBrowser() {
        val f = openTemplates("13980000205")
        AppRobot.screenshot(f, "templates")
        // pages()[0] is the first tab's fragment view.
        val page = f.pages()[0]
        AppRobot.tap(page.v<RecyclerView>(R.id.categoryRv).rowWith("借贷"))
        // Choosing 借贷 narrows the list to 借款合同 and drops 房屋租赁合同.
        AppRobot.waitUntil { page.texts().contains("借款合同") && !page.texts().contains("房屋租赁合同") }
        val view = openTemplate(page.v<RecyclerView>(R.id.recyclerView).rowWith("借款合同"))
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.endsWith("/files/templates/loan-contract.txt"))
    }
}
