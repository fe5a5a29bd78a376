/*
 * Shows a paged list of community entries with pull-to-refresh and load-more, asking
 * CommunityViewModel for the page held in curPage and either replacing or appending the adapter
 * data depending on that page. Tapping an item opens a detail screen chosen by the item's type and
 * records its position. An observer registered on LiveDataBus in initObserve and removed in
 * onDestroyView then patches that recorded item's counters, or removes it, when an event with a
 * matching id arrives.
 */
package com.soldera.fatiantian.core.community.trial

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.adapter.CommunityAdapter
import com.soldera.fatiantian.core.community.dynamic.DynamicDetailActivity
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.databinding.FragmentTrialCasesBinding
import com.soldera.fatiantian.databinding.HeaderTrialCasesBinding
import com.soldera.fatiantian.ext.formatNumber

class TrialCasesFragment : CommonFragment<FragmentTrialCasesBinding>() {

    companion object {
        fun newInstance(): TrialCasesFragment {
            return TrialCasesFragment()
        }
    }

    private lateinit var mAdapter: CommunityAdapter
    private val cViewModel by viewModels<CommunityViewModel>()
    /**
     * One-based page index. Refresh resets it to 1, load-more increments it before requesting, and
     * the finish signal rolls it back.
     */
    private var curPage = 1
    /**
     * Adapter data index of the last tapped item, not counting headers; -1 means nothing has been
     * tapped yet.
     */
    private var clickPosition = -1

    override fun initView() {
        mAdapter = CommunityAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so getArticleList sends the next page. If
            // isFinishRefresh fires instead of data, the observer undoes this step so the same
            // page is retried.
            curPage++
            getArticleList()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            val item = mAdapter.getItem(position)
            // Types other than these three open nothing, but clickPosition is still updated.
            when (item.type) {
                "1" -> {
                    TopicDetailActivity.startActivity(context, item.id)
                }

                "2" -> {
                    //动态
                    DynamicDetailActivity.startActivity(context, item.id)
                }

                "3" -> {
                    //案例
                    TrialCasesWebActivity.startActivity(context, item.id)
                }
            }
        }


    }

    override fun initObserve() {
        //完成刷新
        cViewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Rolls back the page advanced by load-more. For example, a failed request for page 3
            // leaves curPage at 2, while page 1 stays at 1.
            if (curPage > 1) curPage--
        }

        cViewModel.articleData.observe(this) {
            // Page 1 replaces the list and updates the empty view only when items is non-null.
            // Later pages append.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                it.items?.let { items -> setEmptyView(items.size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { dynamics -> mAdapter.addData(dynamics) }
            }

            // A missing next anchor marks the last page: load-more is disabled and one no-data
            // footer is added. The footerLayoutCount check stops repeated last pages from stacking
            // footers.
            if (it.anchor?.next.isNullOrEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (mAdapter.footerLayoutCount == 0) {
                    val footerView =
                        layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
                    mAdapter.addFooterView(footerView)
                }
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        }

        //详情页操作后同步点击的列表项
        val liveData =
            LiveDataBus.get().with("refresh_school_course", MutableMap::class.java)
        // observeForever is not tied to a lifecycle, so the instance is kept in caseObserver
        // through also and removed by hand in onDestroyView.
        liveData.observeForever(Observer<MutableMap<*, *>> {
            try {
                // The bounds check guards against a list that was refreshed and shrank after the
                // tap.
                if (clickPosition != -1 && clickPosition < mAdapter.itemCount) {
                    val item = mAdapter.getItem(clickPosition)

                    val id = it["id"] as String
                    // Events for any other id are ignored, so only the tapped item changes.
                    if (item.id != id) return@Observer
                    val type = it["type"] as String
                    when (type) {
                        "1" -> {
                            // Counts are stored as strings. Text that is not numeric makes toInt
                            // throw, and the catch below absorbs it.
                            item.collectNum = (item.collectNum.toInt() + 1).toString()
                        }

                        "3" -> {
                            val num = item.collectNum.toInt() - 1
                            item.collectNum = num.formatNumber()
                        }

                        "7" -> {
                            item.browseNum = (item.browseNum.toInt() + 1).toString()
                        }

                        AppConst.ARTICLE_IS_DELETE -> {
                            mAdapter.remove(item)
                        }
                    }
                    if (type != AppConst.ARTICLE_IS_DELETE) {
                        // Adapter positions include headers. With one header and clickPosition 4,
                        // position 5 is notified. The delete case skips this call.
                        mAdapter.notifyItemChanged(clickPosition + mAdapter.headerLayoutCount)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.also { caseObserver = it })
    }

    override fun onDestroyView() {
        // Without this removal, bus events would keep reaching this fragment's adapter after its
        // view is gone.
        caseObserver?.let { LiveDataBus.get().with("refresh_school_course", MutableMap::class.java).removeObserver(it) }
        caseObserver = null
        super.onDestroyView()
    }

    private var caseObserver: Observer<MutableMap<*, *>>? = null
    private lateinit var headBinding: HeaderTrialCasesBinding
    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    override fun loadData() {

    }


    /**
     * The first request happens here because loadData is empty.
     */
    override fun lazyLoadData() {
        getArticleList()
    }

    private fun getArticleList() {
        // Sends whatever curPage holds, so callers set curPage before calling this.
        cViewModel.getArticleList("3", curPage, "4")
    }

}
