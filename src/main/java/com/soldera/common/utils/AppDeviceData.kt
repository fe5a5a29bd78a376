/*
 * Holds the device model string, which stays empty until setDeviceModel fills it.
 */
package com.soldera.common.utils

import com.blankj.utilcode.util.DeviceUtils

object AppDeviceData {

    /**
     * 设备型号
     */
    var deviceModel: String = ""

    /**
     * 设备型号
     */
    fun setDeviceModel() {
        deviceModel = DeviceUtils.getModel()
    }

}
