/*
 * Shows a paged list of privilege cards in a refreshable RecyclerView, backed by
 * PrivilegeCardViewModel and AlreadyUseAdapter. Refresh and load-more both set loadingPage and
 * call getList. The result arrives through listData, where curPage catches up to loadingPage and
 * the page either replaces or extends the adapter data. The page count in each response decides
 * whether load-more stays enabled or a no-more-data footer is shown.
 */
package com.soldera.fatiantian.core.mine.privilege_cards.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardViewModel
import com.soldera.fatiantian.core.mine.privilege_cards.adapter.AlreadyUseAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

class AlreadyUseFragment : CommonFragment<FragmentRecyclerviewBinding>() {
    private val viewModel by viewModels<PrivilegeCardViewModel>()
    private lateinit var mAdapter: AlreadyUseAdapter
    /**
     * curPage is the last page shown, and loadingPage is the page last requested.
     */
    private var curPage = 1
    private var loadingPage = 1

    override fun initView() {
        mAdapter = AlreadyUseAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            loadingPage = 1
            getList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The next page is requested, and curPage advances only when that page arrives.
            loadingPage = curPage + 1
            getList()
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // Ends both indicators whatever value is emitted, so neither spinner keeps running once
        // the view model signals completion.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.listData.observe(this) {
            curPage = loadingPage
            // Page 1 replaces all rows, and the empty view is updated only when records is
            // non-null.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.records)
                it.records?.size?.let { it1 -> setEmptyView(it1) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.records?.let { it1 -> mAdapter.addData(it1) }
            }
            // For example, with pages = 3, receiving page 3 disables load-more and adds the
            // footer; a response with pages = 0 does the same at page 1.
            if (curPage >= it.pages) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                setFooter()
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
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
        // This count check stops repeated last-page responses from adding a second footer.
        if (mAdapter.footerLayoutCount == 0) {
            val footer = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footer)
        }
    }

    override fun loadData() {
        getList()
    }

    private fun getList() {
        viewModel.getList("1", loadingPage)
    }
}
