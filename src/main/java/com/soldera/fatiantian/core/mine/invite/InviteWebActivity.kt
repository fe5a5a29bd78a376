/*
 * Opens the invite web page given by the url extra, appending the status-bar height in dp (plus
 * 10) and the user's share code as query parameters.
 */
package com.soldera.fatiantian.core.mine.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.soldera.common.base.CommonWebActivity
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.bridges.ToRequestService
import com.soldera.fatiantian.const_.AppConst

/**
 * 邀请好友 page. The page asks for the invite poster through the toRequestService bridge (code
 * "6"), which shows the QR share dialog for the user's share code.
 */
class InviteWebActivity : CommonWebActivity() {

    companion object {
        fun startActivity(context: Context?, url: String) {
            context?.startActivity(Intent(context, InviteWebActivity::class.java).putExtra("url", url))
        }
    }

    override fun getLayoutID(): Any = com.soldera.common.R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, a 72px status bar at 3x density becomes 24 + 10, which is sent as
        // statusBar=34.
        val statusBar = ConvertUtils.px2dp(ImmersionBar.getStatusBarHeight(this).toFloat()) + 10
        // The passed url is expected to have no query string of its own, because the parameters
        // are appended after a new "?".
        loadUrl("${intent.getStringExtra("url").orEmpty()}?statusBar=$statusBar&shareCode=${UserInfoManager.shareCode}")
    }

    override fun addJsBridges() {
        bridges.add(ToRequestService("toRequestService").apply {
            // Dialogs must be shown on the main thread, so the bridge callback hands the work to
            // runOnUiThread.
            clickListener = {
                runOnUiThread {
                    InviteShareDialog(this@InviteWebActivity, "${AppConst.QR_CODE_URL}?shareCode=${UserInfoManager.shareCode}").showDialog()
                }
            }
        })
    }
}
