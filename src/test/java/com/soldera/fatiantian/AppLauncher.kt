package com.soldera.fatiantian

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.start.followStarted
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: surefire's default patterns skip it): starts the backend
 * replacement and the app from its launcher activity as the host would, lets it run for
 * -Dlaunch.ms (default 3000) ms and writes a PNG of the screen to target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        AppRobot.server
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<android.app.Activity>(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).use {
            // the screens the app starts are started as the host would (Robolectric only records them)
            repeat((System.getProperty("launch.ms", "3000").toLong() / 100).toInt()) { AppRobot.pass(100); followStarted() }
            val top = AppRobot.topActivity()
            val png = AppRobot.screenshot(top, "launch")
            println("launched ${top.javaClass.name}; screen written to ${png.absolutePath}")
        }
    }
}
