/*
 * Drives the preservation booking flow end to end under Robolectric. Each test starts from a fresh
 * install, goes through the web entry page into the appointment form, and then checks the success
 * screen and the user's record list. The private book helper fills and submits the form and
 * returns the form activity, so a test can correct a field and resubmit on the same screen.
 * Screens are picked up with waitFor, so the steps must run in the order the app opens them.
 */
package com.soldera.fatiantian.services

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.appointment.AppointmentActivity
import com.soldera.fatiantian.core.appointment.AppointmentDetailActivity
import com.soldera.fatiantian.core.appointment.AppointmentSuccessActivity
import com.soldera.fatiantian.core.appointment.record.AppointmentRecordActivity
import com.soldera.fatiantian.core.main.MainActivity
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
class AppointmentTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    /**
     * Returns the form activity rather than the next screen, because the first call is meant to
     * fail validation and the caller stays on this form.
     */
    private fun book(main: MainActivity, matter: String, phone: String, content: String): AppointmentActivity {
        main.tapText("证据保全")
        waitFor<WebActivity>().jsJump("2")
        val a = waitFor<AppointmentActivity>()
        a.v<EditText>(R.id.etType).setText(matter)
        a.v<EditText>(R.id.etPhone).setText(phone)
        a.v<EditText>(R.id.etContent).setText(content)
        tap(a.v(R.id.submit))
        return a
    }

    @Test
    fun booksPreservationTwiceAndFindsBothInMyRecordsWithTheReceipt() {
        val sc = startApp("13910000201")
        var main: MainActivity? = null
        sc.onActivity { main = it }
        // The short spaced number "139 1000" is rejected. The full number, still with spaces, is
        // accepted on the retry, so spaces alone do not cause the rejection.
        val a = book(main!!, "银行账户保全", "139 1000", "申请冻结对方账户")
        assertEquals("手机号码格式错误，请检查", toast())
        shot(a, "appointment_form")
        a.v<EditText>(R.id.etPhone).setText("139 1000 0201")
        tap(a.v(R.id.submit))
        val ok = waitFor<AppointmentSuccessActivity>()
        shot(ok, "appointment_success")
        assertTrue(ok.texts().any { it.endsWith("s 后跳转至首页") })
        // Lets simulated time run until the countdown shown on the success screen has closed it.
        AppRobot.pass(5500)
        assertTrue(ok.isFinishing)
        book(main!!, "房产保全", "13910000201", "查封房产")
        waitFor<AppointmentSuccessActivity>().finish()
        // 我的 → 我的保全 (the entry code the service grid hands to RoutJumpHelper)
        com.soldera.fatiantian.helper.RoutJumpHelper.jump(main, "MY_PRESERVATION")
        val rec = waitFor<AppointmentRecordActivity>()
        val rv = rec.v<RecyclerView>(R.id.recyclerView)
        // Two bookings were made, so the list must hold at least two rows before rows 0 and 1 are
        // read.
        AppRobot.waitUntil { rv.adapter!!.itemCount >= 2 }
        shot(rec, "appointment_records")
        // The later booking is expected at the top. Row 1 is the first booking, whose detail must
        // carry its content and the receipt file.
        assertTrue(rv.row(0).texts().joinToString().contains("查封房产"))
        tap(rv.row(1))
        val d = waitFor<AppointmentDetailActivity>()
        AppRobot.pass(500)
        shot(d, "appointment_detail")
        val shown = d.texts().joinToString()
        assertTrue(shown, shown.contains("申请冻结对方账户") && shown.contains("预约回执.txt"))
        sc.close()
    }
}
