/*
 * Covers paying mediation fees. openOrders enters a case's pay order list from the case detail,
 * note finds the server's pay note for a case, and the tests drive the order detail, the cashier
 * web page and the refund form. Payment state comes from the server: markPaid flips a note, and
 * closing the cashier through its LKLWebObject JavaScript interface returns to the detail, which
 * then shows the server's status. A second test pads one case with paid notes to check paging, and
 * checks that an order already paid on the server opens no cashier.
 */
package com.soldera.fatiantian.services

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.returnTo
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.payment.PayOrderActivity
import com.soldera.fatiantian.core.payment.PayOrderListActivity
import com.soldera.fatiantian.core.payment.PayOrderWebActivity
import com.soldera.fatiantian.core.payment.RefundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    /**
     * first throws if no note carries the case id, so the case must already have a pay note.
     */
    private fun note(caseId: String) = AppRobot.serverList("payNotes").first { it.get("caseId").asString == caseId }

    /** The case's pay orders, reached as the user does: my mediation → the case → 缴费. */
    private fun openOrders(phone: String): PayOrderListActivity {
        tap(openFirstCase(phone).v(R.id.pay))
        return waitFor()
    }

    /**
     * The recycler view that holds the pay order rows.
     */
    private fun PayOrderListActivity.rows() = v<RecyclerView>(R.id.recyclerView)

    @Test
    fun paysAnOrderThroughTheCashierAndAsksForAPartRefund() {
        AppRobot.login("13910005001")
        val id = newCase("郑一", "王二", "借款纠纷")
        val list = openOrders("13910005001")
        // A newly created case starts with exactly one pay order.
        AppRobot.waitUntil { list.mAdapter.data.size == 1 }
        AppRobot.pass(1100)
        shot(list, "pay_list")
        val row = list.rows().row(0).texts().joinToString()
        assertTrue(row, row.contains("郑一与王二纠纷一案") && row.contains("待缴费") && row.contains("剩余有效期"))
        tap(list.rows().row(0))
        val o = waitFor<PayOrderActivity>()
        AppRobot.settle()
        assertEquals("待缴费", o.v<TextView>(R.id.status).text.toString())
        assertEquals(serverCase(id).getAsJsonObject("info").get("name").asString, o.v<TextView>(R.id.mediatorName).text.toString())
        shot(o, "pay_detail_unpaid")
        tap(o.v(R.id.pay))
        val web = waitFor<PayOrderWebActivity>()
        val wv = web.window.decorView.all().filterIsInstance<android.webkit.WebView>().first()
        // The cashier page is loaded with the order number of the case's note in its query.
        assertTrue(shadowOf(wv).lastLoadedUrl.contains("/cashier?orderNo=" + note(id).get("orderNo").asString))
        // the cashier closes without paying: the order stays unpaid
        val lkl = shadowOf(wv).getJavascriptInterface("LKLWebObject")
        // getJavascriptInterface returns a plain Object, so closeWindow is called through
        // reflection, as the page would call it.
        lkl.javaClass.getMethod("closeWindow").invoke(lkl)
        returnTo(o)
        assertEquals("待缴费", o.v<TextView>(R.id.status).text.toString())
        // the billing side marks it paid; the detail shows what the server says
        tap(o.v(R.id.pay))
        val web2 = waitFor<PayOrderWebActivity>()
        // markPaid returns true here, and the note is paid before the cashier is closed.
        assertTrue(AppRobot.server.markPaid(note(id).get("payNoteId").asString))
        web2.window.decorView.all().filterIsInstance<android.webkit.WebView>().first().let { w ->
            shadowOf(w).getJavascriptInterface("LKLWebObject").let { it.javaClass.getMethod("closeWindow").invoke(it) }
        }
        returnTo(o)
        // The status is reloaded from the server after returning, so the test waits for it to
        // change.
        AppRobot.waitUntil { o.v<TextView>(R.id.status).text.toString() == "已缴费" }
        shot(o, "pay_detail_paid")
        tap(o.v(R.id.refundBtn))
        val r = waitFor<RefundActivity>()
        tap(r.v(R.id.go))
        assertEquals("请选择退款类型", toast())
        tap(r.v(R.id.refundType))
        dialogRow("部分退款")
        val input = dialog()!!.window!!.decorView
        // 300 exceeds the paid amount and is refused. 50 is accepted and shown as ￥50.
        input.v<EditText>(R.id.etComment).setText("300")
        tap(input.v(R.id.submit))
        assertEquals("退款金额不能大于支付金额", toast())
        input.v<EditText>(R.id.etComment).setText("50")
        tap(input.v(R.id.submit))
        assertEquals("￥50", r.v<TextView>(R.id.price).text.toString())
        tap(r.v(R.id.refundReason))
        assertEquals(listOf("调解未开始", "重复缴费", "其他原因"), dialog()!!.window!!.decorView.all().filterIsInstance<RecyclerView>().first().texts())
        dialogRow("重复缴费")
        shot(r, "refund_form")
        tap(r.v(R.id.go))
        AppRobot.waitUntil { r.v<android.view.View>(R.id.resultView).isShown }
        shot(r, "refund_done")
        val n = note(id)
        // The server note records status "3" and refund details whose amount is formatted with two
        // decimals.
        assertEquals("3", n.get("paymentStatus").asString)
        assertEquals("50.00", n.getAsJsonObject("refundVO").get("refundAmount").asString)
        assertEquals("部分退款", n.getAsJsonObject("refundVO").get("refundTypeStr").asString)
        assertEquals("重复缴费", n.getAsJsonObject("refundVO").get("refundReasonStr").asString)
        AppRobot.pass(5500)
        assertTrue(r.isFinishing)
        returnTo(o)
        AppRobot.waitUntil { o.v<TextView>(R.id.status).text.toString() == "退款中" }
        // The refund button is hidden while the refund is in progress.
        assertFalse(o.window.decorView.all().first { it.id == R.id.refundBtn }.isShown)
    }

    @Test
    fun ordersPageAndAnOrderTheServerHasPaidOpensNoCashier() {
        AppRobot.login("13910005002")
        val id = newCase("褚一", "卫二", "装修纠纷")
        // Cast to MutableList so the test can append notes. Appending works only because
        // serverList hands back the list the server itself reads.
        val notes = AppRobot.serverList("payNotes") as MutableList<com.google.gson.JsonObject>
        val first = note(id)
        // Twenty copies with distinct ids and order numbers give the case 21 notes: one page of 20
        // plus one.
        repeat(20) { i -> notes.add(first.deepCopy().apply { addProperty("payNoteId", "x$i$id"); addProperty("orderNo", "PX$i$id") }) }
        // drop(1) skips the first matching note, the original, so it stays unpaid while every copy
        // is marked paid.
        notes.filter { it.get("caseId").asString == id }.drop(1).forEach { AppRobot.server.markPaid(it.get("payNoteId").asString) }
        val list = openOrders("13910005002")
        AppRobot.waitUntil { list.mAdapter.data.size == 20 }
        list.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // The second page brings the 21st order, and a single footer marks that there are no more
        // pages.
        AppRobot.waitUntil { list.mAdapter.data.size == 21 && list.mAdapter.footerLayoutCount == 1 }
        // Row 1 is a paid copy. It shows the pay time and no remaining validity.
        val paid = list.rows().row(1).texts().joinToString()
        assertTrue(paid, paid.contains("已缴费") && paid.contains("缴费时间：") && !paid.contains("剩余有效期"))
        tap(list.rows().row(0))
        val o = waitFor<PayOrderActivity>()
        AppRobot.settle()
        assertEquals("待缴费", o.v<TextView>(R.id.status).text.toString())
        // The note is paid on the server after the detail has loaded, so the detail still shows
        // 待缴费 when pay is tapped.
        AppRobot.server.markPaid(first.get("payNoteId").asString)
        tap(o.v(R.id.pay))
        // Tapping pay refreshes the status instead of opening the cashier. followStarted then
        // confirms that no new activity came to the top.
        AppRobot.waitUntil { o.v<TextView>(R.id.status).text.toString() == "已缴费" }
        AppRobot.followStarted()
        assertTrue(AppRobot.topActivity() === o)
        o.finish()
        returnTo(list)
        AppRobot.waitUntil { list.rows().row(0).texts().contains("已缴费") }
        assertEquals(20, list.mAdapter.data.size) // the first page again, not page 2 appended twice
    }
}
