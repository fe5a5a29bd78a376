/*
 * Builds the home tab from four view models: lawyers and mediators, configured services, hot
 * topics and the unread count each arrive through their own LiveData and fill one section. Each
 * section is hidden while its data is empty. loadData starts the three list requests and
 * refreshUnRead fetches the count. Pull to refresh runs both, while the lazy and visible hooks
 * refresh only the count. The mediator banner and the name, text and photo below it are kept in
 * step through curMediator, which is set on each page change.
 */
package com.soldera.fatiantian.core.home

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.LawyerAndMediatorBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.const_.LiveDataBusKey
import com.soldera.fatiantian.const_.SpKey
import com.soldera.fatiantian.core.AppConfigViewModel
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.community.topic.TopicViewModel
import com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity
import com.soldera.fatiantian.core.home.adapter.HomeGNAdapter
import com.soldera.fatiantian.core.home.adapter.HomeLawyerAdapter
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.message.MessageActivity
import com.soldera.fatiantian.core.message.MessageViewModel
import com.soldera.fatiantian.core.publish.adapter.RecTopicAdapter
import com.soldera.fatiantian.core.roster.RosterPublicityActivity
import com.soldera.fatiantian.core.search.SearchActivity
import com.soldera.fatiantian.core.web.WebHelper
import com.soldera.fatiantian.databinding.FragmentHomeNewBinding
import com.soldera.fatiantian.helper.RoutJumpHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

/**
 * 首页: function search, messages and service chat, AI / expert cards, configured services,
 * mediation entries, the mediator carousel, lawyers and hot topics. Pull to refresh reloads all.
 */
class HomeFragment : CommonFragment<FragmentHomeNewBinding>() {
    /**
     * Each view model is scoped to this fragment, so its data is not shared with other screens.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private val configViewModel: AppConfigViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val gnAdapter = HomeGNAdapter()
    private val lawyerAdapter = HomeLawyerAdapter()
    private val topicAdapter = RecTopicAdapter()
    /**
     * Holds the mediators (type 2) from the last person list. The banner, showMediator and the
     * photo click all read it.
     */
    private var mediators = listOf<LawyerAndMediatorBean>()

    override fun initView() {
        mBinding.gnRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.gnRecyclerView.adapter = gnAdapter
        mBinding.lawyerRv.layoutManager = LinearLayoutManager(context)
        mBinding.lawyerRv.adapter = lawyerAdapter
        mBinding.topicRv.layoutManager = LinearLayoutManager(context)
        mBinding.topicRv.adapter = topicAdapter
        mBinding.keFuRed.visibility = View.GONE
        // Ties the banner to the view's lifecycle rather than the fragment's.
        mBinding.mediateBanner.addBannerLifecycleObserver(viewLifecycleOwner)
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(context)
    }

    override fun initListener() {
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Reloads the three lists and the unread count. The refresh spinner stops only when
            // the person list arrives (see initObserve).
            loadData()
            refreshUnRead()
        }
        // 搜索功能、服务
        mBinding.etSearch.clickDelay {
            // Searches with an empty keyword and SEARCH_GN. Topic items below use SEARCH_SQ with
            // the topic as the keyword.
            SearchActivity.startActivity(context, "", SpKey.SEARCH_GN)
        }
        // 消息
        mBinding.msg.loginClick {
            MessageActivity.startActivity(context)
        }
        // 客服
        mBinding.keFu.loginClick {
            AIDeskHelper.jumpToChat(context, true)
        }
        // AI分析
        mBinding.cardAi.loginClick {
            AIAnalyseActivity.startActivity(context)
        }
        // 专家解答
        mBinding.cardExpert.loginClick {
            AIDeskHelper.jumpToChat(context)
        }
        // 提交调解
        mBinding.goTjBg.clickDelay {
            // All four mediation views open the same WebHelper page, "5".
            WebHelper.startActivity(context, "5")
        }
        mBinding.tJBg.clickDelay {
            WebHelper.startActivity(context, "5")
        }
        mBinding.tJTxt.clickDelay {
            WebHelper.startActivity(context, "5")
        }
        // 去调解
        mBinding.goMediate.clickDelay {
            WebHelper.startActivity(context, "5")
        }
        // 纠纷记录
        mBinding.jiuFBg.loginClick {
            DisputeRecordListActivity.startActivity(context)
        }
        mBinding.jiuFTxt.loginClick {
            DisputeRecordListActivity.startActivity(context)
        }
        // 名单公示
        mBinding.publicityBg.clickDelay {
            RosterPublicityActivity.startActivity(context)
        }
        // 调解员详情
        mBinding.goMediateHeadIv.clickDelay {
            // Opens the mediator shown now. getOrNull makes the tap do nothing when the list is
            // empty or shorter than curMediator.
            mediators.getOrNull(curMediator)?.let {
                LawyerAndMediatorInfoActivity.startActivity(context, it)
            }
        }
        // 更多话题
        mBinding.topicTitleMore.clickDelay {
            // Posts 1 on the shared tab key. Per LiveDataBus, only observers subscribed before
            // this post receive it, and postValue delivers it on the main thread.
            LiveDataBus.get().with(LiveDataBusKey.SELECT_TAB, Int::class.java).postValue(1)
        }
        gnAdapter.setOnItemClickListener { _, _, p -> RoutJumpHelper.jump(context, gnAdapter.getItem(p).code) }
        lawyerAdapter.setOnItemClickListener { _, _, p -> LawyerAndMediatorInfoActivity.startActivity(context, lawyerAdapter.getItem(p)) }
        topicAdapter.setOnItemClickListener { _, _, p -> SearchActivity.startActivity(context, topicAdapter.getItem(p).topic, SpKey.SEARCH_SQ) }
        mBinding.mediateBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each page change updates curMediator and the text and photo below the banner.
            override fun onPageSelected(position: Int) = showMediator(position)
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Index into mediators of the banner page now shown. It keeps its last value when a new list
     * is empty.
     */
    private var curMediator = 0

    private fun showMediator(position: Int) {
        // An index outside the list returns early, leaving the text, photo and curMediator as they
        // were.
        val m = mediators.getOrNull(position) ?: return
        curMediator = position
        mBinding.mediateName.text = m.name
        mBinding.mediateDesc.text = m.introduction
        mBinding.epithet.text = m.epithet
        mBinding.epithet.visibility = if (m.epithet.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.goMediateHeadIv.setNetAvatarPlaceholder(m.photoUrl)
    }

    override fun initObserve() {
        homeViewModel.personData.observe(viewLifecycleOwner) { list ->
            mBinding.refreshLayout.finishRefresh()
            // Lawyers (type 1) and mediators (type 2) come from one list; any other type appears
            // in neither section.
            val lawyers = list.filter { it.type == 1 }
            lawyerAdapter.setNewInstance(lawyers.toMutableList())
            mBinding.clLawyer.visibility = if (lawyers.isEmpty()) View.GONE else View.VISIBLE
            mediators = list.filter { it.type == 2 }
            // A new banner adapter is set each time the list arrives, so a refresh replaces all
            // pages.
            mBinding.mediateBanner.setAdapter(object : BannerImageAdapter<LawyerAndMediatorBean>(mediators) {
                override fun onBindView(holder: BannerImageHolder, data: LawyerAndMediatorBean, position: Int, size: Int) {
                    holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.imageView.setNetImagePlaceholder(data.photoUrl)
                }
            })
            // The safe cast gives null for an item that is not a LawyerAndMediatorBean, and that
            // null is passed on.
            mBinding.mediateBanner.setOnBannerListener { data, _ -> LawyerAndMediatorInfoActivity.startActivity(context, data as? LawyerAndMediatorBean) }
            val hasMediator = mediators.isNotEmpty()
            // All mediator views share one visibility; for example, an empty list hides the
            // banner, name, text, epithet, photo and go button together.
            listOf(mBinding.mediateBg, mBinding.mediateBanner, mBinding.mediateName, mBinding.mediateDesc,
                mBinding.epithet, mBinding.goMediateHeadIv, mBinding.goMediate).forEach {
                it.visibility = if (hasMediator) View.VISIBLE else View.GONE
            }
            // Runs after the visibility loop, so the first mediator's empty epithet is hidden
            // again. On an empty list it returns at once.
            showMediator(0)
        }
        configViewModel.configBean.observe(viewLifecycleOwner) {
            gnAdapter.setNewInstance(it.appOtherServices?.toMutableList())
            mBinding.llGn.visibility = if (it.appOtherServices.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        topicViewModel.hotTopicData.observe(viewLifecycleOwner) {
            // Only the first element of the data, itself a list, is shown. A null or empty outer
            // list gives an empty section, which is hidden.
            val first = it.firstOrNull().orEmpty()
            topicAdapter.setNewInstance(first.toMutableList())
            mBinding.clHotTopic.visibility = if (first.isEmpty()) View.GONE else View.VISIBLE
        }
        messageViewModel.unReadData.observe(viewLifecycleOwner) { setMsgCount(it.msgCount) }
        // Counts from the bus reach the badge only when they are posted after this observe call.
        LiveDataBus.get().with(LiveDataBusKey.UN_READ_MSG_COUNT, Int::class.java).observe(viewLifecycleOwner) { setMsgCount(it) }
    }

    private fun setMsgCount(count: Int) {
        // For example, 150 shows "99+" and 7 shows "7". The badge is hidden at 0 or below, or
        // while signed out, whatever the count.
        mBinding.msgCount.text = if (count > 99) "99+" else "$count"
        mBinding.msgCount.visibility = if (count > 0 && UserInfoManager.isLogin()) View.VISIBLE else View.GONE
    }

    private fun refreshUnRead() {
        // When signed out, no request is made and the badge is hidden at once.
        if (UserInfoManager.isLogin()) messageViewModel.getUnReadMsgCount() else mBinding.msgCount.visibility = View.GONE
    }

    /**
     * The three requests are independent, and each fills its section when its own LiveData fires.
     */
    override fun loadData() {
        homeViewModel.getHomeLawyerList()
        configViewModel.getAPPConfig()
        topicViewModel.getHotTopic()
    }

    /**
     * Both hooks refresh only the unread count, not the lists.
     */
    override fun lazyLoadData() = refreshUnRead()

    override fun onVisibleLoadData() = refreshUnRead()
}
