/*
 * Groups three nullable lists of AppConfigChildBean entries for services, features and other
 * access items.
 */
package com.soldera.common.bean

class AppConfigBean {
    /**
     * 我的服务
     */
    var appMyServices: List<AppConfigChildBean>? = null

    /**
     * 我的功能
     */
    var appMyFeatures: List<AppConfigChildBean>? = null

    /**
     * 其他接入
     */
    var appOtherServices: List<AppConfigChildBean>? = null
}
