package com.soldera.fatiantian.services

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.soldera.common.bridges.JsManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.web.WebActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Views by id (the shown one), texts on screen, rows, dialogs and toasts, for the services tests. */
@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.v(id: Int): T = window.decorView.all().first { it.id == id && it.isShown } as T
@Suppress("UNCHECKED_CAST")
fun <T : View> View.v(id: Int): T = all().first { it.id == id } as T
fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
fun Activity.texts(): List<String> = window.decorView.texts()
fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
/** Taps the text [t], or the list row / clickable view that holds it. */
fun Activity.tapText(t: String) {
    var v: View = window.decorView.all().first { it is TextView && it.isShown && it.text.toString() == t }
    while (!v.hasOnClickListeners() && v.parent !is RecyclerView && v.parent is View) v = v.parent as View
    AppRobot.tap(v)
}
fun RecyclerView.row(p: Int): View {
    scrollToPosition(p); AppRobot.settle(2)
    return findViewHolderForAdapterPosition(p)!!.itemView
}
fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
/** Taps the row of the shown dialog's list that reads [text]. */
fun dialogRow(text: String) {
    val rv = dialog()!!.window!!.decorView.all().filterIsInstance<RecyclerView>().first()
    AppRobot.tap((0 until rv.adapter!!.itemCount).map { rv.row(it) }.first { it.texts().contains(text) })
}
fun toast(): String? = ShadowToast.getTextOfLatestToast()
inline fun <reified A : Activity> waitFor(): A = AppRobot.waitFor()

/** Ends every screen a test started, so that their bus observers don't outlive the test (statics do). */
fun closeAll() {
    ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    AppRobot.endStarted()
}

/** Logs [phone] in and opens the app at MainActivity, as a returning user. */
fun startApp(phone: String): ActivityScenario<MainActivity> {
    AppRobot.login(phone)
    val sc = ActivityScenario.launch(MainActivity::class.java)
    AppRobot.pass(1000)
    return sc
}

/** My mediation list, reached from the home tab's entry as [phone]. */
fun openCaseList(phone: String): com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity {
    startApp(phone)
    AppRobot.tap(AppRobot.topActivity().v(com.soldera.fatiantian.R.id.jiuFBg))
    return waitFor()
}

/** The first case of my mediation list, opened. */
fun openFirstCase(phone: String): com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity {
    val rv = openCaseList(phone).v<RecyclerView>(com.soldera.fatiantian.R.id.recyclerView)
    AppRobot.waitUntil { rv.adapter!!.itemCount >= 1 }
    AppRobot.tap(rv.row(0))
    return waitFor<com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity>().also { AppRobot.pass(500) }
}

/** What the H5 page does on the WebActivity: window.toRequestService.doJump(type). */
fun WebActivity.jsJump(type: String) {
    val web = window.decorView.all().filterIsInstance<WebView>().first()
    (shadowOf(web).getJavascriptInterface("toRequestService") as JsManager.JsBridge).doJump(type)
    AppRobot.settle()
}

/** A screenshot of [a] with only its own dialogs over it (those of the screens below are closed first). */
fun shot(a: Activity, name: String) {
    fun Dialog.owner(): Any? { var c = context; while (c is android.content.ContextWrapper && c !is Activity) c = c.baseContext; return c }
    ShadowDialog.getShownDialogs().filter { it.isShowing && it.owner() !== a }.forEach { it.dismiss() }
    AppRobot.settle(2)
    AppRobot.screenshot(a, "services_$name")
}

/** A dispute filed for the logged-in user through the app's own form view model; returns its id. */
fun newCase(applicant: String, respondent: String, summary: String): String {
    val vm = com.soldera.fatiantian.core.dispute.input.DisputeInputViewModel()
    var id: String? = null
    vm.submitResult.observeForever { id = it }
    vm.stepOneList[0].apply { personName = applicant; phone = "13900000000" }
    vm.stepTwoList[0].apply { personName = respondent; phone = "13900000001" }
    vm.savaBean.apply { stepOne = vm.stepOneList; stepTwo = vm.stepTwoList; content = summary }
    vm.submit()
    AppRobot.waitUntil { id != null }
    return id!!
}

/** The backend replacement's record of a case, to move it along as the mediation office would. */
fun serverCase(id: String): com.google.gson.JsonObject = AppRobot.serverList("cases").first { it.get("id").asString == id }
