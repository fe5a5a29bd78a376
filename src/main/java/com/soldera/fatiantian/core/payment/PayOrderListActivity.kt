/*
 * Shows a paged list of payment orders for one case and opens an order's detail screen when a row
 * is tapped. Pull-to-refresh and load-more ask PaymentViewModel for the page number held in
 * curPage. The observers then read curPage back to decide whether a result replaces or extends the
 * list, so a request and its answer must share the same page value. Every return to the screen
 * reloads page one.
 */
package com.soldera.fatiantian.core.payment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.setOnSafeOperation
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.payment.adapter.PayOrderListAdapter
import com.soldera.fatiantian.databinding.ActivityPayOrderListBinding

class PayOrderListActivity : CommonActivity<ActivityPayOrderListBinding>() {

    lateinit var mAdapter: PayOrderListAdapter
    private val viewModel: PaymentViewModel by viewModels()
    private var caseId: String? = null
    /**
     * Page last asked for, starting at 1. Load-more moves it up, refresh and onResume reset it,
     * and a failed answer moves it back.
     */
    private var curPage = 1

    override fun initView() {
        caseId = intent.getStringExtra("caseId")
        mAdapter = PayOrderListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter

    }

    /**
     * Left empty because the first fetch comes from onResume, which also runs when the screen
     * first opens.
     */
    override fun loadData() {

    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getPayOrderList(curPage, caseId)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage += 1
            viewModel.getPayOrderList(curPage, caseId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            setOnSafeOperation {
                val payOrderListResult = mAdapter.getItem(position)
                // The detail screen receives only the tapped row's payNoteId.
                PayOrderActivity.startActivity(this, payOrderListResult.payNoteId)
            }
        }
    }

    override fun initObserve() {

        viewModel.isShowLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh().observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.orderListResult.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // An answer for page 1 replaces all rows, and an empty or null records list shows the
            // empty view instead.
            if (curPage == 1) {
                mAdapter.setNewInstance(it.records)
                if (it.records.isNullOrEmpty()) {
                    mAdapter.setEmptyView(getEmptyView())
                }
            } else {
                it.records?.let { it1 -> mAdapter.addData(it1) }
            }
            // With pages = 3, the answer for page 3 adds the footer and turns load-more off, while
            // page 2 drops any footer and keeps load-more on. A pages value of 0 also counts as
            // the last page.
            if (curPage >= it.pages) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }

    }

    fun setFooter() {
        // Adds the footer only when none is present, so repeated last-page answers don't stack
        // footers.
        if (mAdapter.footerLayoutCount == 0) {
            val footer: View = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footer)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads from the first page, so rows already paged in aren't appended a second time.
        curPage = 1
        viewModel.getPayOrderList(curPage, caseId, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the adapter to stop all its timers once the screen is destroyed.
        mAdapter.stopAllTimer()
    }

    companion object {
        fun startActivity(context: Context?, caseId: String?) {
            // A null context starts nothing. The caseId extra key must match the one read in
            // initView.
            if (context == null) return
            val intent = Intent(context, PayOrderListActivity::class.java)
            intent.putExtra("caseId", caseId)
            context?.startActivity(intent)
        }
    }

}
