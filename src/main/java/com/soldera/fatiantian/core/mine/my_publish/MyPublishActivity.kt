/*
 * Shows the signed-in user's published articles as a paged list and lets the user select and
 * delete them. Page requests go through CommunityViewModel, and its articleData results replace or
 * extend the adapter depending on curPage. The title's right button turns on checkbox mode, where
 * item taps add or remove ids in deleteIds instead of opening the detail screen. Deletion sends
 * deleteIds to CommunityActionViewModel and, on a true result, removes those rows and leaves
 * selection mode.
 */
package com.soldera.fatiantian.core.mine.my_publish

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.RecyclerViewDivider
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.databinding.ActivityMyPublishBinding
import com.hjq.shape.view.ShapeTextView

class MyPublishActivity : CommonActivity<ActivityMyPublishBinding>() {

    private lateinit var mAdapter: MyPublishAdapter
    private lateinit var divider: RecyclerViewDivider
    private val viewModel: CommunityViewModel by viewModels()
    private val actionViewModel: CommunityActionViewModel by viewModels()
    private var curPage = 1
    private var isSelectAll = false
    /**
     * Ids of the selected posts. Item taps, select-all and incoming pages all write to it, and
     * deletePublish rebuilds it from the items' isSelected flags before sending it.
     */
    private val deleteIds = mutableListOf<String>()
    /**
     * Built lazily, so the first access in initView creates the view and adds it to the title bar.
     */
    private val mTextViewSave: ShapeTextView by lazy { initTitleRightTextView() }

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, MyPublishActivity::class.java))
        }
    }

    private fun initTitleRightTextView(): ShapeTextView {
        return ShapeTextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            text = "删除"
            textColorBuilder.setTextColor(Abase.getColor(R.color.color_2d323d))
            textColorBuilder.setTextDisabledColor(Abase.getColor(R.color.color_86909C))
            textColorBuilder.intoTextColor()
        }
    }

    override fun initView() {
        mBinding.titleBar.addRightTextView(mTextViewSave)
        mAdapter = MyPublishAdapter()
        mAdapter.isMyPublish = true
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
        divider = RecyclerViewDivider(false, 8f)
        mBinding.recyclerView.addItemDecoration(divider)

    }

    /**
     * Every handler here assumes initView has already created mAdapter, since mAdapter is
     * lateinit.
     */
    override fun initListener() {
        mTextViewSave.clickDelay {
            val count = mAdapter.data.isNotEmpty()
            // Checkbox mode turns on even for an empty list, but the bottom bar is shown only when
            // there is data.
            doCancelCollect(true)
            setStatusView(count)
            if (!count) {
                AppToast.showShortSafe("列表数据为空")
            }
        }
        mBinding.selectAll.clickDelay {
            selectAll()
        }
        // Cancel clears the selection, hides the checkboxes and re-enables the title button.
        mBinding.tvBottomLeft.clickDelay {
            mTextViewSave.isEnabled = true
            deleteIds.clear()
            doCancelCollect(false)
            setStatusView(false)
        }
        mBinding.tvBottomRight.clickDelay {
            deletePublish()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getArticleList()
        }
        // If the request ends without data, the isFinishRefresh observer decrements curPage so the
        // next load-more asks for the same page again.
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            getArticleList()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            // In checkbox mode, a tap toggles the selection and updates select-all. Otherwise it
            // opens the post detail for that id.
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
                TopicDetailActivity.startActivity(this, bean.id)
            }
        }
    }

    /**
     * Passing true shows the bottom bar and disables the title button, so selection mode cannot be
     * entered a second time. Passing false hides the bar, unchecks select-all and enables the
     * button again.
     */
    fun setStatusView(isShow: Boolean) {
        if (isShow) {
            mBinding.tvBottomLeft.visibility = View.VISIBLE
            mBinding.tvBottomRight.visibility = View.VISIBLE
            mBinding.selectAll.visibility = View.VISIBLE
            mTextViewSave.isEnabled = false
        } else {
            mBinding.tvBottomLeft.visibility = View.GONE
            mBinding.tvBottomRight.visibility = View.GONE
            mBinding.selectAll.visibility = View.GONE
            mBinding.selectAll.isChecked = false
            mTextViewSave.isEnabled = true
        }
    }

    /**
     * Flips select-all and rebuilds deleteIds from scratch, so the list holds either every loaded
     * id or none.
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
     * Passing false also clears every item's selection and resets isSelectAll. Passing true leaves
     * existing selections as they are.
     */
    fun doCancelCollect(flag: Boolean) {
        mAdapter.isShowCheckBox = flag
        if (!flag) {
            isSelectAll = false
            mAdapter.data.forEach {
                it.isSelected = isSelectAll
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun checkIsSelectAll() {
        val count = deleteIds.size
        // Compares counts, not ids. For example, with 3 loaded items, selecting all 3 makes this
        // true, and deselecting one makes it false.
        isSelectAll = count == mAdapter.data.size
        mBinding.selectAll.isChecked = isSelectAll
    }

    /**
     * Recomputes deleteIds from the isSelected flags, so what gets deleted is exactly what is
     * checked. Deletion happens only when the dialog's right button is pressed.
     */
    private fun deletePublish() {
        deleteIds.clear()
        val selectedItems = mAdapter.data.filter { it.isSelected }
        deleteIds.addAll(selectedItems.map { it.id })
        if (deleteIds.isNotEmpty()) {
            val dialog = HintDialog(this)
            dialog.setTitle("确定删除发布内容")
            dialog.setContent("删除后，内容无法找回")
            dialog.setBottomBtnText("取消", "确认")
            dialog.setOnClickListener(object : HintDialog.OnClickListener() {
                override fun onClickBottomBtnRight() {
                    actionViewModel.deletePost(deleteIds)
                }
            })
            dialog.showDialog()
        } else {
            AppToast.showShortSafe("请选择要删除的文章")
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        actionViewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Steps back the page that load-more added when a request finishes without delivering
            // data.
            if (curPage > 1) curPage--
        }
        viewModel.articleData.observe(this) {
            // While select-all is on, rows from a newly loaded page start selected and their ids
            // are added without duplicates. Otherwise only rows whose ids are already in deleteIds
            // are marked selected.
            if (isSelectAll) {
                it.items?.forEach {
                    it.isSelected = true
                    if (!deleteIds.contains(it.id)) {
                        deleteIds.add(it.id)
                    }
                }
            } else {
                it.items?.forEach {
                    if (deleteIds.contains(it.id)) {
                        it.isSelected = true
                    }
                }
            }
            // Page 1 replaces the list and updates the empty view. Later pages are appended.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                it.items?.let { items -> setEmptyView(items.size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { items -> mAdapter.addData(items) }
            }
            // When the anchor has no next value, the list is treated as ended: a no-more-data
            // footer is added and load-more is turned off.
            if (it.anchor?.next.isNullOrEmpty()) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
        // Only a true result is handled. The matching rows are removed, and whether or not the
        // list becomes empty, the screen leaves selection mode.
        actionViewModel.deletePostResult.observe(this) {
            if (it) {
                AppToast.showShortSafe("删除成功")
                mAdapter.removeItemsWithIds(deleteIds)
                deleteIds.clear()
                if (mAdapter.data.isEmpty()) {
                    setEmptyView(0)
                    doCancelCollect(false)
                    setStatusView(false)
                } else {
                    mTextViewSave.isEnabled = true
                    doCancelCollect(false)
                    setStatusView(false)
                }
            }
        }
    }

    fun setEmptyView(itemCount: Int) {
        if (itemCount == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    fun setFooter() {
        // The check keeps repeated end-of-list pages from stacking more than one footer.
        if (mAdapter.footerLayoutCount == 0) {
            val footView =
                layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footView)
        }
    }

    /**
     * The first load passes an extra true argument, which the refresh and load-more path in
     * getArticleList does not pass.
     */
    override fun loadData() {
        viewModel.getArticleList("1", curPage, "1",true)
    }

    private fun getArticleList() {
        viewModel.getArticleList("1", curPage, "1")
    }
}
