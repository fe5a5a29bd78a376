package com.soldera.fatiantian

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.Gravity
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.utils.DoubleUtils
import com.soldera.TestBackend
import com.soldera.base.utils.SpHelper
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.core.login.LoginViewModel
import java.io.File
import java.time.Duration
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
        if (agreedPrivacy) {
            SpHelper.encode("is_agreed_privacy", true)
            SpHelper.encode("is_show_welcome", true)
        }
    }

    /** Runs the main looper until [done] holds, letting background network calls finish meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            check(System.nanoTime() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of app time pass (delays, countdowns) and then settles pending calls. */
    fun pass(ms: Long) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /** Waits a little for background work, then runs what it posted. */
    fun settle(rounds: Int = 15) = repeat(rounds) {
        shadowOf(getMainLooper()).idle()
        Thread.sleep(20)
    }

    fun tap(view: View) {
        pass(600)
        check(view.performClick()) { "nothing listens to taps on $view" }
        settle()
    }

    fun topActivity(): Activity = ActivityUtils.getTopActivity()!!

    /** The activities [followStarted] started, oldest first. */
    val started = mutableListOf<ActivityController<Activity>>()

    /** Starts, as the system would, each activity the app asked for (Robolectric only records the intents). */
    fun followStarted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            started += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
            settle(3)
        }
    }

    /** Starts what the app asks for until an [A] is on top. */
    inline fun <reified A : Activity> waitFor(): A {
        try { waitUntil { followStarted(); topActivity() is A } } catch (e: IllegalStateException) {
            throw AssertionError("expected ${A::class.simpleName}, on ${topActivity()} toast=${ShadowToast.getTextOfLatestToast()}")
        }
        settle(); return topActivity() as A
    }

    /** Destroys, as the system does once they are finished, the activities followStarted started (their timers and bus observers stop). */
    fun endStarted() {
        started.asReversed().forEach { c -> if (!c.get().isDestroyed) { runCatching { c.pause().stop() }; runCatching { c.destroy() } } }
        started.clear()
    }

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
