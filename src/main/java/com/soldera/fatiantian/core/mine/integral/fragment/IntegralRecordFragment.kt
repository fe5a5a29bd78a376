/*
 * Shows one paged list of point records, with its listType taken from the fragment arguments, and
 * fills an IntegralRecordAdapter from IntegralViewModel. Pull-to-refresh resets curPage to 1, and
 * load-more increments it before asking for that page. The recordData observer replaces the rows
 * when curPage is 1 and appends them otherwise. Reaching the last page disables load-more and adds
 * a single no-data footer.
 */
package com.soldera.fatiantian.core.mine.integral.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.integral.IntegralViewModel
import com.soldera.fatiantian.core.mine.integral.adapter.IntegralRecordAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

class IntegralRecordFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    private val viewModel: IntegralViewModel by viewModels()
    private var listType = 0
    private var curPage = 1

    companion object {
        /**
         * Storing listType in the arguments Bundle lets the value survive fragment re-creation;
         * initView reads it back and defaults to 0.
         */
        fun newInstance(listType: Int): IntegralRecordFragment {
            val fragment = IntegralRecordFragment()
            val bundle = Bundle()
            bundle.putInt("listType", listType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: IntegralRecordAdapter


    override fun initView() {
        listType = arguments?.getInt("listType") ?: 0
        mAdapter = IntegralRecordAdapter()
        // Must be copied before any rows bind, since the adapter picks the plus or minus sign from
        // it.
        mAdapter.listType = listType
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getRecord(curPage, listType)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            viewModel.getRecord(curPage, listType)
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this, {
            if (it) showLoading() else hideLoading()
        })
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Page 1 is never decremented, so a failed refresh stays on page 1.
            if (curPage > 1) curPage--
        }
        viewModel.recordData.observe(this, {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage == 1) {
                mAdapter.setNewInstance(it.records)
            } else {
                it.records?.let { it1 -> mAdapter.addData(it1) }
            }
            // it.pages is compared as the last page number: with pages = 3, receiving page 3
            // disables load-more and adds the footer, while page 2 keeps load-more on and removes
            // any footer.
            if (curPage >= it.pages) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                setFooter()
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        })
    }

    fun setFooter() {
        // The count check keeps repeated last-page answers from stacking a second footer.
        if (mAdapter.footerLayoutCount == 0) {
            val footView =
                layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footView)
        }
    }

    override fun loadData() {
        // Only this first load passes the third argument; refresh and load-more calls omit it.
        viewModel.getRecord(curPage, listType, true)
    }


}
