/*
 * Helpers shared by the start tests: starting the app as the launcher or a link would, finding
 * shown views and texts, reading the top dialog, toast and activity, changing the backend
 * replacement's update record for a while, and starting as a logged-in user. View lookups walk the
 * decor view's tree depth-first. Dialog lookups take the last showing dialog, so the most recently
 * shown one wins.
 */
package com.soldera.fatiantian.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.core.splash.SplashActivity
import com.blankj.utilcode.util.ActivityUtils
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Starts the app from its launcher entry (or a VIEW link) as the host does, and lets the splash's 500 ms pass. */
fun startApp(link: String? = null): ActivityScenario<Activity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Without a link the launcher intent is used; a link becomes a VIEW intent aimed at
    // SplashActivity.
    val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)
    val sc = ActivityScenario.launch<Activity>(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    AppRobot.pass(700)
    return sc
}

/**
 * Only shown views count, and the cast is unchecked, so asking for the wrong type fails where the
 * result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.v(id: Int): T = all().first { it.id == id && it.isShown } as T
fun <T : View> Activity.v(id: Int): T = window.decorView.v(id)
fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
fun Activity.texts(): List<String> = window.decorView.texts()
fun View.tapText(t: String) = AppRobot.tap(all().first { it is TextView && it.isShown && it.text.toString() == t })
fun Activity.tapText(t: String) = window.decorView.tapText(t)
fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
fun Dialog.root(): View = window!!.decorView
fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun followStarted(): Activity? = AppRobot.followStarted()

fun top(): Activity? = ActivityUtils.getTopActivity()
inline fun <reified A : Activity> waitFor(): A = AppRobot.waitFor()

/** Runs [block] with the backend's update record changed, then puts it back (the server lives for the whole JVM). */
fun withServerUpdate(versionCode: String, force: Boolean = false, block: () -> Unit) {
    val data = AppRobot.serverData()
    // The original is deep-copied before the in-place edits, and finally puts it back even if the
    // block throws.
    val saved = data.getAsJsonObject("update").deepCopy()
    data.getAsJsonObject("update").addProperty("versionCode", versionCode)
    data.getAsJsonObject("update").addProperty("isForceUpdate", force)
    try { block() } finally { data.add("update", saved) }
}

/** Logs [phone] in and starts the app from its launcher entry, as a returning user does. */
fun startLoggedIn(phone: String, invite: String? = null): ActivityScenario<Activity> {
    // The session is set up before the launch, so the start is expected to reach MainActivity.
    AppRobot.login(phone, invite)
    val sc = startApp()
    waitFor<com.soldera.fatiantian.core.main.MainActivity>()
    AppRobot.pass(1000)
    return sc
}

fun <D : Dialog> shown(type: Class<D>): D? = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)
@Suppress("UNCHECKED_CAST")
fun <T : View> Dialog.view(id: Int): T = root().all().first { it.id == id } as T
