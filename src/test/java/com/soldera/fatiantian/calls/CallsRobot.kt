package com.soldera.fatiantian.calls

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.services.all
import com.soldera.fatiantian.services.closeAll
import com.soldera.fatiantian.services.dialog
import com.soldera.fatiantian.services.waitFor
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.deskcustomerserviceplugin.TUICustomerServicePluginService

private val scenarios = mutableListOf<ActivityScenario<Activity>>()

/** Logs [phone] in and starts the app from its launcher entry as a returning user: the splash logs in to IM and the desk. */
fun openApp(phone: String, beforeStart: () -> Unit = {}): MainActivity {
    AppRobot.login(phone)
    beforeStart()
    val app = ApplicationProvider.getApplicationContext<Application>()
    scenarios += ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    AppRobot.pass(700)
    val main = waitFor<MainActivity>()
    AppRobot.pass(1000)
    while (dialog() != null) dialog()!!.dismiss()
    return main
}

/** Ends the screens, a call left open and the desk's queue state, so that the next test starts clean. */
fun endAll() {
    TUICallEngine.createInstance(null).hangup(null)
    closeAll()
    scenarios.forEach { runCatching { it.close() } }
    scenarios.clear()
    TUICustomerServicePluginService.getInstance().clearStatusMap()
}

/** Waits (in real time too: the view models run on background dispatchers) until [done]. */
fun until(done: () -> Boolean) = AppRobot.waitUntil { AppRobot.pass(50); done() }

/** The logged-in IM user joins groups [ids] as the mediation office adds it; [other] joins them too first. */
fun joinGroups(other: String?, vararg ids: String) {
    val im = V2TIMManager.getInstance()
    val me = im.loginUser
    if (other != null) {
        im.login(other, "sig", null)
        im.setSelfInfo(com.tencent.imsdk.v2.V2TIMUserFullInfo().apply { setNickname("调解员$other") }, null)
        ids.forEach { im.joinGroup(it, null, null) }
        im.login(me, "sig", null)
    }
    ids.forEach { im.joinGroup(it, null, null) }
}

fun View.byText(t: String): View = all().first { it is android.widget.TextView && it.isShown && it.text.toString() == t }
