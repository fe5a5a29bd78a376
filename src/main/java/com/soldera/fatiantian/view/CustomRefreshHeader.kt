/*
 * Keeps one text view in step with SmartRefreshLayout's pull-to-refresh states, and shows a
 * success or failure text when the refresh ends.
 */
package com.soldera.fatiantian.view

import android.content.Context
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.soldera.fatiantian.databinding.CustomRefreshHeaderBinding

/**
 * The app's pull-to-refresh header (custom_refresh_header): logo plus a state text. Set as every
 * SmartRefreshLayout's default header by AppInit.
 */
class CustomRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    private val binding = CustomRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Every state not named here, idle and pulling included, falls back to the pull prompt.
        binding.tvRefreshText.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
            else -> "下拉刷新"
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.tvRefreshText.text = if (success) "刷新完成" else "刷新失败"
        // The layout waits this many milliseconds before closing the header, so the finish text
        // stays visible for about 300 ms.
        return 300
    }
}
