/*
 * Shows course search results as a vertical list on the search screen, fed by the view model's
 * courseData. init stores the activity, binding and view model in the base fields, then builds the
 * list, then starts observing. Each emission hides the history panel and either replaces the list
 * (page 1) or appends to it. The anchor's next value then decides whether load-more stays on or a
 * one-time no-data footer is shown.
 */
package com.soldera.fatiantian.core.search.module

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.school.adapter.LawSchoolAdapter
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.search.SearchViewModel
import com.soldera.fatiantian.databinding.ActivitySearchBinding

class LawyerSchoolModule constructor(private val lifecycleOwner: LifecycleOwner) : SearchBaseModule() {

    private lateinit var mAdapter : LawSchoolAdapter

    override fun init(activity: SearchActivity, binding: ActivitySearchBinding, viewModel: SearchViewModel) {
        myActivity = activity
        mBinding = binding
        mViewModel = viewModel
        // initView must run before initObserve, because the observer uses mAdapter, which is
        // lateinit and would throw if not yet assigned.
        initView()
        initObserve()
    }

    private fun initView(){
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(myActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mAdapter = LawSchoolAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        // A tapped row opens the course details screen with that row's item id.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            CourseDetailsActivity.startActivity(myActivity,item.id)
        }
    }

    private fun initObserve(){
        mViewModel?.courseData?.observe(lifecycleOwner,{

            setViewStatus(true)
            // Page 1 is a fresh search or pull-to-refresh, so the list is replaced; any later page
            // is appended after finishing the load-more spinner.
            if (mViewModel?.curPage == 1){
                mBinding?.refreshLayout?.finishRefresh()
                mAdapter.setNewInstance(it.items)
                if (it.items?.isEmpty() == true){
                    mAdapter.setEmptyView(com.soldera.common.R.layout.layout_content_empty)
                }

            }else{
                mBinding?.refreshLayout?.finishLoadMore()
                it.items?.let { it1 -> mAdapter.addData(it1) }
            }
            // A null or empty next anchor means no further page exists.
            if (it.anchor?.next.isNullOrEmpty()){
                mBinding?.refreshLayout?.setEnableLoadMore(false)
                // Checking the footer count keeps repeated final pages from stacking several
                // no-data footers.
                if (mAdapter.footerLayoutCount == 0){
                    myActivity?.layoutInflater?.inflate(R.layout.footer_list_nodata_layout,null,false)?.let { footer ->
                        mAdapter.addFooterView(footer)
                    }
                }
            }else{
                mBinding?.refreshLayout?.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }

        })
    }
}
