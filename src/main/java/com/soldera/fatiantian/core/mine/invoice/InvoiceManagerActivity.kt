/*
 * Shows two invoice lists as pages of a ViewPager under a TabLayout whose tabs use a custom
 * inflated view. The tabs and pages follow each other both ways: swiping a page moves the tab
 * through TabLayoutOnPageChangeListener, and picking a tab moves the pager through the listener
 * set in initListener. That listener also swaps the text style of the tab gaining and the tab
 * losing selection. The starting tab comes from the "selectTab" extra and is selected only after
 * the listener exists, so the page follows the choice.
 */
package com.soldera.fatiantian.core.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.invoice.fragment.InvoicedFragment
import com.soldera.fatiantian.core.mine.invoice.fragment.NotInvoicedOrderFragment
import com.soldera.fatiantian.databinding.ActivityInvoiceBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

class InvoiceManagerActivity : CommonActivity<ActivityInvoiceBinding>() {

    /**
     * Index order must match the tab titles: 0 is NotInvoicedOrderFragment, 1 is InvoicedFragment.
     */
    private lateinit var mFragments: List<Fragment>

    companion object {
        fun startActivity(context: Context?, selectTab: Int = 0) {
            context?.let {
                val intent = Intent(it, InvoiceManagerActivity::class.java)
				intent.putExtra("selectTab", selectTab)
                it.startActivity(intent)
            }
        }

    }

    override fun initView() {
		val tabItems = mutableListOf("可开票订单", "已开票")


		mFragments = createFragments()
		mBinding.mViewPager.adapter = MyPagerAdapter(mFragments, supportFragmentManager)
		// With two tabs the limit is 2, so both pages are kept alive and neither is rebuilt on
		// switching.
		mBinding.mViewPager.offscreenPageLimit = tabItems.size
		tabItems.forEachIndexed { index, _ ->
			val newTab = mBinding.tabLayout.newTab()
			newTab.customView = getTabView(tabItems[index])
			newTab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
			mBinding.tabLayout.addTab(newTab)
			// The first addTab selects tab 0 before any selection listener is attached, so its
			// selected style is applied here by hand.
			if (index == 0)  {
				newTab.switchTextStyle()
			}
		}
		mBinding.mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
    }

    override fun initObserve() {

    }

    override fun loadData() {

    }

    override fun initListener() {
		mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
			override fun onTabSelected(tab: TabLayout.Tab) {
				tab.switchTextStyle()
				// false switches pages without a scroll animation.
				mBinding.mViewPager.setCurrentItem(tab.position, false)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				tab.switchTextStyle()

			}

			override fun onTabReselected(tab: TabLayout.Tab?) {

			}

		})

		// For example, selectTab = 1 fires onTabSelected for tab 1, which styles it and shows page
		// 1, and onTabUnselected restyles tab 0. A value of 0 only reselects tab 0, which does
		// nothing.
		val intExtra = intent.getIntExtra("selectTab", 0)
		mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(intExtra))
    }


	private fun createFragments(): List<Fragment> {
		val fragments: MutableList<Fragment> = ArrayList()
		fragments.add(NotInvoicedOrderFragment())
		fragments.add(InvoicedFragment())

		return fragments
	}

	/**
	 * No parent is passed to inflate, so the view is built detached and TabLayout attaches it as
	 * the tab's custom view.
	 */
	fun getTabView(title: String?): View {
		val view = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
		view.findViewById<TextView>(R.id.textview).text = title
		return view
	}
}
