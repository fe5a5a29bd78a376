/*
 * Shows community articles in a paged, pull-to-refresh vertical list and opens a detail screen
 * chosen by each item's type. Refresh and load-more set curPage, then ask CommunityViewModel for
 * that page. The articleData observer replaces or appends items. It also turns load-more and a
 * no-more-data footer on or off based on anchor.next. A bus observer, registered in initObserve
 * and removed in onDestroy, changes the counts on the last clicked item or removes that item.
 */
package com.soldera.fatiantian.core.community.dynamic

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.adapter.CommunityAdapter
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.community.trial.TrialCasesWebActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.databinding.FragmentDongTaiBinding
import com.soldera.fatiantian.ext.formatNumber

/**
 * 动态
 */
class DynamicFragment : CommonFragment<FragmentDongTaiBinding>() {
    private val cViewModel: CommunityViewModel by viewModels()
    private lateinit var mAdapter: CommunityAdapter
    /**
     * Pages start at 1. Page 1 replaces the list and any higher page is appended.
     */
    private var curPage = 1

    companion object {
        fun newInstance(): DynamicFragment {
            return DynamicFragment()
        }
    }

    override fun initView() {
        mAdapter = CommunityAdapter()
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.headerWithEmptyEnable = true
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, and the isFinishRefresh observer steps it
            // back.
            curPage++
            getArticleList()
        }

        // The clicked position is stored so the bus observer knows which row to update. Types
        // other than "1", "2" and "3" do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            clickPosition = position
            val item = mAdapter.getItem(position)
                when (item.type) {
                "1" -> TopicDetailActivity.startActivity(context, item.id)//跳转话题
                "2" -> DynamicDetailActivity.startActivity(context, item.id)//跳转动态详情
                "3" -> TrialCasesWebActivity.startActivity(context, item.id)//跳转真题案例
            }

        }
    }

    override fun initObserve() {
        // Every emission ends both spinners and lowers curPage by one if it is above 1. For
        // example, if page 3 was requested, curPage drops to 2, so the next load-more asks for
        // page 3 again.
        cViewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        cViewModel.articleData.observe(this) {
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                // When items is null, the empty view is left as it was.
                it.items?.size?.let { it1 -> setEmptyView(it1) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }
            val next = it.anchor?.next
            // A null or empty anchor.next means there are no more pages.
            if (next.isNullOrEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                // This check stops a second footer from being added when the last page arrives
                // again.
                if (mAdapter.footerLayoutCount == 0) {
                    val footerView: View = layoutInflater.inflate(
                        R.layout.footer_list_nodata_layout, null,
                        false
                    )

                    mAdapter.addFooterView(footerView)
                }
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        }

        // Any earlier observer is removed first, so repeated initObserve calls do not stack
        // observers on the bus.
        courseObserver?.let {
            LiveDataBus.get().with("refresh_school_course", MutableMap::class.java).removeObserver(it)
        }
        val observer = Observer<MutableMap<*, *>> {
            try {
                // The bounds check skips positions that are out of date. clickPosition starts at
                // 0, so before any click the first item is the target.
                if (clickPosition != -1 && clickPosition < mAdapter.itemCount) {
                    val item = mAdapter.getItem(clickPosition)

                    //修改广播的item和本地缓存的item一致才修改
                    if (item.id != it["id"] as String) {
                        return@Observer
                    }

                    // Types 1 and 3 add or remove a collect, and 2 and 4 add or remove a like.
                    // Type 5 adds a comment and 7 adds a view. Type 6 subtracts value from the
                    // comment count, so "10" minus "3" gives 7, passed through formatNumber.
                    val type = it["type"] as String
                    val value = it["value"] as String
                    when (type) {
                        "1" -> item.collectNum = "${item.collectNum.toInt() + 1}"
                        "2" -> item.giveLikeNum = "${item.giveLikeNum.toInt() + 1}"
                        "3" -> item.collectNum = (item.collectNum.toInt() - 1).formatNumber()
                        "4" -> item.giveLikeNum = (item.giveLikeNum.toInt() - 1).formatNumber()
                        "5" -> item.totalComments = "${item.totalComments.toInt() + 1}"
                        "6" -> item.totalComments =
                            (item.totalComments.toInt() - value.toInt()).formatNumber()

                        "7" -> item.browseNum = ("${item.browseNum.toInt() + 1}")

                        AppConst.ARTICLE_IS_DELETE -> mAdapter.remove(item)
                    }
                    // remove already updates the adapter. Other types need a manual notify, offset
                    // by the header count because adapter positions include headers.
                    if (type != AppConst.ARTICLE_IS_DELETE) {
                        mAdapter.notifyItemChanged(clickPosition + mAdapter.headerLayoutCount)
                    }
                }
            } catch (e: Exception) {
                // Failed casts or non-numeric counts are caught here, so the observer stays
                // registered.
                e.printStackTrace()
            }


        }
        courseObserver = observer
        // observeForever ignores the lifecycle, which is why onDestroy removes the observer.
        LiveDataBus.get().with("refresh_school_course", MutableMap::class.java).observeForever(observer)
    }

    override fun onDestroy() {
        courseObserver?.let {
            LiveDataBus.get().with("refresh_school_course", MutableMap::class.java).removeObserver(it)
        }
        courseObserver = null
        super.onDestroy()
    }

    /**
     * A size of zero shows the shared empty view, and any other size removes it.
     */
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
     * The first request happens here and uses the current curPage.
     */
    override fun lazyLoadData() {
        getArticleList()
    }

    private fun getArticleList() {
        // Requests page curPage; the other two arguments are fixed.
        cViewModel.getArticleList("2", curPage, "4")
    }


    /**
     * 点击的位置
     */
    private var clickPosition = 0

    /**
     * Holds the registered bus observer so it can be removed later.
     */
    private var courseObserver: Observer<MutableMap<*, *>>? = null


}
