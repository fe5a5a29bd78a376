/*
 * Shows the usable and consumed privilege cards as two fragment pages in a ViewPager, with a
 * TabLayout whose tabs are added by hand. The pager and tabs are linked in both directions. Page
 * swipes select the matching tab through TabLayoutOnPageChangeListener, and the listener set in
 * initListener moves the pager when a tab is selected. Each tab uses an inflated custom view, and
 * switchTextStyle marks the selected tab's text.
 */
package com.soldera.fatiantian.core.mine.privilege_cards

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.privilege_cards.fragment.AlreadyUseFragment
import com.soldera.fatiantian.core.mine.privilege_cards.fragment.CanUseFragment
import com.soldera.fatiantian.databinding.ActivityPrivilegeCardsBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * @description 特权卡
 */
class PrivilegeCardsActivity : CommonActivity<ActivityPrivilegeCardsBinding>() {
    private lateinit var mFragments: MutableList<Fragment>

    override fun initView() {
        // 设置Tab标题
        val tabTitles: MutableList<String> = ArrayList()
        // Title order must match createFragments: index 0 pairs with CanUseFragment and index 1
        // with AlreadyUseFragment.
        tabTitles.add("可使用")
        tabTitles.add("已消耗")


        mFragments = createFragments()
        val mMyPagerAdapter =
            MyPagerAdapter(
                mFragments,
                supportFragmentManager,
            )
        mBinding.mViewPager.adapter = mMyPagerAdapter

        // 打开缓存功能
        mBinding.mViewPager.offscreenPageLimit = tabTitles.size
        //TabLayout加载布局，与ViewPager形成关联
        for (i in tabTitles.indices) {
            val tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(tabTitles[i])
            val tabView = tab.view
            tabView.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
            mBinding.tabLayout.addTab(tab)
            // The first tab gets the selected text style when it is created, so it already looks
            // selected before any selection event.
            if (i == 0) {
                tab.switchTextStyle()
            }
        }

        mBinding.mViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout),
        )
    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                // smoothScroll is false, so a tab tap jumps straight to the page without the
                // scroll animation.
                mBinding.mViewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The style switch is called both on the tab that loses selection and on the one
                // that gains it, so exactly one tab carries the selected look.
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun initObserve() {

    }

    private fun createFragments(): MutableList<Fragment> {
        val list: MutableList<Fragment> = ArrayList()
        list.apply {
            add(CanUseFragment())
            add(AlreadyUseFragment())
        }
        return list
    }

    override fun loadData() {
    }

    fun getTabView(title: String?): View {
        // The view is inflated with no parent; the TabLayout attaches it as the tab's custom view.
        val v = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val tv = v.findViewById<View>(R.id.textview) as TextView
        tv.text = title
        return v
    }

    companion object {
        fun startActivity(context: Context?) {
            // A null context makes this call do nothing.
            context?.startActivity(Intent(context, PrivilegeCardsActivity::class.java))
        }
    }
}
