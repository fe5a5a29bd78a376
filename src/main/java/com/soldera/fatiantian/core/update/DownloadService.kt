/*
 * Runs as a foreground service that downloads an APK from the URL in its start intent, shows the
 * progress in a notification, and opens the installer once the file is complete. onCreate creates
 * the channel and enters the foreground straight away, and onStartCommand passes each URL to
 * startDownload. The RxDownload subscription then feeds progress into updateNotification on the
 * main thread. curProgress and notificationBuilder are shared between the subscription callbacks
 * and the notification helpers. The file is saved in a FaTianTian folder under the app cache, with
 * a name taken from the URL.
 */
package com.soldera.fatiantian.core.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.ServiceCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.Abase
import com.soldera.fatiantian.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.getFileNameFromUrl
import zlc.season.rxdownload4.utils.safeDispose

/**
 * 更新服务
 */
class DownloadService : Service() {

    private lateinit var notificationManager: NotificationManager
    private var downloadStatus: Int = 0 //下载状态 0：未下载，1：下载中，2：下载完成，-1：下载异常
    /**
     * Kept so that a new start can dispose of the running download before replacing it.
     */
    private var downloadDisposable: Disposable? = null
    /**
     * Last whole percent reported. Progress events that do not change this integer are dropped, so
     * there is at most one update per percent.
     */
    private var curProgress: Int = 0
    /**
     * Replaced on every createNotification call and holds the builder of the latest notification.
     */
    private lateinit var notificationBuilder: Builder

    private companion object {
        const val TAG = "DownloadService"
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "ftt_download_channel"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()

        // Entering the foreground in onCreate, before any download begins, meets the deadline that
        // startForegroundService imposes.
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID, createNotification(0),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
        LogUtils.eTag(TAG, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.eTag(TAG, "onStartCommand")

        // A null intent or a missing url extra skips the download.
        intent?.getStringExtra("url")?.let { url ->
            try {
                if (false) {
                    throw IOException("jfhkjghj")
                }
                // Reset for each download. For example, events at 0, 0, 1, 1 and 2 percent produce
                // update calls for 1 and 2, and only 2 reaches the notification because of the
                // even-value rule.
                curProgress = 0
                startDownload(url)
            } catch (e: IOException) {
                updateNotification(-1, "下载失败")
            }
        }

        // The service is not recreated after its process is killed, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY
    }

    private fun startDownload(downloadUrl: String) {
        downloadStatus = 1
        LogUtils.dTag("startDownload", ": $downloadUrl")

        // The name is derived from the URL, so downloading the same URL again targets the same
        // file, which is deleted first below.
        val saveName = downloadUrl.getFileNameFromUrl()
        val filePath = "${Abase.getContext().cacheDir.path}/FaTianTian"

        val task = Task(
            downloadUrl,
            saveName = saveName,
            savePath = filePath,
        )

        // A download still running (agree tapped again) is stopped before its file is removed.
        downloadDisposable.safeDispose()
        if (task.file().exists()) {
            task.file().delete()
        }

        try {
            // Progress is produced on an IO thread and handled on the main thread. On error, each
            // cause in a CompositeException is logged, the failure notice is posted and the
            // service stops. On completion, the installer opens savePath/saveName and the service
            // stops.
            downloadDisposable = task.download()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { progress ->
                        if (progress.percent().toInt() != curProgress) {
                            curProgress = progress.percent().toInt()
                            updateNotification(curProgress, null)
                            LogUtils.eTag(TAG, "progress: $curProgress")
                        }
                    },
                    onError = {
                        if (it is CompositeException) {
                            for (error in it.getExceptions()) {
                                LogUtils.eTag(TAG, "下载异常: $error------${error.message}")
                            }
                        }
                        downloadStatus = -1
                        updateNotification(-1, "下载失败")
                        // The failure notice stays for the user once the service has stopped.
                        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
                        stopSelf()
                    },
                    onComplete = {
                        LogUtils.eTag(TAG, "download: 下载成功")
                        downloadStatus = 2
                        AppUtils.installApp("${task.savePath}/${task.saveName}")
                        stopSelf()
                    }
                )
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the subscription land here. Download errors
            // arrive in onError instead.
            e.printStackTrace()
        }
    }

    /**
     * Values 0 to 99 show a bar, -1 shows a dismissible failure text, and 100 shows a dismissible
     * completion text. Any other value keeps the generic downloading text.
     */
    private fun createNotification(progress: Int): Notification {
        val builder = Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.splash_logo)
            .setContentTitle("应用更新")
            .setContentText("正在下载...")
            .setPriority(Notification.PRIORITY_LOW)
            .setOngoing(true)
        notificationBuilder = builder

        // 进度在0-99之间时显示进度条
        when {
            progress in 0..99 -> {
                builder.setProgress(100, progress, false)
                    .setContentText("下载进度: $progress%")
            }

            progress == -1 -> {
                builder.setContentText("下载失败")
                    .setOngoing(false)
                    .setAutoCancel(true)
            }

            progress == 100 -> {
                builder.setContentText("下载完成")
                    .setOngoing(false)
                    .setAutoCancel(true)
            }
        }

        return notificationBuilder.build()
    }

    /**
     * Notices that carry a message are always posted. Plain progress is posted only for even
     * values, so 37% is skipped and 38% updates the bar.
     */
    private fun updateNotification(progress: Int, message: String?) {
        val notification = createNotification(progress)
        if (message != null) {
            notificationManager.notify(NOTIFICATION_ID, notification)
        } else if (progress % 2 == 0) {
            notificationManager.notify(NOTIFICATION_ID, notification)
            LogUtils.eTag(TAG, "updateNotification: $progress")
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android O on. On older versions the channel id
        // passed to the builder has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "下载通知",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "应用下载进度通知"
                enableVibration(false)
                enableLights(false)
                // Sound, vibration and lights are all turned off so that frequent progress updates
                // stay silent.
                vibrationPattern = longArrayOf(0)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

}
