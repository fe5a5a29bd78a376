package com.soldera.base.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list nested in a scrolling parent: the parent scrolls, this one never does. */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
