package com.soldera.common.utils.download

import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.getFileNameFromUrl
import zlc.season.rxdownload4.utils.safeDispose

/**
 * 文件下载管理类
 * 基于 rxdownload4 实现文件下载功能
 * 支持进度回调、取消下载、下载完成后移动文件等功能
 */
class DownloadManager {

    /**
     * Only the latest subscription is held. A second startDownload disposes the earlier one before
     * replacing the reference.
     */
    private var downloadDisposable: Disposable? = null
    private var downloadListener: DownloadListener? = null

    /**
     * 开始下载文件
     * @param downloadUrl 下载地址
     * @param fileName 文件名（可选，默认为空）
     * @param listener 下载监听器
     */
    fun startDownload(downloadUrl: String,
                      fileName: String? = null, listener: DownloadListener? = null) {
        // An empty URL returns before the listener is stored, so no listener callbacks fire.
        if (downloadUrl.isEmpty()) {
            AppToast.showShortSafe("下载地址为空")
            return
        }
        downloadListener = listener
        // Without a fileName the name is taken from the URL. The same name is used for the saved
        // file and the public copy.
        val mFileName = fileName ?: getFileNameFromUrl(downloadUrl)
        val mSaveName = mFileName
        // The location depends on the API level, as chosen in getDownloadPath.
        val mSavePath = CommonFileUtils.getDownloadPath()
        // 创建下载任务
        val task = Task(
            downloadUrl,
            saveName = mSaveName,
            savePath = mSavePath
        )
        // This fires synchronously, before the subscription starts.
        downloadListener?.onDownloadStart()
        // Callbacks run on the main thread and progress percent is truncated to an int. On
        // completion the file is moved first, then the listener receives where it now is.
        try {
            // 使用 RxJava 方式下载
            downloadDisposable.safeDispose()
            downloadDisposable = task.download()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { progress ->
                        // 下载进度回调
                        downloadListener?.onDownloadProgress(progress.percent().toInt())
                        LogUtils.e("download progress: " + progress.percent().toInt())
                    },
                    onComplete = {
                        // 下载完成
                        val assetsLocalName = task.savePath + "/" + task.saveName
                        val savedPath = CommonFileUtils.moveFileToPublicDirectory(assetsLocalName, mFileName)
                        LogUtils.e("download progress: 下载完毕" + savedPath)
                        downloadListener?.onDownloadComplete(savedPath)
                    },
                    onError = { throwable ->
                        // 下载错误
                        downloadListener?.onDownloadError("文件下载失败")
                        LogUtils.e("download progress: 下载失败")
                        AppToast.showShortSafe("文件下载失败")
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun release() {
        try {
            // This disposes the subscription, so no further callbacks reach the listener.
            downloadDisposable.safeDispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载监听器接口
     */
    interface DownloadListener {
        /**
         * 下载开始
         */
        fun onDownloadStart()

        /**
         * 下载进度更新
         * @param progress 进度（0-100）
         */
        fun onDownloadProgress(progress: Int)

        /**
         * 下载完成
         * @param filePath 文件路径（Android 10 起移入公共目录后为其 MediaStore uri）
         */
        fun onDownloadComplete(filePath: String)

        /**
         * 下载错误
         * @param error 错误信息
         */
        fun onDownloadError(error: String)
    }
}
