/*
 * Shows a paged course list with a header, a search entry, pull-to-refresh and load-more, and
 * opens course details when an item is tapped. Listeners set curPage and ask SchoolViewModel for
 * that page. Observers of loadStatus, isFinishRefresh and courseData then replace or append
 * adapter data and turn the refresh gestures on or off. clickPosition, set on tap, is shared with
 * a LiveDataBus observer on "refresh_school_course" that updates that item's counters or removes
 * it. That observer is registered with observeForever, so it is not bound to a lifecycle and
 * onDestroy removes it.
 */
package com.soldera.fatiantian.core.school

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.extension.setOnSafeOperation
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.school.adapter.LawSchoolAdapter
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.databinding.FragmentLawSchoolBinding
import com.soldera.fatiantian.databinding.HeaderLawSchoolBinding
import com.soldera.fatiantian.ext.formatNumber

class LawSchoolFragment : CommonFragment<FragmentLawSchoolBinding>() {
    private val viewModel: SchoolViewModel by viewModels()
    lateinit var mAdapter: LawSchoolAdapter
    private lateinit var headBinding: HeaderLawSchoolBinding
    /**
     * The page number starts at 1. Refresh resets it to 1, and load-more raises it before the
     * request.
     */
    private var curPage = 1
    /**
     * Kept so the bus observer can be removed when initObserve registers a new one, and again in
     * onDestroy.
     */
    private var refreshObserver: Observer<Map<*, *>>? = null

    //点击position
    var clickPosition = -1

    override fun initView() {
        stateLayout = mBinding.stateLayout
        mAdapter = LawSchoolAdapter()
        headBinding = HeaderLawSchoolBinding.inflate(layoutInflater)
        mAdapter.addHeaderView(headBinding.root)
        mBinding.recyclerView.setHasFixedSize(true)
        val mManager = LinearLayoutManager(context)
        mManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = mManager
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.headerWithEmptyEnable = true
    }

    override fun initListener() {
        mBinding.etSearch.clickDelay {
            //学习教程搜索
            SearchActivity.startActivity(context, type = "search_fxy")
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Adds up dy since the listener was attached, so it follows the total scroll offset.
            // For example, 250 down then 100 up gives 150, which hides topView.
            private var scrolledDistance = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledDistance += dy
                LogUtils.d("getRecyclerViewScrollY------$scrolledDistance")
                if (scrolledDistance > 200) {
                    mBinding.topView.visibility = View.VISIBLE
                } else {
                    mBinding.topView.visibility = View.GONE
                }
            }
        })

        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting before the request makes the courseData observer treat the answer as a
            // fresh first page.
            curPage = 1
            getCourseList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            getCourseList()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            setOnSafeOperation {
                // Remembered so a later bus event can find this item after returning from the
                // details screen.
                clickPosition = position
                val item = mAdapter.getItem(position)
                CourseDetailsActivity.startActivity(context, item.id)
            }
        }
    }

    override fun initObserve() {
        //页面状态
        viewModel.loadStatus.observe(this) {
            // Any load status disables both gestures until courseData turns them back on.
            mBinding.refreshLayout.setEnableRefresh(false)
            mBinding.refreshLayout.setEnableLoadMore(false)
            setStateLayout(it)
        }
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.courseData.observe(this) {
            goneStateLayout()
            // Page 1 replaces the list and decides the empty view. Later pages only append.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.setEnableRefresh(true)
                mAdapter.setNewInstance(it.items)
                // When items is null, setEmptyView is not called, so the previous empty-view state
                // stays.
                it.items?.size?.let { size -> setEmptyView(size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }
            // A missing or empty next anchor marks the last page. Load-more is disabled and a
            // single no-data footer is added, and the footerLayoutCount check keeps repeated last
            // pages from stacking footers.
            if (it?.anchor?.next.isNullOrEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (mAdapter.footerLayoutCount == 0) {
                    val view = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
                    mAdapter.addFooterView(view)
                }
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
        // Drops any earlier registration so a repeated initObserve does not leave two observers
        // running.
        refreshObserver?.let { LiveDataBus.get().with("refresh_school_course", Map::class.java).removeObserver(it) }
        val observer = Observer<Map<*, *>> {
            try {
                // Ignores events when nothing was tapped or the remembered position is now past
                // itemCount.
                if (clickPosition == -1 || clickPosition >= mAdapter.itemCount) {
                    return@Observer
                }
                val item = mAdapter.getItem(clickPosition)
                // This is an unchecked cast, so a non-String value fails later at a cast and lands
                // in the catch below.
                it as Map<String, String>
                // Only an event whose id matches the tapped item changes it.
                if (item.id != it["id"] as String) {
                    return@Observer
                }
                val type = it["type"] as String
                val value = it["value"] as String
                // Counts are stored as strings and parsed with toInt, so a non-numeric count
                // throws and is caught below. For example, likesNum "9" with type "2" becomes
                // "10". Type "6" subtracts value, so commentsNum "5" with value "2" gives 3,
                // passed through formatNumber.
                when (type) {
                    "1" -> //收藏
                        item.favoritesNum = (item.favoritesNum.toInt() + 1).toString()

                    "2" -> //点赞
                        item.likesNum = (item.likesNum.toInt() + 1).toString()

                    "3" -> //取消收藏
                        item.favoritesNum = (item.favoritesNum.toInt() - 1).formatNumber()

                    "4" -> //取消点赞
                        item.likesNum = (item.likesNum.toInt() - 1).formatNumber()

                    "5" -> //评论
                        item.commentsNum = (item.commentsNum.toInt() + 1).toString()

                    "6" -> //删除评论
                        item.commentsNum = (item.commentsNum.toInt() - value.toInt()).formatNumber()

                    "7" -> //浏览量
                        item.visits = (item.visits.toInt() + 1).toString()

                    AppConst.ARTICLE_IS_DELETE -> //删除
                        mAdapter.remove(item)
                }
                if (type != AppConst.ARTICLE_IS_DELETE) {
                    // The adapter position counts header rows, so headerLayoutCount is added. With
                    // one header, clickPosition 3 refreshes row 4. Removal is skipped because
                    // remove updates the list itself.
                    mAdapter.notifyItemChanged(clickPosition + mAdapter.headerLayoutCount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        refreshObserver = observer
        LiveDataBus.get().with("refresh_school_course", Map::class.java).observeForever(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshObserver?.let { LiveDataBus.get().with("refresh_school_course", Map::class.java).removeObserver(it) }
        refreshObserver = null
    }

    /**
     * A size of 0 shows the empty view, and any other size removes it.
     */
    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    override fun loadData() {
        getCourseList()
    }

    override fun onReLoad() {
        super.onReLoad()
        // A retry requests the current curPage again rather than resetting to 1.
        getCourseList()
    }

    private fun getCourseList() {
        viewModel.getCourseList(curPage)
    }
}
