// Stand-in for UMeng Share's (com.umeng.socialize) platform keys: keeps the WeChat keys and the
// FileProvider authority through which ShareAction hands image files to other apps.
package com.umeng.socialize

object PlatformConfig {
    var weixinAppId: String? = null
        private set
    var weixinSecret: String? = null
        private set
    var fileProvider: String? = null
        private set

    @JvmStatic
    fun setWeixin(appId: String, secret: String) {
        weixinAppId = appId
        weixinSecret = secret
    }

    @JvmStatic
    fun setWXFileProvider(authority: String) {
        fileProvider = authority
    }
}
