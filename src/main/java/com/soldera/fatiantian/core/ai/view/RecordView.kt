/*
 * Turns a press-and-hold button into a voice recorder with swipe-up-to-cancel, feeding live volume
 * into a sound line view. Touch events on recordView set three flags: startY, isSwipingUp and
 * isInsideView. They also tell the host through OnRecordListener. ACTION_DOWN only reports
 * startRecord to the listener, and audio capture begins when startRecord() on this view is called.
 * On release, the view either stops the recorder, which reports the file through onRecordStopped
 * and then recordOver, or cancels it. releaseRecorder() frees the recorder once the view is no
 * longer needed.
 */
package com.soldera.fatiantian.core.ai.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.LayoutRecordViewBinding
import com.soldera.fatiantian.utils.AudioRecorderPCMUtils

class RecordView : ConstraintLayout {
    lateinit var mBinding: LayoutRecordViewBinding

    /**
     * The recorder is prepared in init only if RECORD_AUDIO is already granted when the view is
     * built. Its callbacks are wired in initListener.
     */
    private val recorderUtils = AudioRecorderPCMUtils()

    interface OnRecordListener {
        fun startRecord()

        fun cancelRecord()

        fun noPermission()

        fun recordOver(path: String)

        fun recordTipStatus(isCancel: Boolean)
    }

    private var listener: OnRecordListener? = null

    fun setOnRecordListener(listener: OnRecordListener) {
        this.listener = listener
    }

    private var isDown = false
    /**
     * This is the Y of ACTION_DOWN in view-local pixels, and it stays the baseline for every later
     * move in the same gesture.
     */
    private var startY = 0f
    /**
     * This becomes true once the finger has risen more than 50px above startY. Leaving the view
     * only counts as a cancel when it is true.
     */
    private var isSwipingUp = false
    /**
     * ACTION_UP reads this flag to choose between stopping (inside) and cancelling (outside).
     */
    private var isInsideView = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        // The layout is inflated with this view as its parent, and the binding wraps that inflated
        // root.
        mBinding = LayoutRecordViewBinding.bind(inflate(context, R.layout.layout_record_view, this))
        mBinding.lineSoundView.isEnabled = false

        if (PermissionUtil.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            recorderUtils.initRecorder()
        }

        initListener()
    }

    private fun initListener() {
        recorderUtils.setOnRecordListener(object : AudioRecorderPCMUtils.OnRecordListener {
            override fun onVolumeChanged(amplitude: Int) {
                // Each amplitude reported while recording is passed straight to the sound line
                // view.
                mBinding.lineSoundView.setEffect(amplitude, 30)
            }

            override fun onRecordStopped(filePath: String?) {
                LogUtils.dTag("RecordView", "录音完成---：$filePath")
                // A null path is still reported to the listener, as an empty string.
                listener?.recordOver(filePath ?: "")
            }

            override fun onRecordError(errorMsg: String) {
                // A recorder error is shown to the host the same way as a user cancel.
                listener?.cancelRecord()
            }

            override fun onRecordCanceled() {
                LogUtils.dTag("RecordView", "取消录音---------")

            }
        })

        mBinding.recordView.setOnTouchListener { v, event ->
            val x = event.x
            val y = event.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // With permission granted, the gesture state is reset and the host is asked to
                    // start. Without it, no flags change and only noPermission fires.
                    if (PermissionUtil.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                        LogUtils.dTag("recordView", "ACTION_DOWN")
                        startY = y
                        isSwipingUp = false
                        isInsideView = true
                        listener?.startRecord()
                    }else {
                        listener?.noPermission()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves are ignored unless the recorder is running, so a press that never
                    // started recording cannot enter the cancel state.
                    if (recorderUtils.isRecording()) {
                        // Calculate swipe distance for all cases
                        if (startY - y > 50 && !isSwipingUp) {
                            isSwipingUp = true
                        }
                        when {
                            // Event coordinates are relative to recordView, so any value outside
                            // 0..width or 0..height means the finger is beyond its bounds.
                            x < 0 || x > v.width || y < 0 || y > v.height -> {
                                if (isInsideView && isSwipingUp) {
                                    // When leaving view, update styles immediately
                                    if (isInsideView) VibrateUtils.vibrate(100)
                                    listener?.recordTipStatus(true)
                                    isInsideView = false
                                    mBinding.recordView.shapeDrawableBuilder
                                        .setSolidColor(Color.parseColor("#ff3A55FF"))
                                        .intoBackground()
                                }
                            }

                            else -> {
                                if (!isInsideView) {
                                    // Re-entering view: vibrate and notify
                                    VibrateUtils.vibrate(100)
                                    listener?.recordTipStatus(false)
                                }
                                // Inside view: reset all flags and update styles
                                isInsideView = true
                                // Re-entering clears the swipe flag. Because startY still holds
                                // the down position, the next move checks the 50px rise again.
                                isSwipingUp = false
                                mBinding.recordView.shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#ff3A55FF"))
                                    .intoBackground()
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    LogUtils.dTag("recordView", "ACTION_UP")

                    // A release outside the view after a swipe-up discards the recording. Anywhere
                    // else, it finishes the recording.
                    if (isInsideView) {
                        recorderUtils.stopRecording()
                    } else {
                        recorderUtils.cancelRecording()
                        listener?.cancelRecord()
                    }
                    isSwipingUp = false
                    // These flags are reset so that the next press starts from the inside,
                    // not-swiping state.
                    isInsideView = true
                }

                MotionEvent.ACTION_CANCEL -> {
                    LogUtils.dTag("recordView", "ACTION_CANCEL")
                    // A cancelled gesture, for example when a parent takes the touch, always
                    // discards the recording.
                    recorderUtils.cancelRecording()
                    listener?.cancelRecord()
                    isSwipingUp = false
                    isInsideView = true
                }
            }
            // Returning true consumes every event, so this listener keeps receiving MOVE and UP
            // after DOWN.
            true
        }
    }

    /**
     * 开始录音
     */
    fun startRecord() {
        mBinding.lineSoundView.visibility = View.VISIBLE
        mBinding.recordView.shapeDrawableBuilder
            .setSolidColor(Color.parseColor("#ff3A55FF"))
            .intoBackground()
        mBinding.recordView.text = ""
        // Capture starts here, after the sound line is shown and the label is cleared.
        recorderUtils.startRecording()
    }

    /**
     * 取消录音
     */
    fun cancelRecord() {
        mBinding.lineSoundView.visibility = View.GONE
        mBinding.recordView.shapeDrawableBuilder
            .setSolidColor(Color.parseColor("#ff3A55FF"))
            .intoBackground()
        // The press-to-talk label and the hidden sound line are restored for the next attempt.
        mBinding.recordView.text = "按住说话"
    }

    /**
     * 释放录音对象
     */
    fun releaseRecorder() {
        // The recorder is released here, and the host calls this once it no longer needs the view.
        recorderUtils.releaseRecorder()
    }

}
