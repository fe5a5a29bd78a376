/*
 * Base activity that hosts a WebView. onCreate sets the content from getLayoutID, applies the
 * status bar style, finds webView and progress_bar, configures settings and clients, then
 * registers the bridges that subclasses add in addJsBridges with JsManager. Subclasses call
 * loadUrl, which shows loading before the request starts. The WebView stays invisible until a
 * main-frame load finishes without error, and only then does pageFinish run. onDestroy blanks,
 * clears, detaches and destroys the WebView.
 */
package com.soldera.common.base

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.R
import com.soldera.common.bridges.BaseBridge
import com.soldera.common.bridges.JsManager
import com.gyf.immersionbar.ImmersionBar

abstract class CommonWebActivity : BaseActivity() {

    /**
     * When true, onPageFinished does not call hideLoading, so the subclass must hide it.
     */
    protected var isDealBySelf: Boolean = false
    /**
     * When true, navigations to URLs containing result?orderNo= go to handleUrlIntercept instead
     * of loading.
     */
    protected var isHandleUrlIntercept: Boolean = false

    /**
     * Reset on every onPageStarted and set only by main-frame errors, so it reflects just the
     * current load.
     */
    private var isLoadError = false

    private var progressBar: ProgressBar? = null
    protected var webView: WebView? = null

    protected var isInterceptBack = true
    protected var isTipError = true

    /**
     * Must return an Int layout resource or a View; any other value makes onCreate throw
     * ClassCastException.
     */
    protected abstract fun getLayoutID(): Any?

    protected val bridges: HashSet<BaseBridge> = HashSet<BaseBridge>()

    /**
     * Runs after setupWebView and before JsManager registration, so bridges put into the set here
     * are the ones registered.
     */
    open fun addJsBridges(){}

    private var curUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val layoutId = getLayoutID()) {
            is Int -> {
                setContentView(layoutId)
            }
            is View -> {
                setContentView(layoutId)
            }
            else -> {
                throw ClassCastException("layoutId must be Int or View")
            }
        }
        initImmersionBar()
        initView()
    }


    private fun initView() {
        webView = findViewById(R.id.webView)
        webView?.visibility = View.INVISIBLE

        progressBar = findViewById<ProgressBar>(R.id.progress_bar)

        setupWebView()
        addJsBridges()
        webView?.let { JsManager.addJavascriptInterface(it, this.bridges) }
    }

    /**
     * 沉浸式状态栏设置，子类可重写该方法
     */
    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    private fun setupWebView() {
        webView?.settings?.apply {
            javaScriptEnabled = true

            //不支持缩放
            setSupportZoom(false)

            builtInZoomControls = false
            //隐藏webview缩放按钮
            displayZoomControls = false

            loadWithOverviewMode = false

            useWideViewPort = false

            allowFileAccess = true

            allowContentAccess = true

            javaScriptCanOpenWindowsAutomatically = true

            //不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE

            domStorageEnabled = true

            mediaPlaybackRequiresUserGesture = false

            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            setDatabaseEnabled(true)

            loadsImagesAutomatically = true
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading( view: WebView?, request: WebResourceRequest? ):Boolean {
                //拦截订单结果页的跳转，交由 handleUrlIntercept 处理
                if (isHandleUrlIntercept){
                    // For example, with the flag on, .../result?orderNo=123 returns true and the
                    // WebView stays on its page. Any other URL returns false and loads normally,
                    // and so does every URL when the flag is off.
                    if (request?.url.toString().contains("result?orderNo=")){
                        handleUrlIntercept()
                        return true
                    }
                }
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoadError = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!isDealBySelf) {
                    hideLoading()
                }
                // When the main frame reported a load error, the WebView stays hidden and
                // pageFinish is not called.
                if (!isLoadError) {
                    webView?.visibility = View.VISIBLE
                    pageFinish()
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Subresource errors, such as a failed image, are only logged and do not keep the
                // page hidden.
                if (request.isForMainFrame) {
                    isLoadError = true
                }
                LogUtils.eTag("webViewClient", "onReceivedError", error.errorCode)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling aborts any load that reports a certificate error.
                handler?.cancel()
            }
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress < 100) {
                    progressBar?.visibility = View.GONE
                    progressBar?.progress = newProgress
                } else {
                    progressBar?.visibility = View.GONE
                }
            }
        }

    }

    open fun handleUrlIntercept() {
    }

    open fun pageFinish(){}

    protected fun loadUrl(urlStr: String) {
        showLoading()
        curUrl = urlStr
        webView?.loadUrl(urlStr)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Replaces the current page with blank HTML before clearing the cache and history. The
        // view is detached from its parent before destroy. Nulling the field keeps later ?. calls
        // from reaching the destroyed instance.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        // 清除缓存
        webView?.clearCache(true)
        // 清除历史记录
        webView?.clearHistory()
        webView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        webView?.destroy()
        webView = null
    }
}
