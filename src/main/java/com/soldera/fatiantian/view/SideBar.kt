/*
 * Draws the 26 letters in equal vertical slots and maps touch height to a slot index. choose holds
 * the highlighted slot; dispatchTouchEvent writes it and onDraw reads it after invalidate.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils

/**
 * A–Z index bar: touching or dragging over a letter reports it, and shows it in the bound
 * TextView until the finger lifts.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = ConvertUtils.sp2px(11f).toFloat()
        textAlign = Paint.Align.CENTER
    }
    /**
     * -1 means no letter is touched, so onDraw highlights none.
     */
    private var choose = -1
    private var textView: TextView? = null
    private var listener: ((String) -> Unit)? = null

    fun setTextView(textView: TextView) {
        this.textView = textView
    }

    fun setOnTouchingLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemH = height / letters.size.toFloat()
        letters.forEachIndexed { i, s ->
            paint.color = if (i == choose) Color.parseColor("#0587A2") else Color.parseColor("#86909C")
            // The baseline sits at the slot's middle plus a third of the text size, which lowers
            // the glyph so it looks centred in its slot.
            canvas.drawText(s, width / 2f, itemH * i + itemH / 2 + paint.textSize / 3, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With height 520, y=130 gives 130/520*26 = 6.5, truncated to 6, which is letter G. An
        // index outside 0..25, such as 26 at the bottom edge, is ignored below.
        val index = (event.y / height * letters.size).toInt()
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            choose = -1
            textView?.visibility = INVISIBLE
        } else if (index != choose && index in letters.indices) {
            choose = index
            listener?.invoke(letters[index])
            textView?.apply {
                text = letters[index]
                visibility = VISIBLE
            }
        }
        invalidate()
        return true
    }
}
