/*
 * Hosts a web page in the shared web container, opened through startActivity with a url and an
 * optional title passed as intent extras. onCreate reads both, appends the status bar height in dp
 * to the url as a query parameter and loads the result. A non-empty title shows the title bar and
 * makes initImmersionBar pad the status bar with a placeholder view; otherwise the base status bar
 * setup is used. One JS bridge is registered for the page.
 */
package com.soldera.fatiantian.core.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.base.CommonWebActivity
import com.soldera.common.weight.title_bar.CommonTitleBar
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bridges.ToRequestService
import com.gyf.immersionbar.ImmersionBar

class WebActivity : CommonWebActivity() {

    var title: String? = null

    companion object {
        /**
         * A null context opens nothing; the default empty title means onCreate skips the title bar
         * and initImmersionBar falls back to the base setup.
         */
        fun startActivity(context: Context?, url: String?, titleStr: String = "") {
            if (context == null) {
                return
            }
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", titleStr)
            }
            return context.startActivity(intent)
        }
    }

    override fun getLayoutID(): Any {
        return com.soldera.common.R.layout.activity_web
    }

    lateinit var titleBar: CommonTitleBar
    override fun onCreate(savedInstanceState: Bundle?) {

        // Read before super.onCreate so title is already set whenever the base class calls
        // initImmersionBar, which branches on it.
        title = intent.getStringExtra("title") ?: ""
        super.onCreate(savedInstanceState);

        val inputUrl = intent.getStringExtra("url") ?: ""
        val url = pinLoadUrl(inputUrl)
        titleBar = findViewById(R.id.titleBar)
        if (!title.isNullOrEmpty()) {
            // 自定义标题
            titleBar.setTitleStr(title)
            titleBar.visibility = View.VISIBLE
        }
        // 加载地址
        LogUtils.d("loadUrl", url)
        loadUrl(url);
    }

    override fun addJsBridges() {
        bridges.add(ToRequestService("toRequestService"));
    }

    private fun pinLoadUrl(url: String): String {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val addHeight = 10
        // Example: a 72 px status bar at density 3 converts to 24 dp, plus 10 gives 34.
        val webViewTopHeight = ConvertUtils.px2dp(statusBarHeight.toFloat()) + addHeight;
        val param = "statusBar";
        // The parameter is appended with "?", or with "&" when the url already has a query,
        // even to an empty url, e.g. "?statusBar=34".
        val separator = if (url.contains("?")) "&" else "?"
        return "${url}${separator}${param}=${webViewTopHeight}"
    }

    override fun initImmersionBar() {
        if ((title?.length ?: 0) > 0) {
            // 有标题时使用状态栏占位View
            val statusBarView = findViewById<View>(R.id.statusBarHolder)
            ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .keyboardEnable(false)
                .apply {
                    // Calls inside apply act on the builder; init() comes last because it applies
                    // the settings chained before it.
                    navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
                    navigationBarDarkIcon(true)
                    statusBarDarkFont(true, 0.2f)
                    init()
                }
        } else {
            super.initImmersionBar()
        }
    }
}
