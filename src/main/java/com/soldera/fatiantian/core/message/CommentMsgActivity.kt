/*
 * Shows a paged list of comment messages that the user can refresh, extend and tap.
 * Pull-to-refresh resets curPage to 1 and load-more advances it, each asking MessageViewModel for
 * that page. The observers then read the same curPage to decide whether the answer replaces the
 * list or is appended to it. Tapping an entry reports it read, marks it read locally and opens a
 * detail screen chosen by its article type.
 */
package com.soldera.fatiantian.core.message

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.setOnSafeOperation
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.dynamic.DynamicDetailActivity
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.message.adapter.CommentMsgAdapter
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.databinding.ActivityPraiseAndCollectMsgBinding

class CommentMsgActivity : CommonActivity<ActivityPraiseAndCollectMsgBinding>() {

    companion object {
        /**
         * A null context starts nothing.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, CommentMsgActivity::class.java))
        }
    }

    lateinit var mAdapter: CommentMsgAdapter

    val viewModel: MessageViewModel by viewModels()

    /**
     * Shared by the listeners and the observers, so it must already hold the requested page when
     * that page's data arrives, or a load-more result would replace the list instead of extending
     * it.
     */
    private var curPage = 1

    override fun initView() {
        mBinding.titleBar.setTitleStr("评论")
        mAdapter = CommentMsgAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CommentMsgActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getMsgCenterCommentList(curPage)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // For example, going from page 1 to 2 here makes the observer append the result; a
            // failure rolls it back to 1.
            curPage++
            viewModel.getMsgCenterCommentList(curPage)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            setOnSafeOperation {
                val item = mAdapter.getItem(position)
                viewModel.commentsRead(item.myCommentId)
                item.isRead = true
                // Redraws every row so the changed read state shows.
                mAdapter.notifyDataSetChanged()
                // The type is compared as text: 1 opens TopicDetailActivity, 2
                // DynamicDetailActivity, 5 CourseDetailsActivity, and any other value only marks
                // the entry read.
                when (item.articleType.toString()) {
                    "1" -> TopicDetailActivity.startActivity(this, item.articleId, item.myCommentId)
                    "2" -> DynamicDetailActivity.startActivity(this, item.articleId, item.myCommentId)
                    "5" -> CourseDetailsActivity.startActivity(this, item.articleId, item.myCommentId)
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.listCommentData.observe(this) {
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                // Null items skip this, leaving the empty view as it was.
                it.items?.let { items -> setEmptyView(items.size) }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }
            // No next anchor means the last page has been loaded
            if (it.anchor?.next.isNullOrEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                // Stops a second footer being stacked when another last page arrives.
                if (!mAdapter.hasFooterLayout()) {
                    val view = layoutInflater.inflate(
                        R.layout.footer_list_nodata_layout,
                        null,
                        false
                    )
                    mAdapter.setFooterView(view)
                }

            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        }
    }

    /**
     * Shows the empty placeholder for a first page of zero items and removes it otherwise.
     */
    fun setEmptyView(size: Int) {
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }

    override fun loadData() {
        // Runs with curPage still at its starting value of 1, so the first result fills the list.
        viewModel.getMsgCenterCommentList(curPage)
    }

}
