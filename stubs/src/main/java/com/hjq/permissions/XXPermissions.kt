// Stand-in for XXPermissions (com.hjq.permissions): asks through Android's own runtime-permission API
// (the activity's ActivityResultRegistry with RequestMultiplePermissions, i.e. requestPermissions) and
// reports the result to an OnPermissionCallback. Outside a ComponentActivity nothing can be asked, so
// the current grant state is reported at once.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val context: Context) {
    private val permissions = LinkedHashSet<String>()

    fun permission(vararg permissions: String) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback?) {
        val asked = permissions.toTypedArray()
        val activity = context.activity()
        if (activity !is ComponentActivity || isGranted(context, *asked)) {
            report(null, asked.associateWith { isGranted(context, it) }, callback)
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + seq.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            report(activity, asked.associateWith { result[it] ?: isGranted(context, it) }, callback)
        }
        // Every permission goes to the system request as it is, so special ones such as
        // SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE are not sent to their settings pages, as
        // XXPermissions does.
        launcher.launch(asked)
    }

    private fun report(activity: Activity?, result: Map<String, Boolean>, callback: OnPermissionCallback?) {
        val granted = result.filterValues { it }.keys.toList()
        val denied = result.filterValues { !it }.keys.toList()
        if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback?.onDenied(denied,
            activity != null && denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
    }

    companion object {
        private val seq = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isGranted(context: Context, vararg groups: Array<String>) = groups.all { isGranted(context, *it) }

        private fun Context.activity(): Activity? =
            this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
    }
}
