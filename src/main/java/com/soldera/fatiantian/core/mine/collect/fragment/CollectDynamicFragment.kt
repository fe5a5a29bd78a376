/*
 * Shows a paged list of collected dynamics with pull-to-refresh and load-more, and a checkbox mode
 * for removing many of them from favorites at once. Page requests go through CollectViewModel;
 * each result is merged into the adapter, with the shared deleteIds list and isSelectAll flag
 * carried over onto the new items. The hosting CollectActivity toggles checkbox mode, select-all
 * and removal through the public methods here. CommunityActionViewModel sends the removal request.
 * A bus event drops the item the user last opened if it reports that item as deleted.
 */
package com.soldera.fatiantian.core.mine.collect.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.RecyclerViewDivider
import com.soldera.fatiantian.core.community.dynamic.DynamicDetailActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.collect.CollectViewModel
import com.soldera.fatiantian.core.mine.collect.adapter.DynamicCollectAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

class CollectDynamicFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    /**
     * Loads the collect pages and reports loading and finish state.
     */
    private val cViewModel by viewModels<CollectViewModel>()
    /**
     * Sends the unfavorite request and reports its result.
     */
    private val actionViewModel by viewModels<CommunityActionViewModel>()
    private lateinit var mAdapter: DynamicCollectAdapter
    private lateinit var divider: RecyclerViewDivider
    /**
     * Page index sent with each request; a refresh sets it back to 1 and load-more increments it.
     */
    private var curPage = 1
    private var isSelectAll = false
    /**
     * Position of the last tapped item, or -1 before any tap; the bus handler below only looks at
     * this position.
     */
    private var clickPosition = -1
    /**
     * Ids chosen for removal; kept in step with each item's isSelected flag.
     */
    private val deleteIds = mutableListOf<String>()

    companion object {
        fun newInstance(): CollectDynamicFragment {
            return CollectDynamicFragment()
        }
    }

    override fun initView() {
        mAdapter = DynamicCollectAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter
        //间隔线
        divider = RecyclerViewDivider(false)
        mBinding.recyclerView.addItemDecoration(divider)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            getArticleList()
        }
        // In checkbox mode a tap toggles selection and updates select-all; otherwise it opens the
        // detail screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            val bean = mAdapter.data[position]
            if (mAdapter.isShowCheckBox) {
                bean.isSelected = !bean.isSelected
                if (bean.isSelected) {
                    deleteIds.add(bean.id)
                } else {
                    deleteIds.remove(bean.id)
                }
                checkIsSelectAll()
                mAdapter.notifyItemChanged(position)
            } else {
                DynamicDetailActivity.startActivity(context, bean.id)
            }
        }
    }

    override fun initObserve() {
        cViewModel.isShowLoading().observe(this) {
            if (it) showLoading() else hideLoading()
        }
        actionViewModel.isShowLoading().observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // Ends both refresh and load-more animations and steps a page above 1 back by one, so the
        // next load-more asks for that page again.
        cViewModel.isFinishRefresh().observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        actionViewModel.unFavoriteResult.observe(this) {
            if (it) {
                AppToast.showShortSafe("取消收藏成功")
                mAdapter.removeItemsWithIds(deleteIds)
                deleteIds.clear()
                if (mAdapter.data.isEmpty()) {
                    setEmptyView(0)
                    (activity as? CollectActivity)?.setStatusView(false)
                }
                (activity as? CollectActivity)?.resetStatus()
            }
        }
        cViewModel.collectData.observe(this) {
            // With select-all on, newly loaded items arrive selected and their ids are added once
            // each; otherwise items whose ids are already chosen stay selected after a reload.
            if (isSelectAll) {
                it.items?.forEach {
                    it.isSelected = true
                    if (!deleteIds.contains(it.id)) deleteIds.add(it.id)
                }
            } else {
                it.items?.forEach {
                    if (deleteIds.contains(it.id)) {
                        it.isSelected = true
                    }
                }
            }
            // Page 1 replaces the list and decides the empty view; later pages only append, and a
            // null item list adds nothing.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                it.items?.size?.let { setEmptyView(it) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (it.items != null) {
                    mAdapter.addData(it.items!!)
                }
            }
            // A missing or empty next anchor means no more pages, so the no-data footer is shown
            // and load-more is turned off.
            if (it.anchor?.next.isNullOrEmpty()) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
        // Checks only the item at clickPosition, and only if it is still in range. If the event's
        // id differs, it returns early. A null map, missing key or non-string value throws, and
        // the exception is caught and printed.
        LiveDataBus.get()
            .with("refresh_school_course", Map::class.java)
            .observe(this, Observer<Map<*, *>?> { map ->
                try {
                    if (clickPosition != -1 && clickPosition < mAdapter.itemCount) {
                        val item = mAdapter.getItem(clickPosition)
                        if (item.id != map!!["id"] as String) {
                            return@Observer
                        }
                        if (map["type"] as String == AppConst.ARTICLE_IS_DELETE) {
                            mAdapter.remove(item)
                            if (mAdapter.data.isEmpty()) setEmptyView(mAdapter.data.size)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Zero shows the empty view; any other count removes it.
     */
    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    fun setFooter() {
        // Adds the footer only when none exists, so repeated last pages do not stack footers.
        if (mAdapter.footerLayoutCount == 0) {
            val footerView =
                layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footerView)
        }
    }

    /**
     * The first load is the only one that shows the loading indicator; refresh and load-more pass
     * false.
     */
    override fun lazyLoadData() {
        getArticleList(true)
    }

    private fun getArticleList(isShowLoading: Boolean = false) {
        cViewModel.getCollectList("2", curPage, "2", isShowLoading)
    }

    override fun loadData() {

    }

    /**
     * Leaving checkbox mode clears every selection and resets select-all, so a later entry starts
     * empty.
     */
    fun showCheckBox(flag: Boolean) {
        mAdapter.isShowCheckBox = flag
        if (!flag) {
            isSelectAll = false
            deleteIds.clear()
            mAdapter.data.forEach {
                it.isSelected = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds deleteIds from the items' selected flags, then asks for confirmation; only the
     * right button sends the request, and the unFavoriteResult observer removes those ids from the
     * list.
     */
    fun cancelCollect() {
        deleteIds.clear()
        deleteIds.addAll(mAdapter.data.filter { it.isSelected }.map { it.id })
        if (deleteIds.isNotEmpty()) {
            context?.let {
                val hintDialog = HintDialog(it)
                hintDialog.setTitle("确定要取消收藏吗")
                hintDialog.setBottomBtnText("取消", "确定")
                hintDialog.setOnClickListener(object : HintDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        actionViewModel.unFavorite(deleteIds)
                    }
                })
                hintDialog.showDialog()
            }
        } else {
            AppToast.showShortSafe("请选择要取消收藏的文章")
        }
    }

    /**
     * Toggles select-all over the loaded items only: with five items loaded, turning it on marks
     * all five and leaves five ids in deleteIds, while turning it off clears them.
     */
    fun selectAll() {
        isSelectAll = !isSelectAll
        deleteIds.clear()
        mAdapter.data.forEach {
            it.isSelected = isSelectAll
            if (it.isSelected) deleteIds.add(it.id)
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun checkIsSelectAll() {
        // Compares the selection count with the loaded item count, e.g. 3 chosen of 3 loaded gives
        // true, and reports the result to the activity.
        isSelectAll = deleteIds.size == mAdapter.data.size
        (activity as? CollectActivity)?.setSelectAllStatus(isSelectAll)
    }

    /**
     * True when at least one item is loaded.
     */
    fun isCabCancel(): Boolean {
        return mAdapter.data.isNotEmpty()
    }
}
