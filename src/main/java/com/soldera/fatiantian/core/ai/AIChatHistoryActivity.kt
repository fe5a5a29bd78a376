/*
 * Shows a paged list of earlier AI chat sessions and lets the user reopen one or start a new one
 * in AIAnalyseActivity. initView builds the list and the title-bar button. initListener wires
 * pull-to-refresh, load-more and item taps, and initObserve reacts to AIChatViewModel's LiveData.
 * curPage is the shared state: the listeners move it before asking the view model for a page, and
 * the observers read it to decide whether to replace or append rows and whether more pages remain.
 */
package com.soldera.fatiantian.core.ai

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonActivity
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.adapter.AIChatHistoryAdapter
import com.soldera.fatiantian.databinding.ActivityAichatHistoryBinding
import com.soldera.fatiantian.ext.setLeftDrawable
import com.hjq.shape.view.ShapeTextView

class AIChatHistoryActivity : CommonActivity<ActivityAichatHistoryBinding>() {
    companion object {
        fun startActivity(context: Context?) {
            context?.run {
                startActivity(Intent(this, AIChatHistoryActivity::class.java))
            }
        }
    }

    private lateinit var mAdapter: AIChatHistoryAdapter
    /**
     * Page of the latest request, starting at 1. Load-more raises it before the fetch, so a reply
     * that arrives while it is 3 gets appended.
     */
    private var curPage = 1
    /**
     * Lazy so that one ShapeTextView is shared by initView, which puts it in the title bar, and
     * initListener, which sets its click.
     */
    private val mTextViewNew by lazy {
        initTitleRightTextView()
    }
    private val viewModel: AIChatViewModel by viewModels()

    override fun initView() {
        mBinding.titleBar.addRightTextView(mTextViewNew)
        mAdapter = AIChatHistoryAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AIChatHistoryActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            adapter = mAdapter
        }
    }

    private fun initTitleRightTextView(): ShapeTextView {
        return ShapeTextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            text = "发起新会话"
            setTypeface(typeface, Typeface.BOLD)
            textColorBuilder.textColor = Abase.getColor(R.color.color_2B6FE4)
            textColorBuilder.intoTextColor()
            setLeftDrawable(Abase.getDrawable(R.drawable.icon_ai_new_chat))
        }
    }

    override fun initListener() {
        mTextViewNew.clickDelay {
            // Writes an empty session id under this user's key, closes any open AIAnalyseActivity,
            // then starts a fresh one without a session id.
            SpHelper.encode(UserInfoManager.userId + "_ai_chat_id", "")
            ActivityUtils.finishActivity(AIAnalyseActivity::class.java)
            AIAnalyseActivity.startActivity(this)
            finish()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the list observer replace the rows instead of appending them.
            curPage = 1
            viewModel.getRecordList(curPage, false)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            viewModel.getRecordList(curPage, false)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            ActivityUtils.finishActivity(AIAnalyseActivity::class.java)
            val item = mAdapter.getItem(position)
            AIAnalyseActivity.startActivity(this, item.sessionId)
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
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.recordHisList.observe(this) {
            mBinding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
            // Only page 1 replaces the list, and the empty view is set only when that first page
            // has no records.
            if (curPage == 1) {
                mAdapter.setNewInstance(it.records)
                if (it.records.isNullOrEmpty()) {
                    mAdapter.setEmptyView(getEmptyView())
                }
            } else {
                it.records?.let { tmp -> mAdapter.addData(tmp) }

            }
            // For example, with pages 3, a reply at curPage 3 adds the footer and turns load-more
            // off, while one at curPage 2 removes the footer and keeps it on. A pages value of 0
            // also counts as the last page.
            if (curPage >= it.pages) { //如果是最后一页，则设置数据全部加载完毕
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
    }


    // Adds the "no more data" footer once
    fun setFooter() {
        if (mAdapter.footerLayoutCount == 0) {
            val view = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(view)
        }
    }

    override fun loadData() {
        // curPage is still 1 here, so the first page is requested. This call leaves the second
        // argument at the view model's default, while the listeners pass false.
        viewModel.getRecordList(curPage)
    }
}
