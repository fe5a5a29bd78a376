/*
 * Opens a payment page in a WebView and lets that page hand off to other apps or close the screen.
 * The URL arrives in the url extra set by start, and before loading, the WebView's cache, history
 * and all web storage are wiped. Scripts on the page reach the app through LklJsInterface,
 * registered under the name LKLWebObject. One of its methods opens a link in whichever app handles
 * it, one launches a WeChat mini program, and one finishes the activity.
 */
package com.soldera.fatiantian.core.payment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonWebActivity
import com.soldera.common.weight.title_bar.CommonTitleBar
import com.soldera.fatiantian.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayOrderWebActivity : CommonWebActivity() {

    private var titleBar: CommonTitleBar? = null

    override fun getLayoutID(): Any {
        return R.layout.activity_pay_order_web
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate so they are already in place while the base
        // class builds the screen; isInterceptBack is only set afterwards.
        isHandleUrlIntercept = true
        isTipError = false // 禁用错误码页面覆写
        super.onCreate(savedInstanceState)
        isInterceptBack = false
        // A missing extra becomes an empty string, and pinLoadUrl returns the URL unchanged.
        var loadUrl = intent.getStringExtra("url") ?: ""
        loadUrl = pinLoadUrl(loadUrl)
        LogUtils.e("loadUrl", loadUrl)
        webView?.visibility = View.VISIBLE
        // Clearing here means each visit starts without cache, history or stored web data left
        // from an earlier payment.
        webView?.clearCache(true)
        webView?.clearHistory()
        WebStorage.getInstance().deleteAllData()
        loadUrl(loadUrl)
        titleBar = findViewById(R.id.titleBar)
        webView?.addJavascriptInterface(LklJsInterface(), "LKLWebObject")
    }

    override fun initImmersionBar() {
        val workStatusBarHolder = findViewById<View>(R.id.statusBarHolder)
        val bar = ImmersionBar.with(this).statusBarView(workStatusBarHolder).keyboardEnable(false)
        bar.navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
        // Requests dark status-bar icons; 0.2f is the status-bar alpha ImmersionBar applies on
        // devices where dark icons aren't supported.
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
    }

    override fun handleUrlIntercept() {
        // Whenever the base class calls this hook, the screen simply closes.
        finish()
    }

    private fun pinLoadUrl(loadUrl: String): String {
        return loadUrl
    }

    inner class LklJsInterface {
        @JavascriptInterface
        fun jumpAlipay(url: String?) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Component and selector are cleared so the system picks the target app from the URI
            // alone. A null url leaves the intent's data empty.
            intent.setComponent(null)
            intent.setSelector(null)
            val contentUrl: Uri? = if (url != null) {
                Uri.parse(url)
            } else null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(contentUrl)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app can open the link, the failure is only logged and the page stays as
                // it is.
                LogUtils.e("jumpAlipay", e.message)
            }
        }

        @JavascriptInterface
        fun jumpWxApplet(userName: String?, path: String?, universalLink: String?, programType: Int) {
            val api: IWXAPI =
                WXAPIFactory.createWXAPI(this@PayOrderWebActivity, "YOUR_WECHAT_APP_ID")
            // If WeChat is not installed, nothing is launched and a short toast is shown instead.
            if (api.isWXAppInstalled) {
                //拉起小程序页面
                //小程序跳转
                val req = WXLaunchMiniProgram.Req()
                req.userName = userName
                req.path = path
                req.miniprogramType = programType
                api.sendReq(req)
            } else {
                AppToast.showShortSafe("请安装微信")
            }
        }

        @JavascriptInterface
        fun closeWindow() {
            finish()
        }
    }

    companion object {
        fun start(context: Context?, url: String?) {
            if (context != null) {
                val intent = Intent(context, PayOrderWebActivity::class.java)
                // The extra key must match the one onCreate reads.
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }
    }

}
