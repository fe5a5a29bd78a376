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
import androidx.lifecycle.Lifecycle
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Starts the app from its launcher entry (or a VIEW link) as the host does, and lets the splash's 500 ms pass. */
fun startApp(link: String? = null): ActivityScenario<Activity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)
    val sc = ActivityScenario.launch<Activity>(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    AppRobot.pass(700)
    return sc
}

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

private val controllers = mutableListOf<ActivityController<Activity>>()
private val ActivityController<Activity>.state get() = (get() as androidx.lifecycle.LifecycleOwner).lifecycle.currentState

/**
 * Does what the system does with the activities the app asks for (Robolectric only records the
 * intents, latest first): starts them in the order asked, stopping the one below, destroys those that
 * finished and resumes the one that is on top again. Returns the last started.
 */
fun followStarted(): Activity? {
    val app = ApplicationProvider.getApplicationContext<Application>()
    var last: Activity? = null
    for (intent in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
        val name = intent.component?.className ?: continue
        controllers.filter { it.state == Lifecycle.State.RESUMED }.forEach { it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        controllers += c; last = c.get()
        AppRobot.settle(3)
    }
    controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
        runCatching { if (it.state == Lifecycle.State.RESUMED) it.pause(); if (it.state == Lifecycle.State.STARTED) it.stop(); it.destroy() }
    }
    controllers.removeAll { it.get().isDestroyed }
    controllers.lastOrNull()?.takeIf { it.state == Lifecycle.State.CREATED }?.let { it.restart().resume(); AppRobot.settle(3) }
    return last
}

fun top(): Activity? = ActivityUtils.getTopActivity()
inline fun <reified A : Activity> waitFor(): A { AppRobot.waitUntil { followStarted(); top() is A }; AppRobot.settle(); return top() as A }

/** The backend replacement's record of a user (fields the API doesn't expose), read by reflection. */
fun serverUser(phone: String): Map<String, Any?> {
    val api = AppRobot.server.javaClass.getDeclaredField("api").apply { isAccessible = true }.get(AppRobot.server)
    val users = api.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(api) as List<*>
    val u = users.last { u -> u!!.javaClass.getDeclaredField("phone").apply { isAccessible = true }.get(u) == phone }!!
    return u.javaClass.declaredFields.associate { f -> f.isAccessible = true; f.name to f.get(u) }
}

/** Package-private state of the backend replacement (its Api object), by reflection. */
fun serverApi(field: String): Any? {
    val api = AppRobot.server.javaClass.getDeclaredField("api").apply { isAccessible = true }.get(AppRobot.server)
    return api.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(api)
}

/** Runs [block] with the backend's update record changed, then puts it back (the server lives for the whole JVM). */
fun withServerUpdate(versionCode: String, force: Boolean = false, block: () -> Unit) {
    val data = AppRobot.server.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(AppRobot.server) as com.google.gson.JsonObject
    val saved = data.getAsJsonObject("update").deepCopy()
    data.getAsJsonObject("update").addProperty("versionCode", versionCode)
    data.getAsJsonObject("update").addProperty("isForceUpdate", force)
    try { block() } finally { data.add("update", saved) }
}

/** Logs [phone] in and starts the app from its launcher entry, as a returning user does. */
fun startLoggedIn(phone: String, invite: String? = null): ActivityScenario<Activity> {
    AppRobot.login(phone, invite)
    val sc = startApp()
    waitFor<com.soldera.fatiantian.core.main.MainActivity>()
    AppRobot.pass(1000)
    return sc
}

fun <D : Dialog> shown(type: Class<D>): D? = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)
@Suppress("UNCHECKED_CAST")
fun <T : View> Dialog.view(id: Int): T = root().all().first { it.id == id } as T
