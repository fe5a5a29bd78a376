/*
 * Shows one community post: a header with author, title and the post's HTML body in a WebView, a
 * comment list below it, and a bottom bar for commenting, collecting and praising. initView builds
 * the header and installs the WebView clients, loadData asks the view model for the post by id,
 * and the detailData observer fills the header and loads the HTML. Comments are only fetched once
 * that page finishes rendering. Collect and praise clicks send action codes, and the result
 * observer flips the cached flags and icons in place without reloading the post.
 */
package com.soldera.fatiantian.core.community.dynamic

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.dialog.ShareDialog
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.comment.CommentActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.databinding.ActivityTopicDetailBinding
import com.soldera.fatiantian.databinding.HeaderDynamicLayoutBinding
import com.soldera.fatiantian.ext.setLeftDrawable
import com.soldera.fatiantian.utils.ShareInfoHelper
import com.soldera.fatiantian.utils.task.TaskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 动态详情页
 */
class DynamicDetailActivity : CommentActivity<ActivityTopicDetailBinding>() {
    /**
     * Holds the post in detailData; the bottom-bar clicks read its current value, so they do
     * nothing until the post has arrived.
     */
    private val viewModel: CommunityViewModel by viewModels()
    /**
     * Inflated in initView; setTotalCount and the detailData observer write into it, so both
     * depend on initView having run first.
     */
    private lateinit var headBinding: HeaderDynamicLayoutBinding
    private var taskManager: TaskManager? = null
    /**
     * Created in initView and destroyed in onDestroy; it is not in any XML layout and lives only
     * inside the header container.
     */
    lateinit var headerWebView: WebView


    override fun setContentViewBefore() {
        super.setContentViewBefore()
        // mBinding must be assigned before setContentView, because its root is the view being set.
        mBinding = ActivityTopicDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initView() {
        taskManager = TaskManager(this)
        // Automatic first loading is turned off; getCommentData is instead started from
        // onPageFinished, so comments follow the rendered post.
        isAutoLoadFirst = false
        mBinding.titleBar.addRightImageView(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_title_share_wx)) {
            if (isLogin()) {
                showShareDialog()
            }
        }
        commentRv = mBinding.commentRv
        // The comment list starts hidden while the post is loading.
        commentRv?.visibility = View.GONE
        refreshLayout = mBinding.refreshLayout

        headBinding = HeaderDynamicLayoutBinding.inflate(layoutInflater)

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headerWebView = WebView(this)
        // JavaScript stays off, so the post body is rendered as static HTML and CSS only.
        headerWebView.getSettings().setJavaScriptEnabled(false)
        headerWebView.setFocusable(false)
        // It stays invisible until onPageFinished, so a half-rendered page is never shown.
        headerWebView.setVisibility(View.INVISIBLE) // 初始不可见，加载完成后显示
        headerWebView.setLayoutParams(layoutParams)
        // 将WebView添加到布局
        headBinding.webViewContainer.addView(headerWebView)
        // 初始化 RecyclerView
        mBinding.commentRv.apply {
            layoutManager = LinearLayoutManager(this@DynamicDetailActivity)
            adapter = commentAdapter
        }
        //设置头
        val headerView: View = headBinding.root
        // Adding the header through the adapter makes the post content scroll together with the
        // comments.
        commentAdapter.addHeaderView(headerView)
        // The clients must be installed before the detailData observer calls loadDataWithBaseURL,
        // or the finish callback that reveals the page and loads comments would never fire.
        initHeader()
    }


    private fun initHeader() {
        headerWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress is logged only while below 100; completion is handled in
                // onPageFinished.
                if (newProgress < 100) {
                    LogUtils.e("进度:" + newProgress)
                }
            }
        }
        headerWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后，显示WebView
                headerWebView.setVisibility(View.VISIBLE)
                // Comment loading runs on the IO dispatcher, started only after the content has
                // rendered; hideLoading then runs straight away without waiting for it.
                lifecycleScope.launch(Dispatchers.IO) {
                    getCommentData()
                }
                hideLoading()
            }

            // 拦截页面内的所有跳转
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true cancels every navigation, so links tapped inside the post never
                // leave the page; this overload covers older API levels.
                return true
            }

            // 拦截页面内的所有跳转
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Same blocking for the request-based overload used on newer API levels.
                return true
            }
        })
    }




    /**
     * 添加监听
     */
    override fun initListener() {
        super.initListener()
        initBottomAction()
    }


    /**
     * 底部操作
     */
    private fun initBottomAction() {
        mBinding.bottomLayout.comment.clickDelay {
            if (isLogin()) {
                // The comment type is set before opening the dialog, because the dialog is opened
                // right after.
                mCreateCommentType = 1
                showCommentDialog()
            }
        }

        mBinding.bottomLayout.collect.clickDelay {
            if (isLogin()) {
                // Toggles collection: when isCollect is already true it sends "3" (uncollect),
                // otherwise "1" (collect); the result observer below uses the same codes.
                viewModel.detailData.value?.apply {
                    if (this.isCollect) {
                        actionViewModel.articleAction(this@DynamicDetailActivity.id, "3")
                    } else {
                        actionViewModel.articleAction(this@DynamicDetailActivity.id, "1")
                    }
                }

            }
        }


        mBinding.bottomLayout.zan.clickDelay {
            if (isLogin()) {
                // Toggles praise the same way: isPraise true sends "4" (unpraise), otherwise "2"
                // (praise).
                viewModel.detailData.value?.apply {
                    if (this.isPraise) {
                        actionViewModel.articleAction(this@DynamicDetailActivity.id, "4")
                    } else {
                        actionViewModel.articleAction(this@DynamicDetailActivity.id, "2")
                    }
                }

            }
        }


        // Runs on each action result. It ignores the result if no post is loaded, and updates the
        // cached flag so the next tap sends the opposite code. For example, a post with isPraise
        // false sends "2", and the result "2" sets isPraise true, so the next tap sends "4".
        actionViewModel.articleActionResult.observe(this) { action ->
            viewModel.detailData.value?.let { news ->
                when (action) {
                    "1" -> {
                        AppToast.showShortSafe("收藏成功")
                        news.isCollect = true
                        mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_collect_light))
                        refreshListData(action)
                    }

                    "2" -> {
                        AppToast.showShortSafe("点赞成功")
                        news.isPraise = true
                        mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_zan_light))
                        refreshListData(action)
                    }

                    "3" -> {
                        AppToast.showShortSafe("取消收藏成功")
                        news.isCollect = false
                        mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_collect))
                        refreshListData(action)
                    }

                    "4" -> {
                        AppToast.showShortSafe("取消点赞成功")
                        news.isPraise = false
                        mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_zan))
                        refreshListData(action)
                    }

                    // A delete result refreshes the list with the delete code and then closes the
                    // page.
                    AppConst.ARTICLE_IS_DELETE -> {
                        refreshListData(action)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 加载所有数据
     */
    override fun initObserve() {
        super.initObserve()
        viewModel.apply {
            // Drives the loading indicator; hideLoading is also called when the page finishes.
            isShowLoading.observe(this@DynamicDetailActivity) { if (it) showLoading() else hideLoading() }

            // Any emission means the post is gone: the list is told with the delete code and the
            // page closes.
            contentIsDelete.observe(this@DynamicDetailActivity) {
                refreshListData(AppConst.ARTICLE_IS_DELETE)
                finish()
            }

            detailData.observe(this@DynamicDetailActivity) { detail ->
                refreshListData("7")
                mBinding.bottomLayout.includeView.visibility = View.VISIBLE
                headBinding.headImg.setNetAvatarPlaceholder(detail.avatar)
                headBinding.name.text = detail.publishingAuthor
                headBinding.title.text = detail.title

                // 拼接页面样式与内容
                val safeContent = """
                    <header>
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
                    </style>
                    """.trimIndent() + detail.content

                // 加载内容
                headerWebView.loadDataWithBaseURL(
                    null,
                    safeContent,
                    "text/html",
                    "utf-8",
                    null
                )

                // Icons are set from the server flags here; later toggles change them in the
                // action observer instead.
                if (detail.isCollect) {
                    mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_collect_light))
                } else {
                    mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_collect))
                }

                if (detail.isPraise) {
                    mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_zan_light))
                } else {
                    mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_zan))
                }
                // Called after each detail is bound, keyed by the "communityNews" tag.
                taskManager?.show("communityNews")
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Only requests the post; everything visible is built later in the detailData observer.
        viewModel.getArticleDetail(id)
    }

    override fun setTotalCount(total: Int?) {
        // Receives the comment total and writes it into the header label.
        headBinding.commentCount.text = "评论 $total"
    }

    /**
     * 显示分享弹框
     */
    private fun showShareDialog() {
        // 创建ShareInfo对象
        val list = ShareInfoHelper.getShareInfo(viewModel.detailData.value)
        // The share list is built from whatever post is cached, possibly none; create may return
        // null, in which case no dialog is shown.
        ShareDialog.create(
            this,
            list
        )?.showDialog()
    }

    companion object {
        /**
         * 启动社区详情
         * @param id 内容id
         * @param commentId 滚动到评论
         */
        fun startActivity(context: Context?, id: String?, commentId: String? = "") {
            // A null context starts nothing.
            context?.apply {
                val intent = Intent(this, DynamicDetailActivity::class.java)
                intent.putExtra("id", id)
                // commentId is put in the intent only when non-empty, so the default "" adds no
                // extra.
                if (commentId?.isNotEmpty() == true) {
                    intent.putExtra("commentId", commentId)
                }
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cleanup runs after super.onDestroy; any exception from removing the task or
            // destroying the WebView is printed rather than thrown.
            taskManager?.remove()
            headerWebView.clearHistory()
            // 销毁WebView
            headerWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun immersionBarEnable(): Boolean {
        // The immersion status bar is turned off for this page.
        return false
    }
}
