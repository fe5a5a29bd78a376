package com.soldera.common.utils.permission;

/**
 * 权限申请监听器
 */
public abstract class OnPermissionListener {
    /**
     * 权限已授予时回调
     */
    public void onGranted() {

    }

    /**
     * 权限被拒绝时回调
     */
    public void onDenied() {

    }

}
