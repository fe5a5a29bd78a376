// Stand-in for UMeng Share's (com.umeng.socialize) platform list: the platforms the app shares to.
package com.umeng.socialize.bean

@Suppress("ClassName")
enum class SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
