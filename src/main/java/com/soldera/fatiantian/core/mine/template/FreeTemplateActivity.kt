/*
 * Builds a tabbed screen of template lists, one page per tab, from the tab list that
 * TemplateViewModel publishes. loadData asks the view model for the tabs, and each value posted to
 * tabResult reaches initTab, which creates the fragments, the pager adapter and the tab headers.
 * Tab taps move the pager, pager swipes move the tab indicator, and curSelect records the current
 * position so that the search button can pass that tab's value on to SearchActivity.
 */
package com.soldera.fatiantian.core.mine.template

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.FreeTemplateTabBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.template.fragment.ContractFragment
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.databinding.ActivityFreeTemplateBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

class FreeTemplateActivity : CommonActivity<ActivityFreeTemplateBinding>() {

    private lateinit var mFragments: List<Fragment>
    /**
     * Index into tabResult for the current tab; it is written on tab selection and read when the
     * search button is pressed.
     */
    private var curSelect:Int = 0

    private val viewModel by viewModels<TemplateViewModel>()

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, FreeTemplateActivity::class.java))
        }
    }

    override fun initView() {
        mBinding.titleBar.addRightImageView(Abase.getDrawable(R.drawable.icon_search_gray)) {
            // Null while tabResult holds no list yet, so the search then starts without a tab
            // value.
            val seckey = viewModel.tabResult.value?.get(curSelect)?.value
            SearchActivity.startActivity(this, "","search_free_temp", seckey)
        }
    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The style is applied both to the tab gaining selection and to the one losing it,
                // so the text style follows the selection.
                tab.switchTextStyle()
                curSelect = tab.position
                mBinding.mViewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initObserve() {
        viewModel.tabResult.observe(this) {
            initTab(it)
        }
    }

    override fun loadData() {
        viewModel.getKvListByCode(true)
    }

    /**
     * 初始化顶部tab
     */
    private fun initTab(tabList: List<FreeTemplateTabBean>) {
        mFragments = createFragments(tabList)
        mBinding.mViewPager.adapter = MyPagerAdapter(mFragments, supportFragmentManager)
        // Set to the tab count, so the pager keeps every tab's fragment alive instead of
        // rebuilding it on return.
        mBinding.mViewPager.offscreenPageLimit = tabList.size

        tabList.forEachIndexed { index, item ->
            val tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(tabList[index].key)
            tab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
            mBinding.tabLayout.addTab(tab)
            if (index == 0) {
                tab.switchTextStyle()
            }
        }

        // Swipes update the selected tab here, while taps update the pager in onTabSelected, which
        // keeps the two in step in both directions.
        mBinding.mViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                mBinding.tabLayout
            )
        )
    }

    /**
     * Builds one ContractFragment per tab, in the same order, so a pager index equals a tab
     * position; for example, tab 2 shows the fragment made from tabList[2].value.
     */
    private fun createFragments(tabList: List<FreeTemplateTabBean>): List<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        tabList.forEachIndexed { index, item ->
            fragmentList.add(ContractFragment.newInstance(tabList[index].value))
        }
        return fragmentList
    }

    fun getTabView(title: String): View? {
        val v = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val tv = v.findViewById<View>(R.id.textview) as TextView
        tv.text = title
        return v
    }
}
