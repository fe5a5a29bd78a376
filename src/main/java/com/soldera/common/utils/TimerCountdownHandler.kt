/*
 * Runs a once-per-second tick that counts a millisecond value down toward a target time or up from
 * a start time, and passes each tick's whole seconds, formatted, to a listener. display or
 * displayAddTimer sets the mode and the starting offset from the current clock, then
 * updateTimerState either reports the end or posts the next tick. Each tick changes countDown by
 * 1000 and calls updateTimerState again. endTimer sets isEnd and removes the pending tick, so no
 * further ticks arrive until display is called with a new time.
 */
package com.soldera.common.utils

import android.content.Context
import android.os.Handler
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.ext.formatSeconds

/**
 *
 * 功能描述：定时器
 **/
class TimerCountdownHandler(val context: Context) : Handler() {

    /**
     * Milliseconds left when counting down, or elapsed when counting up; each tick moves it by
     * exactly 1000, so the sub-second remainder of the first offset is kept.
     */
    private var countDown: Long = 0
    private var isEnd: Boolean = false
    private var timeEndListener: OnTimeEndListener? = null
    private var isCountDown = true //默认为倒计时



    /**
     * 开始定时器（1秒）
     */
    private fun startTimer() {
        // Removing the pending tick before posting keeps at most one tick queued, even if
        // startTimer is reached twice.
        removeCallbacks(runnable)
        postDelayed(runnable, 1000)
    }


    fun endTimer() {
        isEnd = true
        removeCallbacks(runnable)
        LogUtils.d("结束倒计时")
    }



    private val runnable = Runnable {
        if (!isEnd) {
            if (isCountDown) {
                countDown -= 1000L
            } else {
                countDown += 1000L
            }
            updateTimerState()
            LogUtils.eTag("TimerCountdownHandler", countDown)
        } else {
            endTimer()
            LogUtils.eTag("TimerCountdownHandler", "结束倒计时")
        }
    }


    /**
     * 更新定时器状态
     */
    private fun updateTimerState() {
        // Example: a target 2500 ms ahead shows "2", then 1500 shows "1", then 500 shows "0", and
        // the next tick at -500 calls timeEnd. In count-up mode, a start time at or after now ends
        // at once.
        if (countDown <= 0) {
            timeEndListener?.timeEnd()
            endTimer()
        } else {
            timeEndListener?.countDown(format((countDown / 1000).toInt()))
            startTimer()
        }
    }

    fun display(timeL: Long? = null) {
        timeL?.let {
            isCountDown = true
            isEnd = false
            countDown = timeL - System.currentTimeMillis()
        }
        updateTimerState()
    }


    fun displayAddTimer(timeL: Long? = null) {
        timeL?.let {
            isCountDown = false
            isEnd = false
            countDown = System.currentTimeMillis() - timeL
        }
        updateTimerState()
    }

    fun onRecycled() {
        endTimer()
    }

    /**
     * 获取计时状态
     */
    fun getCountDown(): Boolean {
        return isCountDown
    }


    interface OnTimeEndListener {
        /**
         * 倒计时
         */
        fun countDown(time: String)


        fun timeEnd()

    }

    fun setTimeEndListener(timeEndListener: OnTimeEndListener) {
        this.timeEndListener = timeEndListener
    }
    private fun format(input: Int): String {
        return input.toLong().formatSeconds()
    }

}
