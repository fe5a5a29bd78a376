/*
 * Shows timer text driven by a TimerCountdownHandler: start and startAddTimer record the display
 * style and hand the time to display or displayAddTimer. The handler's listener writes each tick
 * into the text, prefixed with tipTxt unless isInDetail is set. When the handler reports the end
 * and getCountDown returns true, the registered callback runs once and is then cleared.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soldera.common.utils.TimerCountdownHandler

class CountDownView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setupView()
    }

    private fun setupView() {
        initView()
    }

    /**
     * The listener is attached at construction and attached again here after inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        timeHandler.setTimeEndListener(object : TimerCountdownHandler.OnTimeEndListener {
            override fun timeEnd() {
                // The end always shows zero seconds, in the same short or prefixed format used for
                // the ticks.
                this@CountDownView.text = if (this@CountDownView.isInDetail) "0秒" else "$tipTxt: 0秒"
                if (timeHandler.getCountDown()) {
                    callback?.timerEnd()
                    // Cleared after firing, so a later end report cannot call the same listener
                    // twice.
                    callback = null
                }
            }

            override fun countDown(time: String) {
                this@CountDownView.text = if (this@CountDownView.isInDetail) time else "$tipTxt: $time"
            }
        })
    }

    /**
     * Initialized before the constructor bodies run, so initView can already attach its listener
     * to it.
     */
    private val timeHandler = TimerCountdownHandler(context)

    private var callback: OnCallBackListener? = null

    private var tipTxt: String = "调解剩余时间"

    private var isInDetail: Boolean = false

    fun start(longTime: Long? = null, isInDetail: Boolean = false) {
        this.isInDetail = isInDetail
        timeHandler.display(longTime)
    }

    fun startAddTimer(longTime: Long? = null, isInDetail: Boolean = false) {
        this.isInDetail = isInDetail
        timeHandler.displayAddTimer(longTime)
    }

    fun setTipTxt(str: String) {
        tipTxt = str
    }

    fun end() {
        // The callback is dropped before the handler stops, so a view ended this way no longer
        // calls timerEnd.
        callback = null
        timeHandler.endTimer()
    }

    fun setCallBack(callback: OnCallBackListener) {
        this.callback = callback
    }

    /**
     * An abstract class with an open no-op lets callers override timerEnd only when they need it.
     */
    abstract class OnCallBackListener {
        open fun timerEnd() {}
    }

}
