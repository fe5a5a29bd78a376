/*
 * Checks Android permissions and requests any missing ones through XXPermissions. While the
 * request is pending, it can show a PermissionTipDialog carrying a description. requestPermission
 * returns early when everything is already granted. Otherwise it shows the tip, but only for a
 * non-empty description, and then calls requestXXPermissions, whose callbacks report to the
 * OnPermissionListener. The dialog lives in the shared permissionDialog field:
 * showRequestPermissionDialog sets it, and every result or failure path dismisses and clears it.
 */
package com.soldera.common.utils.permission

import android.content.Context
import com.soldera.base.utils.AppToast
import com.soldera.common.dialog.PermissionTipDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionUtil {

    /**
     * Single shared slot: a later showRequestPermissionDialog call overwrites it, and any callback
     * or the catch block clears it back to null.
     */
    var permissionDialog: PermissionTipDialog? = null
    /**
     * 判断一个或多个权限是否全部授予了
     */
    fun isGranted(context: Context, vararg permissions: String): Boolean {
        return XXPermissions.isGranted(context, *permissions)
    }

    /**
     * 判断一个或多个权限是否全部授予了
     */
    fun isGranted(context: Context, vararg permissions: Array<String>): Boolean {
        return XXPermissions.isGranted(context, *permissions)
    }

    fun requestPermission(
        context: Context,
        permission: String,
        permissionDescription: String?,
        listener: OnPermissionListener?
    ) {
        // Wraps the single permission into an array so both entry points share one path.
        requestPermission(context, arrayOf(permission), permissionDescription, listener)
    }

    fun requestPermission(
        context: Context,
        permissions: Array<String>,
        permissionDescription: String?,
        listener: OnPermissionListener?
    ) {
        // Passing an Array<String> binds to the vararg Array<String> overload of isGranted, so the
        // whole array counts as one argument.
        if (isGranted(context, permissions)) {
            //权限已全部获取 就不要显示dialog权限注册提示了
            listener?.onGranted()
            return
        }

        // A null or empty description skips the tip dialog; either branch still sends the request.
        if (permissionDescription?.isNotEmpty() == true) {
            if (!isGranted(context, permissions)) {
                //存在未获取权限的 就进行权限注册提示
                showRequestPermissionDialog(context, permissionDescription)
            }
            requestXXPermissions(context, permissions, listener)
        } else {
            requestXXPermissions(context, permissions, listener)
        }
    }

    /**
     * 提交权限申请
     */
    private fun requestXXPermissions(
        context: Context,
        permissions: Array<String>,
        listener: OnPermissionListener?
    ) {
        // If building or sending the request throws, the error is printed, the tip dialog is
        // dismissed and the listener is told the request was denied.
        try {
            XXPermissions.with(context)
                .permission(
                    *permissions
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        permissionDialog?.dismissDialog()
                        permissionDialog = null
                        // On a partial grant this callback tells the listener nothing; onGranted
                        // is forwarded only when allGranted is true.
                        if (!allGranted) {
                            return
                        }
                        listener?.onGranted()
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        permissionDialog?.dismissDialog()
                        permissionDialog = null
                        // The toast names the denied permissions via PermissionNameConvert and
                        // adds a note that refusing them may affect normal use of the app.
                        AppToast.showShortSafe(
                            PermissionNameConvert.getPermissionString(
                                context,
                                permissions
                            ) + " 权限被拒绝，可能会影响到应用的正常使用。"
                        )
                        listener?.onDenied()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            permissionDialog?.dismissDialog()
            permissionDialog = null
            listener?.onDenied()
        }
    }

    private fun showRequestPermissionDialog(context: Context, permissionDescription: String) {
        permissionDialog = PermissionTipDialog(context)
        permissionDialog?.setContent(permissionDescription)?.showDialog()
    }
}
