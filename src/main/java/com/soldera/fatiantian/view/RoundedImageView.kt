/*
 * Image view that clips its drawing to a rounded rectangle or, when isCircle is set, to a centered
 * circle. updatePath rebuilds the clip path on size changes and in both setters. onDraw then
 * applies that path around the normal image drawing, so the shape only changes when it goes
 * through those setters.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.soldera.fatiantian.R

class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()
    private var cornerRadius = 0f
    private var isCircle = false

    init {
        // Read once; attributes left out give radius 0, which means square corners, and no circle.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        cornerRadius = typeArray.getDimension(R.styleable.RoundedImageView_cornerRadius, 0f)
        isCircle = typeArray.getBoolean(R.styleable.RoundedImageView_isCircle, false)
        typeArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    private fun updatePath() {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())

        if (isCircle) {
            // The circle uses the shorter side, e.g. a 300x200 view gets radius 100 centered at
            // (150, 100), which clips the wider sides.
            val radius = minOf(width, height) / 2f
            path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring the canvas keeps the clip to the image drawing, so it does not
        // reach anything drawn on the canvas afterwards.
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    fun setCornerRadius(radius: Float) {
        // When the value is unchanged, this skips rebuilding the path and redrawing.
        if (cornerRadius != radius) {
            cornerRadius = radius
            // Before the first layout, width and height are 0 and the path is empty; onSizeChanged
            // builds it again once the size is known.
            updatePath()
            invalidate()
        }
    }

    fun setIsCircle(circle: Boolean) {
        if (isCircle != circle) {
            isCircle = circle
            updatePath()
            invalidate()
        }
    }
}
