/*
 * Runs the 公益捐赠 screen: a header with the user's points and achievement progress sits above a
 * paged article list. loadData resets curPage to 1 and calls getStats(true). Load-more raises
 * curPage and requests that page, and listResult replaces or appends items depending on curPage. A
 * donation goes from GivingIntegralDialog to wealDonate, and its result triggers a new getStats.
 * Both spinners end when loading is hidden or when isFinishRefresh fires.
 */
package com.soldera.fatiantian.core.mine.public_welfare

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.public_welfare.adapter.PublicWelfareAdapter
import com.soldera.fatiantian.core.mine.public_welfare.dialog.GivingIntegralDialog
import com.soldera.fatiantian.core.mine.public_welfare.dialog.GivingSuccessDialog
import com.soldera.fatiantian.databinding.ActivityPublicWelfareBinding
import com.soldera.fatiantian.databinding.HeaderPublicWelfareBinding

/**
 * 公益捐赠: my points, what I have donated and how far the next achievement is; donating points,
 * my achievements, and the public-welfare articles below.
 */
class PublicWelfareActivity : CommonActivity<ActivityPublicWelfareBinding>() {

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, PublicWelfareActivity::class.java))
        }
    }

    private val viewModel: PublicWelfareViewModel by viewModels()
    private val mAdapter = PublicWelfareAdapter()
    private lateinit var header: HeaderPublicWelfareBinding
    /**
     * curPage is the current list page. It is raised before a load-more request, rolled back by
     * isFinishRefresh and reset by loadData.
     */
    private var curPage = 1
    /**
     * Holds the available points parsed from wealData, or 0 when they are missing or non-numeric.
     * It gates the donate button.
     */
    private var myPoints = 0

    override fun initView() {
        mBinding.titleBar.setTitleStr("公益捐赠")
        header = HeaderPublicWelfareBinding.inflate(layoutInflater)
        mAdapter.addHeaderView(header.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { loadData() }
        mBinding.refreshLayout.setOnLoadMoreListener { viewModel.getPublicWelfareList(++curPage) }
        // 捐赠积分
        header.giving.clickDelay {
            // No dialog opens when there is nothing to donate; otherwise the dialog is handed
            // myPoints.
            if (myPoints <= 0) {
                AppToast.showShortSafe("暂无可捐赠积分")
                return@clickDelay
            }
            GivingIntegralDialog(this, myPoints).setCallback { viewModel.wealDonate(it) }.showDialog()
        }
        // 我的成就
        header.myCJ.clickDelay {
            MyAchieveActivity.startActivity(this)
        }
        header.myCJIv.clickDelay {
            MyAchieveActivity.startActivity(this)
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else {
                hideLoading()
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        viewModel.wealData.observe(this) {
            myPoints = it.points?.toIntOrNull() ?: 0
            val donated = it.donatedPoints?.toIntOrNull() ?: 0
            // nextIntegral is read as the points still needed, matching the 还需 text.
            val need = it.nextAchievementInfo?.nextIntegral?.toIntOrNull() ?: 0
            header.integral.text = "$myPoints"
            header.myGiveIntegral.text = "$donated"
            header.desc.text = "已获得${it.achievementCount ?: "0"}个成就"
            val next = it.nextAchievementInfo?.nextAchievement
            header.needTxt.text = if (next.isNullOrEmpty()) "已获得全部成就" else "距离「$next」成就还需捐赠${need}积分"
            // The bar's max is donated plus still-needed points, so 300 donated and 200 needed
            // gives a max of 500 with progress at 300. With no next achievement, the bar is shown
            // full.
            header.progress.max = donated + need
            header.progress.progress = if (next.isNullOrEmpty()) header.progress.max else donated
        }
        viewModel.donateResult.observe(this) {
            // A non-null result opens the success dialog with its QR code and achievement, while a
            // null result only shows a thank-you toast. Either way the stats reload to show the
            // new points.
            if (it != null) GivingSuccessDialog(this, it.qrCodeUrl, it.achievement).showDialog()
            else AppToast.showShortSafe("捐赠成功，感谢您的爱心")
            viewModel.getStats()
        }
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.listResult.observe(this) {
            val items = it.items ?: mutableListOf()
            // Page 1 replaces the list and later pages append to it. Null items count as an empty
            // page.
            if (curPage == 1) mAdapter.setNewInstance(items) else mAdapter.addData(items)
            // An empty or missing next anchor marks the last page. Load-more then turns off, and
            // the no-data footer is added once, guarded by hasFooterLayout. On any other page the
            // footer is removed.
            val last = it.anchor?.next.isNullOrEmpty()
            mBinding.refreshLayout.setEnableLoadMore(!last)
            if (!last) mAdapter.removeAllFooterView()
            else if (!mAdapter.hasFooterLayout()) {
                mAdapter.setFooterView(layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false))
            }
        }
    }

    override fun loadData() {
        curPage = 1
        viewModel.getStats(true)
    }
}
