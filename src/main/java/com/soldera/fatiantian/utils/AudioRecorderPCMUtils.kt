/*
 * Records mono 16-bit PCM at 16 kHz from the microphone into a raw .pcm file and reports progress
 * and volume to a listener on the main thread. startRecording creates the AudioRecord on first
 * use, picks the output file, and hands the read loop to a single-thread executor, while
 * timerRunnable ticks every 100 ms on the main looper and stops recording at 60 s. The volatile
 * isRecording flag is the shared signal: stopRecording and cancelRecording clear it, which ends
 * both the read loop and the timer. releaseRecorder frees the AudioRecord and resets state, so the
 * next start creates a new one.
 */
package com.soldera.fatiantian.utils

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.soldera.base.utils.Abase
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.math.log10
import kotlin.math.sqrt

class AudioRecorderPCMUtils {
    /**
     * Created in initRecorder, and released and nulled in releaseRecorder; the executor thread
     * reads from it while start and stop run on the calling thread.
     */
    private var mediaRecorder: AudioRecord? = null
    private var isInit = false
    private var recordFile: File? = null
    private var outputPath: String? = null
    /**
     * The read loop and timerRunnable both poll this flag and stop once it is false.
     */
    @Volatile
    private var isRecording: Boolean = false

    private var listener: OnRecordListener? = null

    /**
     * Time of the last volume report, used to allow at most one report per MIN_INTERVAL; it is
     * kept across recordings.
     */
    private var lastVolumeUpdateTime = 0L
    private var recordingThreadExecutor: ExecutorService? = null // 录音线程
    private val handler = Handler(Looper.getMainLooper()) // 主线程消息处理器
    /**
     * Grows by UPDATE_INTERVAL on each timer tick instead of being measured, and is reset to 0 on
     * each start.
     */
    private var recordTime: Long = 0 // 已录音时长(ms)

    // 录音时长计时任务
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // A tick that was already posted when recording stopped exits here without posting
            // again, so the timer stops.
            if (!isRecording) return

            recordTime += UPDATE_INTERVAL.toLong()

            // 检查最大录音时长
            if (recordTime >= MAX_RECORD_TIME) {
                // With 100 ms ticks, the 600th tick reaches 60000 ms; stopRecording removes
                // pending ticks before the listener receives the file.
                stopRecording()
                listener?.onRecordMaxTimeReached(recordFile)
            } else {
                // 触发进度回调
                listener?.onRecordProgress(recordTime, MAX_RECORD_TIME.toLong())
                // 继续计时
                handler.postDelayed(this, UPDATE_INTERVAL.toLong())
            }
        }
    }

    /**
     * 初始化录音器
     */
    fun initRecorder() {
        recordingThreadExecutor = ThreadUtils.getSinglePool()
        // The smallest buffer the platform reports for these settings is used as the AudioRecord's
        // internal buffer size.
        val bufferSize: Int = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT
        )
        mediaRecorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        )

        isInit = true
    }

    /**
     * 开始录音
     *
     * @param outputDir 输出目录，为空则使用默认缓存目录
     * @param fileName  文件名，为空则使用时间戳生成
     */
    fun startRecording(outputDir: String? = null, fileName: String? = null) {
        // 检查前置条件
        if (!isInit) {
            // The first start, and the first start after releaseRecorder, builds a new AudioRecord
            // here.
            initRecorder()
        }
        if (isRecording) {
            Log.w(TAG, "已经在录音中")
            return
        }

        // 准备录音文件
        val savePath = if (outputDir.isNullOrEmpty()) {
            Abase.getContext().cacheDir?.absolutePath + "/audio"
        } else {
            outputDir
        }

        // 生成文件名
        val name = if (fileName.isNullOrEmpty()) {
            // Names have one-second resolution, so a second recording started within the same
            // second gets the same name and overwrites that file.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            "record_" + dateFormat.format(Date()) + ".pcm"
        } else {
            fileName
        }

        // Missing parent directories are created, so a custom outputDir need not exist yet.
        recordFile = File(savePath, name)
        // 确保目录存在
        if (recordFile!!.parentFile?.exists() == false) {
            recordFile!!.parentFile!!.mkdirs()
        }

        // The read loop opens this path, and the listener callbacks receive it.
        outputPath = recordFile!!.absolutePath

        // 启动录音
        startRecord()
    }

    private fun startRecord() {
        try {
            // 更新状态并启动录音
            mediaRecorder?.startRecording()
            // The flag must be true before the task is queued, because recordAudio's loop exits at
            // once if it reads false.
            isRecording = true
            recordTime = 0

            recordingThreadExecutor?.execute(Runnable {
                LogUtils.eTag(TAG, "开始录音")


                // 在录音线程读取音频数据

                outputPath?.let { recordAudio(it) }
            })


            LogUtils.eTag(TAG, "录音已开始，文件路径: " + outputPath)

            // 启动计时器
            listener?.onRecordStarted(outputPath)
            // The first tick runs right after onRecordStarted, so recordTime is already 100 ms at
            // the start.
            handler.post(timerRunnable)
        } catch (e: IOException) {
            LogUtils.eTag(TAG, "录音准备失败: " + e.message)
            throw e
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        // Clearing the flag ends the read loop, which then flushes and closes the file on the
        // executor thread.
        isRecording = false
        handler.removeCallbacks(timerRunnable)
        try {
            if (mediaRecorder != null) {
                // 停止录音


                mediaRecorder?.stop()


                // onRecordStopped fires only when an AudioRecord exists and stop() did not throw;
                // otherwise onRecordError fires.
                listener?.onRecordStopped(outputPath)
            }
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "停止录音失败: " + e.message)
            listener?.onRecordError("停止录音失败: " + e.message)
        }
    }

    /**
     * 取消录音
     * 停止录音并删除已录制文件
     */
    fun cancelRecording() {
        // Cancel does nothing when idle; once past this check it always deletes the file and calls
        // onRecordCanceled, even if stop() throws.
        if (!isRecording) {
            return
        }

        isRecording = false
        handler.removeCallbacks(timerRunnable)
        try {
            if (mediaRecorder != null) {
                mediaRecorder?.stop()
            }
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "取消录音失败: " + e.message)
        } finally {
            // 删除录音文件
            recordFile?.delete()

            listener?.onRecordCanceled()
        }
    }

    /**
     * 释放录音器资源
     */
    fun releaseRecorder() {
        // Only runs when an AudioRecord exists; the executor reference is dropped, and recordFile
        // is kept, so getRecordFile still returns the last file.
        if (mediaRecorder != null) {
            if (mediaRecorder != null) {
                mediaRecorder?.release()
            }

            isRecording = false
            handler.removeCallbacks(timerRunnable)


            recordingThreadExecutor = null
            mediaRecorder = null
            outputPath = null
            isInit = false
        }
    }

    /**
     * 获取录音文件
     *
     * @return 录音文件对象，无录音则返回null
     */
    fun getRecordFile(): File? {
        return recordFile
    }

    /**
     * 设置录音监听器
     *
     * @param listener 录音事件监听器
     */
    fun setOnRecordListener(listener: OnRecordListener?) {
        this.listener = listener
    }

    /**
     * 启动录音
     */
    private fun recordAudio(audioPath: String) {
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(audioPath))


            mediaRecorder?.startRecording()

            // 1024 bytes hold 512 16-bit samples, about 32 ms of audio at 16 kHz mono.
            val buffer = ByteArray(1024)

            while (isRecording) {
                // A null recorder gives -1, and any negative error code is skipped the same way,
                // so the loop keeps polling until isRecording turns false.
                val read = mediaRecorder?.read(buffer, 0, buffer.size) ?: -1
                if (read > 0 && read != AudioRecord.ERROR_INVALID_OPERATION) {
                    bos.write(buffer, 0, read)
                    // 在子线程处理音量计算，更新UI时切到主线程
                    processAudioData(buffer.copyOfRange(0, read))
                }
            }

            bos.flush()
        } catch (e: IOException) {
            LogUtils.eTag(TAG, "录音过程中发生错误", e)
        } finally {
            try {
                if (bos != null) bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理音频数据（在子线程执行）
     */
    private fun processAudioData(audioData: ByteArray) {
        // The check is repeated here because stop may clear the flag between the read and this
        // call.
        if (!isRecording || audioData.size == 0) {
            return
        }

        // 限制音量更新频率（至少间隔200ms）
        val currentTime = System.currentTimeMillis()
        // With reads about every 32 ms, roughly every seventh chunk passes this 200 ms gate.
        if (currentTime - lastVolumeUpdateTime < MIN_INTERVAL) {
            return
        }
        lastVolumeUpdateTime = currentTime

        // 在子线程计算音量
        var sum: Long = 0

        // An odd trailing byte is ignored, because each sample takes two bytes.
        val samples = audioData.size / 2
        for (i in 0 until samples) {
            // The low byte is masked to 0..255 and the high byte keeps its sign, which decodes a
            // signed little-endian sample; for example, bytes 0x00 and 0x80 give -32768.
            val sample = (audioData[2 * i].toInt() and 0xFF) or (audioData[2 * i + 1].toInt() shl 8)
            // Each square is at most 2^30, so even 512 of them fit easily in a Long.
            sum += sample.toLong() * sample
        }
        val rms: Double = sqrt(sum.toDouble() / samples)
        // Sample RMS of Short.MAX_VALUE gives 0 dB and a tenth of it gives -20 dB; an all-zero
        // chunk gives log10(0), negative infinity.
        val db = 20 * log10(rms / Short.MAX_VALUE)

        // 切换到主线程回调UI
        handler.post {
            // toInt truncates toward zero, so -20.7 dB becomes -20, and negative infinity from a
            // silent chunk becomes Int.MIN_VALUE.
            listener?.onVolumeChanged((db).toInt())
        }
    }


    /**
     * 录音事件监听器接口
     */
    interface OnRecordListener {
        /**
         * 录音开始
         *
         * @param filePath 录音文件路径
         */
        fun onRecordStarted(filePath: String?) {
        }

        /**
         * 录音停止
         *
         * @param filePath 录音文件路径
         */
        fun onRecordStopped(filePath: String?) {
        }

        /**
         * 录音进度更新
         *
         * @param currentTime 当前录音时长(ms)
         * @param maxTime     最大录音时长(ms)
         */
        fun onRecordProgress(currentTime: Long, maxTime: Long) {
        }

        /**
         * 录音被取消
         */
        fun onRecordCanceled() {
        }

        /**
         * 达到最大录音时长
         *
         * @param file 录音文件
         */
        fun onRecordMaxTimeReached(file: File?) {
        }

        /**
         * 音量变化
         *
         * @param amplitude 音量分贝值
         */
        fun onVolumeChanged(amplitude: Int) {
        }

        /**
         * 录音发生错误
         *
         * @param errorMsg 错误信息
         */
        fun onRecordError(errorMsg: String) {
        }
    }

    /**
     * 检查是否正在录音
     *
     * @return 是否正在录音
     */
    fun isRecording(): Boolean {
        return isRecording
    }

    companion object {
        private const val TAG = "AudioRecorderUtils"

        // 音频采样率（Hz）
        private const val SAMPLE_RATE = 16000

        private const val CHANNEL_CONFIG: Int = AudioFormat.CHANNEL_IN_MONO
        /**
         * processAudioData assumes two little-endian bytes per sample, so this format and that
         * code must change together.
         */
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        // 最大录音时长(ms)(1分钟)
        private const val MAX_RECORD_TIME = 60 * 1000

        // 音量更新最小间隔（毫秒）
        private const val MIN_INTERVAL = 200L

        // 录音进度更新间隔(ms)
        private const val UPDATE_INTERVAL = 100 // 刷新时间间隔（毫秒）
    }
}
