/*
 * Shows a paged community feed with an optional carousel header of hot topics, and handles the
 * report and block actions from each row's More button. The refresh and load-more listeners set
 * curPage and request articles from CommunityViewModel. The articleData observer then replaces or
 * appends rows based on curPage, and switches load-more on or off from the anchor's next value.
 * Each inner hot-topic list becomes one ViewPager page, prebuilt into viewList and served by
 * pagerAdapter. A bus observer registered with observeForever edits counters of the row at
 * clickPosition, and onDestroy unregisters it.
 */
package com.soldera.fatiantian.core.community.topic

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.base.view.CustomLinearLayoutManager
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.ArticleBean
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.dialog.HintDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.adapter.CommunityAdapter
import com.soldera.fatiantian.core.community.dialog.MoreActionDialog
import com.soldera.fatiantian.core.community.dialog.ReportSelectDialog
import com.soldera.fatiantian.core.community.dynamic.DynamicDetailActivity
import com.soldera.fatiantian.core.community.topic.hot.HeaderHotTopicChildAdapter
import com.soldera.fatiantian.core.community.trial.TrialCasesWebActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.databinding.FragmentHotTopicBinding
import com.soldera.fatiantian.databinding.HeaderHotTopicBinding
import com.soldera.fatiantian.databinding.HeaderHotTopicChildBinding
import com.soldera.fatiantian.ext.formatNumber

class TopicFragment : CommonFragment<FragmentHotTopicBinding>() {

    companion object {
        fun newInstance(): TopicFragment = TopicFragment()
    }

    /**
     * Assigned only in initView, so listeners and observers that touch it need initView to have
     * run first.
     */
    private lateinit var mAdapter: CommunityAdapter
    /**
     * All three view models come from viewModels(), so they are scoped to this fragment.
     */
    private val viewModel: TopicViewModel by viewModels()
    private val cViewModel: CommunityViewModel by viewModels()
    private val actionViewModel: CommunityActionViewModel by viewModels()

    /**
     * 1-based page number. Refresh resets it to 1 and load-more increments it before requesting,
     * and the articleData observer reads it to choose between replacing and appending rows.
     */
    private var curPage = 1
    private var moreActionDialog: MoreActionDialog? = null
    private var curReportItem: ArticleBean? = null //当前举报的item数据
    private var reportSelectDialog: ReportSelectDialog? = null //选择举报理由
    /**
     * Data position of the last tapped row, or -1 before any tap. The bus observer uses it to find
     * the row whose counters changed, and it is not reset after rows are removed, which is why
     * that observer checks the bounds and the id.
     */
    private var clickPosition = -1 //记录点击item对应的位置
    /**
     * When true, a refresh skips reloading hot topics.
     */
    private var isRemoveHotTopic = false
    /**
     * Kept so onDestroy can remove the observeForever registration, which no lifecycle owner ends.
     */
    private var courseObserver: Observer<Map<*, *>>? = null

    override fun initView() {
        mAdapter = CommunityAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter
        // Lets the hot-topic header stay visible while the empty view is shown.
        mAdapter.headerWithEmptyEnable = true
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Back to page 1 so the articleData observer replaces the list instead of appending.
            curPage = 1
            // Refresh reloads hot topics only for logged-in users, while loadData requests them
            // without this check.
            if (UserInfoManager.isLogin()) {
                if (!isRemoveHotTopic) {
                    viewModel.getHotTopic()
                }
            }
            getArticleList()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request. If isFinishRefresh later emits, its observer steps
            // the page back by one.
            curPage++
            getArticleList()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            val item = mAdapter.getItem(position)
            // Any type other than "1", "2" or "3" opens nothing.
            when (item.type) {
                "1" -> { //话题
                    TopicDetailActivity.startActivity(context, item.id);
                }
                "2" -> { //动态
                    DynamicDetailActivity.startActivity(context, item.id);
                }
                "3" -> { //法考庭审
                    TrialCasesWebActivity.startActivity(context, item.id)
                }
            }
        }

        //更多
        mAdapter.setOnMoreClickListener(object : CommunityAdapter.OnMoreClickListener {
            override fun click(item: ArticleBean) {
                // Only logged-in users get the dialog. isLogin() comes from CommonFragment.
                if (isLogin()) {
                    showMoreActionDialog(item)
                }
            }
        })
    }

    /**
     * 更多操作
     */
    private fun showMoreActionDialog(item: ArticleBean?) {
        // If the fragment has no context, no dialog is shown.
        context?.let {
            moreActionDialog = MoreActionDialog(it)
            moreActionDialog?.setOnClickListener(object : MoreActionDialog.OnClickListener {
                override fun clickReport() {
                    // Saved because the reasons arrive asynchronously. The reportReasonList
                    // observer opens the selection dialog later, and the submit reads this field.
                    curReportItem = item
                    actionViewModel.getReportReason()
                }

                override fun clickAddBlack() {
                    // The author id can be null when item is null, and it is passed on unchanged.
                    showAddBlackConfirmDialog(item?.createId)
                }
            })
            moreActionDialog?.showDialog()
        }

    }

    /**
     * 显示举报原因选择
     */
    private fun showReportReasonSelect() {
        context?.let {
            reportSelectDialog = ReportSelectDialog(it)
            //填充数据
            reportSelectDialog?.setData(actionViewModel.reportReasonList.value.orEmpty());
            reportSelectDialog?.setOnClickListener(object : ReportSelectDialog.OnClickListener {
                override fun clickReportReasonSelect(id: String, reason: String) {
                    // Author and article ids are read from curReportItem when a reason is picked,
                    // not when the dialog opened.
                    actionViewModel.report(
                        curReportItem?.createId,
                        curReportItem?.id, id, reason, "1"
                    )
                }
            })
            reportSelectDialog?.showDialog()
        }
    }

    /**
     * 添加黑名单确认框
     */
    fun showAddBlackConfirmDialog(id: String?) {
        context?.let {
            // Only the right bottom button blocks the user, and any other choice does nothing.
            HintDialog(it).setTitle("确定拉黑该用户？")
                .setContent("可在「我的-设置-隐私设置」中解除")
                .setGravity(Gravity.CENTER)
                .setOnClickListener(object : HintDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        actionViewModel.addToBlack(id)
                    }
                }).showDialog()
        }
    }

    override fun initObserve() {
        viewModel.hotTopicData.observe(this, Observer {
            // An empty result leaves any existing header as it is.
            if (it.isNotEmpty()) {
                initHeadView(it)
            }
        })

        cViewModel.isFinishRefresh.observe(this, { b ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Undoes the load-more increment, so a retry requests the same page. For example, a
            // failed request for page 3 leaves curPage at 2, and the next load-more asks for 3
            // again.
            if (curPage > 1) curPage--
        })

        cViewModel.articleData.observe(this, Observer {
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                // When items is null, the empty view is left unchanged.
                it.items?.let { items ->
                    setEmptyView(items.size)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { items ->
                    mAdapter.addData(items)
                }
            }
            // A missing anchor or blank next marks the last page. Load-more is disabled and one
            // "no data" footer is added, and the footerLayoutCount check stops repeats. Otherwise
            // load-more is re-enabled and the footer is dropped.
            if (it.anchor == null || it.anchor?.next.isNullOrEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (mAdapter.footerLayoutCount == 0) {
                    val footerView = layoutInflater.inflate(
                        R.layout.footer_list_nodata_layout,
                        null, false
                    )
                    mAdapter.addFooterView(footerView)
                }
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        })

        // observeForever keeps this active whatever the fragment's state, and onDestroy removes it
        // through courseObserver.
        LiveDataBus.get().with("refresh_school_course", Map::class.java)
            .observeForever(Observer<Map<*, *>> {
                try {
                    // Guards against no tap yet, or a position past the end after rows were
                    // removed.
                    if (clickPosition == -1 || clickPosition >= mAdapter.itemCount) {
                        return@Observer
                    }
                    val item = mAdapter.getItem(clickPosition)
                    // A missing key or a non-String value throws here, and the catch below logs
                    // it.
                    val id = it["id"] as String
                    // Ignores events about any article other than the tapped one.
                    if (item.id != id) { //触发刷新的item不是当前需要刷新的item
                        return@Observer
                    }
                    val type = it["type"] as String
                    val value = it["value"] as String
                    when (type) {
                        "1" -> { //收藏加一
                            // Counters are stored as strings. For example, collectNum "5" becomes
                            // "6", and any non-integer text makes toInt throw, which the catch
                            // swallows.
                            item.collectNum = (item.collectNum.toInt() + 1).toString()
                        }
                        "2" -> { //点赞加一
                            item.giveLikeNum = (item.giveLikeNum.toInt() + 1).toString()
                        }
                        "3" -> { //取消收藏
                            // Decrements go through formatNumber rather than toString.
                            item.collectNum = (item.collectNum.toInt() - 1).formatNumber()
                        }
                        "4" -> { //取消点赞
                            item.giveLikeNum = (item.giveLikeNum.toInt() - 1).formatNumber()
                        }
                        "5" -> { //评论加一
                            item.totalComments = (item.totalComments.toInt() + 1).toString()
                        }
                        "6" -> {//删除评论
                            // value is the number of removed comments. For example, totalComments
                            // "10" with value "3" gives 7, passed through formatNumber.
                            item.totalComments = (item.totalComments.toInt() - value.toInt()).formatNumber()
                        }
                        "7" -> {//增加浏览量
                            item.browseNum = (item.browseNum.toInt() + 1).toString()
                        }
                        AppConst.ARTICLE_IS_DELETE -> { //数据删除刷新列表
                            mAdapter.remove(item)
                        }
                    }
                    if (type != AppConst.ARTICLE_IS_DELETE) {
                        // Adapter positions count headers. With one header, data position 2 is
                        // adapter position 3. Deleted rows are skipped because remove updates the
                        // list itself.
                        mAdapter.notifyItemChanged(clickPosition + mAdapter.headerLayoutCount);
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }.also { courseObserver = it })

        // A newly published topic shows once the list reloads from page 1.
        LiveDataBus.get().with("refresh_topic_data", Boolean::class.java).observe(this) {
            curPage = 1
            getArticleList()
        }

        // ==== 更多操作：举报、拉黑 ====
        actionViewModel.reportReasonList.observe(this, {
            // A null or empty reason list opens nothing.
            if (!it.isNullOrEmpty()) {
                showReportReasonSelect()
            }
        })

        actionViewModel.addToBlackResult.observe(this, {
            if (!it.isNullOrEmpty()) {
                // The non-empty check above makes the !! hold. The returned string is passed to
                // removeItem.
                mAdapter.removeItem(it!!)
                AppToast.showShortSafe("已屏蔽该用户所有内容")
            }
        })

        actionViewModel.reportResult.observe(this, {
            // Only a true result shows the toast, and false or null stay silent.
            if (it == true) {
                AppToast.showShortSafe("举报已提交")
            }
        })
    }

    fun setEmptyView(size: Int) {
        // A size of 0 shows getEmptyView(), and any other size removes the empty view.
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    override fun loadData() {
        // Unlike refresh, this requests hot topics without a login check.
        viewModel.getHotTopic()
        getArticleList()
    }

    private fun getArticleList() {
        // curPage is the only varying argument, and the other two are fixed.
        cViewModel.getArticleList("1", curPage, "4")
    }


    /**
     * Set the first time initHeadView runs, and reused by later calls.
     */
    private lateinit var headBinding: HeaderHotTopicBinding
    /**
     * One root view per hot-topic page, rebuilt on each initHeadView and read by pagerAdapter.
     */
    var viewList: MutableList<View> = mutableListOf()
    private fun initHeadView(list: List<List<HotTopicBean>>) {
        // The header, its page listener and the scroll to top happen only once. The scroll makes
        // the newly added header visible.
        if (!mAdapter.hasHeaderLayout()) {
            headBinding = HeaderHotTopicBinding.inflate(layoutInflater)
            mAdapter.addHeaderView(headBinding.root)
            headBinding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(position: Int) {

                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the dot indicator on the selected page.
                    headBinding.dotManager.setDotPosition(position)
                }
            })
            //将RecyclerView滑到顶部
            (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0,
                0
            )
        }

        // Pages and dots are rebuilt from scratch. For example, three inner lists give three pages
        // and three dots. Reassigning the adapter afterwards makes the ViewPager read the new
        // count.
        viewList.clear()
        headBinding.dotManager.setDotsView(context, list.size)
        for (i in list.indices) {
            initHeadChild(i, list[i])
        }
        headBinding.mViewPager.adapter = pagerAdapter
    }

    private fun initHeadChild(page: Int, list: List<HotTopicBean>) {
        val contentBinding = HeaderHotTopicChildBinding.inflate(layoutInflater)
        // Each page's adapter receives its page index.
        val adapter = HeaderHotTopicChildAdapter(page)
        val linearLayoutManager = CustomLinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        contentBinding.hotTopic.layoutManager = linearLayoutManager
        contentBinding.hotTopic.adapter = adapter
        adapter.setNewInstance(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            // Tapping a topic opens search with the topic text and the "search_sq" value.
            SearchActivity.startActivity(context, model.topic, "search_sq")
        }
        viewList.add(contentBinding.root)
    }

    /**
     * Serves the prebuilt views. instantiateItem attaches the stored view and returns it as the
     * key, destroyItem detaches it, and isViewFromObject compares by identity.
     */
    private var pagerAdapter: PagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the forever observer, which would otherwise keep this fragment reachable after
        // destruction.
        courseObserver?.let {
            LiveDataBus.get().with("refresh_school_course", Map::class.java).removeObserver(it)
        }
        courseObserver = null
    }

}
