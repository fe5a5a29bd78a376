/*
 * Records microphone audio into a file and reports progress to an optional listener through a
 * ticker on the main looper. startRecording picks the output path, configures and starts a
 * MediaRecorder, then posts timerRunnable. Each tick adds 100 ms to recordTime, reports amplitude
 * and progress, and reposts itself until 60000 ms is reached, at which point it calls
 * stopRecording itself. stopRecording and cancelRecording both clear isRecording and remove the
 * pending tick before touching the recorder, and both end in releaseRecorder, so every start
 * builds a new MediaRecorder. isRecording is the shared guard that makes repeated start, stop or
 * cancel calls return early.
 */
package com.soldera.fatiantian.utils

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.soldera.base.utils.Abase
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioRecorderUtils {

    companion object {
        private const val TAG = "AudioRecorderUtils"
        // 录音最大时长为 60 秒
        private const val MAX_RECORD_TIME = 60 * 1000
        // 更新音量和进度的频率 (毫秒)
        private const val UPDATE_INTERVAL = 100
    }

    // 录音器
    private var mediaRecorder: MediaRecorder? = null

    // 录音文件路径
    private var recordFile: File? = null

    // 录音输出路径
    private var outputPath: String? = null

    // 主线程Handler用于更新UI
    private val handler = Handler(Looper.getMainLooper())

    // 录音状态
    private var isRecording = false

    // 录音线程
    private var recordingThread: Thread? = null

    // 录音时间
    private var recordTime = 0L

    // 录音监听器
    private var listener: OnRecordListener? = null

    /**
     * 初始化录音器并开始录音
     * @param outputDir 输出目录
     * @param fileName 文件名，如果为空则使用时间戳
     */
    @Throws(IOException::class)
    fun startRecording(outputDir: String? = null, fileName: String? = null) {
        // A second start while recording keeps the current recorder and file untouched.
        if (isRecording) {
            Log.w(TAG, "已经在录音中")
            return
        }

        // 确保输出目录存在
        val dir = if (outputDir.isNullOrEmpty()) Abase.getContext().getExternalFilesDir("audio")?.absolutePath ?: "" else outputDir
        // The default name uses a timestamp with second resolution, so two recordings started
        // within the same second in the same directory get the same name.
        val name = if (fileName.isNullOrEmpty()) "recording_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.mp3" else fileName

        recordFile = File(dir, name).apply {
            // Missing parent directories are created before the recorder opens the output file.
            if (!parentFile.exists()) parentFile?.mkdirs()
        }

        outputPath = recordFile?.absolutePath

        // MediaRecorder expects the source before the output format and the format before the
        // encoder, so these setters must stay in this order.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(outputPath)
            // The recorder is asked for 8000 Hz sampling at 16000 bits per second.
            setAudioSamplingRate(8000)
            setAudioEncodingBitRate(16000)
        }

        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            // The flag is set only after start succeeds, so a failure leaves the object in the
            // not-recording state.
            isRecording = true
            recordTime = 0L

            // 录音开始回调
            listener?.onRecordStarted(outputPath)

            // 启动更新计时器
            handler.post(timerRunnable)

        } catch (e: IOException) {
            Log.e(TAG, "录音准备失败: ${e.message}")
            // The recorder is released before rethrowing, but recordFile and outputPath keep the
            // failed path.
            releaseRecorder()
            throw e
        } catch (e: RuntimeException) {
            Log.e(TAG, "录音启动失败: ${e.message}")
            releaseRecorder()
            throw e
        }
    }

    /**
     * 停止录音并保存文件
     * @return 录音文件路径
     */
    fun stopRecording(): String? {
        // Also returns null after the maximum-time tick has already stopped the recording.
        if (!isRecording) {
            return null
        }

        isRecording = false
        // Removing the pending tick keeps a queued tick from running against a released recorder.
        handler.removeCallbacks(timerRunnable)

        try {
            mediaRecorder?.let {
                // If stop throws, the catch reports onRecordError and returns null instead of the
                // path.
                it.stop()

                // 录音结束回调
                listener?.onRecordStopped(outputPath)
            }

        } catch (e: Exception) {
            Log.e(TAG, "停止录音失败: ${e.message}")
            listener?.onRecordError("停止录音失败: ${e.message}")
            return null
        } finally {
            // Runs on both the success path and the early null return.
            releaseRecorder()
        }

        return outputPath
    }

    /**
     * 取消录音并删除已有文件
     */
    fun cancelRecording() {
        if (!isRecording) {
            return
        }

        isRecording = false
        handler.removeCallbacks(timerRunnable)

        try {
            // The file is deleted and onRecordCanceled fires even when this stop throws.
            mediaRecorder?.stop()
        } catch (e: Exception) {
            Log.e(TAG, "取消录音失败: ${e.message}")
        } finally {
            releaseRecorder()
            recordFile?.delete()

            // 录音取消回调
            listener?.onRecordCanceled()
        }
    }

    /**
     * 释放录音器资源
     */
    private fun releaseRecorder() {
        mediaRecorder?.apply {
            reset()
            release()
        }
        // With the field null, later safe calls such as maxAmplitude or stop become no-ops.
        mediaRecorder = null
    }

    /**
     * 设置录音监听器
     */
    fun setOnRecordListener(listener: OnRecordListener?) {
        this.listener = listener
    }

    /**
     * 计时器用于更新录音状态和音量
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (isRecording) {
                // recordTime counts ticks times 100 ms, not wall-clock time, so delays in the main
                // looper are not added. After 600 ticks it reaches 60000, stopRecording fires
                // onRecordStopped, then onRecordMaxTimeReached follows. The last progress value
                // reported is 59900.
                recordTime += UPDATE_INTERVAL

                // 检查是否达到最大录音时间
                if (recordTime >= MAX_RECORD_TIME) {
                    // 停止录音
                    stopRecording()

                    // 录音时间已达上限回调
                    listener?.onRecordMaxTimeReached(recordFile)
                } else {
                    // 获取当前音量 (0-32767)
                    val amp = mediaRecorder?.maxAmplitude ?: 0

                    // 音量变化回调
                    listener?.onVolumeChanged(amp)

                    // 录音时间进度回调
                    listener?.onRecordProgress(recordTime, MAX_RECORD_TIME.toLong())

                    // 继续计时
                    handler.postDelayed(this, UPDATE_INTERVAL.toLong())
                }
            }
        }
    }

    /**
     * 是否正在录音
     */
    fun isRecording(): Boolean {
        return isRecording
    }

    /**
     * 获取录音文件
     */
    fun getRecordFile(): File? {
        // The reference stays set after stop and cancel; after cancel the file it names has been
        // deleted.
        return recordFile
    }

    /**
     * 录音监听器接口
     */
    interface OnRecordListener {
        /**
         * 录音开始
         */
        fun onRecordStarted(filePath: String?) {}

        /**
         * 录音停止
         */
        fun onRecordStopped(filePath: String?) {}

        /**
         * 录音取消
         */
        fun onRecordCanceled() {}

        /**
         * 录音错误
         */
        fun onRecordError(errorMsg: String) {}

        /**
         * 录音时间进度
         * @param currentTime 当前录音时间 (毫秒)
         * @param maxTime 最大录音时间 (毫秒)
         */
        fun onRecordProgress(currentTime: Long, maxTime: Long) {}

        /**
         * 音量变化
         * @param amplitude 录音音量 (0-32767)
         */
        fun onVolumeChanged(amplitude: Int) {}

        /**
         * 录音达到最大时长
         * @param file 录音文件
         */
        fun onRecordMaxTimeReached(file: File?) {}
    }
}
