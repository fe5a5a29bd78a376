/*
 * Shows the detail page for one dispute case, whose id arrives as the "id" intent extra. The view
 * model's detailResult drives setDetails, and the case's caseNode string chooses the header
 * colors, status label, timer mode and which tab pages exist. Pull-to-refresh and the
 * "refresh_cur_page" bus event both reload through getDisputeDetail after saving the selected tab
 * in tabSelectPos, which setFragments then restores once the pages are rebuilt. The bottom buttons
 * read the latest loaded detail to open the group chat, the appraisal screen or the payment order
 * list.
 */
package com.soldera.fatiantian.core.dispute.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AppraiseMediatorBean
import com.soldera.common.bean.DisputeDetailBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.appraise.AppraiseActivity
import com.soldera.fatiantian.core.dispute.record.fragment.CaseInfoFragment
import com.soldera.fatiantian.core.dispute.record.fragment.DocumentsAnnexFragment
import com.soldera.fatiantian.core.dispute.record.fragment.EvidenceFragment
import com.soldera.fatiantian.core.payment.PayOrderListActivity
import com.soldera.fatiantian.databinding.ActivityDisputeRecordDetailBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.fatiantian.view.CountDownView
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.hjq.shape.drawable.ShapeGradientOrientation

class DisputeRecordDetailActivity : CommonActivity<ActivityDisputeRecordDetailBinding>() {

    /**
     * Holds the load calls and the LiveData observed in initObserve; every reload goes through
     * getDisputeDetail with the id below.
     */
    private val viewModel: DisputeRecordViewModel by viewModels()
    /**
     * Pages for the view pager; replaced on each successful load and cleared at the start of
     * setDetails.
     */
    private var mFragments: MutableList<Fragment>? = null
    /**
     * Tab titles built fresh by setDetails for the current caseNode; createFragments checks these
     * titles to decide which pages to create, so titles and pages stay in the same order.
     */
    private val mTitle = mutableListOf<String>()
    /**
     * Read once in initView and reused by every reload; stays null if the extra was not set.
     */
    var id: String? = null

    override fun initView() {
        id = intent.getStringExtra("id")
        mBinding.titleBar.setTitleTxtColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
        mBinding.ivMediate.alpha = 0.2f
    }

    /**
     * All three bottom buttons use detailResult.value, so a tap before the first load has finished
     * does nothing.
     */
    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Saves the current tab before reloading so setFragments can select it again after
            // rebuilding the tabs.
            tabSelectPos = mBinding.tabLayout.selectedTabPosition
            viewModel.getDisputeDetail(id)
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab and its custom view toggle text style on both select and unselect, so the
            // selected tab always looks different from the rest; paging happens without smooth
            // scrolling.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                mBinding.mViewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        mBinding.bottomLayout.goRoom.clickDelay {
            viewModel.detailResult.value?.let {
                // Nothing opens when the case has no group id; setDetails hides this button in
                // that case as well.
                it.groupId?.let { id ->
                    TUIHelper.enterGroupChat(this, id)
                }
            }
        }
        mBinding.bottomLayout.appraise.clickDelay {
            viewModel.detailResult.value?.let { bean ->
                val info = AppraiseMediatorBean().apply {
                    mediatorId = bean.info?.mediatorId
                    name = bean.info?.name
                    url = bean.info?.url
                    organizationName = bean.organizationName
                    institutionName = bean.institutionName
                    time = bean.mediationDuration
                }
                AppraiseActivity.startActivity(
                    this,
                    bean.caseId,
                    true,
                    bean.caseNode,
                    bean.reason,
                    info
                )
            }
        }
        mBinding.bottomLayout.pay.clickDelay {
            viewModel.detailResult.value?.let {
                // A case without a caseId opens nothing.
                it.caseId?.let { caseId ->
                    PayOrderListActivity.startActivity(this, caseId = caseId)
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // A failed or empty answer ends the pull-to-refresh spinner too.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
        }
        // A successful load both stops the refresh spinner and redraws the whole page.
        viewModel.detailResult.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            setDetails(it)
        }
        // Any "refresh_cur_page" event from elsewhere in the app expands the app bar and reloads
        // this case while keeping the current tab.
        LiveDataBus.get().with("refresh_cur_page", Boolean::class.java)
            .observe(this) {
                mBinding.appBar.setExpanded(true)
                tabSelectPos = mBinding.tabLayout.selectedTabPosition
                viewModel.getDisputeDetail(id)
            }
    }

    override fun loadData() {
        viewModel.getDisputeDetail(id)
    }

    /**
     * Redraws the page from scratch on each load: shared views are reset first, then the caseNode
     * branch sets colors, status, timer and tab titles, and the shared fields, fragments and
     * bottom buttons follow. A caseNode outside the seven known values adds no titles, so no pages
     * and no tabs are built.
     */
    private fun setDetails(bean: DisputeDetailBean) {
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_back_white))
        mBinding.contentView.visibility = View.VISIBLE
        // Hidden by default; only the nodes "40", "50" and "60" turn this group back on.
        mBinding.successGroup.visibility = View.GONE
        mFragments?.clear()
        mTitle.clear()
        // Stops any timer left running by a previous load before a branch may start a new one.
        mBinding.time.end()
        mBinding.caseNumber.visibility = View.VISIBLE
        bean.caseNode.let {
            // Set only by the nodes that show the mediator card, so the mediator fields are filled
            // just for those cases.
            var needUpdate = false
            when (it) {
                "10" -> {
                    mTitle.add("案件信息")
                    mBinding.tabLayout.visibility = View.GONE
                    mBinding.tabLayoutBg2.visibility = View.VISIBLE
                    // Only this node hides the case number when it is empty; the other nodes
                    // always set the text and show it.
                    if (bean.caseNumberWord.length > 0) {
                        mBinding.caseNumber.text = bean.caseNumberWord
                        mBinding.caseNumber.visibility = View.VISIBLE
                    } else
                        mBinding.caseNumber.visibility = View.GONE
                    mBinding.timeGroup.visibility = View.GONE
                    setPageBg("#ff3686FF", "#003686FF")
                    mBinding.statusTv.text = "待处理"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                }

                "20" -> {
                    mTitle.add("案件信息")
                    mBinding.tabLayout.visibility = View.GONE
                    mBinding.tabLayoutBg2.visibility = View.VISIBLE
                    mBinding.caseNumber.text = bean.caseNumberWord
                    mBinding.timeGroup.visibility = View.GONE
                    setPageBg("#ffB969FF", "#00B969FF")
                    mBinding.statusTv.text = "待委托"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                }

                "30" -> {
                    mTitle.add("案件信息")
                    mTitle.add("证据材料")
                    mBinding.tabLayout.visibility = View.VISIBLE
                    mBinding.tabLayoutBg.visibility = View.VISIBLE
                    mBinding.caseNumber.text = bean.caseNumberWord
                    mBinding.timeGroup.visibility = View.VISIBLE
                    setPageBg("#ffCA9B00", "#00CA9B00")
                    mBinding.statusTv.text = "已受理"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                    // Node "30" counts down to the deadline in timestampSeconds, as does "40";
                    // "50" and "60" show a fixed closing time instead.
                    setTime(bean)
                }

                "40" -> {
                    mTitle.add("案件信息")
                    mTitle.add("证据材料")
                    mTitle.add("文书附件")
                    mBinding.tabLayout.visibility = View.VISIBLE
                    mBinding.tabLayoutBg.visibility = View.VISIBLE
                    mBinding.caseNumber.text = bean.caseNumberWord
                    mBinding.timeGroup.visibility = View.VISIBLE
                    setPageBg("#ffE76435", "#00FF7C11")
                    mBinding.statusTv.text = "调解中"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_gavel))
                    mBinding.successGroup.visibility = View.VISIBLE
                    setTime(bean)
                    needUpdate = true
                }

                "50" -> {
                    mTitle.add("案件信息")
                    mTitle.add("证据材料")
                    mTitle.add("文书附件")
                    mBinding.tabLayout.visibility = View.VISIBLE
                    mBinding.tabLayoutBg.visibility = View.VISIBLE
                    mBinding.caseNumber.text = bean.caseNumberWord
                    mBinding.timeGroup.visibility = View.VISIBLE
                    setPageBg("#ff21C3A2", "#0009A110")
                    mBinding.statusTv.text = "调解成功"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_gavel))
                    mBinding.successGroup.visibility = View.VISIBLE
                    setTime(bean, false)
                    needUpdate = true
                }

                "60" -> {// "失败"
                    mTitle.add("案件信息")
                    mTitle.add("证据材料")
                    mTitle.add("文书附件")
                    mBinding.tabLayout.visibility = View.VISIBLE
                    mBinding.tabLayoutBg.visibility = View.VISIBLE
                    mBinding.caseNumber.text = bean.caseNumberWord
                    mBinding.timeGroup.visibility = View.VISIBLE
                    setPageBg("#f7DE2C4B", "#00E51212")
                    mBinding.statusTv.text = "调解失败"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_gavel))
                    mBinding.successGroup.visibility = View.VISIBLE
                    setTime(bean, false)
                    needUpdate = true
                }

                "70" -> {// "已关闭"
                    mTitle.add("案件信息")
                    mBinding.tabLayout.visibility = View.GONE
                    mBinding.tabLayoutBg2.visibility = View.VISIBLE
                    mBinding.caseNumber.text = bean.caseNumberWord
                    mBinding.timeGroup.visibility = View.GONE
                    setPageBg("#ff86909C", "#0086909C")
                    mBinding.statusTv.text = "已关闭"
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                }
            }
            mBinding.title.text = bean.title
            if (bean.title.isEmpty())
                mBinding.title.visibility = View.GONE
            else
                mBinding.title.visibility = View.VISIBLE
            mBinding.content.text = bean.disputesSummary
            // Prefixes the amount with the yuan sign; a null caseAmount would show as the text
            // "null".
            mBinding.money.text = "￥${bean.caseAmount}"
            if (needUpdate) {
                mBinding.head.setNetAvatarPlaceholder(bean.info?.url)
                mBinding.mediatorName.text = bean.info?.name
                mBinding.mediatorAdept.text = bean.info?.mediationType
            }
            setFragments(bean)
            // Hidden first, then shown again if any of the three buttons below is visible, so the
            // bar only appears when it has something to show.
            mBinding.bottomLayout.includeView.visibility = View.GONE
            if (!bean.groupId.isNullOrEmpty()) {
                mBinding.bottomLayout.includeView.visibility = View.VISIBLE
                mBinding.bottomLayout.goRoom.visibility = View.VISIBLE
            } else
                mBinding.bottomLayout.goRoom.visibility = View.GONE

            if (bean.showPaymentBillButton){
                mBinding.bottomLayout.includeView.visibility = View.VISIBLE
                mBinding.bottomLayout.pay.visibility = View.VISIBLE
            }else
                mBinding.bottomLayout.pay.visibility = View.GONE

            if (bean.showEvaluateButton){
                mBinding.bottomLayout.includeView.visibility = View.VISIBLE
                mBinding.bottomLayout.appraise.visibility = View.VISIBLE
            }else
                mBinding.bottomLayout.appraise.visibility = View.GONE

            // Decides whether the "see all" toggle is needed, based on whether the summary text is
            // cut off.
            showCheckAll(mBinding.content)
        }
    }

    /**
     * With isCountdown true, timestampSeconds is a deadline in seconds turned into milliseconds;
     * for example "120" gives 120000, and if that is still later than the current time the view
     * counts toward it, otherwise the overdue label is shown and startAddTimer runs from the
     * deadline. With isCountdown false, displayTime is shown as plain text under the closing-time
     * label.
     */
    private fun setTime(bean: DisputeDetailBean, isCountdown: Boolean = true) {
        if (isCountdown) {
            mBinding.timeTip.text = "调解剩余时间"
            val timestamp = bean.timestampSeconds
            timestamp?.let {
                // toLong throws on a timestamp that is not a whole number; the catch then leaves
                // the timer not started.
                try {
                    if (it.toLong() * 1000 - System.currentTimeMillis() > 0) {
                        mBinding.timeTip.text = "调解剩余时间"
                        mBinding.time.start(it.toLong() * 1000, true)
                        mBinding.time.setCallBack(object : CountDownView.OnCallBackListener() {
                            // When the countdown reaches the deadline, the same view switches to
                            // the overdue label and counts up from the same deadline.
                            override fun timerEnd() {
                                mBinding.timeTip.text = "已超时"
                                mBinding.time.startAddTimer(it.toLong() * 1000, true)
                            }
                        })
                    } else {
                        mBinding.timeTip.text = "已超时"
                        mBinding.time.startAddTimer(it.toLong() * 1000, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            mBinding.timeTip.text = "结案时间"
            mBinding.time.text = bean.displayTime
        }
    }

    /**
     * Rebuilds pages and tabs only when the case has at least one applicant; otherwise the pager
     * and tabs from the previous load stay in place.
     */
    private fun setFragments(bean: DisputeDetailBean) {
        if (bean.applicantInfos.isNotEmpty()) {
            // createFragments never returns null, so mFragments is always replaced here.
            createFragments(bean)?.let {
                mFragments = it
            }
            mFragments?.let {
                mBinding.mViewPager.adapter = MyPagerAdapter(it, supportFragmentManager)
            }
            // Keeps every page alive, so switching tabs does not recreate fragments.
            mBinding.mViewPager.offscreenPageLimit = mTitle.size
            // Tabs are recreated on every load so their number matches the current titles.
            mBinding.tabLayout.removeAllTabs()
            for (i in mTitle.indices) {
                val tab = mBinding.tabLayout.newTab()
                tab.customView = getTabView(mTitle[i])
                tab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
                mBinding.tabLayout.addTab(tab)
                // The first tab gets its selected text style up front, since adding a tab here
                // does not run the select listener for it.
                if (i == 0) {
                    tab.switchTextStyle()
                }
            }
            //绑定ViewPager
            pageChangeListener?.let { mBinding.mViewPager.removeOnPageChangeListener(it) }
            mBinding.mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout).also { pageChangeListener = it })
            // Restores the saved tab only if it still exists; for example tab 2 saved under node
            // "40" (three tabs) is dropped when a refresh returns node "30" with two tabs.
            if (tabSelectPos < mTitle.size) {
                mBinding.tabLayout.getTabAt(tabSelectPos)?.select()
                mBinding.mViewPager.setCurrentItem(tabSelectPos, false)
            }
        }
    }

    /**
     * Paints the page background as a top-to-bottom gradient; Color.parseColor throws
     * IllegalArgumentException on a bad color string, which the catch absorbs and leaves the old
     * background.
     */
    private fun setPageBg(startColor: String, endColor: String) {
        try {
            mBinding.main.shapeDrawableBuilder
                .setSolidGradientColors(
                    Color.parseColor(startColor),
                    Color.parseColor(endColor)
                )
                .setSolidGradientOrientation(ShapeGradientOrientation.TOP_TO_BOTTOM)
                .intoBackground()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one page per known title in the fixed order case info, evidence, documents; titles
     * are matched by their exact Chinese text, so a changed title string would drop its page.
     */
    private fun createFragments(bean: DisputeDetailBean): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()
        if (mTitle.contains("案件信息")) {
            fragments.add(CaseInfoFragment.newInstance(bean.personList))
        }
        if (mTitle.contains("证据材料")) {
            fragments.add(
                EvidenceFragment.newInstance(
                    bean.isShowEvidenceMaterial,
                    bean.evidenceMaterials
                )
            )
        }
        if (mTitle.contains("文书附件")) {
            fragments.add(DocumentsAnnexFragment.newInstance(bean.isShowWrit, bean.writs))
        }
        return fragments
    }

    /**
     * Inflates the custom tab layout with no parent and sets its label; used for each tab in
     * setFragments.
     */
    fun getTabView(title: String?): View {
        val view = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val textView = view.findViewById<TextView>(R.id.textview)
        textView.text = title
        return view
    }

    /**
     * Tracks whether the summary is currently expanded; flipped by each tap on the toggle.
     */
    private var isShowAll = false
    private fun showCheckAll(tvContent: TextView) {
        // The layout is null until the TextView has been measured, in which case nothing changes.
        tvContent.layout?.let { layout ->
            val lines = layout.lineCount
            if (lines > 0) {
                // An ellipsis on the last visible line means the summary was cut off, so the
                // toggle is shown.
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    mBinding.seeTotal.visibility = View.VISIBLE
                    mBinding.seeTotal.clickDelay {
                        isShowAll = !isShowAll
                        if (isShowAll) {
                            // Expanding removes the ellipsis and allows multiple lines; collapsing
                            // restores the end ellipsis and the three-line limit.
                            tvContent.ellipsize = null
                            tvContent.setSingleLine(false)
                            mBinding.seeTotal.text = "收起"
                        } else {
                            tvContent.ellipsize = TextUtils.TruncateAt.END
                            tvContent.maxLines = 3//设置最大行
                            mBinding.seeTotal.text = "查看全部"
                        }
                    }
                } else {
                    // Text that fits needs no toggle, so it is hidden and the state counts as
                    // fully shown.
                    isShowAll = true
                    mBinding.seeTotal.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops the timer view so it does not keep running after the screen is gone.
            mBinding.time.end()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Index of the tab to restore after the next load; written before each reload and read in
     * setFragments.
     */
    private var tabSelectPos = 0
    /**
     * Kept so the listener attached on the last load can be removed before a new one is attached.
     */
    private var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    companion object {
        /**
         * Passes the case id under the "id" key that initView reads; a null context starts
         * nothing.
         */
        fun startActivity(context: Context?, id: String?) {
            context?.run {
                val intent = Intent(this, DisputeRecordDetailActivity::class.java)
                intent.putExtra("id", id)
                startActivity(intent)
            }
        }
    }
}
