// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library): collects the images, start index
// and options, and start() opens ImagePreviewActivity on them. Only the Default load strategy exists;
// the download button and drag-to-close are not drawn (the callers turn both off).
package cc.shinichi.library

import android.app.Activity
import android.content.Intent
import cc.shinichi.library.view.ImagePreviewActivity
import java.lang.ref.WeakReference

class ImagePreview private constructor() {
    enum class LoadStrategy { Default }

    private var activity: WeakReference<Activity>? = null
    private var images = arrayListOf<String>()
    private var index = 0
    private var showClose = false
    private var skipLocalCache = false

    fun with(activity: Activity) = apply { this.activity = WeakReference(activity) }
    fun setLoadStrategy(strategy: LoadStrategy) = this
    fun setShowDownButton(show: Boolean) = this
    fun setEnableDragClose(enable: Boolean) = this
    fun setShowCloseButton(show: Boolean) = apply { showClose = show }
    fun setSkipLocalCache(skip: Boolean) = apply { skipLocalCache = skip }
    fun setImage(image: String) = apply { images = arrayListOf(image) }
    fun setImageUrlList(list: List<String>) = apply { images = ArrayList(list) }
    fun setIndex(index: Int) = apply { this.index = index }

    fun start() {
        val a = activity?.get() ?: return
        a.startActivity(
            Intent(a, ImagePreviewActivity::class.java)
                .putStringArrayListExtra(ImagePreviewActivity.IMAGES, images)
                .putExtra(ImagePreviewActivity.INDEX, index)
                .putExtra(ImagePreviewActivity.SHOW_CLOSE, showClose)
                .putExtra(ImagePreviewActivity.SKIP_CACHE, skipLocalCache)
        )
    }

    companion object {
        private val instance = ImagePreview()

        @JvmStatic
        fun getInstance() = instance
    }
}
