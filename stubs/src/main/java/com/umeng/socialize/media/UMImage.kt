// Stand-in for UMeng Share's (com.umeng.socialize) image share content: an image from a URL, a
// drawable resource, a bitmap or a file. uri() gives a content Uri (through PlatformConfig's
// FileProvider; bitmaps and drawables are first written as PNG under cacheDir/share) or null for a URL.
// CompressStyle.SCALE scales a bitmap down to at most 1080 px on its longer side.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.umeng.socialize.PlatformConfig
import java.io.File

class UMImage private constructor(
    val url: String? = null, private val resId: Int = 0, private val bitmap: Bitmap? = null, val file: File? = null
) {
    enum class CompressStyle { SCALE }

    var compressStyle: CompressStyle? = null

    constructor(context: Context?, url: String) : this(url = url)
    constructor(context: Context?, resId: Int) : this(resId = resId)
    constructor(context: Context?, bitmap: Bitmap?) : this(bitmap = bitmap)
    constructor(context: Context?, file: File) : this(file = file)

    fun uri(context: Context): Uri? {
        var f = file
        if (f == null) {
            var b = bitmap ?: ContextCompat.getDrawable(context, resId.takeIf { it != 0 } ?: return null)?.let { d ->
                Bitmap.createBitmap(d.intrinsicWidth.takeIf { it > 0 } ?: 200,
                    d.intrinsicHeight.takeIf { it > 0 } ?: 200, Bitmap.Config.ARGB_8888).also {
                    d.setBounds(0, 0, it.width, it.height)
                    d.draw(Canvas(it))
                }
            } ?: return null
            val side = maxOf(b.width, b.height)
            if (compressStyle == CompressStyle.SCALE && side > 1080)
                b = Bitmap.createScaledBitmap(b, b.width * 1080 / side, b.height * 1080 / side, true)
            f = File(context.cacheDir, "share/share_${System.currentTimeMillis()}.png")
            f.parentFile?.mkdirs()
            f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val authority = PlatformConfig.fileProvider ?: throw IllegalStateException("PlatformConfig.setWXFileProvider was not called")
        return FileProvider.getUriForFile(context, authority, f)
    }
}
