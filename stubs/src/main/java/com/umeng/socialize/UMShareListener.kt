// Stand-in for UMeng Share's (com.umeng.socialize) share callback.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMShareListener {
    fun onStart(shareMedia: SHARE_MEDIA)
    fun onResult(shareMedia: SHARE_MEDIA)
    fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable)
    fun onCancel(shareMedia: SHARE_MEDIA)
}
