package com.soldera.common.bridges

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Registers each bridge with the WebView under its name; the page calls
 * `window.<name>.doJump(paramJson)`. JS calls arrive on a WebView thread, so doJump is posted to
 * the UI thread.
 */
object JsManager {
    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(webView: WebView, bridges: Set<BaseBridge>) {
        bridges.forEach { webView.addJavascriptInterface(JsBridge(webView, it), it.name) }
    }

    /** Public class, so the WebView may call its annotated method by reflection. */
    class JsBridge(private val webView: WebView, private val bridge: BaseBridge) {
        @JavascriptInterface
        fun doJump(paramJson: String?) {
            webView.post { bridge.doJump(webView.context, paramJson) }
        }
    }
}
