/*
 * Shows a paged list of orders that are not yet invoiced, lets the user tick orders, adds up their
 * paid amounts and opens InvoicingActivity with the chosen ids and the total. Pull-to-refresh
 * resets curPage to 1 and load-more raises it before asking InvoiceViewModel for that page. The
 * observers then read curPage to decide whether to replace or append the list. curPage must
 * therefore be set before each request. Each order's selection is kept on the item itself through
 * isSelected.
 */
package com.soldera.fatiantian.core.mine.invoice.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.InvoiceOrderInfoData
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.invoice.InvoiceViewModel
import com.soldera.fatiantian.core.mine.invoice.InvoicingActivity
import com.soldera.fatiantian.core.mine.invoice.adapter.NotInvoicedAdapter
import com.soldera.fatiantian.databinding.FragmentNotInvocedOrderBinding
import java.math.BigDecimal

class NotInvoicedOrderFragment : CommonFragment<FragmentNotInvocedOrderBinding>() {

    private val viewModel by viewModels<InvoiceViewModel>()
    /**
     * One-based page number that the observers read to choose between replacing and appending, so
     * it always names the page last requested.
     */
    private var curPage = 1
    private lateinit var mAdapter: NotInvoicedAdapter
    /**
     * Total actualPaymentAmount of the ticked items, passed on to InvoicingActivity and reset to
     * 0.0 whenever page 1 arrives.
     */
    private var curPrice = 0.0

    override fun initView() {
        mAdapter = NotInvoicedAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getOrderList(curPage)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            viewModel.getOrderList(curPage)
        }

        // The total is rebuilt from all ticked items instead of adjusted by one, so it stays right
        // after pages are appended.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val ds = adapter.data[position] as InvoiceOrderInfoData
            ds.isSelected = !ds.isSelected
            mAdapter.notifyItemChanged(position)

            val selectedData = mAdapter.data.filter { it.isSelected }
            var sum = BigDecimal.ZERO
            selectedData.forEach {
                // Going through toString into BigDecimal avoids binary rounding in the sum: 0.1
                // plus 0.2 gives 0.3 here, not 0.30000000000000004 as with doubles.
                sum = sum.add(BigDecimal(it.actualPaymentAmount.toString()))
            }
            curPrice = sum.toDouble()

            // Always shows two decimals, so 5.5 is shown as 5.50; String.format without a locale
            // uses the device locale's decimal separator.
            mBinding.price.text = String.format("%.2f", curPrice)

            // The button colour only signals whether anything is ticked; the go click handler
            // checks the same condition on its own.
            if (selectedData.isNotEmpty()) {
                mBinding.go.setTextColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
                mBinding.go.shapeDrawableBuilder.setSolidColor(Color.parseColor("#E51212")).intoBackground()
            } else {
                mBinding.go.setTextColor(Abase.getColor(R.color.color_2d323d))
                mBinding.go.shapeDrawableBuilder.setSolidColor(Color.parseColor("#EEEEF0")).intoBackground()
            }
        }

        mBinding.go.clickDelay {
            val selectedData = mAdapter.data.filter { it.isSelected }
            // With nothing ticked a tap does nothing, which matches the grey styling.
            if (selectedData.isEmpty()) {
                return@clickDelay
            }
            val ids = selectedData.map { it.invoiceInfoId }.toMutableList()
            // The total is sent through Double.toString, so 5.5 arrives as "5.5", not as the shown
            // "5.50".
            InvoicingActivity.startActivity(context, ArrayList(ids), curPrice.toString())
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            showLoadOrHide(it)
            // Only the refresh spinner is closed here; load-more is finished by the two observers
            // below.
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
        }

        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }

        viewModel.orderResult.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Page 1 replaces the list, so earlier ticks are gone and the total and button are
            // reset to match.
            if (curPage == 1) {
                mAdapter.setNewInstance(it.records)
                curPrice = 0.0
                mBinding.price.text = String.format("%.2f", curPrice)
                mBinding.go.setTextColor(Abase.getColor(R.color.color_2d323d))
                mBinding.go.shapeDrawableBuilder.setSolidColor(Color.parseColor("#EEEEF0")).intoBackground()
                // The empty view is only reconsidered when records is non-null.
                it.records?.let {
                    setEmptyView(it.size)
                }
            } else {
                it.records?.let {
                    mAdapter.addData(it)
                }
            }
            // Load-more is turned off once the current page reaches the total page count.
            if (curPage >= it.pages) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                // Removes the footer when more pages remain, for example after a refresh with
                // curPage 1 and pages 3.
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

    // Adds the "no more data" footer once, but not when the list fits on the first page
    fun setFooter() {
        if (mAdapter.footerLayoutCount == 0 && curPage!=1) {
            val footerView: View = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footerView)
        }
    }

    override fun loadData() {
        // The first load asks for page 1 directly, which fits the starting curPage of 1, so the
        // observer replaces the list.
        viewModel.getOrderList(1, true)
    }
}
