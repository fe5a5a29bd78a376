/*
 * Shows the user's achievements in a three-column grid under a headline with their count, with
 * both fetched from a shared view model. initView sets up the white title bar and the grid
 * adapter. initObserve ties the view model's loading flag, count and list results to the screen.
 * loadData starts both requests, and a page counter decides whether a list result replaces or
 * extends the grid.
 */
package com.soldera.fatiantian.core.mine.public_welfare

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AchievementBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.public_welfare.adapter.AchieveAdapter
import com.soldera.fatiantian.databinding.ActivityMyAchieveBinding

class MyAchieveActivity : CommonActivity<ActivityMyAchieveBinding>() {

    companion object {
        /**
         * A null context starts nothing.
         */
        fun startActivity(activity: Context?) {
            activity?.startActivity(Intent(activity, MyAchieveActivity::class.java))
        }
    }

    private lateinit var achieveAdapter: AchieveAdapter

    private val viewModel by viewModels<PublicWelfareViewModel>()
    /**
     * Nothing here changes this from 1, so every list result replaces the grid's data.
     */
    private var curPage = 1

    override fun initView() {
        mBinding.titleBar.setTitleTxtColor(Abase.getColor(com.soldera.common.R.color.color_white))
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_back_white))
        achieveAdapter = AchieveAdapter()
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = achieveAdapter
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this, {
            if (it) showLoading() else hideLoading()
        })

        viewModel.achievementCountResult.observe(this, {
            mBinding.number.text = "你已拥有${it}个成就，真厉害！"

        })

        viewModel.achievementListResult.observe(this, {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // On page 1 the list is swapped in; on any other page it is appended.
            if (curPage == 1) achieveAdapter.setNewInstance(it as MutableList<AchievementBean>?) else {
                achieveAdapter.addData(it)
            }
            // Load-more is turned off after every list result, so no further page is asked for.
            mBinding.refreshLayout.setEnableLoadMore(false)
        })
    }

    fun setFooter() {
        // Adds the no-data footer only when no footer exists yet, so repeated calls don't stack
        // footers.
        if (achieveAdapter.footerLayoutCount == 0) {
            val view = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            achieveAdapter.addFooterView(view)
        }
    }

    /**
     * Results come back through the observers registered in initObserve.
     */
    override fun loadData() {
        viewModel.getAchievementCount()
        viewModel.getAchievementList()
    }

    override fun initListener() {

    }
}
