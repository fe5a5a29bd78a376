/*
 * Drives the 我的 tab from five view models: account info, counters, unread count, app config grids
 * and sign-in. Each load calls refresh, which redraws the user section from UserInfoManager. When
 * the user is logged in, refresh also requests the profile, stats and unread count, and the
 * answers arrive through the observers in initObserve. loadData separately fetches the app config
 * that fills the two grids. Buttons use loginClick, except settings, which uses clickDelay.
 * toLoginPage is overridden to open LoginActivity.
 */
package com.soldera.fatiantian.core.mine

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.LiveDataBus
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonFragment
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.const_.LiveDataBusKey
import com.soldera.fatiantian.const_.SpKey
import com.soldera.fatiantian.core.AppConfigViewModel
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.message.MessageActivity
import com.soldera.fatiantian.core.message.MessageViewModel
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.my_publish.MyPublishActivity
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardsActivity
import com.soldera.fatiantian.core.mine.public_welfare.PublicWelfareActivity
import com.soldera.fatiantian.core.mine.setting.AccountManagerActivity
import com.soldera.fatiantian.core.mine.setting.AccountViewModel
import com.soldera.fatiantian.core.mine.setting.SettingActivity
import com.soldera.fatiantian.core.mine.sign.SignDialog
import com.soldera.fatiantian.core.mine.sign.SignSuccessDialog
import com.soldera.fatiantian.core.mine.sign.SignViewModel
import com.soldera.fatiantian.core.mine.task.TaskListActivity
import com.soldera.fatiantian.core.web.WebHelper
import com.soldera.fatiantian.databinding.FragmentMineBinding
import com.soldera.fatiantian.helper.RoutJumpHelper

/**
 * 我的 tab: profile, counters, sign-in, public welfare, tasks and the configured service and
 * function grids. Everything but the settings needs login; logged out, taps open the login page.
 */
class MineFragment : CommonFragment<FragmentMineBinding>() {
    /**
     * Every view model here comes from viewModels(), so each is scoped to this fragment.
     */
    private val accountViewModel: AccountViewModel by viewModels()
    private val mineViewModel: MineViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val configViewModel: AppConfigViewModel by viewModels()
    private val signViewModel: SignViewModel by viewModels()
    /**
     * There are two instances of the same four-column grid adapter: one for appMyServices in
     * fwRecyclerView and one for appMyFeatures in gnRecyclerView.
     */
    private val serviceAdapter = MineGNAdapter()
    private val featureAdapter = MineGNAdapter()

    override fun initView() {
        mBinding.fwRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.fwRecyclerView.adapter = serviceAdapter
        mBinding.gnRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.gnRecyclerView.adapter = featureAdapter
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(context)
    }

    override fun initListener() {
        // 设置
        mBinding.setting.clickDelay {
            SettingActivity.startActivity(context)
        }
        // 账号管理
        mBinding.head.loginClick {
            AccountManagerActivity.startActivity(context)
        }
        mBinding.name.loginClick {
            AccountManagerActivity.startActivity(context)
        }
        // 点击登录
        mBinding.noLogin.loginClick {
            // Like the head and the name, the logged-out prompt opens AccountManagerActivity.
            AccountManagerActivity.startActivity(context)
        }
        // 我的二维码
        mBinding.myQrCode.loginClick {
            WebHelper.startActivity(context, "6")
        }
        // 消息
        mBinding.msg.loginClick {
            MessageActivity.startActivity(context)
        }
        // 客服
        mBinding.keFu.loginClick {
            AIDeskHelper.jumpToChat(context, true)
        }
        // 签到
        mBinding.signBtn.loginClick {
            // A new SignDialog is built on each tap with this fragment's SignViewModel. Its bottom
            // button opens the success dialog with the invite link built from QR_CODE_URL and the
            // user's share code.
            SignDialog(requireContext(), signViewModel).setOnClickListener(object : SignDialog.OnClickListener() {
                override fun onClickBottomBtn() {
                    SignSuccessDialog(requireContext(), "${AppConst.QR_CODE_URL}?shareCode=${UserInfoManager.shareCode}").showDialog()
                }
            }).showDialog()
        }
        // 积分
        mBinding.integralText.loginClick {
            IntegralActivity.startActivity(context)
        }
        // Each counter's number and its label open the same page, so both views get the same
        // handler. Keep the pairs in step when adding one.
        mBinding.integralLabel.loginClick {
            IntegralActivity.startActivity(context)
        }
        // 收藏
        mBinding.collectText.loginClick {
            CollectActivity.startActivity(context)
        }
        mBinding.collectLabel.loginClick {
            CollectActivity.startActivity(context)
        }
        // 卡券
        mBinding.couponText.loginClick {
            PrivilegeCardsActivity.startActivity(context)
        }
        mBinding.couponLabel.loginClick {
            PrivilegeCardsActivity.startActivity(context)
        }
        // 发布
        mBinding.publishText.loginClick {
            MyPublishActivity.startActivity(context)
        }
        mBinding.publishLabel.loginClick {
            MyPublishActivity.startActivity(context)
        }
        // 公益捐赠
        mBinding.gYBtn.loginClick {
            PublicWelfareActivity.startActivity(context)
        }
        mBinding.gYTitle.loginClick {
            PublicWelfareActivity.startActivity(context)
        }
        // 积分任务
        mBinding.taskBtn.loginClick {
            TaskListActivity.startActivity(context)
        }
        mBinding.taskTitle.loginClick {
            TaskListActivity.startActivity(context)
        }
        // Grid taps route by the item's code through RoutJumpHelper, and they use a plain item
        // listener rather than loginClick.
        serviceAdapter.setOnItemClickListener { _, _, p -> RoutJumpHelper.jump(context, serviceAdapter.getItem(p).code) }
        featureAdapter.setOnItemClickListener { _, _, p -> RoutJumpHelper.jump(context, featureAdapter.getItem(p).code) }
    }

    override fun initObserve() {
        // The fetched profile is saved to UserInfoManager first, because showUser reads the name,
        // phone and avatar from there.
        accountViewModel.userInfoData.observe(viewLifecycleOwner) {
            UserInfoManager.saveUserInfo(it)
            showUser()
        }
        mineViewModel.statsData.observe(viewLifecycleOwner) {
            // Null counters show "0", and the points are also persisted under SpKey.MY_JF.
            mBinding.integralText.text = it.points ?: "0"
            mBinding.collectText.text = it.collectNum ?: "0"
            mBinding.couponText.text = it.cardNum ?: "0"
            mBinding.publishText.text = it.publishNum ?: "0"
            SpHelper.encode(SpKey.MY_JF, it.points ?: "0")
        }
        // The unread count arrives from two sources, this view model's fetch and the
        // UN_READ_MSG_COUNT bus event. Both go through setMsgCount.
        messageViewModel.unReadData.observe(viewLifecycleOwner) { setMsgCount(it.msgCount) }
        LiveDataBus.get().with(LiveDataBusKey.UN_READ_MSG_COUNT, Int::class.java).observe(viewLifecycleOwner) { setMsgCount(it) }
        configViewModel.configBean.observe(viewLifecycleOwner) {
            // A null list clears the grid. Each section's background and title hide together when
            // its list is null or empty.
            serviceAdapter.setNewInstance(it.appMyServices?.toMutableList())
            featureAdapter.setNewInstance(it.appMyFeatures?.toMutableList())
            mBinding.fwBg.visibility = if (it.appMyServices.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.serviceTitle.visibility = mBinding.fwBg.visibility
            mBinding.myGnBg.visibility = if (it.appMyFeatures.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.gNTitle.visibility = mBinding.myGnBg.visibility
        }
    }

    private fun setMsgCount(count: Int) {
        // Counts over 99 show as "99+", so 150 shows "99+" and 42 shows "42". The badge appears
        // only when the count is positive and the user is logged in.
        mBinding.msgCount.text = if (count > 99) "99+" else "$count"
        mBinding.msgCount.visibility = if (count > 0 && UserInfoManager.isLogin()) View.VISIBLE else View.GONE
    }

    private fun showUser() {
        val login = UserInfoManager.isLogin()
        mBinding.noLogin.visibility = if (login) View.GONE else View.VISIBLE
        mBinding.name.visibility = if (login) View.VISIBLE else View.GONE
        // An empty name falls back to the phone number.
        mBinding.name.text = UserInfoManager.name.ifEmpty { UserInfoManager.userPhone }
        // When logged out, an empty URL is passed instead of the stored head URL.
        mBinding.head.setNetAvatarPlaceholder(if (login) UserInfoManager.headUrl else "")
        if (!login) {
            // When logged out, the counters reset to 0 and the badge hides here, because refresh
            // returns before any request that would update them.
            listOf(mBinding.integralText, mBinding.collectText, mBinding.couponText, mBinding.publishText).forEach { it.text = "0" }
            mBinding.msgCount.visibility = View.GONE
        }
    }

    override fun loadData() {
        // Only the app config is requested here; user data is fetched in refresh.
        configViewModel.getAPPConfig()
    }

    /**
     * The first lazy load and each later visible load run the same refresh.
     */
    override fun lazyLoadData() = refresh()

    override fun onVisibleLoadData() = refresh()

    private fun refresh() {
        showUser()
        // When logged out, refresh stops after redrawing, and no profile, stats or unread requests
        // are made.
        if (!UserInfoManager.isLogin()) return
        accountViewModel.getUserInfo()
        mineViewModel.getMyStats()
        messageViewModel.getUnReadMsgCount()
    }
}
