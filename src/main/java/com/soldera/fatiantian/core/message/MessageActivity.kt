package com.soldera.fatiantian.core.message

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.extension.setOnSafeOperation
import com.soldera.base.utils.Abase
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.LiveDataBusKey
import com.soldera.fatiantian.core.message.adapter.MessageListAdapter
import com.soldera.fatiantian.databinding.ActivityMessageBinding
import com.soldera.fatiantian.databinding.HeaderMessageBinding

/**
 * 消息中心: comment / like-and-collect entries with unread counts, then the paged system notices.
 * The title-bar icon marks everything read; a notice opens its detail.
 */
class MessageActivity : CommonActivity<ActivityMessageBinding>() {

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    private val viewModel: MessageViewModel by viewModels()
    private val mAdapter = MessageListAdapter()
    private lateinit var header: HeaderMessageBinding
    private var curPage = 1
    private var clickPos = -1

    override fun initView() {
        mBinding.titleBar.setTitleStr("消息中心")
        mBinding.titleBar.addRightImageView(Abase.getDrawable(R.drawable.icon_clear_msg)) {
            viewModel.clearUnReadMessage()
        }
        header = HeaderMessageBinding.inflate(layoutInflater)
        mAdapter.addHeaderView(header.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { loadData() }
        mBinding.refreshLayout.setOnLoadMoreListener { viewModel.getMessageList(++curPage) }
        mBinding.tipClose.clickDelay { mBinding.tipGroup.visibility = View.GONE }
        mBinding.tipTv2.clickDelay {
            PermissionUtil.requestPermission(this, Manifest.permission.POST_NOTIFICATIONS, null,
                object : OnPermissionListener() {
                    override fun onGranted() {
                        mBinding.tipGroup.visibility = View.GONE
                    }

                    override fun onDenied() {}
                })
        }
        header.commentLayout.clickDelay { CommentMsgActivity.startActivity(this) }
        header.zanLayout.clickDelay { PraiseAndCollectMsgActivity.startActivity(this) }
        mAdapter.setOnItemClickListener { _, _, position ->
            setOnSafeOperation {
                val item = mAdapter.getItem(position)
                clickPos = position
                item.isRead = true
                mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
                MessageDetailActivity.startActivity(this, item.id, item.title, item.createTime)
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) { if (it) showLoading() else hideLoading() }
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (curPage > 1) curPage--
        }
        viewModel.messageListData.observe(this) {
            val records = it.records ?: mutableListOf()
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(records)
                if (records.isEmpty()) mAdapter.setFooterView(getEmptyView())
                else mAdapter.removeAllFooterView()
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.addData(records)
            }
            val last = it.current >= it.pages
            mBinding.refreshLayout.setEnableLoadMore(!last)
            if (last && records.isNotEmpty() && !mAdapter.hasFooterLayout()) {
                mAdapter.setFooterView(layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false))
            }
        }
        viewModel.unReadData.observe(this) {
            setCount(header.commentCount, it.commentCount)
            setCount(header.zanCount, it.zanCount)
            LiveDataBus.get().with(LiveDataBusKey.UN_READ_MSG_COUNT, Int::class.java).postValue(it.msgCount)
        }
        viewModel.clearResult.observe(this) {
            mAdapter.data.forEach { item -> item.isRead = true }
            mAdapter.notifyDataSetChanged()
            viewModel.getUnReadMsgCount()
        }
        // The detail page posts this when its notice no longer exists: drop the row it came from.
        LiveDataBus.get().with(LiveDataBusKey.ITEM_CONTENT_DELETE, String::class.java).observe(this) {
            if (clickPos in mAdapter.data.indices) mAdapter.removeAt(clickPos)
            clickPos = -1
        }
    }

    private fun setCount(view: TextView, count: Int) {
        view.text = if (count > 99) "99+" else "$count"
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun loadData() {
        mBinding.tipGroup.visibility =
            if (PermissionUtil.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)) View.GONE else View.VISIBLE
        curPage = 1
        viewModel.getMessageList(curPage)
        viewModel.getUnReadMsgCount()
    }

    override fun onVisibleLoadData() {
        viewModel.getUnReadMsgCount()
    }
}
