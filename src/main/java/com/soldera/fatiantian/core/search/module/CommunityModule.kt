/*
 * Runs the community tab of the search screen: it shows a vertical list of articles, opens a
 * detail screen by article type on tap, and offers report and block actions through dialogs. init
 * must be called first, since it stores the activity, binding and view model before wiring the
 * list and observers. setActionViewModel has to be called before init, because initObserve only
 * subscribes to the action view model if one is already set. Paged results come from the search
 * view model. Count updates from other screens arrive on the "refresh_school_course" bus and are
 * applied to the last tapped item.
 */
package com.soldera.fatiantian.core.search.module

import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.bean.ArticleBean
import com.soldera.common.dialog.HintDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.adapter.CommunityAdapter
import com.soldera.fatiantian.core.community.dialog.MoreActionDialog
import com.soldera.fatiantian.core.community.dialog.ReportSelectDialog
import com.soldera.fatiantian.core.community.dynamic.DynamicDetailActivity
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.community.trial.TrialCasesWebActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.search.SearchViewModel
import com.soldera.fatiantian.databinding.ActivitySearchBinding

class CommunityModule(private val lifecycleOwner: LifecycleOwner) : SearchBaseModule() {
    private lateinit var mAdapter: CommunityAdapter
    /**
     * Adapter data position of the last tapped item, headers not counted. Bus updates are applied
     * to this item, so they assume the event comes from the screen that tap opened.
     */
    private var clickPosition = 0
    private var reportSelectDialog: ReportSelectDialog? = null
    private var moreActionDialog: MoreActionDialog? = null
    /**
     * Set when "more" is tapped. Its author id and article id are what a later report sends.
     */
    private var curReportItem: ArticleBean? = null
    private var actionViewModel: CommunityActionViewModel? = null

    override fun init(activity: SearchActivity, binding: ActivitySearchBinding, viewModel: SearchViewModel) {
        myActivity = activity
        mBinding = binding
        mViewModel = viewModel
        initView()
        // initView must run first: the observers use mAdapter, which is lateinit and would throw
        // if read before it is assigned.
        initObserve()
    }

    fun setActionViewModel(viewModel: CommunityActionViewModel) {
        actionViewModel = viewModel
    }

    private fun initView() {
        //初始化 recyclerView
        val linearLayoutManager = LinearLayoutManager(myActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding?.recyclerView?.layoutManager = linearLayoutManager
        mAdapter = CommunityAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            val bean = mAdapter.getItem(clickPosition)
            // Types "3" and "4" open the same web screen. Any other type does nothing.
            when ((bean.type)) {
                "1" -> {//话题
                    TopicDetailActivity.startActivity(myActivity, bean.id)
                }
                "2" -> { //动态详情
                    DynamicDetailActivity.startActivity(myActivity, bean.id)
                }
                "3" -> {
                    TrialCasesWebActivity.startActivity(myActivity, bean.id)
                }
                "4" -> {
                    TrialCasesWebActivity.startActivity(myActivity, bean.id)
                }
            }
        }
        //更多
        mAdapter.setOnMoreClickListener(object : CommunityAdapter.OnMoreClickListener {
            override fun click(item: ArticleBean) {
                // A logged-out user is sent to login, and neither curReportItem nor the dialog is
                // touched.
                if (!UserInfoManager.isLogin()) {
                    LoginActivity.startActivity(myActivity)
                    return
                }
                curReportItem = item
                showMoreActionDialog(item)
            }
        })
    }

    private fun initObserve() {
        mViewModel?.articleData?.observe(lifecycleOwner, Observer {
            setViewStatus(true)
            // Page 1 is a fresh search or refresh, so the list is replaced. Later pages are
            // appended.
            if (mViewModel?.curPage == 1) {
                mBinding?.refreshLayout?.finishRefresh()
                mAdapter.setNewInstance(it.items)
                //设置空数据页面
                if (it.items != null && it.items!!.isEmpty()) {
                    mAdapter.setEmptyView(com.soldera.common.R.layout.layout_content_empty)
                }
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }
            // A null anchor or an empty next means this is the last page. Load-more is turned off
            // and a no-more footer is added, and the footer count check keeps repeated last pages
            // from stacking footers.
            if (it.anchor?.next.isNullOrEmpty()) {
                mBinding?.refreshLayout?.setEnableLoadMore(false)
                //没有下一页时添加footerView
                if (mAdapter.footerLayoutCount == 0) {
                    val fv = myActivity?.layoutInflater?.inflate(R.layout.footer_list_nodata_layout, null, false)//暂无更多数据
                    if (fv != null) {
                        mAdapter.addFooterView(fv)
                    }
                }
            } else {
                mAdapter.removeAllFooterView()
                mBinding?.refreshLayout?.setEnableLoadMore(true)
            }
        })
        LiveDataBus.get().with("refresh_school_course", Map::class.java).observe(lifecycleOwner, Observer {
            try {
                // A missing or non-string entry makes the cast throw. That exception is caught
                // below, as are a bad number in toInt and a clickPosition outside the list.
                val type = it["type"] as String
                val value = it["value"] as String
                val item = mAdapter.getItem(clickPosition)
                // Counts are stored as strings and converted to change them. For example,
                // giveLikeNum "12" becomes "13" on type "2" and returns to "12" on type "4". Type
                // "6" subtracts value, so totalComments "10" with value "3" gives "7".
                when (type) {
                    "7" -> item.browseNum = (item.browseNum.toInt() + 1).toString()
                    "1" -> {
                        item.collectNum = (item.collectNum.toInt() + 1).toString()
                    }
                    "2" -> {
                        item.giveLikeNum = (item.giveLikeNum.toInt() + 1).toString()
                    }
                    "3" -> {
                        item.collectNum = (item.collectNum.toInt() - 1).toString()
                    }
                    "4" -> {
                        item.giveLikeNum = (item.giveLikeNum.toInt() - 1).toString()
                    }
                    "5" -> {
                        item.totalComments = (item.totalComments.toInt() + 1).toString()
                    }
                    "6" -> {
                        item.totalComments = (item.totalComments.toInt() - (value.toInt())).toString()
                    }
                    AppConst.ARTICLE_IS_DELETE -> { //删除
                        mAdapter.remove(item)
                    }
                }
                // A deleted row is already gone, so only other types refresh the row. The row
                // index is offset by the headers: position 4 with one header notifies row 5.
                if (type != AppConst.ARTICLE_IS_DELETE) {
                    mAdapter.notifyItemChanged(clickPosition + mAdapter.headerLayoutCount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        actionViewModel?.reportReasonList?.observe(lifecycleOwner, Observer {
            // Only a non-empty reason list opens the selector. This is the second step of the
            // report flow that clickReport starts.
            if (it != null && it.isNotEmpty()) {
                showReportReasonSelect()
            }
        })
        actionViewModel?.addToBlackResult?.observe(lifecycleOwner, Observer {
            if (it != null && it.isNotEmpty()) {
                // The non-empty result is passed to the adapter's removeItem before the toast is
                // shown.
                mAdapter.removeItem(it)
                AppToast.showShortSafe("已屏蔽该用户所有内容")
            }
        })
        actionViewModel?.reportResult?.observe(lifecycleOwner, Observer {
            if (it) {
                AppToast.showShortSafe("举报已提交")
            }
        })

    }

    /**
     * 显示更多操作弹框
     */
    private fun showMoreActionDialog(item: ArticleBean?) {
        myActivity?.let {
            // A new dialog is built on each tap. The report option only requests reasons, and the
            // selector opens later from the reportReasonList observer.
            moreActionDialog = MoreActionDialog(it)
            moreActionDialog?.setOnClickListener(object : MoreActionDialog.OnClickListener {
                override fun clickReport() {//举报
                    actionViewModel?.getReportReason()
                }

                override fun clickAddBlack() {
                    // Blocking targets the article's author through createId, after a confirmation
                    // dialog.
                    showAddBlackConfirmDialog(item?.createId)
                }
            })
            moreActionDialog?.showDialog()
        }
    }

    /**
     * 显示选择举报原因的弹框
     */
    private fun showReportReasonSelect() {
        myActivity?.let {
            reportSelectDialog = ReportSelectDialog(it)
            // Reads the reasons the observer just saw. orEmpty turns a null value into an empty
            // list.
            reportSelectDialog?.setData(actionViewModel?.reportReasonList?.value.orEmpty())
            reportSelectDialog?.setOnClickListener(object : ReportSelectDialog.OnClickListener {
                override fun clickReportReasonSelect(id: String, reason: String) {
                    // The ids come from curReportItem as it was set at the last "more" tap, and
                    // the last argument is always "1".
                    actionViewModel?.report(curReportItem?.createId, curReportItem?.id, id, reason, "1")
                }
            })
            reportSelectDialog?.showDialog()
        }
    }

    /**
     * 显示 添加黑名单确认 弹框
     */
    fun showAddBlackConfirmDialog(id: String?) {
        myActivity?.let {
            HintDialog(it).setTitle("确定拉黑该用户？")
                    .setContent("可在「我的-设置-隐私设置」中解除").setGravity(Gravity.CENTER)
                    .setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            // Only the right bottom button blocks the user. The result is handled
                            // by the addToBlackResult observer.
                            actionViewModel?.addToBlack(id)
                        }
                    })
                    .showDialog()
        }
    }
}
