/*
 * Shows a paged task list with pull-to-refresh and load-more, fetching pages through TaskViewModel
 * and drawing them with TaskListAdapter. curPage is the shared state: refresh and onResume reset
 * it to 1, load-more raises it before asking for the next page, and the observers read it to
 * decide whether a reply replaces or extends the list. A tapped task goes to TaskHelper only while
 * logged in, and the screen closes when the helper reports that it jumped.
 */
package com.soldera.fatiantian.core.mine.task

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.databinding.ActivityTaskListBinding
import com.soldera.fatiantian.utils.task.TaskHelper

class TaskListActivity : CommonActivity<ActivityTaskListBinding>() {
    private val viewModel: TaskViewModel by viewModels()
    /**
     * The 1-based page last requested; both observers depend on it still matching the page the
     * reply belongs to.
     */
    private var curPage = 1
    private lateinit var mAdapter: TaskListAdapter

    companion object{
        /**
         * With a null context nothing is started.
         */
        fun startActivity(context: Context?){
            context?.let {
                it.startActivity(Intent(it, TaskListActivity::class.java))
            }
        }
    }

    override fun initView() {
        mBinding.titleBar.setTitleTxtColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_back_white))
        mAdapter = TaskListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }

        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getTaskList(curPage)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage += 1
            viewModel.getTaskList(curPage)
        }

        // Taps do nothing unless isLogin() reports true.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (isLogin()) {
                val item = mAdapter.getItem(position)
                val jump = TaskHelper.jumpTask(this, item)
                if (jump) {
                    finish()
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.taskListData.observe(this, Observer {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Page 1 replaces the whole list, so a refresh drops pages loaded earlier; a null or
            // empty first page also sets the empty view.
            if (curPage == 1) {
                mAdapter.setNewInstance(it.records)
                if (it.records.isNullOrEmpty()) {
                    mAdapter.setEmptyView(getEmptyView())
                }
            } else {
                // Later pages with null records add nothing but still reach the last-page check
                // below.
                it.records?.let {
                    mAdapter.addData(it)
                }
            }
            // Reaching the last reported page adds the no-more-data footer and turns off
            // load-more. Any other page removes the footer and turns load-more back on.
            if (curPage >= it.pages) {
                setFooter()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mAdapter.removeAllFooterView()
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        })
    }

    fun setFooter() {
        // The count check keeps repeated last-page replies from stacking a second no-data footer.
        if (mAdapter.footerLayoutCount == 0) {
            val footView =
                layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(footView)
        }
    }

    /**
     * The list is reloaded from page 1 every time the screen comes to the front, including the
     * first open, which is why loadData stays empty.
     */
    override fun onResume() {
        super.onResume()
        curPage = 1
        viewModel.getTaskList(curPage)
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }

    override fun loadData() {

    }
}
