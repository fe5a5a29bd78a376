/*
 * Draws a circular progress ring: a full background circle, with an arc on top whose sweep is
 * currentProgress as a share of maxProgress, and an optional centered percentage label. init reads
 * the styled attributes once, and setupView then copies them into the three paints. Later changes
 * reach the screen only through the fields that onDraw reads directly. onMeasure forces a square,
 * onSizeChanged fits the arc rectangle inside the stroke, and setProgress and setMaxProgress
 * redraw through invalidate.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.soldera.fatiantian.R
import kotlin.math.min

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Rebuilt in onSizeChanged and used only by drawArc, so the arc takes its bounds from the last
     * size the view reported.
     */
    private val progressRect = RectF()

    // 属性
    private var maxProgress = 100
    private var progressWidth = 20f
    private var backgroundColor = Color.LTGRAY
    private var progressColor = Color.BLUE
    private var textColor = Color.BLACK
    private var textSize = 40f
    /**
     * Canvas angles are in degrees, measured clockwise from the 3 o'clock position, so -90 starts
     * the arc at the top.
     */
    private var startAngle = -90f
    private var currentProgress = 0
    private var showText = false

    init {
        // 获取自定义属性
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar,
            defStyleAttr,
            0
        ).apply {
            // The finally block makes sure the TypedArray is recycled even if one of the reads
            // throws.
            try {
                maxProgress = getInteger(R.styleable.CircleProgressBar_maxProgress, 100)
                currentProgress = getInteger(2, 0)
                progressWidth = getDimension(4, 20f)
                backgroundColor = getColor(0, Color.LTGRAY)
                progressColor = getColor(3, Color.BLUE)
                textColor = getColor(7, Color.BLACK)
                textSize = getDimension(8, 40f)
                showText = getBoolean(5, false)
                startAngle = getFloat(6, -90f)
            } finally {
                recycle()
            }
        }
        // Must run after the attributes are read, because the paints copy their colors, stroke
        // width and text size from these fields.
        setupView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super sizes the view from the specs, and the smaller side is then used for both, e.g.
        // 300x200 becomes 200x200.
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A stroke is centered on its path, so half the width falls outside it; with stroke 20 on
        // a 200 square the rect spans 10..190 and the ring just touches the edges.
        val padding = progressWidth / 2
        progressRect.set(padding, padding, w - padding, h - padding)
    }

    /**
     * The background goes first so the arc paints over it; its radius (width - progressWidth) / 2
     * puts it on the same circle as progressRect when the view is square, e.g. 200 and 20 give 90.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景圆环
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            (width - progressWidth) / 2f,
            backgroundPaint
        )

        // 计算角度
        val sweepAngle = 360f * currentProgress / maxProgress

        // 绘制进度弧
        canvas.drawArc(
            progressRect,
            startAngle,
            sweepAngle,
            false,
            progressPaint
        )
        if (showText) {
            // Integer arithmetic truncates, e.g. progress 37 of max 200 gives 3700 / 200 = 18,
            // shown as "18%".
            val text = "${currentProgress * 100 / maxProgress}%"
            val x = width / 2f
            // ascent is negative and descent positive, so subtracting their average moves the
            // baseline to center the glyphs vertically, e.g. ascent -30 and descent 8 put y at
            // height / 2 + 11.
            val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, x, y, textPaint)
        }
    }

    /**
     * Both ring paints stroke with round caps, so each end of the arc extends by half the stroke
     * width past its angle.
     */
    private fun setupView() {
        // 设置背景画笔
        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            strokeCap = Paint.Cap.ROUND
        }

        // 设置进度画笔
        progressPaint.apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            strokeCap = Paint.Cap.ROUND
        }

        // 设置文本画笔
        textPaint.apply {
            color = textColor
            // The qualifier is needed because inside apply a bare textSize refers to the Paint's
            // own property.
            textSize = this@CircleProgressBar.textSize
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 设置进度值
     * @param progress 当前进度值
     */
    fun setProgress(progress: Int) {
        // The range is inclusive at both ends, and any value outside it throws
        // IllegalArgumentException before any state changes.
        require(progress in 0..maxProgress) {
            "Progress must be between 0 and $maxProgress"
        }
        currentProgress = progress
        invalidate() // 触发重绘
    }

    /**
     * 获取当前进度
     */
    fun getProgress(): Int = currentProgress

    /**
     * 设置最大进度值
     * @param maxProgress 最大进度值
     */
    fun setMaxProgress(maxProgress: Int) {
        // Rejecting zero and negative values keeps any max set through this method usable as the
        // divisor in onDraw.
        require(maxProgress > 0) { "Max progress must be greater than 0" }
        this.maxProgress = maxProgress
        invalidate() // 触发重绘
    }

    /**
     * 获取最大进度值
     */
    fun getMaxProgress(): Int = maxProgress
}
