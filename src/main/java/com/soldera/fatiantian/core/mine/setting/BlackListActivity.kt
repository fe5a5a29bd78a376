/*
 * Shows a paged list of blocked users with pull-to-refresh and load-more, and lets the user
 * unblock one by tapping its delete area. The activity keeps the current page and the last tapped
 * row. Listeners send requests to the view model with that page, and LiveData observers apply each
 * answer to the adapter and the refresh layout. Page 1 replaces the list and later pages append to
 * it. A successful remove result deletes the row at the remembered position.
 */
package com.soldera.fatiantian.core.mine.setting

import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.BlackUserInfoBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityBlackListBinding
import com.soldera.fatiantian.ext.setDefault
import com.google.android.material.imageview.ShapeableImageView

class BlackListActivity : CommonActivity<ActivityBlackListBinding>() {
    companion object {
        /**
         * A null context makes this do nothing.
         */
        fun startActivity(context: AppCompatActivity?) {
            context?.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }

    private val viewModel by viewModels<BlackListViewModel>()
    private val mAdapter by lazy { BlackListAdapter() }

    /**
     * Set before each request, so the observers can tell from it whether an answer replaces the
     * list or appends to it; loadData also uses it for the first load.
     */
    private var curPage = 1
    /**
     * Stays -1 until a row is tapped, which the index check in the remove observer rejects.
     */
    private var curClickPos = -1

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            viewModel.getBlackList(curPage)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; the finish-refresh observer steps it back if the page
            // does not arrive.
            curPage++
            viewModel.getBlackList(curPage)
        }


        mAdapter.setOnItemChildClickListener { _, view, position ->
            curClickPos = position
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.deleteLayout -> {
                    viewModel.removeUser(item.id)
                }
            }
        }
    }


    override fun initObserve() {
        viewModel.apply {
            isShowLoading().observe(this@BlackListActivity) {
                if (it) showLoading() else hideLoading()
            }

            // A failed or empty answer ends both spinners and takes back the page a load-more
            // advanced.
            isFinishRefresh().observe(this@BlackListActivity) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (curPage > 1) curPage--
            }
            blackListData.observe(this@BlackListActivity) {
                it?.let {
                    if (curPage == 1) {
                        mBinding.refreshLayout.finishRefresh()
                        mAdapter.setNewInstance(it.records)
                        // The empty view is updated only when records is non-null; a null list
                        // leaves the previous empty-view state in place.
                        it.records?.size?.let { it1 -> setEmptyView(it1) }

                    } else {
                        it.records?.let { it1 ->
                            mAdapter.addData(it1)
                        }
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // When the page just shown is the last one, load-more is turned off and a
                    // single footer marks the end; otherwise the footer is removed and load-more is
                    // turned back on, as after a refresh.
                    if (it.current >= it.pages) {
                        setFooter()
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mAdapter.removeAllFooterView()
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }

                }
            }

            removeResult.observe(this@BlackListActivity) {
                // The remove is applied only if the remembered position still lies inside the
                // current data, for example not when it is still -1.
                if (it && curClickPos in mAdapter.data.indices) {
                    AppToast.showShortSafe("已解除黑名单")
                    mAdapter.removeAt(curClickPos)
                    // Removing the last remaining row brings back the empty view.
                    if (mAdapter.data.size == 0) setEmptyView(0)
                }
            }
        }
    }


    fun setEmptyView(size: Int) {
        // A size of 0 shows the empty view, and any other size removes it.
        if (size == 0) {
            mAdapter.setEmptyView(getEmptyView())
        } else {
            mAdapter.removeEmptyView()
        }
    }
    fun setFooter() {
        // Checking the footer count keeps a single footer when the last page arrives more than
        // once, for example after refreshing a one-page list.
        if (mAdapter.footerLayoutCount == 0) {
            val view = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            mAdapter.addFooterView(view)
        }
    }

    override fun loadData() {
        viewModel.getBlackList(curPage)
    }

    inner class BlackListAdapter :
        BaseQuickAdapter<BlackUserInfoBean, BaseViewHolder>(R.layout.item_black_list) {
        init {
            // Registering the delete area routes its taps to the item-child click listener in
            // initListener.
            addChildClickViewIds(R.id.deleteLayout)
        }


        override fun convert(holder: BaseViewHolder, item: BlackUserInfoBean) {
            holder.getView<ShapeableImageView>(R.id.img).setNetAvatarPlaceholder(item.avatar.setDefault(""))
            holder.setText(R.id.title, item.blackedUserNickName)
        }
    }
}
