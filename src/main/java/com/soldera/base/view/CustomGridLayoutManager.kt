package com.soldera.base.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid for lists nested in list items and headers: the outer list scrolls, this one never does. */
class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
}
