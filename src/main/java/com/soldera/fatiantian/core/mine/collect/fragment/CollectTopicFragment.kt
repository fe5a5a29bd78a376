/*
 * Shows a paged list of collected topics, with a multi-select mode for cancelling several
 * collections at once. Refresh and load-more set curPage and request a page from CollectViewModel.
 * The collectData observer then replaces or appends adapter rows, depending on whether curPage is
 * 1, and turns load-more on or off from the anchor. The deleteIds list is shared by row clicks,
 * selectAll, cancelCollect and the unFavoriteResult observer, which removes those rows once the
 * request succeeds. The public methods showCheckBox, selectAll, cancelCollect and isCabCancel let
 * callers outside the fragment drive the selection mode.
 */
package com.soldera.fatiantian.core.mine.collect.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.RecyclerViewDivider
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.collect.CollectViewModel
import com.soldera.fatiantian.core.mine.collect.adapter.HotTopicCollectAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

class CollectTopicFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    private lateinit var divider: RecyclerViewDivider
    /**
     * While true, rows arriving on later pages are marked selected and their ids are added to
     * deleteIds.
     */
    private var isSelectAll = false
    private lateinit var mAdapter: HotTopicCollectAdapter

    private val cViewModel: CollectViewModel by viewModels()
    private val actionViewModel: CommunityActionViewModel by viewModels()

    /**
     * One-based page index; page 1 replaces the list, and any higher page appends to it.
     */
    private var curPage = 1
    /**
     * Index of the last clicked row, or -1 if none; the LiveDataBus observer uses it to find the
     * row to drop.
     */
    private var clickPosition = -1
    /**
     * Ids of the selected rows, kept alongside each row's isSelected flag and sent to unFavorite.
     */
    private val deleteIds = mutableListOf<String>()

    companion object {
        fun newInstance(): CollectTopicFragment {
            return CollectTopicFragment()
        }
    }

    override fun initView() {
        mAdapter = HotTopicCollectAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter
        divider = RecyclerViewDivider(false)
        mBinding.recyclerView.addItemDecoration(divider)
    }

    override fun lazyLoadData() {
        getArticleList(true)
    }

    override fun loadData() {

    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, and the isFinishRefresh observer can
            // step it back.
            curPage++
            getArticleList()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            val bean = mAdapter.data[position]
            // In multi-select a click toggles the row and keeps deleteIds in step; otherwise it
            // opens the topic detail.
            if (mAdapter.isShowCheckBox) {   // 多选模式
                bean.isSelected = !bean.isSelected
                if (bean.isSelected) {
                    deleteIds.add(bean.id)
                } else {
                    deleteIds.remove(bean.id)
                }
                checkIsSelectAll()
                mAdapter.notifyItemChanged(position)
            } else {
                TopicDetailActivity.startActivity(context, bean.id)
            }
        }
    }

    override fun initObserve() {
        cViewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        actionViewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        cViewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Each time this emits, the page number steps back unless it is already 1, so curPage
            // 3 becomes 2 and the next load-more asks for page 3 again.
            if (curPage > 1) curPage--
        }

        actionViewModel.unFavoriteResult.observe(this) { it ->
            if (it) {
                AppToast.showShortSafe("取消收藏成功")
                // Rows are removed by id before deleteIds is cleared; if none remain, the empty
                // view is shown and the activity is told.
                mAdapter.removeItemsWithIds(deleteIds)
                deleteIds.clear()
                if (mAdapter.data.isEmpty()) {
                    setEmptyView(0)
                    (activity as? CollectActivity)?.setStatusView(false)
                }
                (activity as? CollectActivity)?.resetStatus()
            }
        }

        cViewModel.collectData.observe(this) { it ->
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
            // The first page replaces the data and updates the empty view, and later pages are
            // appended after the existing rows.
            if (curPage == 1) {  // 首页
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                it.items?.size?.let { size -> setEmptyView(size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }

            // 是否还有更多
            if (it.anchor?.next.isNullOrEmpty()) {
                // An empty or missing next anchor adds the no-more-data footer and stops
                // load-more; otherwise the footer is removed.
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }

        LiveDataBus.get().with("refresh_school_course", Map::class.java).observe(this
        ) {
            try {
                // The bounds check guards against the list shrinking after the click; a missing or
                // non-String id or type throws and is caught below.
                if (clickPosition != -1 && clickPosition < mAdapter.itemCount) {
                    val bean = mAdapter.getItem(clickPosition)
                    if (bean.id == it["id"] as String) {
                        val type = it["type"] as String
                        if (type == AppConst.ARTICLE_IS_DELETE) { // 移除该条目
                            mAdapter.remove(bean)
                            if (mAdapter.data.isEmpty()) {
                                setEmptyView(mAdapter.data.size)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    fun setFooter() {
        // The footer is added only if none is present, so repeated last pages don't stack footers.
        if (mAdapter.footerLayoutCount == 0) {
            val footView = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footView)
        }
    }

    private fun getArticleList(isShowLoading: Boolean = false) {
        cViewModel.getCollectList("1", curPage, "2", isShowLoading)
    }

    fun showCheckBox(flag: Boolean) {
        mAdapter.isShowCheckBox = flag
        // Leaving multi-select clears every row mark, the selected ids and the select-all state.
        if (!flag) {
            isSelectAll = false
            deleteIds.clear()
            mAdapter.data.forEach {
                it.isSelected = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    // 取消收藏
    fun cancelCollect() {
        deleteIds.clear()
        // The selection is rebuilt from the row flags, so only rows currently checked are sent;
        // with none checked, a toast is shown instead of the dialog.
        val selectList = mAdapter.data.filter { it.isSelected }
        deleteIds.addAll(selectList.map { it.id })
        if (deleteIds.isNotEmpty()) {
            context?.let {
                val dialog = HintDialog(it)
                dialog.setTitle("确定要取消收藏吗")
                dialog.setBottomBtnText("取消", "确定")
                dialog.setOnClickListener(object : HintDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        // The list is read when the user confirms, not when the dialog is built.
                        actionViewModel.unFavorite(deleteIds)
                    }
                })
                dialog.showDialog()
            }
        } else {
            AppToast.showShortSafe("请选择要取消收藏的文章")
        }
    }

    fun selectAll() {
        // Toggles for every loaded row: with 5 rows, the first call selects all 5 and fills
        // deleteIds with 5 ids, and the second call clears both.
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

    private fun checkIsSelectAll() {
        val selectCount = deleteIds.size
        // Compares against loaded rows only, e.g. 10 rows loaded with 10 selected gives true; the
        // result is also pushed to CollectActivity.
        isSelectAll = selectCount == mAdapter.data.size
        (activity as? CollectActivity)?.setSelectAllStatus(isSelectAll)
    }


    // 列表有数据时返回 true
    fun isCabCancel(): Boolean {
        // Returns true when at least one row is loaded.
        return mAdapter.data.isNotEmpty()
    }
}
