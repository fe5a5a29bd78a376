package com.soldera.fatiantian.view.topic

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Fires the ClickableSpan under the finger without making the TextView focusable or scrollable
 * (as LinkMovementMethod would); touches elsewhere fall through to the view's own click handling.
 */
class TextViewTouchListener(private val spannable: Spannable?) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val tv = v as? TextView ?: return false
        val layout = tv.layout ?: return false
        val text = spannable ?: return false
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) return false
        val x = event.x.toInt() - tv.totalPaddingLeft + tv.scrollX
        val y = event.y.toInt() - tv.totalPaddingTop + tv.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = text.getSpans(off, off, ClickableSpan::class.java)
        if (spans.isEmpty()) return false
        if (event.action == MotionEvent.ACTION_UP) spans[0].onClick(tv)
        return true
    }
}
