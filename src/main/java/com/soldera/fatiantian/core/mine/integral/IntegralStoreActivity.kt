/*
 * Shows a paged two-column grid of point-store items and lets a logged-in user exchange one after
 * confirming in a bottom dialog. Pull-to-refresh resets curPage to 1 and load-more advances it,
 * and both then call getPointStore. The pointStoreData observer reads curPage to decide whether to
 * replace or append records, so curPage must be set before each request is made. For an exchange,
 * the code records clickPos, sends the item id to exchangeResult, and the observer either opens
 * the success screen or removes the clicked row.
 */
package com.soldera.fatiantian.core.mine.integral

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.mine.integral.adapter.IntegralStoreAdapter
import com.soldera.fatiantian.databinding.ActivityIntegralStoreBinding

class IntegralStoreActivity : CommonActivity<ActivityIntegralStoreBinding>() {
    private val viewModel: IntegralViewModel by viewModels()
    private lateinit var mAdapter: IntegralStoreAdapter

    /**
     * Starting at 1 makes the first loadData response replace the adapter's list instead of
     * appending to it.
     */
    private var curPage = 1
    /**
     * -1 means no item has been clicked yet, and the exchange observer removes a row only once
     * this holds a real position.
     */
    private var clickPos = -1

    override fun initView() {
        mBinding.titleBar.setTitleTxtColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_back_white))

        mAdapter = IntegralStoreAdapter()

        mBinding.recyclerView.setHasFixedSize(true)
        val manager = GridLayoutManager(this, 2).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getPointStore(curPage)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage += 1
            viewModel.getPointStore(curPage)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            if (isLogin()) {
                clickPos = position
                val item = mAdapter.getItem(position)
                HintDialog(this)
                    .setTitle("确认兑换【${item.name}】")
                    .setContent("兑换后，不可撤销。可前往【专家咨询】模块使用")
                    .setGravity(Gravity.BOTTOM)
                    .setBottomBtnText("取消","确认兑换")
                    .setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            viewModel.exchangeResult(item.id)
                        }
                    })
                    .showDialog()
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.pointStoreData.observe(this, {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Page 1, as after a refresh, replaces the whole list; any later page appends, and a
            // null records list adds nothing on append.
            if (curPage == 1) {
                mAdapter.setNewInstance(it.records)
            } else {
                it.records?.let { it1 -> mAdapter.addData(it1) }
            }

            // Once the current page reaches the reported page count, for example page 3 of 3, the
            // no-data footer shows and load-more is turned off. Otherwise any footer is removed so
            // paging can go on.
            if (curPage >= it.pages) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        })
        viewModel.exchangeResult.observe(this, {
            if (it != null) {
                ExchangeSuccessActivity.startActivity(this)
                finish()
            } else if (clickPos != -1){
                mAdapter.removeAt(clickPos)
            }
        })
    }

    fun setFooter() {
        // Checking footerLayoutCount stops repeated last-page responses from stacking a second
        // footer.
        if (mAdapter.footerLayoutCount == 0) {
            val view = layoutInflater.inflate(com.soldera.fatiantian.R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(view)
        }
    }

    override fun loadData() {
        viewModel.getPointStore(curPage)
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }

    companion object {
        fun startActivity(context: Context?) {
            // A null context starts nothing.
            context?.run {
                startActivity(Intent(context,IntegralStoreActivity::class.java))
            }
        }
    }
}
