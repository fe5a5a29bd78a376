/*
 * Shows a paged list of the user's invoices from InvoiceViewModel, with pull-to-refresh, load-more
 * and per-row actions. Refresh and load-more set curPage and then request that page, and the
 * observers read curPage to decide whether an answer replaces or extends the list. A failed or
 * empty answer rolls the page back. Row buttons open hint dialogs, ask for voiding (whose result
 * reloads page one), or download the electronic invoice once storage permission is granted. The
 * download URL is kept in a field because the permission callback that starts the download runs
 * later.
 */
package com.soldera.fatiantian.core.mine.invoice.fragment

import android.Manifest
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.base.CommonFragment
import com.soldera.common.dialog.HintDialog
import com.soldera.common.utils.download.DownloadManager
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.invoice.InvoiceViewModel
import com.soldera.fatiantian.core.mine.invoice.adapter.InvoicedAdapter
import com.soldera.fatiantian.core.mine.invoice.dialog.ConfirmInvalidDialog
import com.soldera.fatiantian.databinding.FragmentInvocedOrderBinding
import zlc.season.rxdownload4.utils.getFileNameFromUrl

class InvoicedFragment : CommonFragment<FragmentInvocedOrderBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the observers in initObserve and the click
     * handlers share one instance.
     */
    private val viewModel: InvoiceViewModel by viewModels()
    private lateinit var mAdapter: InvoicedAdapter
    /**
     * The 1-based number of the most recently requested page; invoiceResult treats 1 as a full
     * replace and any higher value as an append.
     */
    private var curPage = 1

    override fun initView() {
        mAdapter = InvoicedAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Reset before the request so the answer replaces the list instead of being appended.
            curPage = 1
            viewModel.getInvoiceList(curPage, false)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; if the answer fails, the isFinishRefresh observer
            // undoes this, e.g. 2 becomes 3 and then goes back to 2.
            curPage++
            viewModel.getInvoiceList(curPage, false)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.reason -> {//发票状态   8 作废失败
                    // Status is compared as a string; any status other than "8" or "6" makes this
                    // button do nothing.
                    if (item.invoiceStatus == "8") {
                        showInvalidFailDialog(item.reason, item.invoiceInfoId)
                    } else if (item.invoiceStatus == "6") {
                        showBuyerConfirmDialog(item.reason)
                    }
                }

                R.id.invalid -> {//uploadFlag==1线下开票
                    if (item.uploadFlag == "1") {
                        showUnLineInvoiceDialog()
                    } else {
                        showInvalidDialog(item.invoiceInfoId)
                    }
                }

                R.id.download -> {
                    // A null URL ends the handler before any permission prompt. Otherwise the URL
                    // is stored for startDownload to read once permission is granted.
                    downloadUrl = item.einvoiceUrl ?: return@setOnItemChildClickListener
                    context?.let {
                        // The download starts only from onGranted; a denial is just logged.
                        PermissionUtil.requestPermission(
                            it,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            "为了给您提供文件下载功能，我们需要您的授权。",
                            object : OnPermissionListener() {
                                override fun onGranted() {
                                    // 权限已授予，执行下载操作
                                    startDownload()

                                    LogUtils.dTag(TAG, "权限已授予")
                                }

                                override fun onDenied() {
                                    // 权限被拒绝
                                    LogUtils.dTag(TAG, "权限已拒绝")
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
            // Runs on every change of the loading flag, so a pull-to-refresh spinner also ends
            // when loading starts.
            if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.finishRefresh()
        }

        viewModel.invalidResult.observe(viewLifecycleOwner) {//作废后刷新
            curPage = 1
            // Page 1 makes the reloaded answer replace the whole list, so the voided row's new
            // status shows.
            viewModel.getInvoiceList(curPage, true)
        }

        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }

        viewModel.invoiceResult.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // On the first page, an old "no more data" footer is dropped before the list is
            // replaced. If records is null, the empty view is left as it was.
            if (curPage == 1) {
                mAdapter.removeAllFooterView()
                mAdapter.setNewInstance(it.records)
                it.records?.size?.let { it1 -> setEmptyView(it1) }
            } else {
                it.records?.let { it1 -> mAdapter.addData(it1) }
            }
            // Example: with pages = 3, page 3 disables load-more and adds the footer, while page 2
            // keeps it enabled. A single-page result disables load-more but gets no footer.
            if (curPage >= it.pages) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else
                mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else
            mAdapter.removeEmptyView()
    }

    fun setFooter() {
        // The count check stops a second footer being added; the page check keeps short,
        // single-page lists free of it.
        if (mAdapter.footerLayoutCount == 0 && curPage != 1) {
            var like = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(like)
        }
    }

    override fun loadData() {
        // The first load relies on curPage still being 1 and on the ViewModel's default for the
        // second argument.
        viewModel.getInvoiceList(curPage)
    }

    private fun showBuyerConfirmDialog(reason: String) {
        HintDialog(requireContext())
            .setTitle("")
            .setContent(reason)
            .setGravity(Gravity.BOTTOM)
            .setCenterBtnText("我知道了", true)
            .setOnClickListener(object : HintDialog.OnClickListener() {
                override fun onClickBottomBtnRight() {

                }
            })
            .showDialog()
    }

    private fun showUnLineInvoiceDialog() {
        HintDialog(requireContext())
            .setTitle("当前发票属于线下开具")
            .setContent("如需冲红，请联系工作人员，让其财务完成冲红")
            .setGravity(Gravity.BOTTOM)
            .setCenterBtnText("我知道了", true)
            .setOnClickListener(object : HintDialog.OnClickListener() {
                override fun onClickBottomBtnRight() {

                }
            })
            .showDialog()
    }

    /**
     * The right button resubmits the void request for the same id; its result comes back through
     * invalidResult and reloads the list.
     */
    private fun showInvalidFailDialog(reason: String, id: String) {
        HintDialog(requireContext())
            .setTitle("发票作废失败")
            .setContent(reason)
            .setGravity(Gravity.BOTTOM)
            .setBottomBtnText("我知道了", "重新提交申请")
            .setOnClickListener(object : HintDialog.OnClickListener() {
                override fun onClickBottomBtnRight() {
                    viewModel.invalidInvoice(id)
                }
            })
            .showDialog()
    }

    /**
     * Only the right button leads to voiding; the dialog's other outcomes do nothing here.
     */
    private fun showInvalidDialog(id: String) {
        ConfirmInvalidDialog(requireContext())
            .setOnClickListener(object : ConfirmInvalidDialog.OnClickListener() {
                override fun onClickBottomBtnRight() {
                    viewModel.invalidInvoice(id)
                }
            }).showDialog()
    }

    private var downloadUrl = ""
    private var fileName = ""

    fun startDownload() {
        // The file name is taken from the URL each time, so two downloads whose URLs yield the
        // same name get the same file name.
        fileName = getFileNameFromUrl(downloadUrl)
        // Only the loading overlay reacts to the download: it is shown on start and hidden on
        // completion or error, and progress is ignored.
        downloadManager.startDownload(downloadUrl, fileName, object : DownloadManager.DownloadListener {
            override fun onDownloadStart() {
                // 可以在这里显示加载中的UI
                showLoading()
            }

            override fun onDownloadProgress(progress: Int) {

            }

            override fun onDownloadComplete(filePath: String) {
                hideLoading()

            }

            override fun onDownloadError(error: String) {
                hideLoading()

            }
        })
    }
    /**
     * Lazy, so it is built on first use. Because onDestroy reads it, one is also created there if
     * no download ever ran.
     */
    private val downloadManager by lazy { DownloadManager() }
    /**
     * Released in onDestroy rather than when the view is destroyed, so a download can outlive the
     * fragment's view.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadManager.release()
    }
}
