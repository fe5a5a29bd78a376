/*
 * Adds a horizontal strip of dividerH dp below the items of a RecyclerView. getItemOffsets
 * reserves that height under each eligible item, and onDraw paints a rectangle of the same height
 * across the padded width. Both methods share one rule: the last adapter item never gets a
 * divider, and when skipFirst is set the first item gets none either.
 */
package com.soldera.fatiantian.core.community

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.soldera.base.utils.Abase
import com.soldera.fatiantian.R

class RecyclerViewDivider(
    /**
     * 是否跳过第一个item,不绘制分割线
     */
    var skipFirst: Boolean = false,
    /**
     * 分割线的dp值
     */
    val dividerH: Float = 2f,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    /**
     * The dp value is converted to pixels once, when the decoration is constructed.
     */
    private val dividerHeight = ConvertUtils.dp2px(dividerH)

    init {
        paint.color = Abase.getColor(R.color.color_FAFAFA)
        paint.strokeWidth = dividerHeight.toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Despite its name, this holds the adapter's item count, not the number of attached
        // children.
        val childCount = parent.adapter?.itemCount ?: 0
        // Only the currently attached children are visited, so dividers are drawn just for the
        // rows on screen.
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(view)
            // With 5 items and skipFirst set, positions 1, 2 and 3 get a divider; with skipFirst
            // off, positions 0 to 3 do.
            if (if (skipFirst) index == 0 || index == childCount - 1 else index == childCount - 1) {
                continue
            } else {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // The rectangle starts below the item's bottom margin and is dividerHeight pixels
                // tall.
                val top = view.bottom + layoutParams.bottomMargin
                val bottom = top + dividerHeight
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val index = parent.getChildAdapterPosition(view)
        // This is the item count, so the last position is lastIndex - 1; the check mirrors the one
        // in onDraw so that space is reserved exactly where a divider is painted.
        val lastIndex = parent.adapter?.itemCount ?: 0
        if (skipFirst) {
            if (index != 0 && index != lastIndex - 1) outRect.bottom = dividerHeight
        } else {
            if (index != lastIndex - 1) {
                outRect.bottom = dividerHeight
            }
        }
    }
}
