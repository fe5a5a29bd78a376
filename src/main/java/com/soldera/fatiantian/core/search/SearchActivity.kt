/*
 * Runs one search screen whose mode comes from the launching intent's "type" extra. initView hands
 * the shared binding and SearchViewModel to the module for that mode, and that module handles
 * results. Keyboard search, the search button, history chips and the keyword passed in for
 * "search_sq" all go through doSearch, which records the key and calls doSearchRequest.
 * Pull-to-refresh and load-more change viewModel.curPage and re-send searchKey. Observers drive
 * the loading dialog, the history list and the end of both refresh spinners.
 */
package com.soldera.fatiantian.core.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.search.adapter.SearchHistoryAdapter
import com.soldera.fatiantian.core.search.module.CommunityModule
import com.soldera.fatiantian.core.search.module.DisputeRecordModule
import com.soldera.fatiantian.core.search.module.FreeTemplateModule
import com.soldera.fatiantian.core.search.module.FunctionalEntranceModule
import com.soldera.fatiantian.core.search.module.LawyerSchoolModule
import com.soldera.fatiantian.databinding.ActivitySearchBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchActivity : CommonActivity<ActivitySearchBinding>() {

    private val viewModel: SearchViewModel by viewModels()
    private val actionViewModel: CommunityActionViewModel by viewModels()

    /**
     * Assigned only in initLocalHistory, called from initView, so initView must run before
     * initListener and initObserve touch it.
     */
    private lateinit var hisAdapter: SearchHistoryAdapter

    /**
     * Kept as a field because doSearchRequest passes the search word to it. The lawyer-school,
     * community and free-template modules are not kept.
     */
    private var gnModule:FunctionalEntranceModule?=null
    /**
     * Kept only so onDestroy can stop its timers.
     */
    private var disputeRecordModule: DisputeRecordModule?=null

    /**
     * The last submitted key, not the live text. Refresh and load-more reuse it, so editing the
     * field without submitting does not change what paging fetches.
     */
    private var searchKey = ""

    /**
     * An empty string when the extra is absent, which matches no case in initView's when.
     */
    private val type: String by lazy {
        intent.getStringExtra("type") ?: ""
    }

    private val keyWord: String by lazy {
        intent.getStringExtra("keyWord") ?: ""
    }

    private val templateType: String by lazy {
        intent.getStringExtra("templateType") ?: ""
    }


    companion object {
        fun startActivity(
                context: Context?,
                keyWord: String? = "",
                type: String,
                templateType: String? = ""
        ) {
            // A null context makes this a no-op.
            if (context != null) {
                val intent = Intent(context, SearchActivity::class.java)
                intent.putExtra("type", type)
                // The keyword extra is set only when non-empty. Otherwise keyWord falls back to an
                // empty string and no automatic search runs.
                if (keyWord != null && keyWord.isNotEmpty()) {
                    intent.putExtra("keyWord", keyWord)
                }
                intent.putExtra("templateType", templateType)
                context.startActivity(intent)
            }
        }
    }


    override fun initView() {
        // doSearchRequest dispatches on viewModel.searchType, not on type.
        viewModel.initTYpe(type)

        initLocalHistory()
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val length = p0?.toString()?.length
                // Clearing the field brings back the history panel. Non-empty text only shows the
                // clear button.
                if (length == 0) {
                    setViewStatus(false)
                    mBinding.clear.visibility=View.GONE
                } else {
                    mBinding.clear.visibility=View.VISIBLE
                }
            }
        })

        when (type) {
            "search_fxy" -> {
                LawyerSchoolModule(this).init(this, mBinding, viewModel)
                mBinding.etSearch.hint = "搜索课程"
            }
            "search_sq"   -> {
                val communityModule = CommunityModule(this)
                communityModule.setActionViewModel(actionViewModel)
                communityModule.init(this, mBinding, viewModel)
                mBinding.etSearch.hint = "搜索话题、动态、案例"
                // setText fires the TextWatcher above. doSearch reads the field back, so the
                // prefilled keyword is what gets searched.
                mBinding.etSearch.setText(keyWord)
                searchKey = keyWord
                if (keyWord.isNotEmpty()) {
                    doSearch()
                }
            }
            "search_gn"   -> {
                gnModule=FunctionalEntranceModule(this)
                gnModule?.init(this, mBinding, viewModel)
                mBinding.etSearch.hint = "搜索功能"
            }
            "search_free_temp" -> {
                FreeTemplateModule(this).init(this, mBinding, viewModel)
                mBinding.etSearch.hint = "搜索免费模板"
            }
            "search_dispute"->{
                disputeRecordModule=DisputeRecordModule(this)
                disputeRecordModule?.init(this,mBinding,viewModel)
                mBinding.etSearch.hint="当事人姓名、手机号、案号"
            }
        }
    }


    override fun initListener() {
        mBinding.ivTitleBack.setOnClickListener {
            finish()
        }

        mBinding.main.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // A refresh always restarts from the first page, and a load-more asks for the next
            // one. isFinishRefresh undoes the increment if that request fails.
            viewModel.curPage = 1
            doSearchRequest()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.curPage++
            doSearchRequest()
        }

        mBinding.clear.clickDelay {
            // Setting the text to empty triggers the TextWatcher, which hides the clear button and
            // shows history again.
            searchKey = ""
            mBinding.etSearch.setText("")
        }

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after the search.
            false
        }
        mBinding.tvSearch.clickDelay {
            doSearch()
        }
        hisAdapter.setOnItemClickListener { _, _, p2 ->
            val str = hisAdapter.getItem(p2)
            // The chip text goes into the field first because doSearch reads the field, not this
            // string.
            mBinding.etSearch.setText(str)
            searchKey = str
            doSearch()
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
        viewModel.localData.observe(this) {
            hisAdapter.setNewInstance(it)
        }
        // A failed or empty answer ends both spinners and takes back the page a load-more
        // advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (viewModel.curPage > 1) viewModel.curPage--
        }
    }

    private fun initLocalHistory() {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        hisAdapter = SearchHistoryAdapter()
        mBinding.hisRv.layoutManager = layoutManager
        mBinding.hisRv.adapter = hisAdapter
    }

    override fun loadData() {
        viewModel.getSearchKeyword()
    }

    private fun doSearch() {
        // Trimmed, so a key of only spaces counts as empty and shows the toast instead of
        // searching.
        val key = mBinding.etSearch.text.toString().trim()
        if (key.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(this)
            // The key is stored in local history before the request, whether or not the search
            // succeeds.
            viewModel.addLocalKey(key)
            searchKey = key
            // Only user-started searches show the loading dialog. Refresh and load-more use the
            // default false because the refresh layout shows its own indicator.
            doSearchRequest(true)
        } else  AppToast.showShortSafe("请输入搜索内容")
    }

    private fun doSearchRequest(isShowLoading: Boolean = false) {
        // Called before every request, and also from loadData when the screen opens.
        viewModel.getSearchKeyword()
        when (viewModel.searchType) {
            "search_fxy" -> {
                viewModel.getCourseList(viewModel.curPage, searchKey, isShowLoading)
            }
            "search_sq"   -> {
                viewModel.getArticleList(viewModel.curPage, searchKey, isShowLoading)
            }
            "search_free_temp" -> {
                viewModel.getFreeTemp(viewModel.curPage, searchKey, isShowLoading, templateType)
            }
            "search_dispute"->{
                viewModel.getDisputeList(viewModel.curPage,searchKey,isShowLoading)
            }
            // any other type searches the functional entrances
            else   -> {
                gnModule?.setSearchWord(searchKey)
                // This branch sends no page number, unlike the others.
                viewModel.getGnList(searchKey, isShowLoading)
            }
        }
    }

    private fun setViewStatus(search: Boolean) {
        if (search) {
            mBinding.hisLayout.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
        } else {
            mBinding.hisLayout.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Only the dispute mode creates this module, so other modes skip the call. The timers are
        // stopped before super.onDestroy tears down the activity.
        if (type== "search_dispute"){
            disputeRecordModule?.stopAllTimer()
        }
        super.onDestroy()
    }
}
