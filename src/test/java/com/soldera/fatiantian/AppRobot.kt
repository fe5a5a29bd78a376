package com.soldera.fatiantian

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.Gravity
import android.view.View
import androidx.core.content.FileProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.utils.DoubleUtils
import com.google.gson.JsonObject
import com.soldera.TestBackend
import com.soldera.base.net.NetConfig
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.login.LoginViewModel
import com.soldera.fatiantian.utils.task.TaskHelper
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * What job tests share: the backend replacement, a fresh start of the app's stored state, waiting for
 * the app's network calls, taps that respect the app's 500 ms click guard, a login through the app's own
 * LoginViewModel, and screenshots (under @GraphicsMode(NATIVE)) into target/screenshots.
 */
object AppRobot {
    val server get() = TestBackend.server

    /** A new install: nothing stored, nobody logged in. Statics live as long as the test JVM. */
    fun freshInstall(agreedPrivacy: Boolean = true) {
        server
        SpHelper.clearAll()
        UserInfoManager.clearUserInfo()
        // the picker's 600 ms double-tap guard is a static on SystemClock time, which restarts with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // FileProvider caches its roots, built from the first test's cacheDir; each test gets a new one
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // what a new process starts with: no invite link, no tasks under way
        AppConst.YQCodeStr = ""; AppConst.YQTypeStr = ""; AppConst.isFirstLogin = false; AppConst.isShowLogin = false; AppConst.notifyTipTime = 1
        TaskHelper::class.java.getDeclaredField("taskMap").apply { isAccessible = true }.let { (it.get(TaskHelper) as MutableMap<*, *>).clear() }
        TaskHelper::class.java.getDeclaredField("completeTaskDialog").apply { isAccessible = true }.set(TaskHelper, null)
        if (agreedPrivacy) {
            SpHelper.encode("is_agreed_privacy", true)
            SpHelper.encode("is_show_welcome", true)
        }
    }

    /**
     * Runs the main looper until [done] holds, letting background work finish meanwhile. A [done] that
     * throws (a view or an adapter not there yet) has not held yet; the last such error is the cause of a timeout.
     */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        var last: Throwable? = null
        while (true) {
            shadowOf(getMainLooper()).idle()
            try { if (done()) return } catch (e: Exception) { last = e }
            if (System.nanoTime() > end) throw AssertionError("timed out waiting", last)
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of app time pass (delays, countdowns) and then settles pending calls. */
    fun pass(ms: Long) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /**
     * Waits until the app is quiet for [rounds] checks in a row: nothing due on the main looper, none of the
     * app's requests open and no coroutine or Rx worker running. What those posted has run by then.
     */
    fun settle(rounds: Int = 5) {
        val end = System.nanoTime() + 30_000_000_000
        var quiet = 0
        while (quiet < rounds && System.nanoTime() < end) {
            shadowOf(getMainLooper()).idle()
            quiet = if (busy()) 0 else quiet + 1
            Thread.sleep(10)
        }
    }

    private fun busy(): Boolean {
        if (!shadowOf(getMainLooper()).isIdle) return true
        val clients = listOf("retrofit", "retrofitAI").mapNotNull { f ->
            runCatching { (NetConfig::class.java.getDeclaredField(f).apply { isAccessible = true }.get(NetConfig) as Retrofit).callFactory() as OkHttpClient }.getOrNull()
        }
        if (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 }) return true
        var group = Thread.currentThread().threadGroup
        while (group.parent != null) group = group.parent
        val threads = arrayOfNulls<Thread>(group.activeCount() + 16)
        return threads.take(group.enumerate(threads, true)).any { t ->
            t!!.state == Thread.State.RUNNABLE && (t.name.startsWith("DefaultDispatcher-worker") || t.name.startsWith("Rx"))
        }
    }

    fun tap(view: View) {
        pass(600)
        // the app's 500 ms click guard reads the wall clock, which the paused looper doesn't move: a user's next tap comes later
        Class.forName("com.soldera.base.extension.ViewExtensionKt").getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0)
        check(view.performClick()) { "nothing listens to taps on $view" }
        settle()
    }

    fun topActivity(): Activity = ActivityUtils.getTopActivity()!!

    /** The activities that [open] and [followStarted] brought up, oldest first. */
    val started = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()

    /** Starts [cls] on top, as the system does (the screen below it stops), and settles what it asked for. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A {
        started.filter { it !in stopped }.forEach { it.pause().stop(); stopped += it }
        val c = Robolectric.buildActivity(cls, intent).setup()
        started += c
        settle()
        return c.get()
    }

    /**
     * Does what the system does with the activities the app asked for (Robolectric only records the intents,
     * latest first): starts them in the order asked, destroys those that finished and resumes the one that is
     * on top again. Intents with no component (pickers, share sheets) are the test's to answer. Returns the
     * last one started.
     */
    fun followStarted(): Activity? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var last: Activity? = null
        for (intent in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            last = open(Class.forName(name) as Class<Activity>, intent)
        }
        started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { c ->
            runCatching { if (c !in stopped) c.pause().stop(); c.destroy() }
        }
        started.removeAll { it.get().isDestroyed }
        stopped.retainAll(started.toSet())
        started.lastOrNull()?.takeIf { it in stopped }?.let { stopped -= it; it.restart().resume(); settle() }
        return last
    }

    /** Starts what the app asks for until an [A] is on top. */
    inline fun <reified A : Activity> waitFor(): A {
        try { waitUntil { followStarted(); topActivity() is A } } catch (e: AssertionError) {
            throw AssertionError("expected ${A::class.simpleName}, on ${topActivity()} toast=${ShadowToast.getTextOfLatestToast()}", e)
        }
        return topActivity() as A
    }

    /** Back on [a] once the screens above it have closed: the system resumes it (onResume reloads). */
    fun returnTo(a: Activity) = waitUntil { followStarted(); topActivity() === a }

    /** The user leaves [a] (back): it finishes, and the screen below resumes. */
    fun back(a: Activity) {
        a.finish()
        followStarted()
    }

    /** Destroys, as the system does once they are finished, the activities still up (their timers and bus observers stop). */
    fun endStarted() {
        started.asReversed().forEach { c -> if (!c.get().isDestroyed) { if (c !in stopped) runCatching { c.pause().stop() }; runCatching { c.destroy() } } }
        started.clear(); stopped.clear()
    }

    /** The backend replacement's own state (a field of its Api object: users, cases, notices…), by reflection. */
    @Suppress("UNCHECKED_CAST")
    fun <T> serverState(name: String): T {
        val api = server.javaClass.getDeclaredField("api").apply { isAccessible = true }.get(server)
        return api.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(api) as T
    }

    /**
     * A pull on [refresh] (with [more], a load-more) while the backend answers [path] with HTTP 503, as a server
     * that is down does; returns once the spinner has ended.
     */
    fun loadWhileDown(refresh: SmartRefreshLayout, path: String, more: Boolean = false) {
        val http = server.javaClass.getDeclaredField("http").apply { isAccessible = true }.get(server) as com.sun.net.httpserver.HttpServer
        http.createContext(path) { it.sendResponseHeaders(503, -1); it.close() }
        try { if (more) refresh.autoLoadMore() else refresh.autoRefresh(); pass(1500) } finally { http.removeContext(path) }
        waitUntil { pass(100); refresh.state == RefreshState.None }
    }

    /** One of the backend replacement's stored lists (articles, cases, payNotes, rooms…). */
    fun serverList(name: String): MutableList<JsonObject> = serverState(name)

    /** The backend replacement's starting content (data.json), as it holds it now. */
    fun serverData(): JsonObject = server.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject

    /** The backend replacement's record of the user [phone]; read and change it with [field] and [set]. */
    fun serverUser(phone: String): Any = serverState<List<*>>("users").last { it!!.field("phone") == phone }!!
    fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    fun Any.set(name: String, value: Any?) = javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

    /** Logs in through the app's own view model with the code the backend sent, as the login screen does. */
    fun login(phone: String, invite: String? = null) {
        val vm = LoginViewModel()
        vm.getMsgCode(phone)
        waitUntil { server.lastSmsCode(phone) != null }
        if (invite != null) com.soldera.fatiantian.const_.AppConst.YQCodeStr = invite
        vm.login(phone, server.lastSmsCode(phone)!!)
        waitUntil { UserInfoManager.isLogin() && UserInfoManager.getUserId().isNotEmpty() }
        settle()
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // dialogs have windows of their own: lay each showing one over the screen where its gravity puts it
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val view = dialog.window?.decorView ?: continue
            canvas.drawColor(0x66000000)
            val gravity = dialog.window!!.attributes.gravity
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> bmp.height - view.height
                Gravity.TOP -> 0
                else -> (bmp.height - view.height) / 2
            }
            canvas.save()
            canvas.translate((bmp.width - view.width) / 2f, y.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
