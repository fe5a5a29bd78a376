/*
 * Row of ImageView dots used as a page indicator, with one dot drawn as selected. setDotsView
 * rebuilds the children and records their count. setWelDotPosition or setDotPosition then restyle
 * the existing children to move the selection. Each position method applies its own drawable pair,
 * whatever isWelcome flag was used to build the dots.
 */
package com.soldera.common.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.soldera.common.R

class DotManager : LinearLayout {

    /**
     * Count from the last setDotsView call; stays 0 until then and is what geCount returns.
     */
    private var dotSize: Int = 0


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.orientation = HORIZONTAL
    }

    fun geCount(): Int {
        return dotSize
    }

    fun setDotsView(mContext: Context?, size: Int, isWelcome: Boolean = false) {
        // A null context returns early, leaving the old dots and count untouched.
        if (mContext == null) return
        dotSize = size
        removeAllViews()
        for (i in 0 until size) {
            val view = ImageView(mContext)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.apply {
                // Margins are in pixels, so adjacent dots end up 16 px apart.
                setMargins(8, 0, 8, 0)
            }
            view.layoutParams = params
            // Example: size 3 with isWelcome false gives dot_select, dot_select_not,
            // dot_select_not; size 0 leaves the row empty.
            if (isWelcome) {
                if (i == 0) //默认选中第一个点
                    view.setBackgroundResource(R.drawable.dot_select_wel_yes)
                else
                    view.setBackgroundResource(R.drawable.dot_select_wel_no)
            } else {
                if (i == 0) //默认选中第一个点
                    view.setBackgroundResource(R.drawable.dot_select)
                else
                    view.setBackgroundResource(R.drawable.dot_select_not)
            }
            addView(view)
        }
    }

    /**
     * 设置欢迎界面的点位置
     */
    fun setWelDotPosition(index: Int) {
        try {
            val childCount = childCount
            // An index outside 0 until childCount leaves no dot selected; any exception is
            // swallowed silently.
            for (i in 0 until childCount) {
                if (i == index)
                    getChildAt(i).setBackgroundResource(R.drawable.dot_select_wel_yes)
                else
                    getChildAt(i).setBackgroundResource(R.drawable.dot_select_wel_no)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 设置banner点位置
     */
    fun setDotPosition(index: Int) {
        try {
            val childCount = childCount
            // Example: with three dots, setDotPosition(2) sets children 0 and 1 to dot_select_not
            // and child 2 to dot_select.
            for (i in 0 until childCount) {
                if (i == index)
                    getChildAt(i).setBackgroundResource(R.drawable.dot_select)
                else
                    getChildAt(i).setBackgroundResource(R.drawable.dot_select_not)
            }
        } catch (e: Exception) {
        }
    }
}
