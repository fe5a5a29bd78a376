package com.soldera.fatiantian.mine

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.tabs.TabLayout
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.main.MainActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

val scenarios = mutableListOf<ActivityScenario<*>>()

/** Opens the app at MainActivity and taps the 我的 tab, as a user does. */
fun openMine(): ActivityScenario<MainActivity> {
    val sc = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }
    sc.onActivity { a -> a.window.decorView.all().filterIsInstance<TabLayout>().last { it.id == R.id.tabLayout }.getTabAt(3)!!.view.performClick() }
    AppRobot.pass(800)
    ShadowDialog.getShownDialogs().forEach { it.dismiss() } // the app-update prompt of the start job
    AppRobot.settle()
    return sc
}

/** The 我的 tab's own view (other tabs reuse ids such as gnRecyclerView). */
fun mine(): View = (AppRobot.topActivity() as MainActivity).supportFragmentManager.fragments
    .filterIsInstance<com.soldera.fatiantian.core.mine.MineFragment>().first().requireView()
fun <T : View> View.v(id: Int): T = all().first { it.id == id && it.isShown } as T
fun <T : View> Activity.v(id: Int): T = window.decorView.all().first { it.id == id && it.isShown } as T
fun <T : View> Dialog.v(id: Int): T = findViewById(id)
fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
fun Activity.texts(): List<String> = window.decorView.all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
fun RecyclerView.row(p: Int): View {
    scrollToPosition(p); AppRobot.settle(2)
    return findViewHolderForAdapterPosition(p)!!.itemView
}
fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
fun toast(): String? = ShadowToast.getTextOfLatestToast()
inline fun <reified A : Activity> waitFor(): A = AppRobot.waitFor()

/** The free templates, reached as [phone] from the Mine tab's features grid, with the first tab's list loaded. */
fun openTemplates(phone: String): com.soldera.fatiantian.core.mine.template.FreeTemplateActivity {
    AppRobot.login(phone)
    openMine()
    AppRobot.tap(mine().v<RecyclerView>(R.id.gnRecyclerView).rowWith("免费模板"))
    return waitFor<com.soldera.fatiantian.core.mine.template.FreeTemplateActivity>().also { f -> AppRobot.waitUntil { f.texts().contains("房屋租赁合同") } }
}

/** Taps a template's [row], then 跳转 in its preview dialog: the intent the app starts to open it. */
fun openTemplate(row: View): android.content.Intent {
    AppRobot.tap(row)
    AppRobot.tap(dialog()!!.findViewById(com.soldera.common.R.id.tvBottomRight))
    return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
}

fun RecyclerView.rowWith(text: String): View { AppRobot.waitUntil { all().any { it is TextView && it.text.toString() == text } }
    return (0 until childCount).map { getChildAt(it) }.first { c -> c.texts().contains(text) } }
fun Activity.textView(text: String): TextView = window.decorView.all().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
/** On a failure, a screenshot of the top screen (target/screenshots/fail_<test>.png) and its texts. */
class ShotOnFail : org.junit.rules.TestWatcher() {
    override fun failed(e: Throwable?, d: org.junit.runner.Description) {
        runCatching { val a = AppRobot.topActivity(); AppRobot.screenshot(a, "fail_" + d.methodName); println("FAIL ${d.methodName} on $a: ${a.texts()}") }
    }
    override fun finished(d: org.junit.runner.Description) { AppRobot.endStarted(); scenarios.forEach { runCatching { it.close() } }; scenarios.clear() }
}

/** The views of the app's own fragments in an activity's pager, in order. */
fun androidx.fragment.app.FragmentActivity.pages(): List<View> =
    supportFragmentManager.fragments.filter { it.javaClass.name.startsWith("com.soldera") && it.view != null }.map { it.requireView() }
inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.page(): View =
    supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

/** A call to the backend replacement as the logged-in user, as another part of the system makes it; returns the body. */
fun api(path: String, json: String = "{}"): String {
    val c = java.net.URL(AppRobot.server.url() + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"; c.doOutput = true
    c.setRequestProperty("authorization", com.soldera.common.manager.UserInfoManager.getUserToken()); c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(json.toByteArray()) }
    org.junit.Assert.assertEquals(200, c.responseCode)
    return c.inputStream.use { String(it.readBytes()) }
}

/** [n] orders paid for this user: disputes filed over the API, then the billing side marks them paid. */
fun paidOrders(n: Int) = repeat(n) { i ->
    api("api/glzx-mediation/dispute/addDisputeInfo", """{"caseCauseCode":"1","disputesSummary":"欠薪$i","applicantReq":[{"name":"张三"}],"respondentReq":[{"name":"某公司"}]}""")
    org.junit.Assert.assertTrue(AppRobot.server.markPaid(AppRobot.serverList("payNotes")[0]["payNoteId"].asString))
}
