/*
 * Task panel that counts with TimerUtils and shows the count as text and on the progress bar of
 * the inflated dialog_task_timer layout. A LifecycleOwner must be set first, because start does
 * nothing without one. Otherwise start sets the bar maximum and hands totalCount and the observer
 * to TimerUtils. Each reported value updates the text in the format chosen by setUnit, the bar,
 * overTime and mStepListener. When the value equals totalCount, the panel also shows the finished
 * text and calls mListener.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.TimerUtils
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.DialogTaskTimerBinding

class TaskTimerView : ConstraintLayout {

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

    private lateinit var viewBinding: DialogTaskTimerBinding
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Lazy, so the timer is only created the first time start runs with a lifecycle owner.
     */
    private val mCountdownUtils by lazy { TimerUtils() }
    private var totalCount = 0
    /**
     * Holds the last value the observer received, and is the value passed to mStepListener as a
     * string.
     */
    var overTime = 0

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    private fun init() {
        viewBinding =
            DialogTaskTimerBinding.bind(
                View.inflate(
                    getContext(),
                    R.layout.dialog_task_timer,
                    this
                )
            )
    }

    /**
     * With the default Int.MAX_VALUE, the finish branch runs only if the count reaches that value.
     */
    fun start(total: Int = Int.MAX_VALUE) {
        lifecycleOwner?.let {
            totalCount = total
            viewBinding.progressBar.setMax(totalCount)
            mCountdownUtils.startCountdown(it, totalCount, mCountdownObserver)
        }
    }

    fun stop() {

    }

    /**
     * -1 leaves the text unchanged, 1 shows seconds only, and any other value shows minutes and
     * seconds.
     */
    private var unit = -1
    fun setUnit(unit: Int) {
        this.unit = unit
    }

    private val mCountdownObserver = object : TimerUtils.Observer<Int> {
        override fun onChanged(value: Int) {
            when (unit) {
                -1 -> {}
                1 -> {
                    viewBinding.time.setText("浏览${value.toSS()}" + "\n完成任务")
                }
                else -> {
                    viewBinding.time.setText("浏览${value.toMMSS()}" + "\n完成任务")
                }
            }
            viewBinding.progressBar.setProgress(value)
            overTime = value
            // Finish is detected by exact equality with totalCount; either way mStepListener gets
            // the same value first.
            if (value == totalCount) {
                mStepListener?.invoke(overTime.toString())
                // Replaces the progress text set above, and mListener is called only after that.
                viewBinding.time.text = "任务已完成"
                mListener?.invoke()
            } else {
                mStepListener?.invoke(overTime.toString())
            }
            LogUtils.eTag("TaskTimerView", "onChanged: $value")
        }
    }

    var mListener: (() -> Unit)? = null
    var mStepListener: ((String) -> Unit)? = null

    /**
     * Under 60 minutes minutes and seconds are shown, e.g. 125 gives "02分05秒". From 60 minutes on
     * only minutes are shown, e.g. 3600 gives "60分".
     */
    fun Int.toMMSS(): String {
        val minutes = this / 60
        val seconds = this % 60
        // 保证分钟和秒都是两位数
        val formattedMinute = if (minutes < 10) "0$minutes" else "$minutes"
        return if (minutes < 60) {
            val formattedSeconds = if (seconds < 10) "0$seconds" else "$seconds"
            "${formattedMinute}分${formattedSeconds}秒"
        } else {
            "${formattedMinute}分"
        }
    }

    fun Int.toSS(): String {
        // Only the seconds within the minute are kept, e.g. 125 gives "05秒" and the two minutes
        // are dropped.
        val seconds = this % 60
        val formattedSeconds = String.format("%02d", seconds) // 确保两位数
        return "${formattedSeconds}秒"
    }

}
