/*
 * Shares a web link, a bitmap or a local image file to a chosen platform through the share SDK,
 * using the current top Activity. Each start call stores its listener and toast flag in
 * object-wide fields. The single umShareListener reads those fields when the SDK reports back, so
 * a newer call replaces whatever an earlier pending share would report to. init registers the
 * Weixin keys and file provider and has to run before sharing there.
 */
package com.soldera.common.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.utils.AppToast
import com.soldera.common.R
import com.soldera.common.bean.ShareInfoBean
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File

/**
 * 友盟分享工具
 */
object ShareUtils {

    interface ShareResultListener {
        fun onSuccess()
        fun onFail() {}
    }

    private var mShareResult: ShareResultListener? = null

    private var mIsShowToast = true

    fun init() {
        PlatformConfig.setWeixin(WX_APP_KEY, WX_APP_S)
        PlatformConfig.setWXFileProvider("com.soldera.fatiantian.fileprovider")
    }

    /**
     * 回调监听
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(shareMedia: SHARE_MEDIA) {}

        // Success shows a toast only if the last start allowed it, then notifies the listener.
        // Cancellation below is reported through onFail, just like an error.
        override fun onResult(shareMedia: SHARE_MEDIA) {
            showToast("分享成功")
            mShareResult?.onSuccess()
        }

        override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
            showToast("分享失败")
            mShareResult?.onFail()
        }

        override fun onCancel(shareMedia: SHARE_MEDIA) {
            showToast("取消分享")
            mShareResult?.onFail()
        }
    }

    fun start(
        shareType: SHARE_MEDIA,
        shareBean: ShareInfoBean?,
        isShowToast: Boolean = true,
        listener: ShareResultListener? = null,
    ) {
        // A null bean returns before the stored listener or flag change, so nothing is shared and
        // no callback fires.
        shareBean ?: return
        val act = ActivityUtils.getTopActivity()
        mShareResult = listener
        mIsShowToast = isShowToast
        // The first matching case wins, so a web share ignores any bitmap or path. A bean with
        // none of the three shares nothing and gets no callback.
        when {
            shareBean.isWeb -> {
                val web = UMWeb(shareBean.share_url)
                web.title = shareBean.share_title
                // An empty share_image falls back to the bundled logo as the thumbnail.
                if (!TextUtils.isEmpty(shareBean.share_image))
                    web.setThumb(UMImage(act, shareBean.share_image))
                else
                    web.setThumb(UMImage(act, R.drawable.cm_logo))
                web.description = shareBean.share_desc
                ShareAction(act).setPlatform(shareType)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share()
            }
            shareBean.share_Bitmap != null -> {
                val image = UMImage(act, shareBean.share_Bitmap)
                image.compressStyle = UMImage.CompressStyle.SCALE
                ShareAction(act).setPlatform(shareType)
                    .withMedia(image)
                    .setCallback(umShareListener)
                    .share()
            }
            shareBean.loacal_path != null -> {
                val file = File(shareBean.loacal_path)
                val image = UMImage(act, file)
                ShareAction(act).setPlatform(shareType)
                    .withMedia(image)
                    .setCallback(umShareListener)
                    .share()
            }
            else -> {}
        }
    }

    private fun showToast(content: String) {
        if (mIsShowToast) AppToast.showShortSafe(content)
    }

    /**
     * 生成带分享码的链接
     */
    fun requestTrackerCode(appKey: String, webUrl: String, shareCode: String, resultCallback: ((String) -> Unit)? = null) {
        // Builds the link locally by appending the code as a query; for example, webUrl page and
        // shareCode 42 give page?shareCode=42. With a null callback, no result is delivered.
        resultCallback?.invoke("$webUrl?shareCode=$shareCode")
    }

    const val WX_APP_KEY = "WX_APP_ID_PLACEHOLDER"
    private const val WX_APP_S = "WX_APP_SECRET_PLACEHOLDER"
}
