// Stand-in for UMeng Share's (com.umeng.socialize) web-page share content: a link with title,
// description and thumbnail.
package com.umeng.socialize.media

class UMWeb(val url: String?) {
    var title: String? = null
    var description: String? = null
    var thumbImage: UMImage? = null
        private set

    fun setThumb(thumb: UMImage) {
        thumbImage = thumb
    }
}
