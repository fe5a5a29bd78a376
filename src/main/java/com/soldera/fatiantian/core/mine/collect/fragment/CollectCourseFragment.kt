/*
 * Shows a paged, pull-to-refresh list of collected courses and lets the hosting CollectActivity
 * drive a multi-select mode for removing them from favorites. Pages are requested from
 * SchoolViewModel by curPage. Each courseCollectData result either replaces the list or is
 * appended, and a footer is set by the anchor's next value. Selection lives both in each bean's
 * isSelected flag and in deleteIds, which clicks, select-all, new pages and cancelCollect keep in
 * step. Removal goes through CommunityActionViewModel.unFavorite, whose result prunes the adapter.
 */
package com.soldera.fatiantian.core.mine.collect.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.CourseBean
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.RecyclerViewDivider
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.collect.adapter.LawSchoolCollectAdapter
import com.soldera.fatiantian.core.school.SchoolViewModel
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding

class CollectCourseFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    /**
     * Its courseCollectData and isFinishRefresh streams feed the list and the refresh layout.
     */
    private val viewModel by viewModels<SchoolViewModel>()
    private val actionViewModel by viewModels<CommunityActionViewModel>()

    private lateinit var divider: RecyclerViewDivider

    /**
     * True while select-all is active, so pages loaded in that state arrive already selected.
     */
    private var isSelectAll = false

    private lateinit var mAdapter: LawSchoolCollectAdapter

    /**
     * Page index starting at 1; page 1 replaces the adapter data and any higher page appends to
     * it.
     */
    private var curPage = 1

    /**
     * Adapter position of the last tapped item, -1 until a tap; the LiveDataBus handler uses it to
     * find the course to drop.
     */
    private var clickPosition = -1

    /**
     * Ids of the selected courses that are sent to unFavorite; kept in step with each bean's
     * isSelected flag.
     */
    private val deleteIds = mutableListOf<String>()

    companion object {
        fun newInstance(): CollectCourseFragment {
            val fragment = CollectCourseFragment()
            return fragment
        }
    }

    /**
     * Left empty; the first request is made from lazyLoadData.
     */
    override fun loadData() {

    }


    override fun initView() {
        mAdapter = LawSchoolCollectAdapter()
        mBinding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            recyclerView.adapter = mAdapter
            divider = RecyclerViewDivider(false)
            recyclerView.addItemDecoration(divider)
        }
    }

    override fun initListener() {
        // Refresh resets to the first page so the next result replaces the adapter data.
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            getArticleList()
        }
        // In checkbox mode a tap toggles the item's selection and deleteIds; otherwise it opens
        // the course details.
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
                // Compares counts, so 3 selected of 3 loaded sets select-all to true.
                checkIsSelectAll()
                mAdapter.notifyItemChanged(position)
            } else {
                CourseDetailsActivity.startActivity(context,bean.id)
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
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
        // Steps curPage back when above 1: if this fires with curPage at 3 it becomes 2, so the
        // next load-more requests page 3 again.
        viewModel.isFinishRefresh.observe(this, Observer {
            hideLoading()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        })
        viewModel.courseCollectData.observe(this) {
            // Under select-all each new item is marked and its id added once; otherwise items
            // whose ids are already in deleteIds stay selected, for example after a refresh.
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

            // On page 1 the empty view appears only when items is a non-null empty list.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                it.items?.let { items -> setEmptyView(items.size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }
            // Adds the no-data footer and disables load-more; otherwise the footer is removed and
            // load-more re-enabled.
            if (it.anchor?.next.isNullOrEmpty()) {//没有下一页
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
        // On success the selected ids are removed from the adapter before deleteIds is cleared. An
        // empty list then shows the empty view and turns the activity's status view off.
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


        // Expects a map with String "id" and "type"; it acts only when the id matches the course
        // at clickPosition, and a failed cast or missing key is caught and printed.
        LiveDataBus.get().with("refresh_school_course", Map::class.java)
            .observe(this) {
                try {
                    if (clickPosition == -1) return@observe
                    // Skips a position that is no longer in the adapter, e.g. after removals
                    // shrank the list.
                    if (clickPosition >= mAdapter.itemCount) return@observe

                    val pressTopicList = mAdapter.getItem(clickPosition)
                    if (pressTopicList.id != it["id"] as String) return@observe
                    if (it["type"] as String == AppConst.ARTICLE_IS_DELETE) {
                        mAdapter.remove(pressTopicList)
                        if (mAdapter.data.isEmpty()) {
                            setEmptyView(mAdapter.data.size)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
    }

    /**
     * A size of zero shows the shared empty view; any other size removes it.
     */
    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    fun setFooter() {
        // Checking footerLayoutCount keeps repeated last-page results from stacking footers.
        if (mAdapter.footerLayoutCount == 0) {
            val view = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(view)
        }
    }

    /**
     * Called by the base class for the first load, using curPage as it currently stands.
     */
    override fun lazyLoadData() {
        getArticleList()
    }

    private fun getArticleList() {
        viewModel.getCourseCollectList(curPage)
    }

    /**
     * Leaving checkbox mode clears all selection state so it does not carry into the next edit
     * session.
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
     * Rebuilds deleteIds from the isSelected flags and asks for confirmation. unFavorite runs only
     * from the dialog's right button, and an empty selection shows a toast instead.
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
     * Toggles select-all over the loaded items only, rebuilding deleteIds so it holds either all
     * loaded ids or none.
     */
    fun selectAll() {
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
     * Passes the result to CollectActivity so its select-all control matches.
     */
    private fun checkIsSelectAll() {
        isSelectAll = deleteIds.size == mAdapter.data.size
        (activity as? CollectActivity)?.setSelectAllStatus(isSelectAll)
    }

    /**
     * True when any course is loaded.
     */
    fun isCabCancel(): Boolean {
        return mAdapter.data.isNotEmpty()
    }
}
