/*
 * Shows a vertical, paged list backed by PrivilegeCardViewModel with pull-to-refresh and
 * load-more. Both gestures set curPage and call getList. The listData observer then either
 * replaces or appends the adapter data, and turns load-more off, adding a no-more-data footer,
 * once the last page is reached. Tapping any item posts 0 on the "select_tab" bus, opens the chat
 * screen and finishes the host activity.
 */
package com.soldera.fatiantian.core.mine.privilege_cards.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.setOnSafeOperation
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardViewModel
import com.soldera.fatiantian.core.mine.privilege_cards.adapter.CanUseAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

/*
* @Description 可用
*/
class CanUseFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    private val viewModel: PrivilegeCardViewModel by viewModels()
    private lateinit var mAdapter: CanUseAdapter
    /**
     * curPage is the page being requested. loadedPage is the last page whose result has arrived.
     */
    private var curPage = 1
    private var loadedPage = 1

    override fun initView() {
        mAdapter = CanUseAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CanUseFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }
    }

    override fun initListener() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                curPage = 1
                getList()
            }
            setOnLoadMoreListener {
                // Counting from loadedPage makes a failed request repeat the same page. With page
                // 2 loaded, load-more asks for 3, and if page 3 never arrives, the next load-more
                // asks for 3 again.
                curPage = loadedPage + 1
                getList()
            }
        }
        mAdapter.setOnItemClickListener { _, _, _ ->
            setOnSafeOperation {
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(0)
                AIDeskHelper.jumpToChat(activity, false)
                activity?.finish()
            }
        }
    }

    override fun initObserve() {
        // Ends both the refresh and the load-more animations, since this signal does not say which
        // one was running.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
        }
        viewModel.listData.observe(this) {
            // The requested page counts as loaded only once its data arrives.
            loadedPage = curPage
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                // Page 1 replaces the whole list. The empty view is only updated when records is
                // non-null.
                mAdapter.setNewInstance(it.records)
                it.records?.let { records -> setEmptyView(records.size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.records?.let { records -> mAdapter.addData(records) }
            }
            // Paging ends once the current page reaches the reported page count (0 for no cards);
            // a lower page keeps load-more enabled.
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
        // The guard keeps repeated last-page results from stacking extra footers.
        if (mAdapter.footerLayoutCount == 0) {
            val footerView = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footerView)
        }
    }

    override fun loadData() {
        // Only the first load asks for the loading dialog. Refresh and load-more use the default
        // false.
        getList(true)
    }

    private fun getList(isShow: Boolean = false) {
        viewModel.getList("0", curPage, isShow = isShow)
    }
}
