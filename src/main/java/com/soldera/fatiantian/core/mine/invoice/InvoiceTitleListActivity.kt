/*
 * Shows the user's invoice titles in a vertical list and lets them delete a title or open the
 * screen for adding one. The view model does the loading and deleting, and this screen watches its
 * LiveData to toggle the loading dialog, stop the refresh spinner, fill the adapter and drop
 * deleted rows. The first load and every "refresh_invoice_title" bus event fetch with the loading
 * dialog shown, while pull-to-refresh fetches without it.
 */
package com.soldera.fatiantian.core.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.invoice.adapter.InvoiceTitleAdapter
import com.soldera.fatiantian.databinding.ActivityInvoiceTitleListBinding

class InvoiceTitleListActivity : CommonActivity<ActivityInvoiceTitleListBinding>() {

    companion object {
        fun startActivity(context: Context?) {
            context?.let {
                val intent = Intent(it, InvoiceTitleListActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    private val viewModel by viewModels<InvoiceViewModel>()

    /**
     * Adapter position of the last tapped row, or -1 when none is pending; the delete result uses
     * it to know which row to remove.
     */
    private var curClickPos = -1

    private val mAdapter by lazy {
        InvoiceTitleAdapter()
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        // The item is read at tap time, so the dialog callback deletes the title of the row that
        // was tapped.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            curClickPos = position
            when (view.id) {
                R.id.delete -> {
                    HintDialog(this)
                        .setTitle("是否删除发票抬头")
                        .setBottomBtnText("我再想想", "删除")
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(object : HintDialog.OnClickListener() {
                            override fun onClickBottomBtnRight() {
                                // Only sends the request; the row stays until deleteTitleResult
                                // reports true.
                                viewModel.deleteInvoiceTitle(item.invoiceRiseId)
                            }
                        })
                        .showDialog()
                }
            }
        }

        mBinding.addTitleBtn.clickDelay {
            AddInvoiceTitleActivity.startActivity(this)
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

        // A failed or empty answer ends the pull-to-refresh spinner too.
        viewModel.isFinishRefresh().observe(this) {
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.titleListResult.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            // Replaces the whole list rather than appending.
            mAdapter.setNewInstance(it)
        }

        viewModel.deleteTitleResult.observe(this) {
            // For example, deleting row 2 calls removeAt(2) and then resets to -1, so a repeated
            // true does not remove a second row.
            if (it && curClickPos >= 0) {
                mAdapter.removeAt(curClickPos)
                curClickPos = -1
            }
        }

        // Any post on this key reloads the list, whatever Boolean it carries.
        LiveDataBus.get().with("refresh_invoice_title", Boolean::class.java).observe(this) {
            getList(true)
        }
    }

    override fun loadData() {
        getList(true)
    }


    /**
     * Defaults to no loading dialog because pull-to-refresh already shows its own spinner.
     */
    private fun getList(isShow: Boolean = false) {
        viewModel.getAllInvoiceTitle(isShow)
    }
}
