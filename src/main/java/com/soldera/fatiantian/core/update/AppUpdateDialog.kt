/*
 * Shows a centred update prompt, 356dp wide, that cannot be closed by an outside touch or Back. It
 * fills its text from an AppUpdateBean and, when the user agrees, hands the bean's URL to
 * DownloadService. setUpDateBean has to run before initView, because initView and the click
 * handlers read the stored bean.
 */
package com.soldera.fatiantian.core.update

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.utils.AppToast
import com.soldera.common.bean.AppUpdateBean
import com.soldera.fatiantian.databinding.DialogAppUpdateBinding

/**
 * 应用更新弹窗
 */
class AppUpdateDialog(context: Context, private val agreeCallback: () -> Unit, private val disAgreeCallback: () -> Unit) :
    BaseDialog(context) {

    private val binding = DialogAppUpdateBinding.inflate(layoutInflater)

    private var updateBean: AppUpdateBean? = null

    override fun getLayoutID(): Any = binding.root

    override fun initParams() {
        dialogParams.run {
            gravity = Gravity.CENTER
            width = ConvertUtils.dp2px(356f)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            canceledOnTouchOutside = false
            cancelable = false
        }
    }

    override fun initView(window: Window) {
        // A forced update hides the decline button, so agreeing is the only way out.
        if (updateBean?.isForceUpdate == true) {
            binding.tvNotAgree.visibility = View.GONE
        }
        updateBean?.let {
            binding.content.text = it.content
        }
    }

    override fun initListener() {
        binding.tvAgree.setOnClickListener {
            agreeCallback()
            startDownload()
            // For a forced update the dialog stays open after agreeing. A null bean counts as not
            // forced and dismisses it.
            if (updateBean?.isForceUpdate != true) {
                dismissDialog()
            }
        }
        binding.tvNotAgree.setOnClickListener {
            disAgreeCallback()
            dismissDialog()
        }
    }

    /**
     * Returns the dialog itself so the bean can be set in the same call chain that creates it.
     */
    fun setUpDateBean(bean: AppUpdateBean): AppUpdateDialog {
        updateBean = bean
        return this
    }

    private fun startDownload() {
        val url = updateBean?.url
        // With no bean or an empty URL, only a toast is shown and nothing is started.
        if (url.isNullOrEmpty()) {
            AppToast.showShortSafe("下载链接为空")
            return
        }
        if (!url.startsWith("http") && !url.endsWith("apk")) {
            AppToast.showShortSafe("下载链接异常")
            return
        }

        val intent = Intent(context, DownloadService::class.java)
        intent.putExtra("url", url)
        // From Android O on, a service started this way must call startForeground soon after
        // starting. DownloadService does this in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
        else context.startService(intent)
    }

}
