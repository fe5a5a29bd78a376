/*
 * Lists template search results in the search screen and, after the user confirms a bottom hint
 * dialog, passes a tapped template's templateUrl to CommonUtils.openInBrowser. init fills the
 * inherited activity, binding and view-model fields. It then calls initView, which sets up the
 * list and click handling, before initObserve subscribes to tempListResult. Each result replaces
 * the list on page 1 and is appended on later pages. An empty anchor.next disables load-more and
 * adds a single no-more-data footer.
 */
package com.soldera.fatiantian.core.search.module

import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.common.dialog.HintDialog
import com.soldera.common.utils.CommonUtils
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.template.adapter.ContractAdapter
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.search.SearchViewModel
import com.soldera.fatiantian.databinding.ActivitySearchBinding

class FreeTemplateModule(private val lifecycleOwner: LifecycleOwner) : SearchBaseModule() {

    /**
     * Nullable, so every call on it goes through ?. and does nothing until initView creates it.
     */
    private var mAdapter: ContractAdapter? = null
    override fun init(
        activity: SearchActivity,
        binding: ActivitySearchBinding,
        viewModel: SearchViewModel
    ) {
        myActivity = activity
        mBinding = binding
        mViewModel = viewModel

        initView()
        // Must follow initView, because a value already held by tempListResult can be delivered
        // straight into mAdapter.
        initObserve()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(myActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding?.recyclerView?.layoutManager = layoutManager
        mAdapter = ContractAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        // Only the confirm button on the right opens the URL. The item is looked up when that
        // button is pressed, using the position captured at tap time.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val activity = myActivity
            // Nothing happens when myActivity is null at tap time, or when the item or its
            // templateUrl is null.
            if (activity != null) {
                val dialog = HintDialog(activity).setTitle("文档预览")
                    .setContent("即将跳转系统浏览器进行文档预览").setGravity(Gravity.BOTTOM)
                    .setBottomBtnText("取消", "跳转")
                dialog.setOnClickListener(object : HintDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        val bean = mAdapter?.getItem(position)
                        if (bean != null) {
                            val templateUrl = bean.templateUrl
                            if (templateUrl != null) {
                                CommonUtils.openInBrowser(activity, templateUrl)
                            }
                        }
                    }
                }).showDialog()
            }
        }
    }

    private fun initObserve() {
        mViewModel?.tempListResult?.observe(lifecycleOwner) { bean ->
            setViewStatus(true)
            // Page 1 closes the refresh spinner and replaces the list; any other page closes
            // load-more and appends the new items.
            if (mViewModel?.curPage == 1) {
                mBinding?.refreshLayout?.finishRefresh()
                mAdapter?.setNewInstance(bean.items)
                // A null items list leaves the old empty-view state alone; only a size of 0 shows
                // the empty layout.
                if (bean.items?.size == 0) {
                    mAdapter?.setEmptyView(com.soldera.common.R.layout.layout_content_empty)
                }
            } else {
                mBinding?.refreshLayout?.finishLoadMore()
                if (bean.items != null) {
                    mAdapter?.addData(bean.items!!)
                }
            }
            if (bean.anchor?.next.isNullOrEmpty()) {
                // Adding the footer only while none is attached keeps repeated last-page results
                // from stacking footers.
                if (mAdapter?.footerLayoutCount == 0) {
                    val footerView = myActivity?.layoutInflater?.inflate(
                        R.layout.footer_list_nodata_layout, null, false
                    )
                    if (footerView != null) {
                        // The !! cannot fail here: if mAdapter were null,
                        // mAdapter?.footerLayoutCount would be null, null == 0 is false, and this
                        // branch would not be reached.
                        mAdapter!!.addFooterView(footerView)
                    }
                }
                mBinding?.refreshLayout?.setEnableLoadMore(false)
            } else {
                // More pages remain, so a footer left from an earlier last page is removed before
                // load-more is enabled again.
                mAdapter?.removeAllFooterView()
                mBinding?.refreshLayout?.setEnableLoadMore(true)
            }
        }
    }

}
