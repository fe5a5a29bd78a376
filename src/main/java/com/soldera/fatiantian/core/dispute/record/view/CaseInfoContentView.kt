/*
 * Inflates a layout holding the left and right TextViews into this LinearLayout and sets their
 * text; both views are looked up once in init.
 */
package com.soldera.fatiantian.core.dispute.record.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.soldera.fatiantian.R

class CaseInfoContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val left: TextView
    private val right: TextView

    init {
        inflate(context, R.layout.layout_case_info_content, this)
        left = findViewById(R.id.left)
        right = findViewById(R.id.right)
    }

    fun setLeftText(text: String?) {
        left.text = text
    }

    fun setRightText(text: String?) {
        // A null argument keeps the previous right text, whereas setLeftText with null clears the
        // left one.
        text?.let {
            right.text = text
        }
    }
}
