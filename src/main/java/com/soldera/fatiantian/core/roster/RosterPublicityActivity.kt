/*
 * Shows two roster pages, each a fragment, in a ViewPager with one custom-view tab per page,
 * pairing titles and fragments by index. Swiping the pager moves the tab selection through
 * TabLayoutOnPageChangeListener. Selecting a tab moves the pager and swaps the tab's text style
 * through switchTextStyle.
 */
package com.soldera.fatiantian.core.roster

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityRosterPublicityBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

class RosterPublicityActivity : CommonActivity<ActivityRosterPublicityBinding>() {
    companion object {
        /**
         * A null context is ignored, so no screen opens.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, RosterPublicityActivity::class.java))
        }
    }

    private lateinit var mFragments: List<Fragment>

    override fun initView() {
        // Titles must stay in the same order and count as createFragments, because tab i and page
        // i are paired only by index.
        val mTitles = ArrayList<String>()
        mTitles.add("调解员")
        mTitles.add("律师")

        mFragments = createFragments()

        val mViewPager = mBinding.mViewPager
        mViewPager.adapter = MyPagerAdapter(mFragments, supportFragmentManager)

        mBinding.mViewPager.run {
            // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
            // rebuild either page.
            offscreenPageLimit = mTitles.size
        }
        mTitles.forEachIndexed { index, _ ->
            val tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(mTitles[index])
            mBinding.tabLayout.addTab(tab)
            // Only tab 0 gets its style set here. Later changes go through initListener, which
            // toggles the tab leaving selection and the tab entering it, keeping the two styles
            // paired.
            if (index == 0) {
                tab.switchTextStyle()
            }
        }

        mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                // Passing false jumps to the page without a scroll animation. When a swipe
                // selected the tab, the pager is already on that item.
                mBinding.mViewPager.setCurrentItem(tab.position, false)
            }
        })
    }

    private fun createFragments(): List<Fragment> {
        val fragmentList = ArrayList<Fragment>()

        fragmentList.add(MediatorRosterFragment())
        fragmentList.add(LawyerRosterFragment())

        return fragmentList
    }

    override fun initObserve() {
    }

    override fun loadData() {
    }

    fun getTabView(title: String): View {
        // The view is inflated without a parent, and its only set content is the title text.
        val view = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val textView = view.findViewById<View>(R.id.textview) as TextView
        textView.text = title
        return view
    }
}
