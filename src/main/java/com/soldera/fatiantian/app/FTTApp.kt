/*
 * Application entry point whose three init steps come from AppInit by delegation. onCreate forces
 * light mode and runs the high-priority step at once, deferring the other two to a coroutine bound
 * to the process lifetime.
 */
package com.soldera.fatiantian.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ProcessUtils
import com.soldera.base.utils.SpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FTTApp : Application(), InitInterface by AppInit {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        initHighPriority(this)
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Deferred steps need the stored privacy flag to be true and the main process; the
            // Default-dispatcher step starts only after the main-thread one returns.
            if (SpHelper.decodeBoolean("is_agreed_privacy", false)) {
                if (ProcessUtils.isMainProcess()) {
                    initOnlyMainThread()
                    withContext(Dispatchers.Default) { initInLowPriorityThread() }
                }
            }
        }
    }
}
