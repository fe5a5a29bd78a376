package com.soldera.fatiantian

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.app.FTTApp
import com.soldera.fatiantian.core.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theLauncherActivityOfTheManifestComesUpInFttApp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is FTTApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        ActivityScenario.launch<SplashActivity>(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).use { scenario ->
            scenario.onActivity { assertTrue(!it.isFinishing) }
        }
    }
}
