/*
 * Exercises the dispute submission form. openForm walks from the home screen through the web entry
 * and the type picker to DisputeInputActivity, and fill writes a name and phone into one party row
 * of a given step's list. One test goes through all three steps to the created case's detail:
 * applicants with a picked address, then respondents, then the description. The other test checks
 * that a party without a name is refused and that backing out asks before discarding the input.
 */
package com.soldera.fatiantian.services

import android.view.KeyEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.returnTo
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.DisputeInputSuccessActivity
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity
import com.soldera.fatiantian.core.dispute.input.DisputeInputActivity
import com.soldera.fatiantian.core.dispute.input.SelectAddressActivity
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisputeTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    private fun openForm(phone: String): DisputeInputActivity {
        startApp(phone)
        tap(AppRobot.topActivity().v(R.id.goTjBg))
        waitFor<WebActivity>().jsJump("5")
        tap(waitFor<DisputeInputTypeActivity>().v(R.id.inputOne))
        // The activity type is inferred from the return type.
        return waitFor()
    }

    /**
     * rv is the id of a step's list and pos is the row index. The row must already be laid out, so
     * a row added with addPerson is filled only after that tap.
     */
    private fun DisputeInputActivity.fill(rv: Int, pos: Int, name: String, phone: String) {
        val row = v<RecyclerView>(rv).row(pos)
        row.v<EditText>(R.id.personNameEt).setText(name)
        row.v<EditText>(R.id.phoneEt).setText(phone)
    }

    @Test
    fun submitsADisputeWithTwoApplicantsAndOpensItsDetail() {
        val a = openForm("13910000001")
        // Seven digits fail the phone check. The spaced eleven-digit number on the next fill is
        // accepted.
        a.fill(R.id.stepOneRv, 0, "张三", "1391000")
        tap(a.v(R.id.nextStep))
        assertEquals("请检查手机号输入是否正确", toast())
        a.fill(R.id.stepOneRv, 0, "张三", "139 1000 0001")
        // address: the four levels of the picker
        tap(a.v<RecyclerView>(R.id.stepOneRv).row(0).v(R.id.addressTv))
        val pick = waitFor<SelectAddressActivity>()
        // Each level loads only after a row of the previous level is tapped, so the loop waits for
        // rows before tapping row 0.
        for (list in listOf(R.id.oneView, R.id.twoView, R.id.threeView, R.id.fourView)) {
            AppRobot.waitUntil { pick.v<RecyclerView>(list).adapter!!.itemCount > 0 }
            if (list == R.id.oneView) shot(pick, "dispute_address")
            if (list == R.id.fourView) { // back from the streets shows the counties again
                // The back key is sent straight to onKeyDown. The picker steps back one level
                // instead of closing, and the county is tapped again so the loop can continue to
                // the fourth level.
                pick.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                assertTrue(pick.v<RecyclerView>(R.id.threeView).isShown)
                tap(pick.v<RecyclerView>(R.id.threeView).row(0))
            }
            tap(pick.v<RecyclerView>(list).row(0))
        }
        returnTo(a)
        val address = a.v<RecyclerView>(R.id.stepOneRv).row(0).v<android.widget.TextView>(R.id.addressTv).text.toString()
        assertTrue(address, address.isNotEmpty())
        // a second applicant, a company
        tap(a.v(R.id.addPerson))
        tap(a.v<RecyclerView>(R.id.stepOneRv).row(1).v(R.id.personType))
        // The dialog's option list is tvContent from the common module. Picking row 1 makes
        // companyNameEt appear on the party row.
        tap(dialog()!!.findViewById<RecyclerView>(com.soldera.common.R.id.tvContent).row(1))
        val row1 = a.v<RecyclerView>(R.id.stepOneRv).row(1)
        row1.v<EditText>(R.id.companyNameEt).setText("某某公司")
        a.fill(R.id.stepOneRv, 1, "李四", "13910000011")
        shot(a, "dispute_step1")
        tap(a.v(R.id.nextStep))
        a.fill(R.id.stepTwoRv, 0, "王五", "13910000012")
        tap(a.v(R.id.nextStep))
        a.v<EditText>(R.id.etInput).setText("借款三万元到期未还")
        // The counter shows the typed length over 5000. The description is 9 characters long.
        assertEquals("9/5000", a.v<android.widget.TextView>(R.id.textCount).text.toString())
        shot(a, "dispute_step3")
        tap(a.v(R.id.nextStep))
        val ok = waitFor<DisputeInputSuccessActivity>()
        shot(ok, "dispute_success")
        assertTrue(ok.texts().any { it.endsWith("s 后跳转至社区") })
        tap(ok.v(R.id.seeDetails))
        val detail = waitFor<DisputeRecordDetailActivity>()
        AppRobot.pass(1000)
        shot(detail, "dispute_detail")
        val shown = detail.texts().joinToString()
        // The case title joins the first applicant and the first respondent.
        assertTrue(shown, shown.contains("张三与王五"))
    }

    @Test
    fun aPartyWithoutNameIsRefusedAndLeavingAsksFirst() {
        val a = openForm("13910000002")
        tap(a.v(R.id.addPerson))
        // Row 0 gets an empty name while the added row 1 stays blank. Either way the form refuses
        // and stays on step one.
        a.fill(R.id.stepOneRv, 0, "", "13910000002")
        tap(a.v(R.id.nextStep))
        assertEquals("请完善必填内容", toast())
        assertTrue(a.v<android.view.View>(R.id.stepOneLayout).isShown)
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val d = dialog()!!
        assertTrue(d.window!!.decorView.texts().contains("退后信息将被清空"))
        shot(a, "dispute_leave")
        // The confirm button of the leave dialog is found by its text.
        tap(d.window!!.decorView.all().first { it is android.widget.TextView && it.text == "残忍离开" })
        assertTrue(a.isFinishing)
    }
}
