/*
 * Shows a paged list of appointment records for a type taken from the launching Intent, with
 * pull-to-refresh and load-more. initView reads the extras and wires up the adapter, initListener
 * turns gestures into getRecordList calls, and initObserve applies the view model's LiveData back
 * onto the list and the refresh layout. curPage is state shared by both sides: listeners reset or
 * advance it before each request, and observers step it back when a page brings nothing. loadData
 * asks for the current page with the third argument set to true.
 */
package com.soldera.fatiantian.core.appointment.record

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.base.extension.setOnSafeOperation
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.appointment.AppointmentDetailActivity
import com.soldera.fatiantian.core.appointment.AppointmentViewModel
import com.soldera.fatiantian.core.appointment.record.adapter.AppointmentRecordAdapter
import com.soldera.fatiantian.databinding.ActivityAppointmentRecordBinding

/**
 * 预约记录列表
 */
class AppointmentRecordActivity : CommonActivity<ActivityAppointmentRecordBinding>() {
    private val viewModel : AppointmentViewModel by viewModels()
    lateinit var mAdapter : AppointmentRecordAdapter

    /**
     * Empty when the Intent has no "type" extra; sent unchanged with every page request.
     */
    private var type:String = ""
    /**
     * Page asked for next; while it is 1 a result replaces the list instead of being appended.
     */
    private var curPage = 1
    override fun initView() {
        stateLayout = mBinding.stateLayout

        val title = intent.getStringExtra("title")
        type = intent.getStringExtra("type") ?: ""


        mBinding.titleBar.setTitleStr(title)

        mAdapter = AppointmentRecordAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            setOnSafeOperation {
                AppointmentDetailActivity.startActivity(this, mAdapter.getItem(position).id)
            }
        }
        // Going back to page 1 makes the result observer replace the adapter data and re-check the
        // empty view.
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getRecordList(type,curPage)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request, so a failed page must step it back: e.g. 2 becomes 3, a
            // null result turns it back to 2.
            curPage++
            viewModel.getRecordList(type,curPage)
        }
    }

    override fun initObserve() {
        viewModel.loadStatus.observe(this) {
            setStateLayout(it)
        }
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
            // Any change of the loading flag also closes an open pull-to-refresh spinner.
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
        viewModel.recordResult.observe(this, Observer {
            goneStateLayout()
            // A null result steps the page back and stops both spinners, leaving the list as it
            // was.
            if (it == null) {
                if (curPage > 1) curPage--
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            } else {
                // Page 1 replaces the list and decides the empty view; later pages only append.
                if (curPage == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    mAdapter.setNewInstance(it.items)
                    // A null items list leaves the empty view as it was.
                    it.items?.let { data -> setEmptyView(data.size) }
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    it.items?.let { data -> mAdapter.addData(data) }
                }
                // No next anchor marks the last page: the no-data footer is added only once and
                // load-more stays off until a result has a next anchor again.
                if (it.anchor?.next.isNullOrEmpty()) {
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false))
                    }
                    mBinding.refreshLayout.setEnableLoadMore(false)
                } else {
                    mAdapter.removeAllFooterView()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                }
            }
        })
    }

    override fun loadData() {
        viewModel.getRecordList(type,curPage,true)
    }

    fun setEmptyView(dataSize:Int) {
        // A count of zero shows the shared empty view; any other count removes it.
        if (dataSize == 0) mAdapter.setEmptyView(getEmptyView()) else mAdapter.removeEmptyView()
    }

    companion object {
        /**
         * type defaults to empty, and that empty value is what the list requests send.
         */
        fun startActivity(context: Context?, title: String, type: String = "") {
            context?.startActivity(Intent(context, AppointmentRecordActivity::class.java).apply {
                putExtra("title", title)
                putExtra("type", type)
            })
        }
    }
}
