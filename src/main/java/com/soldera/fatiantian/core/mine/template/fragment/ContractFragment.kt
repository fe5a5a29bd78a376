/*
 * Shows contract categories beside a paged list of contract templates. The user can pick a
 * category, page through its templates with pull-to-refresh and load-more, and open a template's
 * URL in the system browser after confirming a dialog. Loading starts with loadData, which asks
 * TemplateViewModel for categories; when they arrive, the first one becomes curTemplateId and its
 * first page is requested. curPage and curTemplateId are shared by the refresh, load-more and
 * category-click handlers, and the list observer reads curPage to decide whether to replace or
 * append rows.
 */
package com.soldera.fatiantian.core.mine.template.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.common.base.CommonFragment
import com.soldera.common.dialog.HintDialog
import com.soldera.common.utils.CommonUtils
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.template.TemplateViewModel
import com.soldera.fatiantian.core.mine.template.adapter.CategoryAdapter
import com.soldera.fatiantian.core.mine.template.adapter.ContractAdapter
import com.soldera.fatiantian.databinding.FragmentContractBinding

class ContractFragment : CommonFragment<FragmentContractBinding>() {
    private val type by lazy { arguments?.getString("type") }
    private val viewModel: TemplateViewModel by viewModels()
    private lateinit var categoryAdapter: CategoryAdapter
    lateinit var mAdapter: ContractAdapter
    /**
     * One-based page of the most recent request; handlers change it before requesting, and the
     * failure observer steps it back.
     */
    private var curPage = 1
    /**
     * Id of the selected category; stays null until categoryResult delivers a non-empty list.
     */
    private var curTemplateId: String? = null

    companion object {
        /**
         * Stores type under the "type" key that the lazy type property reads back; the default is
         * an empty string.
         */
        fun newInstance(type: String = ""): ContractFragment {
            val fragment = ContractFragment()
            val bundle = Bundle().apply {
                putString("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    //获取合同列表
    private fun getTempList() {
        viewModel.getList(curPage,curTemplateId)
    }


    override fun initView() {
        viewModel.templateType = type
        //合同种类
        categoryAdapter = CategoryAdapter()
        mBinding.categoryRv.apply {
            layoutManager = LinearLayoutManager(this@ContractFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = categoryAdapter
        }
        //合同列表
        mAdapter = ContractAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ContractFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            //下拉加载
            curPage = 1
            getTempList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            getTempList()
        }
        // Every row's isSelect flag changes, so the whole list is redrawn; paging then restarts at
        // page 1 for the clicked category.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.data.forEachIndexed { index, bean ->
                bean.isSelect = index == position
            }
            categoryAdapter.notifyDataSetChanged()
            curPage = 1
            curTemplateId = categoryAdapter.getItem(position).id
            viewModel.getList(curPage,curTemplateId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            context?.run {
                //直接跳转原网页浏览器
                HintDialog(requireContext())
                    .setTitle("文档预览")
                    .setContent("即将跳转系统浏览器进行文档预览")
                    .setGravity(Gravity.BOTTOM)
                    .setBottomBtnText("取消", "跳转")
                    .setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            // The row is looked up only when the right button is tapped, using the
                            // position captured at click time; a null templateUrl makes the button
                            // do nothing.
                            val uri = mAdapter.getItem(position).templateUrl
                            uri?.let {
                                CommonUtils.openInBrowser(this@run,it)
                            }
                        }

                    }).showDialog()
            }
        }
    }

    override fun initObserve() {
        viewModel.run {
            isShowLoading.observe(this@ContractFragment) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            //合同种类
            categoryResult.observe(this@ContractFragment) {
                // An empty category list leaves curTemplateId null and requests no templates.
                if (it.isNotEmpty()) {
                    categoryAdapter.setNewInstance(it.toMutableList())
                    curTemplateId  = it[0].id
                    getList(curPage,curTemplateId)
                }
            }
            // A failed or empty answer ends both spinners and takes back the page a load-more
            // advanced.
            isFinishRefresh.observe(this@ContractFragment) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // Example: a load-more moves curPage from 2 to 3 and fails, so curPage returns to
                // 2 and the next load-more asks for page 3 again; a failed refresh on page 1 stays
                // at 1.
                if (curPage > 1) curPage--
            }
            //合同列表
            listResult.observe(this@ContractFragment) {

                // Page 1 replaces all rows and shows the empty view when the list is empty; later
                // pages append their items.
                if (curPage == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    mAdapter.setNewInstance(it.items)
                    if (it.items?.isEmpty() == true) {
                        mAdapter.setEmptyView(getEmptyView())
                    }
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    it.items?.also { items ->
                        mAdapter.addData(items)
                    }
                }
                //处理底部没有数据的情况
                if (it.anchor?.next.isNullOrEmpty()) {
                    if (mAdapter.footerLayoutCount == 0) {
                        val view =
                            layoutInflater.inflate(R.layout.footer_list_nodata_layout_two, null, false)
                        mAdapter.addFooterView(view)
                    }
                    mBinding.refreshLayout.setEnableLoadMore(false)
                } else {
                    mAdapter.removeAllFooterView()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                }
            }
        }
    }

    override fun loadData() {
        // Starts the loading chain: the category answer observed in initObserve triggers the first
        // template request.
        viewModel.getCategory(false, type.orEmpty())
    }

}
