/*
 * Shows one article's detail in a WebView, with a share button and a bottom bar for toggling
 * collect. onCreate reads the id and bottom-bar flag from the intent, registers observers and a
 * click handler, and only then requests the detail. The detailData observer builds the HTML page
 * and sets the collect icon. Collect results change isCollect on that same cached bean. Each
 * change is broadcast to list screens as an id/type/value map on the "refresh_school_course" bus
 * key, and a page script can hide the loading dialog through the "android" bridge.
 */
package com.soldera.fatiantian.core.community.trial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ThreadUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonWebActivity
import com.soldera.common.dialog.ShareDialog
import com.soldera.common.weight.title_bar.CommonTitleBar
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.const_.HtmlStyle
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.ext.setLeftDrawable
import com.soldera.fatiantian.utils.ShareInfoHelper
import com.soldera.fatiantian.utils.task.TaskManager
import com.gyf.immersionbar.ImmersionBar

/**
 *描述：文章详情界面
 */
class TrialCasesWebActivity : CommonWebActivity(){

    companion object {
        /**
         * A null context does nothing. The default here is true, but onCreate falls back to false
         * when the extra is absent.
         */
        fun startActivity(context: Context?, id: String, isShowBottom: Boolean = true) {
            context?.run {
                val starter = Intent(this, TrialCasesWebActivity::class.java)
                starter.putExtra("id", id)
                starter.putExtra("isShowBottom", isShowBottom)
                context.startActivity(starter)
            }
        }
    }

    /**
     * The article id. It is empty when the extra is missing, and that empty value is still sent to
     * getArticleDetail and put in every refresh map.
     */
    var id = ""
    private var titleBar: CommonTitleBar? = null
    private var collect: FrameLayout? = null
    private var collectTv: TextView? = null

    private val viewModel: CommunityViewModel by viewModels()
    private val actionViewModel: CommunityActionViewModel by viewModels()
    private var isShowBottom = false
    private var taskManager: TaskManager? = null

    override fun getLayoutID(): Any {
        return R.layout.activity_trial_case_web
    }

    override fun pageFinish() {
        // Posts a refresh event of type "7" for this id, with an empty value.
        refreshListData("7")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDealBySelf = true
        id = intent.getStringExtra("id") ?: ""
        isShowBottom = intent.getBooleanExtra("isShowBottom", false)
        titleBar = findViewById(R.id.titleBar)
        collect = findViewById(R.id.collect)
        collectTv = findViewById(R.id.collectTv)


        // The bottom collect bar shows only when isShowBottom is set. The "详情" title is set only
        // when the bar is hidden.
        if (isShowBottom){
            collect?.visibility = View.VISIBLE
        }else{
            collect?.visibility = View.GONE
        }
        if (!isShowBottom) {
            titleBar?.setTitleStr("详情")
        }
        // The share icon opens the dialog only when isLogin() returns true.
        titleBar?.addRightImageView(
            Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_title_share_wx)
        ) {
            if (isLogin()) {
                showShareDialog()
            }
        }
        initDataObserver()
        initClick()
        viewModel.getArticleDetail(id)

        // Exposes RenderCallback to page scripts under the name "android".
        webView?.addJavascriptInterface(RenderCallback(), "android")

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarView(findViewById(R.id.statusBarHolder))
            keyboardEnable(false)
            navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
            statusBarDarkFont(true, .2f)
        }.init()
    }


    private fun showShareDialog() {
        // Share info comes from the current detail value, which is still null if the detail has
        // not loaded yet.
        val shareInstance = ShareDialog.create(this, ShareInfoHelper.getShareInfo(viewModel.detailData.value))
        shareInstance?.showDialog()
    }


    private fun initClick() {

        // Sends "3" when the loaded article is already collected and "1" otherwise. Nothing is
        // sent when not logged in or before the detail has arrived.
        collect?.clickDelay {
            if (isLogin()) {
                viewModel.let {
                    val bean = it.detailData.value
                    if (bean != null) {
                        if (bean.isCollect) {
                            actionViewModel.articleAction(id, "3")
                        } else {
                            //收藏
                            actionViewModel.articleAction(id, "1")
                        }
                    }

                }
            }

        }


    }


    private fun initDataObserver() {
        // This TaskManager lives until onDestroy calls remove().
        taskManager = TaskManager(this)

        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Any emission here, whatever its value, posts the delete event and closes the screen.
        viewModel.contentIsDelete.observe(this) {
            refreshListData(AppConst.ARTICLE_IS_DELETE) //删除
            finish()
        }

        viewModel.detailData.observe(this) { obj ->
            val titleText = TextUtils.htmlEncode(obj.title.toString())
            val authorText = TextUtils.htmlEncode(obj.publishingAuthor.toString())
            val title =
                "<h3>${titleText}</h3><p><span style=\"color: rgb(140, 140, 140);\">${authorText}</span>"
            val content = HtmlStyle.escapeHtmlContent(obj.content)
            var html: String
            // The "<html>" check runs on the raw content, not the escaped copy. Full documents get
            // a viewport meta and the title inserted inside them. Fragments get a fixed header and
            // style block prepended, followed by the title and content.
            if (obj.content.startsWith("<html>")) {
                html =
                    HtmlStyle.insertTitleToHtml(HtmlStyle.addViewportMetaToHtml(content), title)


            } else {
                html = "<header>\n    <meta name='viewport'\n        content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n</header>\n<style>\n    body {\n        font-family: Arial, sans-serif;\n        margin: 0;\n        padding: 20px;\n        background-color: #ffffff;\n        -webkit-user-select: none;\n        -moz-user-select: none;\n        -ms-user-select: none;\n        user-select: none;\n        -webkit-touch-callout: none;\n        -webkit-tap-highlight-color: transparent;    }\n\n    img {\n        width: 100%;\n        height: auto;\n    }\n\n    video {\n        width: 100%;\n        height: auto;\n        border: none;\n    }\n\n    p {\n        line-height: 1.6;\n    }\n</style>" +
                        title + content
            }

            // With a null base URL, relative links and images in the content have no site to
            // resolve against.
            webView?.loadDataWithBaseURL(
                null,
                html,
                "text/html; charset=utf-8",
                "utf-8",
                null
            )



            if (obj.isCollect) {
                collectTv?.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect_light))
            } else {
                collectTv?.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect))
            }

            if (isShowBottom) { //显示底部栏时记录看文章任务
                // The "readCase" task is shown each time detailData emits while the bottom bar is
                // visible.
                taskManager?.show("readCase")
            }

        }


        // Results change the cached bean in place, so the next tap sends the opposite action. For
        // example, after "1" arrives, isCollect becomes true and a later tap sends "3". Nothing
        // happens if the detail is null.
        actionViewModel.articleActionResult.observe(this) {
            viewModel.detailData.value?.apply {
                when (it) {
                    "1" -> {
                        AppToast.showShortSafe("收藏成功")
                        this.isCollect = true
                        collectTv?.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect_light))
                        refreshListData("1")//收藏
                    }

                    "3" -> {
                        AppToast.showShortSafe("取消收藏成功")
                        this.isCollect = false
                        collectTv?.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect))
                        refreshListData("3") //取消收藏
                    }

                    // A delete result behaves like contentIsDelete: it broadcasts the delete type
                    // and finishes.
                    AppConst.ARTICLE_IS_DELETE -> {
                        refreshListData(AppConst.ARTICLE_IS_DELETE) //删除
                        finish()
                    }

                }


            }

        }
    }

    /**
     * Each call builds a fresh map. For example, refreshListData("1") posts id=<this id>,
     * type="1", value="". postValue lets it be called off the main thread.
     */
    private fun refreshListData(type: String, value: String = "") {
        val data = mutableMapOf<String, String>()
        data["id"] = id
        data["type"] = type
        data["value"] = value
        LiveDataBus.get().with("refresh_school_course", Map::class.java)
            .postValue(data)
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the TaskManager created in initDataObserver.
        taskManager?.remove()
    }

    /**
     * JavaScript interface methods run on a WebView background thread, not the main thread.
     */
    inner class RenderCallback {

        @JavascriptInterface
        fun onRenderFinished() {
            // Switches to the UI thread before touching the loading dialog.
            ThreadUtils.runOnUiThread {
                hideLoading() // 隐藏 WebView 加载弹窗
            }
        }
    }

}
