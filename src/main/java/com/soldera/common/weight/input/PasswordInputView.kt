/*
 * Draws a fixed row of code boxes over an EditText that keeps its normal text handling. Input is
 * limited to as many characters as there are boxes, and the caret is pinned to the end. onDraw
 * paints each box and, in the filled ones, the character, a dot or the asterisk string. The
 * styling attributes are read once in init into final fields, so changing them needs a new view.
 */
package com.soldera.common.weight.input

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.soldera.common.R

/**
 * A code input drawn as pwv_maxLength boxes (default 6), one character per box.
 * pwv_borderStyle: 0 boxes, 1 underlines. pwv_pwdStyle: 0 the character itself, 1 a dot,
 * 2 pwv_asterisk. Boxes already filled use pwv_haveInputBorderColor.
 */
class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    /**
     * This is the number of boxes and also the length limit set in init, so every character gets
     * its own box.
     */
    private val maxLength: Int
    private val borderColor: Int
    private val inputBorderColor: Int
    private val borderStyle: Int
    private val pwdStyle: Int
    private val asterisk: String
    private val radius: Float
    private val spacing: Float
    private val pwdColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView)
        val density = resources.displayMetrics.density
        maxLength = a.getInt(R.styleable.PasswordInputView_pwv_maxLength, 6)
        borderColor = a.getColor(R.styleable.PasswordInputView_pwv_borderColor, Color.LTGRAY)
        inputBorderColor = a.getColor(R.styleable.PasswordInputView_pwv_haveInputBorderColor, borderColor)
        borderStyle = a.getInt(R.styleable.PasswordInputView_pwv_borderStyle, 0)
        pwdStyle = a.getInt(R.styleable.PasswordInputView_pwv_pwdStyle, 0)
        asterisk = a.getString(R.styleable.PasswordInputView_pwv_asterisk) ?: "*"
        radius = a.getDimension(R.styleable.PasswordInputView_pwv_radius, 4 * density)
        spacing = a.getDimension(R.styleable.PasswordInputView_pwv_spacing, 8 * density)
        // The stroke width defaults to 1dp and is kept on the paint, where onDraw reads it back.
        paint.strokeWidth = a.getDimension(R.styleable.PasswordInputView_pwv_strokeWidth, density)
        // Characters are drawn at the EditText's own text size, in pixels.
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        pwdColor = a.getColor(R.styleable.PasswordInputView_pwv_pwdColor, currentTextColor)
        a.recycle()
        // Replaces any filters set from the layout with just this length limit.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        isCursorVisible = false
        // With the caret and background gone, only what onDraw paints is seen.
        background = null
    }

    // The caret always stays after the last character.
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        // Any other selection calls setSelection(end), which comes back here with both ends equal
        // to end and then reaches super.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * super.onDraw is never called, so the EditText never paints its own text; all drawing happens
     * here.
     */
    override fun onDraw(canvas: Canvas) {
        val content = text?.toString().orEmpty()
        val stroke = paint.strokeWidth
        // Each box gets an equal share of the width left after padding and the maxLength - 1 gaps.
        // For example, 360px wide, no padding, 8px spacing and 6 boxes give (360 - 40) / 6 ≈
        // 53.3px.
        val boxW = (width - paddingLeft - paddingRight - spacing * (maxLength - 1)) / maxLength
        // Half the stroke is inset on every side so the outline isn't cut off at the view's edges.
        val top = paddingTop + stroke / 2
        val bottom = height - paddingBottom - stroke / 2
        for (i in 0 until maxLength) {
            val left = paddingLeft + i * (boxW + spacing)
            rect.set(left + stroke / 2, top, left + boxW - stroke / 2, bottom)
            paint.style = Paint.Style.STROKE
            paint.color = if (i < content.length) inputBorderColor else borderColor
            // The underline style draws only the bottom edge of the rectangle.
            if (borderStyle == 1) canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint)
            else canvas.drawRoundRect(rect, radius, radius, paint)
            if (i >= content.length) continue
            paint.style = Paint.Style.FILL
            paint.color = pwdColor
            when (pwdStyle) {
                // The dot's radius is an eighth of the box's smaller side; a 53px by 48px box
                // gives 6px.
                1 -> canvas.drawCircle(rect.centerX(), rect.centerY(), minOf(boxW, rect.height()) / 8, paint)
                else -> {
                    val s = if (pwdStyle == 2) asterisk else content[i].toString()
                    // Subtracting half of descent plus ascent centres the glyph vertically. For
                    // example, ascent -30 and descent 8 put the baseline 11px below the centre.
                    canvas.drawText(s, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
                }
            }
        }
    }
}
