/*
 * Shows load-more feedback by rewriting one text view as SmartRefreshLayout reports states. A
 * noMoreData flag freezes the text once the layout signals the end of the list.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.CustomRefreshFooterBinding

/**
 * The app's load-more footer (custom_refresh_footer): one state text, footer_nothing once the
 * list has no more data. Set as every SmartRefreshLayout's default footer by AppInit.
 */
class CustomRefreshFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    private val binding = CustomRefreshFooterBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * While this is true, onStateChanged leaves the text alone. Only setNoMoreData(false) clears
     * it, after which the next state change restores a state text.
     */
    private var noMoreData = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        binding.tvLoadText.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.Loading, RefreshState.LoadReleased -> "正在加载..."
            else -> "上拉加载更多"
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) binding.tvLoadText.text = context.getString(R.string.footer_nothing)
        // Returning true tells the layout that this footer displays the no-more-data state itself.
        return true
    }
}
