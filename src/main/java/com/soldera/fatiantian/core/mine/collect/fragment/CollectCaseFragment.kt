/*
 * Shows the user's collected trial cases as a paged list and lets them select cases in a checkbox
 * mode and remove them from their favorites. Refresh and load-more set curPage and ask
 * CollectViewModel for a page, and the collectData observer either replaces the adapter data or
 * appends to it. deleteIds holds the ids of the selected items and is kept in step with each
 * bean's isSelected flag, so a selection survives paging. CollectActivity drives showCheckBox,
 * selectAll and cancelCollect, and this fragment reports select-all and empty-list status back to
 * it. The first load starts from lazyLoadData.
 */
package com.soldera.fatiantian.core.mine.collect.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.ArticleBean
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.RecyclerViewDivider
import com.soldera.fatiantian.core.community.trial.TrialCasesWebActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.collect.CollectViewModel
import com.soldera.fatiantian.core.mine.collect.adapter.TrialCasesCollectAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

class CollectCaseFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    companion object {
        fun newInstance(): CollectCaseFragment {
            return CollectCaseFragment()
        }
    }
    private val cViewModel: CollectViewModel by viewModels()
    private val actionViewModel: CommunityActionViewModel by viewModels()
    /**
     * Page numbers start at 1. Refresh resets the page to 1, load-more adds one, and an
     * isFinishRefresh event steps it back by one.
     */
    private var curPage = 1 //当前页数
    private lateinit var divider: RecyclerViewDivider

    private var isSelectAll = false
    private lateinit var mAdapter: TrialCasesCollectAdapter

    /**
     * Holds the last tapped adapter position, or -1 before any tap. The event-bus observer uses it
     * to find which item to check against an incoming event.
     */
    private var clickPosition = -1
    /**
     * Holds the ids of the selected items. cancelCollect sends this list to unFavorite, and
     * unFavoriteResult removes the matching items and then clears it.
     */
    private val deleteIds = mutableListOf<String>()
    override fun initView() {
        mAdapter = TrialCasesCollectAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
        divider = RecyclerViewDivider(false)
        mBinding.recyclerView.addItemDecoration(divider)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request. If the request ends with an isFinishRefresh
            // event, the page drops back, so the next load-more asks for the same page again.
            curPage += 1
            getArticleList()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            val bean = mAdapter.data[position]

            // In checkbox mode a tap only toggles the item's selection and recomputes select-all.
            // Outside that mode the tap opens the case by its id.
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
                TrialCasesWebActivity.startActivity(context, bean.id)
            }
        }
    }

    override fun initObserve() {
        cViewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        actionViewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        cViewModel.isFinishRefresh.observe(this) {
            hideLoading()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Example: after load-more moves curPage from 2 to 3, this event sets it back to 2.
            // Page 1 is never lowered.
            if (curPage > 1) curPage--
        }
        cViewModel.collectData.observe(this) {
            // While select-all is on, every item on a newly loaded page is marked and its id is
            // added once. This keeps "select all" true as more pages arrive.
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
            // Page 1 replaces the adapter data and shows or hides the empty view by its size.
            // Later pages are appended. If items is null, the empty view is left unchanged.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                it.items?.forEach {
                    if (deleteIds.contains(it.id)) {
                        it.isSelected = true
                    }
                }
                mAdapter.setNewInstance(it.items)
                it.items?.let { t1 -> setEmptyView(t1.size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { t2 -> mAdapter.addData(t2) }
            }

            // A missing or empty next anchor means there are no more pages. The end-of-list footer
            // is shown and load-more is turned off.
            if (it.anchor?.next.isNullOrEmpty()) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }

        actionViewModel.unFavoriteResult.observe(this) {
            if (it) {
                AppToast.showShortSafe("取消收藏成功")
                // Only a successful result removes the items whose ids are in deleteIds. If the
                // list is then empty, the empty view appears and the activity is told.
                mAdapter.removeItemsWithIds(deleteIds)
                deleteIds.clear()

                if (mAdapter.data.isEmpty()) {
                    setEmptyView(0)
                    (activity as? CollectActivity)?.setStatusView(false)
                }
                (activity as? CollectActivity)?.resetStatus()
            }
        }

        LiveDataBus.get().with("refresh_school_course", Map::class.java)
            .observe(this) { any ->
                try {
                    // The event map must carry String "id" and "type" values. Nothing happens
                    // unless the id matches the last tapped item. A failed cast is caught below.
                    if (clickPosition != -1 && clickPosition < mAdapter.itemCount) {
                        val bean = mAdapter.getItem(clickPosition)

                        if (bean.id != any["id"] as String) return@observe
                        when (any["type"] as String) {
                            AppConst.ARTICLE_IS_DELETE -> {
                                mAdapter.remove(bean)
                                if (mAdapter.data.isEmpty()) setEmptyView(mAdapter.data.size)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * 设置无数据页面
     */
    fun setEmptyView(size: Int) {
        // A size of 0 shows the empty view. Any other size removes it.
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    /**
     * 设置到底了
     */
    fun setFooter() {
        // The footer count check means repeated calls add only one footer.
        if (mAdapter.footerLayoutCount == 0) {
            val view = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(view)
        }
    }

    override fun loadData() {
    }

    override fun lazyLoadData() {
        getArticleList(true)
    }
    /**
     * Loading is shown only when asked for, which happens only on the lazy first load. Refresh and
     * load-more rely on the refresh layout's own indicators.
     */
    private fun getArticleList(isShowLoading: Boolean = false) {
        cViewModel.getCollectList("3", curPage, "2", isShowLoading)
    }

    /**
     * 是否显示check
     */
    fun showCheckBox(flag: Boolean) {
        mAdapter.isShowCheckBox = flag
        // Leaving checkbox mode clears every selection and the select-all state, so entering it
        // again starts with nothing selected.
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
     * 取消收藏
     */
    fun cancelCollect() {
        // deleteIds is rebuilt from the isSelected flags. The confirm dialog appears only if at
        // least one item is selected, and its right button sends the ids.
        deleteIds.clear()
        val selectedItems = mAdapter.data.filter { it.isSelected }
        deleteIds.addAll(selectedItems.map { it.id })
        if (deleteIds.isNotEmpty()) {
            context?.let {
                HintDialog(it).apply {
                    setTitle("确定要取消收藏吗")
                    setBottomBtnText("取消", "确定")
                    setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            actionViewModel.unFavorite(deleteIds)
                        }
                    })
                }.showDialog()
            }
        } else {
            AppToast.showShortSafe("请选择要取消收藏的文章")
        }
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Each call toggles the state. For example, with 4 loaded items the first call marks all 4
        // and fills deleteIds with their 4 ids, and the next call unmarks them and leaves
        // deleteIds empty.
        isSelectAll = !isSelectAll
        deleteIds.clear()
        mAdapter.data.forEach {
            it.isSelected = isSelectAll
            if (it.isSelected) {
                deleteIds.add(it.id)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 判断是否滿选
     */
    private fun checkIsSelectAll() {
        val selectedCount = deleteIds.size
        // The select-all check compares the number of selected ids with the number of loaded
        // items. For example, 5 of 5 selected gives true, and deselecting one gives 4 of 5, so
        // false.
        isSelectAll = selectedCount == mAdapter.data.size
        (activity as? CollectActivity)?.apply {
             setSelectAllStatus(isSelectAll)
        }
    }

    /**
     * 获取管理点击是否可用
     */
    fun isCabCancel(): Boolean {
        // Returns true only when at least one item is loaded.
        return mAdapter.run {
            this.data.isNotEmpty()
        }
    }
}
