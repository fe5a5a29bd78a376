package com.soldera.fatiantian.community

import android.app.Activity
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

/** Helpers for this package's job tests: open a main tab the way a user does, find views by id or text. */
fun openMainTab(tab: Int): ActivityScenario<MainActivity> {
    val sc = ActivityScenario.launch(MainActivity::class.java)
    AppRobot.settle()
    closeDialogs()
    sc.onActivity { AppRobot.tap(it.tabs(4).getTabAt(tab)!!.view) }
    AppRobot.pass(600)
    return sc
}

/** The tab strip with [n] tabs (main: 4, community: 3); both carry the id tabLayout. */
fun Activity.tabs(n: Int) = window.decorView.all().filterIsInstance<TabLayout>().first { it.tabCount == n && it.isShown }

fun closeDialogs() = ShadowDialog.getShownDialogs().forEach { if (it.isShowing) it.dismiss() }

fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

fun View.onScreen(): Boolean = isShown && getGlobalVisibleRect(android.graphics.Rect())

fun Activity.shown(id: Int): List<View> = window.decorView.all().filter { it.id == id && it.onScreen() }

fun Activity.list(id: Int = R.id.recyclerView): RecyclerView = shown(id).first() as RecyclerView

fun Activity.texts(): String = window.decorView.all().filter { it is TextView && it.onScreen() }.joinToString("|") { (it as TextView).text }

fun dialogView(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

/** Waits until [rv] shows a row whose texts hold [text] (scrolling it), and returns that row. */
fun row(rv: RecyclerView, text: String): View {
    var found: View? = null
    AppRobot.waitUntil {
        rv.measure(0, 0); rv.layout(0, 0, rv.width, rv.height)
        found = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> r.all().any { it is TextView && it.text.contains(text) } }
        // other tests' posts may push the row down: scroll on, and back to the top at the end
        if (found == null) if (rv.canScrollVertically(1)) rv.scrollBy(0, rv.height / 2) else rv.scrollToPosition(0)
        found != null
    }
    return found!!
}

/** Robolectric records started activities without running them: runs them as the system would, and returns the last. */
fun nextActivity(): Activity {
    var a: Activity? = null
    AppRobot.waitUntil { a = AppRobot.followStarted(); a != null }
    return a!!
}
