/*
 * Shows a paged list of praise and collect messages, loading page 1 on start and later pages when
 * the user pulls up. The refresh and load-more listeners set curPage and ask the view model for
 * that page. The observers then use curPage to decide whether the answer replaces the list or is
 * appended to it, and use the anchor's next value to switch load-more and a no-data footer.
 * Tapping a row marks it read both on the server and locally, then opens a detail screen chosen by
 * articleType.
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
import com.soldera.fatiantian.core.message.adapter.PraiseAndCollectMsgAdapter
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.databinding.ActivityPraiseAndCollectMsgBinding

class PraiseAndCollectMsgActivity : CommonActivity<ActivityPraiseAndCollectMsgBinding>() {

    companion object {
        /**
         * A null context opens nothing.
         */
        fun startActivity(context: Context?) {
            context?.run {
                startActivity(Intent(this, PraiseAndCollectMsgActivity::class.java))
            }
        }
    }

    private lateinit var mAdapter: PraiseAndCollectMsgAdapter
    private val viewModel: MessageViewModel by viewModels()
    /**
     * This is the 1-based page of the latest request, and the list observers read it to choose
     * between replacing and appending.
     */
    private var curPage = 1

    override fun initView() {
        mBinding.titleBar.setTitleStr("赞和收藏")

        mAdapter = PraiseAndCollectMsgAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {

        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getPraiseAndCollectMsgList(curPage)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request is made, so the isFinishRefresh observer can
            // step it back.
            curPage++
            viewModel.getPraiseAndCollectMsgList(curPage)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            setOnSafeOperation {
                val itemP = mAdapter.getItem(position)
                viewModel.collectGiveRead(itemP.id)//已读
                // The row is flagged as read locally, so it redraws as read without waiting for a
                // reload.
                itemP.isRead = true
                mAdapter.notifyDataSetChanged()
                // The type is compared as text, so 1 opens a topic, 2 opens a dynamic and 5 opens
                // a course; any other value opens nothing, yet the row is still marked read.
                when (itemP.articleType.toString()) {
                    "1" -> {
                        TopicDetailActivity.startActivity(this, itemP.articleId, itemP.commentId)
                    }
                    "2" -> {
                        DynamicDetailActivity.startActivity(this, itemP.articleId, itemP.commentId)
                    }
                    "5" -> {
                        CourseDetailsActivity.startActivity(this, itemP.articleId)
                    }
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
        viewModel.listData.observe(this) {
            // Page 1 replaces the whole list, while any later page, for example curPage 3, is
            // appended.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it.items)
                // The empty view is only updated on page 1, and only when items is not null.
                it.items?.run {
                    setEmptyView(this.size)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.items?.run {
                    mAdapter.addData(this)
                }
            }
            // A null or empty next marks the last page, which turns load-more off; the
            // footerLayoutCount check keeps the footer from being added twice.
            it.anchor?.next.run {
                //是否加载更多
                if (isNullOrEmpty()) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    if (mAdapter.footerLayoutCount == 0) {
                        val footerV = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
                        mAdapter.addFooterView(footerV)
                    }
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    mAdapter.removeAllFooterView()
                }
            }
        }
    }

    override fun loadData() {
        // This asks for page 1 directly, which matches the starting value of curPage.
        viewModel.getPraiseAndCollectMsgList(1)
    }

    /**
     * A size of 0 shows getEmptyView(), and any other size removes the empty view.
     */
    fun setEmptyView(sizeP: Int) {
        if (sizeP == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }
}
