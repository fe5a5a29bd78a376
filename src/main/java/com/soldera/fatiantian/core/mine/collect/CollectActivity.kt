/*
 * Builds a four-tab collection screen in which a TabLayout and a ViewPager stay in step, each page
 * showing one collect fragment. The title-bar button enters a bulk-cancel mode. It asks the
 * current fragment to show checkboxes and, if that fragment reports it can cancel, reveals a
 * bottom bar with select-all, exit and confirm buttons. Every action picks one of the four
 * fragments by curTabPosition, so that value must match the visible page. The public
 * setSelectAllStatus and resetStatus let outside code update the select-all box or leave the mode.
 */
package com.soldera.fatiantian.core.mine.collect

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.collect.fragment.CollectCaseFragment
import com.soldera.fatiantian.core.mine.collect.fragment.CollectCourseFragment
import com.soldera.fatiantian.core.mine.collect.fragment.CollectDynamicFragment
import com.soldera.fatiantian.core.mine.collect.fragment.CollectTopicFragment
import com.soldera.fatiantian.databinding.ActivityCollectBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.hjq.shape.view.ShapeTextView

class CollectActivity : CommonActivity<ActivityCollectBinding>() {
    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, CollectActivity::class.java))
        }
    }

    /**
     * Index of the selected tab, 0 to 3, set only in onTabSelected; any other value makes the
     * dispatching when blocks do nothing and the status false.
     */
    private var curTabPosition: Int = 0
    /**
     * Built on first use, when initView adds it to the title bar; the same instance is later
     * enabled and disabled.
     */
    private val mTextViewSave: ShapeTextView by lazy { initTitleRightTextView() }

    /**
     * Each fragment reuses the first instance of its class found in the fragment manager, and
     * otherwise creates a new one.
     */
    private val topicFragment by lazy { restored { CollectTopicFragment.newInstance() } }
    private val dynamicFragment by lazy { restored { CollectDynamicFragment.newInstance() } }
    private val caseFragment by lazy { restored { CollectCaseFragment.newInstance() } }
    private val courseFragment by lazy { restored { CollectCourseFragment.newInstance() } }

    // After a recreation the pager shows the fragments the manager restored, so those are used.
    private inline fun <reified F : Fragment> restored(create: () -> F): F =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull() ?: create()

    /**
     * Filled in initView; the order topic, dynamic, case, course must match the tab titles and the
     * 0 to 3 branches below.
     */
    private lateinit var mFragments: List<Fragment>

    override fun initView() {
        mBinding.titleBar.addRightTextView(mTextViewSave)
        val list: ArrayList<String> = arrayListOf("热门话题", "动态广场", "审判案例", "法学院")
        mFragments = createFragments()
        mBinding.mViewPager.adapter = MyPagerAdapter(mFragments, supportFragmentManager)
        // With four pages and a limit of 4, every page stays alive, so the cached fragment
        // references remain the ones on screen.
        mBinding.mViewPager.offscreenPageLimit = list.size
        for (i in list.indices) {
            val tab: TabLayout.Tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(list[i])
            tab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
            mBinding.tabLayout.addTab(tab)
            // The first tab is styled here by hand; after this, the listener restyles tabs on each
            // selection change.
            if (i == 0) {
                tab.switchTextStyle()

            }
        }
        // A swipe selects the matching tab, which fires onTabSelected; that sets the pager to the
        // item it already shows.
        mBinding.mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
    }

    override fun initObserve() {

    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                curTabPosition = tab.position
                mBinding.mViewPager.setCurrentItem(tab.position, false)
                // Changing tabs always leaves cancel mode: the new page hides its checkboxes and
                // the bottom bar is hidden.
                doCancelCollect(false)
                setStatusView(false)

            }
        })
        // Checkboxes are requested even when the list is empty; only a true isCabCancel result
        // shows the bar, otherwise a toast reports the empty list.
        mTextViewSave.clickDelay {
            val doCancelCollect: Boolean = doCancelCollect(true)
            setStatusView(doCancelCollect)
            if (!doCancelCollect) {
                AppToast.showShortSafe("列表数据为空")
            }
        }

        mBinding.selectAll.clickDelay {
            selectAll()
        }
        // Exit button, which does the same steps as resetStatus.
        mBinding.tvBottomLeft.clickDelay {
            mTextViewSave.isEnabled = true
            doCancelCollect(false)
            setStatusView(isShow = false)
        }
        // Confirm button, which hands the cancel to the fragment of the current tab.
        mBinding.tvBottomRight.clickDelay {
            when (curTabPosition) {
                0 -> topicFragment.cancelCollect()
                1 -> dynamicFragment.cancelCollect()
                2 -> caseFragment.cancelCollect()
                3 -> courseFragment.cancelCollect()
            }
        }
    }

    private fun selectAll() {
        when (curTabPosition) {
            0 -> topicFragment.selectAll()
            1 -> dynamicFragment.selectAll()
            2 -> caseFragment.selectAll()
            3 -> courseFragment.selectAll()
        }
    }

    /**
     * Shows or hides the current fragment's checkboxes, then reports whether it can cancel;
     * callers passing false ignore the result.
     */
    private fun doCancelCollect(isShowCheck: Boolean): Boolean {
        when (curTabPosition) {
            0 -> topicFragment.showCheckBox(isShowCheck)
            1 -> dynamicFragment.showCheckBox(isShowCheck)
            2 -> caseFragment.showCheckBox(isShowCheck)
            3 -> courseFragment.showCheckBox(isShowCheck)
        }
        return getCancelCollectStatus()
    }

    private fun getCancelCollectStatus(): Boolean {
        return when (curTabPosition) {
            0 -> topicFragment.isCabCancel()
            1 -> dynamicFragment.isCabCancel()
            2 -> caseFragment.isCabCancel()
            3 -> courseFragment.isCabCancel()
            else -> false
        }
    }

    /**
     * 设置全选按钮的状态
     */
    fun setSelectAllStatus(isAll: Boolean) {
        mBinding.selectAll.isChecked = isAll
    }
    /**
     * 重置状态
     */
    fun resetStatus() {
        mTextViewSave.isEnabled = true
        doCancelCollect(false)
        setStatusView(false)
    }
    /**
     * 设置取消按钮状态
     */
    fun setStatusView(isShow: Boolean) {
        // While the bar is shown, the title button is disabled, so it cannot be tapped again;
        // hiding the bar also unchecks select-all.
        if (isShow) {
            mBinding.tvBottomLeft.visibility = View.VISIBLE
            mBinding.tvBottomRight.visibility = View.VISIBLE
            mBinding.selectAll.visibility = View.VISIBLE
            mTextViewSave.isEnabled = false
        } else {
            mBinding.tvBottomLeft.visibility = View.GONE
            mBinding.tvBottomRight.visibility = View.GONE
            mBinding.selectAll.visibility = View.GONE
            mBinding.selectAll.isChecked = false
            mTextViewSave.isEnabled = true
        }
    }

    /**
     * The disabled text colour set here is what shows while setStatusView disables the button.
     */
    private fun initTitleRightTextView(): ShapeTextView {
        val view = ShapeTextView(this)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        view.text = "取消收藏"
        view.textColorBuilder.setTextColor(Abase.getColor(R.color.color_2d323d))
        // 设置按钮不可用的文本颜色
        view.textColorBuilder.setTextDisabledColor(Abase.getColor(R.color.color_86909C))
        view.textColorBuilder.intoTextColor()
        return view
    }

    override fun loadData() {

    }

    private fun createFragments(): MutableList<Fragment> {
        val mFragmentList = mutableListOf<Fragment>()
        mFragmentList.add(topicFragment)
        mFragmentList.add(dynamicFragment)
        mFragmentList.add(caseFragment)
        mFragmentList.add(courseFragment)
        return mFragmentList
    }

    fun getTabView(title: String): View {
        // Inflated with no parent, so the layout's root params are not applied until TabLayout
        // attaches the view.
        val view: View = LayoutInflater.from(this).inflate(R.layout.tab_collect_item_view, null)
        val textView: TextView = view.findViewById<TextView>(R.id.textview)
        textView.text = title
        return view
    }
}
