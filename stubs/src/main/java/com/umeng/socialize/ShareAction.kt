// Stand-in for UMeng Share's (com.umeng.socialize) ShareAction: instead of the UMeng/WeChat SDK it hands
// the content to Android's share sheet (ACTION_SEND in a chooser): a web page as text (title,
// description, link; the thumbnail as the preview), an image as a content Uri (a URL image as its
// link). The listener hears onStart, then onResult once the share sheet is open, or onError.
package com.umeng.socialize

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareAction(private val activity: Activity?) {
    private var platform = SHARE_MEDIA.WEIXIN
    private var web: UMWeb? = null
    private var image: UMImage? = null
    private var listener: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }
    fun withMedia(web: UMWeb) = apply { this.web = web }
    fun withMedia(image: UMImage) = apply { this.image = image }
    fun setCallback(listener: UMShareListener?) = apply { this.listener = listener }

    fun share() {
        val p = platform
        listener?.onStart(p)
        try {
            val a = activity ?: throw IllegalStateException("no activity to share from")
            val intent = Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val w = web
            val img = if (w != null) w.thumbImage else image ?: throw IllegalStateException("nothing to share")
            // a web page still goes out as text when its thumbnail can't be handed over
            val uri = try { img?.uri(a) } catch (e: Exception) { if (w == null) throw e else null }
            if (w != null || uri == null) {
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, w?.title)
                intent.putExtra(Intent.EXTRA_TEXT, listOfNotNull(w?.title, w?.description, w?.url ?: img?.url).joinToString("\n"))
                if (uri != null) intent.clipData = ClipData.newRawUri(null, uri)
            } else {
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            a.startActivity(Intent.createChooser(intent, null))
            listener?.onResult(p)
        } catch (e: Exception) {
            listener?.onError(p, e)
        }
    }
}
