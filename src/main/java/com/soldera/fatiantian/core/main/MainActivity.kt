/*
 * Hosts the four-tab main screen: a TabLayout drives a ViewPager of four fragments, with the
 * chosen index kept in select and saved across recreation. loadData asks UpdateViewModel for an
 * update, and the result chooses between the update dialog and the notification-permission prompt.
 * LiveDataBus events can switch tabs, and uploaded file lists are forwarded to MainViewModel.
 * onResume shows a login banner for logged-out users, or the new-user and real-name dialogs for
 * logged-in ones. Back must be pressed twice within two seconds to quit.
 */
package com.soldera.fatiantian.core.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AppUpdateBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.CommunityFragment
import com.soldera.fatiantian.core.home.HomeFragment
import com.soldera.fatiantian.core.mine.MineFragment
import com.soldera.fatiantian.core.mine.setting.dialog.InputNameAndIDCardDialog
import com.soldera.fatiantian.core.mine.setting.dialog.RealNameAuthDialog
import com.soldera.fatiantian.core.school.LawSchoolFragment
import com.soldera.fatiantian.core.update.AppUpdateDialog
import com.soldera.fatiantian.core.update.UpdateViewModel
import com.soldera.fatiantian.databinding.ActivityMainBinding
import com.soldera.fatiantian.dialog.NewUserTipDialog
import com.soldera.fatiantian.dialog.NotificationTipDialog
import com.soldera.fatiantian.helper.UMHelper
import com.soldera.fatiantian.view.NoLoginView
import com.soldera.fatiantian.view.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit

class MainActivity : CommonActivity<ActivityMainBinding>() {

    val viewModel: UpdateViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val mTitle = mutableListOf<String>()
    /**
     * Filled in initTab in the same order as mTitle, so index i of both lists describes tab i;
     * changeTabSelect uses first only for the tab equal to select.
     */
    private val mRes = mutableListOf<Pair<Int, Int>>()// first:选中图片 second:未选中图片
    private lateinit var mFragments: MutableList<Fragment>
    /**
     * Written by onTabSelected, saved in onSaveInstanceState and restored in getIntentData;
     * initTab ends by selecting this index.
     */
    private var select = 0
    /**
     * Kept in a field so the same instance can be passed to removeObserver in onDestroy; it logs
     * the list size, then forwards the list.
     */
    private val uploadTimFileObserver = Observer<List<*>> {
        LogUtils.e("upload_tim_file", it.size)
        mainViewModel.syncTimMediaMessage(it as List<Map<String, String>>)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
            .navigationBarDarkIcon(true).init()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in getIntentData.
        outState.putInt("selected_tab", select) // 保存当前选中索引
    }

    override fun getIntentData(savedInstanceState: Bundle?) {
        // 恢复选中状态（旋转屏幕后）
        savedInstanceState?.let {
            // With no saved key this falls back to 0, the first tab.
            select = it.getInt("selected_tab", 0)
        }
    }

    override fun initView() {
        LogUtils.eTag("MainActivity", "initView")
        initTab()
    }

    override fun initListener() {
        // isShowLoginNotify stays true after closing, so while logged out, later onResume calls do
        // not add the banner again.
        mBinding.closeBottom.clickDelay {
            mBinding.notifyLl.visibility = View.GONE
            mBinding.notifyLl.removeAllViews()
        }
    }

    override fun initObserve() {
        LiveDataBus.get().with("select_tab", Int::class.java).observe(this) {
            selectTab(it)
        }

        // The payload must carry Int values under tab and tabTwo; for example {tab=1, tabTwo=2}
        // shows the community tab and then its sub-tab 2.
        LiveDataBus.get().with("select_tab_two", Map::class.java).observe(this) {
            val tab = it["tab"] as Int
            selectTab(tab)
            val tabTwo = (it["tabTwo"] as Int)
            if(tab==1){
                // Index 1 is CommunityFragment only because createFragments adds it second, which
                // is what makes this cast hold.
                mFragments[tab].let { fragment->
                    (fragment as CommunityFragment).selectTab(tabTwo)
                }
            }
        }
        // A null bean or a null or empty url counts as no update and goes straight to the
        // notification check; otherwise that check waits for the update dialog's second callback.
        viewModel.updateResult.observe(this) {
            val url = it?.url
            if (it == null || url.isNullOrEmpty()) {
                checkNotification()
                return@observe
            }
            showUpdateDialog(it)
        }

        // observeForever is not tied to this activity's lifecycle, so it keeps receiving while
        // paused and has to be removed in onDestroy.
        LiveDataBus.get().with("upload_tim_file", List::class.java).observeForever(uploadTimFileObserver)
    }

    override fun onDestroy() {
        LiveDataBus.get().with("upload_tim_file", List::class.java).removeObserver(uploadTimFileObserver)
        super.onDestroy()
    }

    override fun loadData() {
        // The answer arrives through the updateResult observer set up in initObserve.
        viewModel.getAppUpdate()

        // The token is only uploaded if it is already non-empty when loadData runs.
        if (UMHelper.deviceTokenStr.isNotEmpty()) {
            mainViewModel.uploadDeviceToken(UMHelper.deviceTokenStr)
        }
    }

    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    private fun initTab() {
        // With no indicator, the swapped tab icons are the only sign of selection.
        mBinding.tabLayout.setSelectedTabIndicator(null)
        mTitle.add("首页")
        mTitle.add("社区")
        mTitle.add("法学院")
        mTitle.add("我的")
        mRes.add(R.drawable.tab_home_yes to R.drawable.tab_home)
        mRes.add(R.drawable.tab_link_yes to R.drawable.tab_link)
        mRes.add(R.drawable.tab_film_yes to R.drawable.tab_film)
        mRes.add(R.drawable.tab_user_yes to R.drawable.tab_user)

        mFragments = createFragments()
        mBinding.mViewPager.adapter = MyPagerAdapter(mFragments, supportFragmentManager)
        // A limit equal to the tab count keeps all four pages alive when switching.
        mBinding.mViewPager.offscreenPageLimit = mTitle.size
        // The listener is added before the tabs, but tabs are added unselected, so it first fires
        // from the selectTab call at the end.
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                this@MainActivity.select = tab.position
                // false jumps straight to the page without the scroll animation.
                mBinding.mViewPager.setCurrentItem(tab.position, false)
                changeTabSelect()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        for (i in mTitle.indices) {
            val tab = mBinding.tabLayout.newTab()
            // The unselected icon is shown first; changeTabSelect swaps in the selected one once a
            // tab is selected.
            tab.customView = this.getTabView(mTitle[i], mRes[i].second, mRes[i].first)
            tab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
            // Passing false keeps addTab from selecting the first tab on its own.
            mBinding.tabLayout.addTab(tab, false)
        }
        // For example, a restored select of 2 selects the third tab, which fires onTabSelected and
        // updates the icons.
        selectTab(select)
    }

    /**
     * Order must match mTitle and mRes, and CommunityFragment must stay at index 1 for the
     * select_tab_two handler.
     */
    private fun createFragments(): MutableList<Fragment> {
        val list = arrayListOf<Fragment>()
        list.add(HomeFragment()) //首页
        list.add(CommunityFragment()) //社区
        list.add(LawSchoolFragment()) //法学院
        list.add(MineFragment()) //我的
        return list
    }

    @SuppressLint("InflateParams")
    fun getTabView(title: String?, imageSrc: Int, selectSrc: Int): View {
        // Inflated from the application context with no parent view.
        val v = LayoutInflater.from(this.applicationContext).inflate(R.layout.tab_item_view, null)
        val tv = v.findViewById(R.id.textview) as TextView
        tv.text = title

        val img = v.findViewById(R.id.imageview) as ImageView
        img.setImageResource(imageSrc)
        return v
    }

    //改变Tab 图片
    private fun changeTabSelect() {
        // Reads select, so onTabSelected sets it before calling this.
        for (i in mTitle.indices) {
            val view = mBinding.tabLayout.getTabAt(i)?.customView
            if (view != null) {
                val img = view.findViewById(R.id.imageview) as ImageView
                val selectImg = view.findViewById(R.id.selectImg) as ImageView
                val textview = view.findViewById(R.id.textview) as TextView
                if (i == select) {
                    img.setImageResource(mRes[i].first)
                } else {
                    img.setImageResource(mRes[i].second)
                }
            }
        }
    }

    /**
     * Indices outside 0..3 are ignored. The pager is also set here because selecting a tab that is
     * already selected fires onTabReselected, not onTabSelected.
     */
    private fun selectTab(tabIndex: Int) {
        if (tabIndex in mTitle.indices) {
            mBinding.tabLayout.getTabAt(tabIndex)?.select()
            mBinding.mViewPager.setCurrentItem(tabIndex, false)
        }
    }

    private fun showUpdateDialog(bean: AppUpdateBean) {
        // The first callback only logs the update click; the second leads on to the notification
        // check.
        AppUpdateDialog(this, {
            LogUtils.dTag(TAG, "用户点击了更新")
        }, {
            checkNotification()
        }).setUpDateBean(bean).showDialog()
    }

    private fun showRealNameDialog() {
        // The flag is stored before the dialog shows, so the prompt appears at most once per
        // stored preferences, even if dismissed.
        val decodeBoolean = SpHelper.decodeBoolean("is_show_real_name", false)
        if (!decodeBoolean) {
            SpHelper.encode("is_show_real_name", true)
            RealNameAuthDialog(this)
                .setTitle("完善实名认证身份信息")
                .setOnClickListener(object : RealNameAuthDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        showVerifyIdentityDialog()
                    }
                }).showDialog()
        }
    }

    private fun showVerifyIdentityDialog() {
        InputNameAndIDCardDialog(this)
            .setTitle("完善实名身份信息")
            .setBottomBtnText("以后再说", "提交")
            .setOnClickListener(object : InputNameAndIDCardDialog.OnClickListener() {
                override fun onClickRight(name: String, id: String) {
                    // Name and ID are handed to MainViewModel as entered.
                    mainViewModel.verification(name, id)
                }

                // The later button does nothing in this class.
                override fun onClickLeft() {

                }
            })
            .showDialog()
    }


    private fun checkNotification() {
        //通知权限判断
        if (!PermissionUtil.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
            // Zero means no time was stored, which shows the prompt at once. Otherwise elapsed
            // whole days are compared: stored 3.5 days ago gives diff 3, shown if 3 reaches
            // AppConst.notifyTipTime.
            val notifyDgShow = SpHelper.decodeLong("notify_dg_show") //上次提示的时间戳
            var diff = 0L
            if (notifyDgShow > 0) {
                val currentTime = System.currentTimeMillis()
                diff = currentTime - notifyDgShow
                diff = TimeUnit.MILLISECONDS.toDays(diff)
            }
            LogUtils.e("TAG", "时间间隔：$diff---$notifyDgShow---${AppConst.notifyTipTime}")
            if (notifyDgShow == 0L || diff >= AppConst.notifyTipTime) {
                // The first callback requests the permission and stores the time only on denial;
                // the second stores the time directly, so granting never starts the waiting
                // period.
                NotificationTipDialog(this, {
                    PermissionUtil.requestPermission(this@MainActivity,
                        Manifest.permission.POST_NOTIFICATIONS,
                        null,
                        object : OnPermissionListener() {
                            override fun onGranted() {
                                LogUtils.dTag(TAG, "通知权限已授予")
                            }

                            override fun onDenied() {
                                SpHelper.encode(
                                    "notify_dg_show", System.currentTimeMillis()
                                )
                                LogUtils.dTag(TAG, "通知权限已拒绝")
                            }
                        })
                }, {
                    SpHelper.encode("notify_dg_show", System.currentTimeMillis())
                }).showDialog()
            }
        }
    }

    private fun haveMeetingDialog() {}

    private fun newUserDialog() {
        // With a non-empty invite code and a login, the new-user dialog shows first and the
        // real-name check waits for its callback; otherwise the real-name check runs at once.
        if (AppConst.YQCodeStr.length > 0 && UserInfoManager.isLogin) {
            NewUserTipDialog(this, AppConst.isFirstLogin, {
                if (UserInfoManager.realName.isEmpty()) {
                    showRealNameDialog()
                }
            }).showDialog()
        } else {
            if (UserInfoManager.realName.isEmpty()) {
                showRealNameDialog()
            }
        }
    }

    // 上次按返回键的时间
    private var exitTime: Long = 0

    // 重写按键事件监听方法
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 判断是否按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super is skipped for back, so the default back handling does not run; exit decides
            // instead.
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    // 退出应用程序的方法
    private fun exit() {
        // exitTime starts at 0, so the first press only shows the toast. A second press 1500 ms
        // later quits; one 2500 ms later shows the toast again and resets the time.
        if (System.currentTimeMillis() - exitTime > 2000) { // 如果时间差超过2秒
            AppToast.showShortSafe("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish() // 结束当前Acitivity
            // Ends the whole process after finishing this activity.
            System.exit(0) // 退出程序
        }
    }

    /**
     * Guards addLoginNotify so the banner view is added only once until a logged-in resume clears
     * it.
     */
    private var isShowLoginNotify = false

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning after login or logout updates the banner.
        if (!UserInfoManager.isLogin) {
            addLoginNotify()
        } else {
            mBinding.notifyLl.visibility = View.GONE
            isShowLoginNotify = false
            mBinding.notifyLl.removeAllViews()
            // Runs on each logged-in resume; the real-name prompt is held back by its stored flag.
            newUserDialog()
        }
        if (UserInfoManager.isLogin) {
            mainViewModel.getShareText()
        }
    }

    private fun addLoginNotify() {
        if (!isShowLoginNotify) {
            mBinding.notifyLl.visibility = View.VISIBLE
            isShowLoginNotify = true
            mBinding.notifyLl.addView(NoLoginView(this))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.eTag("MainActivity", "onNewIntent")
    }

    /**
     * Only logs; nothing is rebuilt here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.eTag("MainActivity", "onConfigurationChanged")
    }
}
