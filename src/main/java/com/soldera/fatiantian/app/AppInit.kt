package com.soldera.fatiantian.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.soldera.base.net.NetConfig
import com.soldera.base.utils.Abase
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.AppDeviceData
import com.soldera.common.utils.ChannelUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.helper.UMHelper
import com.soldera.fatiantian.net.AuthInterceptor
import com.soldera.fatiantian.net.HeaderInterceptor
import com.soldera.fatiantian.view.CustomRefreshFooter
import com.soldera.fatiantian.view.CustomRefreshHeader
import com.tencent.mmkv.MMKV

/**
 * App start-up in three steps (see FTTApp). High priority is what every screen needs and collects
 * nothing: app holders, storage, session, network and the refresh views. The rest touches device
 * data or third-party SDKs and runs only once privacy consent is stored: from FTTApp on later
 * launches, from the splash through userAgreePrivacyInit right after the user agrees.
 */
object AppInit : InitInterface {
    override fun initHighPriority(application: Application) {
        Abase.initialize(application)
        MMKV.initialize(application)
        Utils.init(application)
        UserInfoManager.init()
        NetConfig.setBaseUrl(application.getString(R.string.base_url))
            .addIntercept(HeaderInterceptor())
            .addIntercept(AuthInterceptor())
            .config()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> CustomRefreshHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> CustomRefreshFooter(context) }
    }

    /** UMeng must be pre-initialised on every launch before the splash's UMHelper.init. */
    override fun initOnlyMainThread() {
        UMHelper.preInit(ChannelUtil.getChannelName(Abase.context))
    }

    /** The device model sent in every request header is read only after consent. */
    override fun initInLowPriorityThread() {
        AppDeviceData.setDeviceModel()
    }

    /**
     * Consent was just given on the splash (which has already pre-initialised UMeng and goes on
     * to UMHelper.init and the IM login): collect what later launches collect in FTTApp.
     */
    fun userAgreePrivacyInit() {
        initInLowPriorityThread()
    }
}
