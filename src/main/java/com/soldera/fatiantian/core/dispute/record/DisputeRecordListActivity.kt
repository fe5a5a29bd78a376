/*
 * Shows a paged, pull-to-refresh list of dispute records fetched through
 * DisputeRecordViewModel.getDisputeList. Refresh and load-more listeners set curPage before each
 * request, and the listResult observer reads curPage to decide whether to replace the list or
 * append to it. The anchor's next value decides whether load-more stays on or a no-more-data
 * footer is shown. The search box opens SearchActivity, and tapping a row opens the record's
 * detail screen by id.
 */
package com.soldera.fatiantian.core.dispute.record

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.adapter.DisputeRecordListAdapter
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.databinding.ActivityDisputeRecordListBinding

class DisputeRecordListActivity : CommonActivity<ActivityDisputeRecordListBinding>() {
    private val viewModel by viewModels<DisputeRecordViewModel>()
    private lateinit var mAdapter: DisputeRecordListAdapter
    /**
     * Page of the latest request; e.g. after two load-mores it is 3, so the next result is
     * appended rather than replacing the list.
     */
    private var curPage = 1
    private var keyWord = ""

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, DisputeRecordListActivity::class.java))
        }
    }

    override fun initView() {
        stateLayout = mBinding.stateLayout
        mAdapter = DisputeRecordListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.etSearch.clickDelay {
            SearchActivity.startActivity(
                this, type = "search_dispute"
            )
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            DisputeRecordDetailActivity.startActivity(this, item.id)
        }
        // Resetting to 1 makes the observer replace the adapter data instead of appending.
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getDisputeList(curPage, keyWord)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; a null result decrements it again, so a failed page
            // 3 leaves curPage at 2 and the next load-more asks for page 3 again.
            curPage++
            viewModel.getDisputeList(curPage, keyWord)
        }
    }

    override fun initObserve() {
        viewModel.loadStatus.observe(this) {
            setStateLayout(it)
        }
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.listResult.observe(this) {
            goneStateLayout()
            // Either refresh or load-more may be pending, so both are finished.
            if (it == null) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // Page 1 is never rolled back below 1.
                if (curPage > 1) curPage--
            } else {
                if (curPage == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    mAdapter.setNewInstance(it.items)
                    // Empty view depends only on the first page; null items leave it as it was.
                    it.items?.let { items -> setEmptyView(items.size) }
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    it.items?.let { it1 -> mAdapter.addData(it1) }
                }

                // No next anchor means the last page has been reached
                if (it.anchor?.next.isNullOrEmpty()) {
                    setFooter()
                    mBinding.refreshLayout.setEnableLoadMore(false)
                } else {
                    // Drops a footer left from an earlier last page, e.g. after a refresh brings
                    // back more pages.
                    mAdapter.removeAllFooterView()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                }
            }
        }
    }

    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    fun setFooter() {
        // Guard keeps at most one footer when the last page is reported again.
        if (mAdapter.footerLayoutCount == 0) {
            val footerView = layoutInflater.inflate(
                R.layout.footer_list_nodata_layout, null, false
            )
            mAdapter.addFooterView(footerView)
        }
    }

    override fun loadData() {
        // curPage is already 1 here, so the observer treats this first result as a full replace.
        viewModel.getDisputeList(1, isShow = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timers started by the adapter are stopped along with the screen.
        mAdapter.stopAllTimer()
    }

}
