/*
 * Shows dispute-record search results in the search screen's list. init fills the inherited
 * activity, binding and view-model fields, then builds the list and subscribes to the view model's
 * listResult. Each result replaces the list when curPage is 1 and is appended otherwise. An empty
 * or missing anchor.next ends paging with a no-more-data footer. Tapping a row opens
 * DisputeRecordDetailActivity with that record's id.
 */
package com.soldera.fatiantian.core.search.module

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.dispute.record.adapter.DisputeRecordListAdapter
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.search.SearchViewModel
import com.soldera.fatiantian.databinding.ActivitySearchBinding

class DisputeRecordModule(private val lifecycleOwner: LifecycleOwner) : SearchBaseModule() {

    /**
     * Created in initView, so calling stopAllTimer before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DisputeRecordListAdapter
    override fun init(
        activity: SearchActivity,
        binding: ActivitySearchBinding,
        viewModel: SearchViewModel
    ) {
        myActivity = activity
        mBinding = binding
        mViewModel = viewModel
        // initView must run first because the observer writes into mAdapter, and LiveData may
        // deliver a held value as soon as it is observed.
        initView()
        initObserve()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(myActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding?.recyclerView?.layoutManager = layoutManager
        mAdapter = DisputeRecordListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val disputeBean = mAdapter.getItem(position)
            DisputeRecordDetailActivity.startActivity(myActivity, disputeBean.id)
        }
    }

    private fun initObserve() {
        mViewModel?.listResult?.observe(lifecycleOwner) { bean ->
            setViewStatus(true)
            // Page 1 closes the refresh spinner and replaces the whole list; any other page closes
            // load-more and appends, so curPage 2 adds its items after page 1's.
            if (mViewModel?.curPage == 1) {
                mBinding?.refreshLayout?.finishRefresh()
                mAdapter.setNewInstance(bean.items)
                // A null items list does not show the empty view; only a list of size 0 does.
                if (bean.items?.size == 0) {
                    mAdapter.setEmptyView(com.soldera.common.R.layout.layout_content_empty)
                }
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
                if (bean.items != null) {
                    mAdapter.addData(bean.items!!)
                }
            }
            if (bean.anchor?.next.isNullOrEmpty()) {
                mBinding?.refreshLayout?.setEnableLoadMore(false)
                // Checking footerLayoutCount keeps repeated last-page results from stacking
                // several footers.
                if (mAdapter.footerLayoutCount == 0) {
                    val footerView = myActivity?.layoutInflater?.inflate(
                        R.layout.footer_list_nodata_layout, null, false
                    )
                    if (footerView != null) {
                        mAdapter.addFooterView(footerView)
                    }
                }
            } else {
                // More pages remain, so the footer from an earlier last page is removed.
                mBinding?.refreshLayout?.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        }
    }

    //停止列表中所有正在计时的cell
    fun stopAllTimer() {
        mAdapter.stopAllTimer()
    }
}
