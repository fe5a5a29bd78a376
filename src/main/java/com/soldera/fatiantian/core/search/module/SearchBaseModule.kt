/*
 * Holds the activity, binding and view model that search modules share; these stay null until a
 * subclass init assigns them, so uses go through safe calls. The base init does nothing.
 */
package com.soldera.fatiantian.core.search.module

import android.view.View
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.search.SearchViewModel
import com.soldera.fatiantian.databinding.ActivitySearchBinding

open class SearchBaseModule {

    var myActivity : SearchActivity?=null
    var mBinding : ActivitySearchBinding?=null
    var mViewModel: SearchViewModel?=null

    open fun init(
        activity: SearchActivity,
        binding: ActivitySearchBinding,
        viewModel: SearchViewModel
    ){

    }

    /**
     * 控制历史记录以及refreshlayout显示状态
     * */
    open fun setViewStatus(isDismissHis : Boolean){
        // true shows results and hides history, false does the reverse, so exactly one is visible.
        if (isDismissHis){
            mBinding?.hisLayout?.visibility = View.GONE
            mBinding?.refreshLayout?.visibility = View.VISIBLE
        }else{
            mBinding?.hisLayout?.visibility = View.VISIBLE
            mBinding?.refreshLayout?.visibility = View.GONE
        }
    }
}
