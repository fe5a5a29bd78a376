/*
 * Decides at launch whether this is a cold start or a return to a running task, and routes
 * accordingly. On a cold start it waits 500 ms and shows PrivacyDialog until consent is stored,
 * then runs third-party init, a device-model call and link handling. On a hot start it goes
 * straight to link handling. Link handling resolves a deep link or install-time link into
 * umLinkPath and AppConst invitation fields. getOAID then caches an OAID before dealIntentAndJump
 * turns the intent into jumpHost, opens the welcome or main screen on a cold start, may open
 * login, and finishes.
 */
package com.soldera.fatiantian.core.splash

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.soldera.base.utils.Abase
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonActivity
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.AppDeviceData
import com.soldera.common.utils.ChannelUtil
import com.soldera.fatiantian.app.AppInit
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.databinding.ActivitySplashBinding
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.fatiantian.helper.UMHelper
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : CommonActivity<ActivitySplashBinding>() {

    /**
     * Holds the last URI that handleIntent read from the intent.
     */
    private var curUri: Uri? = null
    /**
     * When true, dealIntentAndJump opens no welcome or main screen, because those already exist in
     * the task.
     */
    private var isHotLaunched = false
    /**
     * The target resolved by handleIntent. An empty value means no deep-link target, which lets
     * skipActivity show the welcome page.
     */
    private var jumpHost: String? = ""
    /**
     * The path from onLink with every slash removed. For example, "/LoginPhone" becomes
     * "LoginPhone".
     */
    private var umLinkPath = ""

    override fun initView() {
        try {
            // A launcher intent arriving while this activity is not the task root means the app's
            // task already exists. It is therefore treated as a hot launch, and consent and init
            // are skipped.
            if (!isTaskRoot
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action != null
                && intent.action.equals(Intent.ACTION_MAIN)
            ) {
                LogUtils.eTag(TAG, "******************")
                isHotLaunched = true
                handleUMLink()
                return
            }
            // A MainActivity still in the stack also counts as a hot launch.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                lifecycleScope.launch {
                    delay(500)
                    LogUtils.eTag(TAG, "***冷启动***")
                    // The flag defaults to false, so a fresh install always sees the dialog.
                    if (!SpHelper.decodeBoolean("is_agreed_privacy", false)) {
                        val channelName =
                            ChannelUtil.getChannelName(Abase.getContext())
                        //预初始化友盟统计 会在同意以前被call
                        UMHelper.preInit(channelName)
                        // The agree path stores consent first, so the consent check inside
                        // thirdInit passes and its login step can run. The disagree path only
                        // finishes the splash.
                        PrivacyDialog(this@SplashActivity, {
                            SpHelper.encode("is_agreed_privacy", true)
                            //同意后做第三方初始化操作
                            AppInit.userAgreePrivacyInit()
                            //友盟在同意前置初始化之后只需要调用初始化就可以使用任何功能
                            thirdInit()
                            getAppConfig()
                            handleUMLink()
                        }, {
                            finish()
                    }).showDialog()
                    } else {
                        thirdInit()
                        getAppConfig()
                        handleUMLink()
                    }

                    // This runs right after the dialog is shown or the init chain has run, not
                    // after the user's choice. It blanks the per-user key; for user 42 that is
                    // "42_ai_chat_id".
                    if (UserInfoManager.isLogin) {
                        SpHelper.encode("${UserInfoManager.getUserId()}_ai_chat_id", "")
                    }
                }
            } else {
                LogUtils.eTag(TAG, "***热启动***")
                isHotLaunched = true
                handleUMLink()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAppConfig() {
        // The call is launched in lifecycleScope and not awaited, so routing does not wait for it.
        lifecycleScope.launch {
            AppDeviceData.setDeviceModel()
        }
    }

    private fun thirdInit() {
        LogUtils.eTag(TAG, "thirdInit")
        val channelName = ChannelUtil.getChannelName(Abase.getContext())
        UMHelper.init(channelName)

        //tim 登录
        if (UserInfoManager.isLogin && SpHelper.decodeBoolean(
                "is_agreed_privacy",
                false
            )
        ) {
            val timKey = SpHelper.decodeString("tim_user_sig")
            TUIHelper.login(UserInfoManager.getUserPhone(), timKey)
        }
    }

    private fun handleUMLink() {
        // All three routes end in getOAID. An intent URI is resolved directly, a first run with no
        // URI asks once for install parameters, and later runs go straight on.
        if (intent.data != null) {
            MobclickLink.handleUMLinkURI(Abase.getContext(), intent.data, umLinkAdapter)
        } else {
            if (SpHelper.decodeBoolean("is_first_install", true)) {
                LogUtils.eTag(TAG, "n-f-d")
                MobclickLink.getInstallParams(Abase.getContext(), false, umLinkAdapter)
                // The flag is written right after the request, so install parameters are requested
                // only on the first run, whatever the callback returns.
                SpHelper.encode("is_first_install", false)
            } else {
                getOAID()
            }
        }
    }

    private val umLinkAdapter = object : UMLinkListener {
        override fun onLink(path: String?, queryParams: HashMap<String?, String?>?) {
            umLinkPath = path?.replace("/", "") ?: ""
            LogUtils.eTag(TAG, "onLink: $path----$umLinkPath")
            // Query values are kept only for a logged-out user, and blank values leave any earlier
            // value in place. For a logged-in user the code is cleared.
            if (!UserInfoManager.isLogin) {
                queryParams?.get("shareCode")?.takeIf { it.isNotEmpty() }?.let {
                    LogUtils.eTag(TAG, "shareCode: $it")
                    AppConst.YQCodeStr = it
                }
                queryParams?.get("type")?.takeIf { it.isNotEmpty() }?.let {
                    LogUtils.eTag("umLinkAdapter", "type: $it")
                    AppConst.YQTypeStr = it
                }
            } else {
                AppConst.YQCodeStr = ""
            }

            getOAID()
        }

        override fun onInstall(installParams: HashMap<String?, String?>?, uri: Uri?) {
            LogUtils.eTag(TAG, "onInstall: $uri")
            // An install URI is fed back through handleUMLinkURI with this same listener, so
            // onLink continues the chain.
            if (uri != null && "$uri".isNotEmpty()) {
                MobclickLink.handleUMLinkURI(Abase.getContext(), uri, this)
            } else {
                getOAID()
            }
        }

        override fun onError(p0: String?) {
            LogUtils.eTag(TAG, "onError: $p0")
            // A failed link lookup still continues to getOAID, so it does not stop routing.
            getOAID()
        }
    }

    private fun getOAID() {
        // An OAID is fetched only when none is cached. Success stores it, and both success and
        // failure lead to dealIntentAndJump.
        if (SpHelper.decodeString("oaid_result").isNullOrEmpty()) {
            DeviceID.getOAID(this, object : IGetter {
                override fun onOAIDGetComplete(result: String) {// result 中为OAID
                    SpHelper.encode("oaid_result", result)
                    dealIntentAndJump()
                }

                override fun onOAIDGetError(error: Exception) {
                    dealIntentAndJump()
                }
            })
        } else {
            dealIntentAndJump()
        }
    }

    fun dealIntentAndJump() {
        handleIntent(intent)
        // On a hot launch only the possible login jump happens. A cold launch first opens the
        // welcome or main screen.
        if (isHotLaunched) {
            dealJump()
        } else {
            skipActivity()
            dealJump()
        }
        LogUtils.eTag(TAG, "finish")
        finish()
    }

    private fun handleIntent(it: Intent?) {
        try {
            val uri = it?.data
            if (uri != null) {
                LogUtils.eTag(TAG, "handleIntent---$uri")
                curUri = uri
                jumpHost = if (uri.scheme == "fatiantian") {
                    if (uri.host == "umeng.com") {
                        umLinkPath
                    } else {
                        uri.host
                    }
                } else {
                    umLinkPath
                }
            } else {
                // With no URI, a path that came from install-time parameters through onLink still
                // sets the target. Otherwise jumpHost keeps its empty initial value.
                if (umLinkPath.isNotEmpty()) {
                    jumpHost = umLinkPath
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun skipActivity() {
        LogUtils.eTag(TAG, "skipActivity")
        // The welcome page opens only if it has not been marked as shown and there is no target. A
        // target always skips it and goes to the main page.
        if (!SpHelper.decodeBoolean("is_show_welcome", false)) {
            if (jumpHost.isNullOrEmpty()) {
                //显示欢迎页
                startActivity(Intent(this, WelComeActivity::class.java))
                return
            }
        }
        //显示主页
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(mainIntent)
    }

    private fun dealJump() {
        //处理跳转登录 场景 未登录 AppConst.YQCodeStr 不为空
        if (!jumpHost.isNullOrEmpty()) {
            LogUtils.eTag(TAG, "dealJump---$jumpHost")
            // Only the LoginPhone target is acted on. Login opens when an invitation code exists
            // and nobody is logged in; otherwise both invitation values are reset.
            if (jumpHost == "LoginPhone") {
                if (AppConst.YQCodeStr.isNullOrEmpty() || UserInfoManager.isLogin) {
                    AppConst.YQCodeStr = ""
                    AppConst.YQTypeStr = ""
                } else {
                    LoginActivity.startActivity(this@SplashActivity)
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun initObserve() {
    }

    override fun loadData() {
    }
}
