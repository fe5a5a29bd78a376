/*
 * Wraps PictureSelector to pick gallery images, either up to a maximum count or a single one, and
 * to preview a list of LocalMedia, all with the Glide engine. Picks go to the OnSelectListener
 * stored by init, so init must run before a launch for results to reach anyone. A nested engine
 * copies a picked file into the app sandbox and reports the new path.
 */
package com.soldera.common.utils

import android.content.Context

import com.soldera.common.utils.img.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

class PictureSelectorUtil {
    val TAG = "PictureSelectorTag"
    /**
     * Stays null until init; while it is null, gallery results are dropped silently.
     */
    private var selectListener: OnSelectListener? = null

    fun init(listener: OnSelectListener) {
        this.selectListener = listener
    }

    /**
     * 预览图片
     */
    fun previewImage(context: Context, position: Int, list: List<LocalMedia>) {
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, ArrayList(list))
    }

    /**
     * 选择图片，最多maxSize张
     */
    fun launchSelector(context: Context, maxSize: Int) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(false)
            .setMaxSelectNum(maxSize)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result reaches no listener, while a non-null list, even an empty one,
                    // goes to onResult.
                    result?.let { selectListener?.onResult(it) }
                    printImgLog(result)
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    /**
     * 选择单个图片
     */
    fun launchSelectorSingle(context: Context) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first item is forwarded, and an empty or null result calls nothing.
                    result?.takeIf { it.isNotEmpty() }?.let { selectListener?.onSingleResult(it.first()) }
                    printImgLog(result)
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    private fun printImgLog(result: ArrayList<LocalMedia>?) {
    }

    /**
     * 沙盒文件转换引擎
     */
    inner class MeSandboxFileEngine : UriToFileTransformEngine {
        /**
         * Replies through call with srcPath as the key and the sandbox copy's path as the value;
         * when call is null, the copy is not made at all.
         */
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener?
        ) {
            // 将文件复制到沙盒后，把沙盒路径回调给call
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    interface OnSelectListener {
        /**
         * Both methods have empty defaults, so a listener overrides only the one it needs.
         */
        fun onResult(result: List<LocalMedia>) {}
        fun onSingleResult(result: LocalMedia) {}
    }

}
