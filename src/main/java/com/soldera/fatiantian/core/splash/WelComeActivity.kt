/*
 * Shows a three-page welcome pager whose indicator dots follow the current page and disappear on
 * the last one. The last page's button records that the welcome has been shown and moves on to
 * MainActivity. initListener builds the page list and wires up the pager, the adapter picks each
 * page's layout from its layoutType, and skipActivity ends the flow.
 */
package com.soldera.fatiantian.core.splash

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.databinding.ActivityWelcomeBinding
import com.soldera.fatiantian.databinding.LayoutWelcomeOneBinding
import com.soldera.fatiantian.databinding.LayoutWelcomeThreeBinding
import com.soldera.fatiantian.databinding.LayoutWelcomeTwoBinding

class WelComeActivity : CommonActivity<ActivityWelcomeBinding>() {

    override fun initView() {

    }

    override fun loadData() {
    }

    override fun initObserve() {
    }

    override fun initListener() {
        // Each PageItem's layoutType (1, 2, 3) becomes the view type the adapter switches on, so
        // the order of these entries is the page order.
        val adapterData = mutableListOf<PageItem>().apply {
            add(PageItem(1))
            add(PageItem(2))
            add(PageItem(3))
        }
        val adapter = ViewPagerAdapter(adapterData, layoutInflater)
        // The dot count comes from the list size, so there is always one dot per page.
        mBinding.dotManager.setDotsView(this, adapterData.size, true)
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                mBinding.dotManager.setWelDotPosition(position)
                // Position 2 is the third and last page, which has its own go button, so the dots
                // are hidden there and shown again when the user swipes back.
                mBinding.dotManager.visibility = if (position == 2) View.GONE else View.VISIBLE
            }
        })
    }

    inner class ViewPagerAdapter(
        private val items: List<PageItem>,
        val layoutInflater: LayoutInflater
    ) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

        /**
         * Using layoutType as the view type lets onCreateViewHolder choose the page layout without
         * needing the position.
         */
        override fun getItemViewType(position: Int): Int {
            return items[position].layoutType
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // Any view type other than 1 to 3 falls back to the first page's layout.
            val binding = when (viewType) {
                1 -> LayoutWelcomeOneBinding.inflate(layoutInflater)
                2 -> LayoutWelcomeTwoBinding.inflate(layoutInflater)
                3 -> LayoutWelcomeThreeBinding.inflate(layoutInflater)
                else -> LayoutWelcomeOneBinding.inflate(layoutInflater)
            }
            // The binding is inflated without a parent, so it has no layout params. ViewPager2
            // requires every page to fill the pager, hence MATCH_PARENT on both axes.
            binding.root.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return ViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // Only the third layout contains goBtn. Its click handler is set again each time that
            // page is bound.
            if (item.layoutType == 3) {
                holder.itemView.findViewById<View>(R.id.goBtn).clickDelay {
                    skipActivity()
                }
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Saves the is_show_welcome flag before leaving, then finishes so that Back from MainActivity
     * does not return to the welcome pages.
     */
    private fun skipActivity() {
        SpHelper.encode("is_show_welcome", true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    class PageItem(var layoutType: Int)
}
