// Stand-in for XXPermissions' (com.hjq.permissions) result callback.
package com.hjq.permissions

interface OnPermissionCallback {
    /** The granted permissions; allGranted is true when every requested one was granted. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** The denied permissions; doNotAskAgain is true when one of them may no longer be asked for. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
