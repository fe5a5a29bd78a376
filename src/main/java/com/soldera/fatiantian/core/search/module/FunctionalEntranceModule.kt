/*
 * Shows matching app functions as a vertical list on the search screen and opens the screen for
 * whichever label is tapped. init stores the activity, binding and view model shared through
 * SearchBaseModule, builds the list, then subscribes to the view model's gnData; each emission
 * replaces the adapter's contents. A tap first requires a logged-in user, then dispatches on the
 * exact text of the tapped label. setSearchWord forwards the query to the adapter and has no
 * effect until init has created it.
 */
package com.soldera.fatiantian.core.search.module

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.appointment.record.AppointmentRecordActivity
import com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.message.CommentMsgActivity
import com.soldera.fatiantian.core.message.MessageActivity
import com.soldera.fatiantian.core.message.PraiseAndCollectMsgActivity
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.feedback.FeedBackActivity
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.integral.IntegralStoreActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.mine.my_publish.MyPublishActivity
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardsActivity
import com.soldera.fatiantian.core.mine.public_welfare.MyAchieveActivity
import com.soldera.fatiantian.core.mine.public_welfare.PublicWelfareActivity
import com.soldera.fatiantian.core.mine.setting.AccountManagerActivity
import com.soldera.fatiantian.core.mine.task.TaskListActivity
import com.soldera.fatiantian.core.mine.template.FreeTemplateActivity
import com.soldera.fatiantian.core.publish.PublishContentActivity
import com.soldera.fatiantian.core.room.OnlineMediationRoomListActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.search.SearchViewModel
import com.soldera.fatiantian.core.search.adapter.GNSearchAdapter
import com.soldera.fatiantian.core.web.WebHelper
import com.soldera.fatiantian.databinding.ActivitySearchBinding

/**
 * The lifecycle owner passed in here, not the activity given to init, decides how long the gnData
 * observer stays active.
 */
class FunctionalEntranceModule(private val lifecycleOwner: LifecycleOwner) : SearchBaseModule() {

    /**
     * Null until initView runs, so every use goes through a safe call and silently does nothing
     * before init.
     */
    private var mAdapter: GNSearchAdapter? = null

    /**
     * The three fields must be assigned before initView and initObserve, because both read them
     * through the base-class properties.
     */
    override fun init(activity: SearchActivity, binding: ActivitySearchBinding, viewModel: SearchViewModel) {
        this.myActivity = activity
        this.mBinding = binding
        this.mViewModel = viewModel
        initView()
        initObserve()
    }

    private fun initView() {
        val manager = LinearLayoutManager(myActivity)
        manager.orientation = RecyclerView.VERTICAL
        mBinding?.recyclerView?.layoutManager = manager
        mAdapter = GNSearchAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        // The click handler reads the label from the adapter at click time, so it always follows
        // the latest list set by the observer.
        mAdapter?.setOnItemClickListener { _, _, position ->
            // 判断用户是否登录
            if (!UserInfoManager.isLogin()) {
                // Stops right after opening login; the tapped function is not opened afterwards,
                // so the user has to tap again once logged in.
                LoginActivity.startActivity(myActivity)
                return@setOnItemClickListener
            }
            // Matching is by exact string equality on the label. A label with no branch, or a null
            // item, falls through and nothing happens.
            when (mAdapter?.getItem(position)) {
                "律师服务" -> {
                    // Each "我的…" record entry and its plain counterpart share one code: here "4"
                    // goes to AppointmentRecordActivity, while the next label sends the same "4"
                    // to WebHelper. The pairs 2, 1 and 3 follow the same pattern.
                    AppointmentRecordActivity.startActivity(myActivity, "我的律师代理", "4")
                }
                "律师代理" -> {//"4"
                    WebHelper.startActivity(myActivity, "4")
                }
                "发票管理" -> {
                    InvoiceManagerActivity.startActivity(myActivity)
                }

                "我的保全" -> {
                    AppointmentRecordActivity.startActivity(myActivity, "我的保全", "2")
                }
                "保全" -> {
                    WebHelper.startActivity(myActivity, "2")
                }


                "我的公证" -> {
                    AppointmentRecordActivity.startActivity(myActivity, "我的公证", "1")
                }
                "公证" -> {
                    WebHelper.startActivity(myActivity, "1")
                }
                "我的仲裁" -> {
                    AppointmentRecordActivity.startActivity(myActivity, "我的仲裁", "3")
                }
                "仲裁" -> {
                    WebHelper.startActivity(myActivity, "3")
                }
                "我的调解" -> {
                    // Opens the same list screen as "纠纷记录" below, so the two labels lead to one
                    // destination.
                    DisputeRecordListActivity.startActivity(myActivity)
                }
                "我要调解" -> {
                    // Same WebHelper call with "5" as "调解" just below; the two labels are
                    // interchangeable.
                    WebHelper.startActivity(myActivity, "5")
                }
                "调解" -> {
                    WebHelper.startActivity(myActivity, "5")
                }
                "权益卡" -> {
                    PrivilegeCardsActivity.startActivity(myActivity)
                }
                "纠纷记录" -> {
                    DisputeRecordListActivity.startActivity(myActivity)
                }
                "我的发布" -> {
                    MyPublishActivity.startActivity(myActivity)
                }
                "发布话题" -> {
                    PublishContentActivity.startActivity(myActivity)
                }
                "线上调解室" -> {
                    OnlineMediationRoomListActivity.startActivity(myActivity)
                }

                "任务福利" -> {
                    TaskListActivity.startActivity(myActivity)
                }
                "公益捐赠" -> {
                    PublicWelfareActivity.startActivity(myActivity)
                }
                "免费模板" -> {
                    FreeTemplateActivity.startActivity(myActivity)
                }
                "我的成就" -> {
                    MyAchieveActivity.startActivity(myActivity)
                }
                "我的积分" -> {
                    IntegralActivity.startActivity(myActivity)
                }
                "积分商城" -> {
                    IntegralStoreActivity.startActivity(myActivity)
                }
                "我的二维码", "邀请好友" -> {
                    WebHelper.startActivity(myActivity, "6")
                }
                "费用计算器" -> {
                    WebHelper.startActivity(myActivity, "7")
                }
                "专家解答" -> {
                    // The only difference from "客服" is the extra true argument passed to
                    // jumpToChat.
                    AIDeskHelper.jumpToChat(myActivity)
                }
                "客服" -> {
                    AIDeskHelper.jumpToChat(myActivity, true)
                }
                "消息中心" -> {
                    MessageActivity.startActivity(myActivity)
                }
                "评论" -> {
                    CommentMsgActivity.startActivity(myActivity)
                }
                "赞和收藏" -> {
                    PraiseAndCollectMsgActivity.startActivity(myActivity)
                }
                "我的收藏" -> {
                    CollectActivity.startActivity(myActivity)
                }
                "用户反馈" -> {
                    FeedBackActivity.startActivity(myActivity)
                }
                "账号管理" -> {
                    AccountManagerActivity.startActivity(myActivity)
                }
                "AI案情分析" -> {
                    AIAnalyseActivity.startActivity(myActivity)
                }
            }
        }
    }

    /**
     * Called from outside with the current query; before init it is dropped, because mAdapter is
     * still null.
     */
    fun setSearchWord(key: String) {
        mAdapter?.setSearchWord(key)
    }

    /**
     * Registered once from init, so calling init twice would attach a second observer to gnData.
     */
    private fun initObserve() {
        mViewModel?.gnData?.observe(lifecycleOwner) {
            // Runs on every emission, empty or not, so the module's view is switched on as soon as
            // any result arrives.
            setViewStatus(true)
            mBinding?.let { binding ->
                binding.refreshLayout.finishRefresh()
            }
            // Replaces the whole list rather than appending, so an older result never mixes with a
            // newer one.
            mAdapter?.setNewInstance(it)
            // The empty view is set only for a non-null empty list; for a null value the
            // comparison with true fails, so no empty view is set.
            if (it?.isEmpty() == true) {
                mAdapter?.setEmptyView(com.soldera.common.R.layout.layout_content_empty)
            }
        }
    }

}
