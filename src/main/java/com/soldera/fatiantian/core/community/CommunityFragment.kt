/*
 * Shows a community screen with a state layout while tab data loads, then fills a ViewPager with a
 * fixed set of three pages and builds one custom tab per loaded entry. Tabs and pager are kept in
 * step in both directions. The tab bar stays invisible until the first data arrives, and the
 * search and publish buttons use its visibility as a sign that loading has finished. Tabs are
 * requested in loadData, and again in onVisible while the data is still null or empty; each
 * emission of tabData then rebuilds the bar through initTabBar.
 */
package com.soldera.fatiantian.core.community

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.NetworkUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.CommunityTabBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.community.dynamic.DynamicFragment
import com.soldera.fatiantian.core.community.topic.TopicFragment
import com.soldera.fatiantian.core.community.trial.TrialCasesFragment
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.publish.PublishContentActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.databinding.FragmentCommunityBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * des:社区首页
 */
class CommunityFragment : CommonFragment<FragmentCommunityBinding>() {
    private val viewModel: CommunityViewModel by viewModels()
    /**
     * This list is replaced on every initTabBar call, and being lateinit it may only be read after
     * the first tab data has arrived.
     */
    private lateinit var mFragments: List<Fragment>
    /**
     * The listener is kept so that a later rebuild can detach it before adding a fresh one;
     * otherwise two listeners would drive the same tab bar.
     */
    private var mPageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    override fun initView() {
        stateLayout = mBinding.stateLayout
        // Invisible rather than gone keeps the bar's space reserved until the tabs exist.
        mBinding.tabLayout.isInvisible = true
    }

    private fun initTabBar(list: List<CommunityTabBean>) {
        mBinding.tabLayout.isVisible = true
        mFragments = createFragments()
        mBinding.mViewPager.adapter = MyPagerAdapter(mFragments, childFragmentManager)
        // The limit is sized to the tab count, for example 3 tabs keep 3 pages alive, so switching
        // tabs does not recreate the pages.
        mBinding.mViewPager.offscreenPageLimit = list.size
        // Tabs from an earlier emission are cleared first so that a repeated load does not append
        // duplicates.
        mBinding.tabLayout.removeAllTabs()
        list.forEachIndexed { index, bean ->
            mBinding.tabLayout.newTab().run {
                customView = getTabView(list[index].name)
                view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
                mBinding.tabLayout.addTab(this)
                // Only the first tab gets the switched text style here, so it is drawn as the
                // selected one when the bar is built.
                if (index == 0) {
                    switchTextStyle()
                }
            }
        }
        // This is the pager-to-tab direction of the sync; the tab-to-pager direction is set up in
        // initListener.
        mPageChangeListener?.let { mBinding.mViewPager.removeOnPageChangeListener(it) }
        mPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout)
        mBinding.mViewPager.addOnPageChangeListener(mPageChangeListener!!)
    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                mBinding.mViewPager.setCurrentItem(tab.position, false)
                // The publish button is shown only while the first page is current.
                mBinding.addTopic.isVisible = tab.position == 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding.addTopic.clickDelay {
            // Publishing opens only when isLogin() passes, the tabs have loaded and the network is
            // connected; otherwise the click does nothing.
            if (isLogin() && mBinding.tabLayout.isVisible && NetworkUtils.isConnected())
                PublishContentActivity.startActivity(context)
        }
        mBinding.iVSearch.clickDelay {
            // A click before the tabs have loaded is ignored.
            if (!mBinding.tabLayout.isVisible) return@clickDelay
            SearchActivity.startActivity(context, type = "search_sq")
        }
    }

    override fun initObserve() {
        // Each emission hides the state layout and rebuilds all tabs and pages from the new list.
        viewModel.tabData.observe(this) { list ->
            goneStateLayout()
            initTabBar(list)
        }
        viewModel.loadStatus.observe(this) { state ->
            setStateLayout(state)
        }
    }

    override fun loadData() {
        viewModel.getTabBar()
    }

    override fun onVisible() {
        super.onVisible()
        // This retries the request when the screen becomes visible again with no tabs, for example
        // after an earlier load failed.
        viewModel.tabData.value.isNullOrEmpty().let { if (it) viewModel.getTabBar() }
    }

    private fun createFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(TopicFragment.newInstance())
        fragments.add(DynamicFragment.newInstance())
        fragments.add(TrialCasesFragment.newInstance())
        return fragments
    }

    fun getTabView(title: String): View {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.tab_sq_item_view, null)
        val textView: TextView = view.findViewById(R.id.textview)
        textView.text = title
        return view
    }

    fun selectTab(tabIndex: Int) {
        // Only indexes 1 and 2 are honored; 0 or anything out of range is ignored, and the safe
        // call skips the request if the tab does not exist yet.
        if (tabIndex in 1..2)
            mBinding.tabLayout.getTabAt(tabIndex)?.select()
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(context)
    }
}
