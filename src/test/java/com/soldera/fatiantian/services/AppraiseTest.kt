/*
 * Checks rating the mediator of a case from its detail. The test moves the server's copy of the
 * case to caseNode "50", submits three star ratings with a comment, and checks what the server
 * stored. A second submission is refused by the server, after which the form closes itself and the
 * returning detail no longer offers the appraise entry.
 */
package com.soldera.fatiantian.services

import android.widget.EditText
import android.widget.TextView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.returnTo
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.appraise.AppraiseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import per.wsj.library.AndRatingBar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppraiseTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    @Test
    fun ratesTheMediatorOfASettledCaseOnceFromItsDetail() {
        AppRobot.login("13910003001")
        val id = newCase("周一", "吴二", "合同纠纷")
        // The detail's appraise button and the result text checked below depend on this node
        // value.
        serverCase(id).addProperty("caseNode", "50")
        val d = openFirstCase("13910003001")
        tap(d.v(R.id.appraise))
        val a = waitFor<AppraiseActivity>()
        // The bars are matched by index to the three criteria listed in appraiseLayout, in that
        // order.
        val bars = a.window.decorView.all().filterIsInstance<AndRatingBar>()
        assertEquals(listOf("专业能力", "服务态度", "调解效率"), a.v<android.view.ViewGroup>(R.id.appraiseLayout).texts())
        assertEquals("调解成功", a.v<TextView>(R.id.resultTv).text.toString())
        bars[0].rating = 5f
        // Only the first bar has a rating here, so submit is refused until all three are rated.
        tap(a.v(R.id.submit))
        assertEquals("请完成打分后,再提交", toast())
        bars[1].rating = 4f; bars[2].rating = 3f
        a.v<EditText>(R.id.inspiritEt).setText("调解员很耐心")
        shot(a, "appraise_form")
        tap(a.v(R.id.submit))
        AppRobot.waitUntil { a.v<android.view.View>(R.id.resultView).isShown }
        shot(a, "appraise_done")
        assertTrue(a.texts().contains("提交成功"))
        val stored = AppRobot.serverList("evaluations").last()
        assertEquals(id, stored.get("id").asString)
        assertEquals("调解员很耐心", stored.get("content").asString)
        // The stored config holds one entry per rated criterion, so three bars give three entries.
        assertEquals(3, stored.getAsJsonArray("config").size())
        // a second submission: the server refuses it and the app says so
        tap(a.v(R.id.submit))
        AppRobot.waitUntil { toast() == "已评价" }
        // Lets simulated time pass so the form can close itself after the refusal.
        AppRobot.pass(5500)
        assertTrue(a.isFinishing)
        returnTo(d)
        // The detail hides the appraise button once the case has been rated. The wait covers the
        // reload after returning.
        AppRobot.waitUntil { !d.window.decorView.all().first { it.id == R.id.appraise }.isShown }
        assertFalse(d.texts().contains("评价"))
    }
}
