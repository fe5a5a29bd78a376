/*
 * Shows two record lists, rewards and consumption, as pages of a ViewPager driven by a TabLayout.
 * initView builds one IntegralRecordFragment per title, with newInstance(0) and newInstance(1)
 * matching tab order, and adds a custom view to each tab. Swiping the pager moves the tab through
 * TabLayoutOnPageChangeListener, while selecting a tab moves the pager from the listener set in
 * initListener, so the two stay in step. Text styling changes through switchTextStyle, called for
 * both the tab being selected and the one being unselected.
 */
package com.soldera.fatiantian.core.mine.integral

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.integral.fragment.IntegralRecordFragment
import com.soldera.fatiantian.databinding.ActivityIntegralDetailsBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

class IntegralDetailsActivity : CommonActivity<ActivityIntegralDetailsBinding>() {

    /**
     * Filled in initView before the adapter is built; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var mFragments: List<Fragment>

    override fun initView() {
        val mTabTextList = arrayListOf("奖励记录", "消耗记录")
        mFragments = createFragments()
        mBinding.mViewPager.adapter = MyPagerAdapter(mFragments, supportFragmentManager)
        // A limit of 2 with two pages keeps both pages alive off screen, so switching tabs does
        // not rebuild either record list.
        mBinding.mViewPager.offscreenPageLimit = mTabTextList.size
        for (bean in mTabTextList) {
            val tab: TabLayout.Tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(mTabTextList[mTabTextList.indexOf(bean)])
            tab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
            mBinding.tabLayout.addTab(tab)
            // Index 0 is the first tab, which gets its text style here rather than through the
            // selection listener; a duplicate of the first title would also match.
            if (mTabTextList.indexOf(bean) == 0) {
                tab.switchTextStyle()
            }
        }
        // 设置ViewPager滑动事件监听器
        mBinding.mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
    }

    override fun initObserve() {

    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                // Passing false switches pages without the scroll animation.
                mBinding.mViewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun loadData() {

    }

    private fun createFragments(): List<Fragment> {
        return mutableListOf<Fragment>().apply {
            add(IntegralRecordFragment.newInstance(0))
            add(IntegralRecordFragment.newInstance(1))
        }
    }

    /** 根据标题获取对应的布局 */
    fun getTabView(title: String): View {
        // Inflated with a null parent, so no parent is used to build layout params for the root
        // view.
        val v = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val textview = v.findViewById<TextView>(R.id.textview)
        textview.text = title
        return v
    }

    companion object {

        fun startActivity(context: Context?) {
            context?.also {
                val intent = Intent(it, IntegralDetailsActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

}
