package com.soldera.fatiantian.core.school.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.SpHelper
import com.soldera.common.dialog.ShareDialog
import com.soldera.common.player.PlayCallBack
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.comment.CommentActivity
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.school.SchoolViewModel
import com.soldera.fatiantian.databinding.ActivityCourseDetailsBinding
import com.soldera.fatiantian.databinding.HeaderCourseLayoutBinding
import com.soldera.fatiantian.ext.setLeftDrawable
import com.soldera.fatiantian.utils.ShareInfoHelper
import com.soldera.fatiantian.utils.task.TaskManager
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a course: a video player, an HTML description and a comment list with the description as
 * the list's header. It also has like, favorite and share actions. The comment paging and dialogs
 * come from the CommentActivity base.
 */
class CourseDetailsActivity : CommentActivity<ActivityCourseDetailsBinding>() {

    /**
     * detailData here holds the like and favorite flags that the click handlers read and that the
     * articleActionResult observer flips.
     */
    private val viewModel by viewModels<SchoolViewModel>()

    /**
     * Holds only the prefix until initView appends the course id once. For example, id "12" gives
     * "video_his_12", so each course keeps its own saved playback position.
     */
    private var videoPosKey = "video_his_"
    /**
     * This WebView is created in code, not inflated, so initView must run before initHeader or the
     * detailData observer touch it.
     */
    private lateinit var headerWebView: WebView
    private var taskManager: TaskManager? = null
    private lateinit var headBinding: HeaderCourseLayoutBinding

    override fun setContentViewBefore() {
        super.setContentViewBefore()
        mBinding = ActivityCourseDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initView() {
        refreshLayout = mBinding.layoutComment.refreshLayout

        // Turning this off stops the base class loading comments on its own. Comments are instead
        // fetched from onPageFinished after the header page has rendered.
        isAutoLoadFirst = false
        videoPosKey += id

        // The share icon opens the dialog only when isLogin() returns true.
        mBinding.titleBar.addRightImageView(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_title_share_wx)){
            if (isLogin()){
                showShareDialog()
            }
        }

        actionViewModel.sourceType = "2"
        commentViewModel.sourceType = "2"

        // Starts in the collapsed (portrait) state, which onKeyDown relies on to tell when the
        // player is in landscape.
        mBinding.playerView.collapsePlayerView()

        headBinding = HeaderCourseLayoutBinding.inflate(layoutInflater)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The WebView stays INVISIBLE until onPageFinished, so a half-rendered description is
        // never shown above the comments.
        headerWebView = WebView(this)
        headerWebView.settings.javaScriptEnabled = true
        headerWebView.isFocusable = false
        headerWebView.visibility = View.INVISIBLE
        headerWebView.layoutParams = params
        headBinding.webViewContainer.addView(headerWebView)

        // Adding the header to the adapter makes the description and author scroll with the
        // comment list rather than sit above it.
        commentAdapter.addHeaderView(headBinding.root)
        initComment()
        initHeader()
    }

    private fun initHeader(){
        headerWebView.webChromeClient = object : WebChromeClient() {
            // Progress below 100 is only logged; it drives no UI.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress < 100) {
                    //网页正在加载中
                    LogUtils.e("进度:" + newProgress)
                }
            }

        }
        headerWebView.webViewClient = object : WebViewClient() {
            // Runs after every load, so each detailData emission that reloads the HTML triggers
            // another getCommentData call.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                headerWebView.visibility = View.VISIBLE
                // getCommentData is launched on the IO dispatcher rather than the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    getCommentData()
                }
            }
        }
    }

    private fun initComment() {
        // commentRv is assigned for the base class before the adapter is attached.
        commentRv = mBinding.layoutComment.rvComment
        mBinding.layoutComment.rvComment.layoutManager  = LinearLayoutManager(this)
        mBinding.layoutComment.rvComment.adapter = commentAdapter
    }

    override fun initListener() {
        super.initListener()

        mBinding.playerView.setPlayCallBack(object : PlayCallBack {
            // Resumes from the position stored in onStop, then writes 0 before seeking. If 45000
            // is stored, it seeks to 45000 once, and the next start reads 0 and does not seek.
            override fun onPlayStart() {
                val pos = SpHelper.decodeLong(videoPosKey)
                if (pos > 0) {
                    SpHelper.encode(videoPosKey, 0)
                    mBinding.playerView.seekTo(pos)
                }
            }

            override fun onPlayEnd() {

            }

            override fun onPlayPause() {

            }

            // Fullscreen forces landscape and hides the title bar, and onSmallScreen reverses
            // both.
            override fun onFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                mBinding.titleBar.visibility = View.GONE
            }

            override fun onSmallScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mBinding.titleBar.visibility = View.VISIBLE
            }
        })

        mBinding.bottomLayout.comment.clickDelay {
            if (isLogin()) {
                mCreateCommentType = 1
                showCommentDialog()
            }
        }

        mBinding.bottomLayout.collect.clickDelay {
            if (isLogin()) {
                // Acts as a toggle: "3" is sent when isFavorites is true, otherwise "1", including
                // when no detail has loaded yet.
                if (viewModel.detailData.value?.isFavorites == true) {
                    actionViewModel.articleAction(id, "3")
                } else {
                    actionViewModel.articleAction(id, "1")
                }
            }
        }

        mBinding.bottomLayout.zan.clickDelay {
            if (isLogin()) {
                // Acts as a toggle the same way, with "4" when already liked and "2" otherwise.
                if (viewModel.detailData.value?.isLikes == true) {
                    actionViewModel.articleAction(id, "4")
                } else {
                    actionViewModel.articleAction(id, "2")
                }
            }
        }

    }

    override fun initObserve() {
        super.initObserve()

        // TaskManager is built here and then used by the detailData observer and onDestroy. The ?.
        // calls skip it when it was never created.
        taskManager = TaskManager(this)

        viewModel.isShowLoading.observe(this){
            if (it){
                showLoading()
            }else{
                hideLoading()
            }
        }

        actionViewModel.articleActionResult.observe(this){
            // Results that arrive before any detail has loaded are dropped. Otherwise the local
            // flag and icon are changed in place, with no refetch, and the same code is passed to
            // refreshListData.
            val data = viewModel.detailData.value?:return@observe
            when(it){
                "2"->{
                    data.isLikes = true
                    mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan_light))
                    AppToast.showShortSafe("点赞成功")
                    refreshListData("2")
                }

                "4"->{
                    AppToast.showShortSafe("取消点赞成功")
                    data.isLikes = false
                    mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan))
                    refreshListData("4")
                }

                "1"->{
                    data.isFavorites = true
                    mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect_light))
                    AppToast.showShortSafe("收藏成功")
                    refreshListData("1")
                }

                "3"->{
                    AppToast.showShortSafe("取消收藏成功")
                    data.isFavorites = false
                    mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect))
                    refreshListData("3")
                }

                // A delete result refreshes the list with the delete code and closes the screen.
                AppConst.ARTICLE_IS_DELETE->{
                    refreshListData(AppConst.ARTICLE_IS_DELETE)
                    finish()
                }
            }
        }

        // Handles the case where the course content is reported deleted, independent of any like
        // or favorite action.
        viewModel.contentIsDelete.observe(this) {
            refreshListData(AppConst.ARTICLE_IS_DELETE)
            finish()
        }

        // Every emission rebuilds the whole screen: player source, description page, title,
        // author, both icons and the watchCourse task.
        viewModel.detailData.observe(this) {
            refreshListData("7")
            // Only paths starting with "http" (which includes https) reach the player. Anything
            // else shows a toast and leaves the player without a source.
            if (it.videoFilePath.startsWith("http")) {
                mBinding.playerView.setMediaSource(it.videoFilePath)
                mBinding.playerView.setTitle(it.videoTitle)
            } else {
                AppToast.showShortSafe("视频链接无效")
            }

            // A fixed viewport and stylesheet is prepended to the server HTML. It scales images
            // and videos to full width and disables text selection; the content itself is appended
            // unchanged.
            val html = """<header>
    <meta name='viewport'
        content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
</header>
<style>
    body {
        font-family: Arial, sans-serif;
        margin: 0;
        padding: 20px;
        background-color: #ffffff;
        -webkit-user-select: none;
        -moz-user-select: none;
        -ms-user-select: none;
        user-select: none;
        -webkit-touch-callout: none;
        -webkit-tap-highlight-color: transparent;    }

    img {
        width: 100%;
        height: auto;
    }

    video {
        width: 100%;
        height: auto;
        border: none;
    }

    p {
        line-height: 1.6;
    }
</style>"""+it.content

            // With a null base URL, relative links inside the content have nothing to resolve
            // against.
            headerWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            mBinding.titleBar.titleStr = it.videoTitle
            headBinding.name.text = it.originator
            headBinding.headImg.setNetAvatarPlaceholder(it.originatorAvatarPath)

            if (it.isFavorites==true){
                mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect_light))
            }else{
                mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect))
            }

            if (it.isLikes == true){
                mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan_light))
            }else{
                mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan))
            }

            taskManager?.show("watchCourse")

        }
    }

    override fun loadData() {
        super.loadData()
        // A null id is sent as an empty string rather than skipping the request.
        viewModel.getCourseDetail(id.orEmpty())
    }

    override fun setTotalCount(count: Int?) {
        // count is inserted as-is into the header text.
        headBinding.commentCount.text = "评论 $count"
    }

    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }

    private fun showShareDialog(){
        val shareInfo = ShareInfoHelper.getShareInfoCourse(viewModel.detailData.value)
        ShareDialog.create(this,shareInfo)?.showDialog()
    }

    /**
     * Saves the current position under the per-course key and stops playback. Any exception is
     * printed and not rethrown, so onStop always completes.
     */
    override fun onStop() {
        super.onStop()
        try {
            SpHelper.encode(videoPosKey, mBinding.playerView.getCurPosition())
            mBinding.playerView.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the base class has torn down.
        mBinding.playerView.release()
        taskManager?.remove()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In landscape, back only collapses the player. super.onKeyDown is skipped, so the default
        // back handling does not run. In portrait, back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.playerView.isLandSpace) {
                mBinding.playerView.collapsePlayerView()
                return false
            } else {
                return super.onKeyDown(keyCode, event)
            }

        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun initImmersionBar(statusBarView: View, isStatusBarDarkFont: Boolean, keyboardEnable: Boolean) {
        // Keyboard adjustment is always turned off, whatever keyboardEnable is passed. The white
        // navigation bar and dark status text are set only when isStatusBarDarkFont is true.
        val bar = ImmersionBar.with(this)
            .statusBarView(statusBarView)
            .keyboardEnable(false)

        if (isStatusBarDarkFont){
            bar.navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
            bar.statusBarDarkFont(true,0.2f)
        }
        bar.init()
    }

    companion object{
        /**
         * Returns quietly on a null context. id is always put, even when null, while commentId is
         * added only when non-empty, so the "" default leaves it out.
         */
        fun startActivity(context: Context?,id:String?,commentId:String?=""){
            if (context == null) return
            val intent = Intent(context,CourseDetailsActivity::class.java).apply {
                putExtra("id",id)
                if (commentId?.isNotEmpty() == true) {
                    putExtra("commentId", commentId)
                }
            }
            context?.startActivity(intent)
        }
    }
}
