/*
 * Shows one community topic: loadData asks CommunityViewModel for the article by id, and each
 * detailData emission fills a header view that sits above the comment list, shows the bottom bar
 * and then loads comments. The collect and like buttons send numbered action codes through
 * actionViewModel. The bar only changes when articleActionResult echoes a code back, and the same
 * in-memory detail object is then updated so the next tap sends the opposite code. A deleted
 * article, whether reported by detail loading or by an action result, closes the screen after
 * calling refreshListData.
 */
package com.soldera.fatiantian.core.community.topic

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.dialog.ShareDialog
import com.soldera.common.utils.ImagePreviewUtils
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.base.adapter.HotTopicImgAdapter
import com.soldera.fatiantian.core.community.base.comment.CommentActivity
import com.soldera.fatiantian.core.community.viewmodel.CommunityViewModel
import com.soldera.fatiantian.databinding.ActivityTopicDetailBinding
import com.soldera.fatiantian.databinding.HeaderTopicLayoutBinding
import com.soldera.fatiantian.ext.setLeftDrawable
import com.soldera.fatiantian.utils.ShareInfoHelper
import com.soldera.fatiantian.utils.task.TaskManager

class TopicDetailActivity : CommentActivity<ActivityTopicDetailBinding>() {

    /**
     * Inflated in initView; the detail observer and setTotalCount write into it, so they rely on
     * initView having run first.
     */
    private lateinit var headBinding: HeaderTopicLayoutBinding
    /**
     * Created in initObserve, shown once detail has loaded and removed in onDestroy; it stays null
     * before initObserve runs.
     */
    private var taskManager: TaskManager? = null
    private val viewModel: CommunityViewModel by viewModels()
    private val imgAdapter by lazy { HotTopicImgAdapter() }

    companion object {
        /**
         * @param id 话题id
         * @param commentId 评论id
         */
        fun startActivity(context: Context?, id: String?, commentId: String? = "") {
            // A null context makes this a no-op instead of a crash.
            if (context != null) {
                val starter = Intent(context, TopicDetailActivity::class.java)
                starter.putExtra("id", id)
                // The default "" and null both leave the extra out, so the receiver sees no
                // commentId at all rather than an empty one.
                if (commentId.isNullOrEmpty() == false) {
                    starter.putExtra("commentId", commentId)
                }
                context.startActivity(starter)
            }
        }
    }

    override fun setContentViewBefore() {
        super.setContentViewBefore()
        mBinding = ActivityTopicDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initView() {
        // Comments are not loaded up front here; the detail observer calls getCommentData once the
        // article has arrived.
        isAutoLoadFirst = false
        mBinding.titleBar.addRightImageView(
            Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_title_share_wx)
        ) {
            // Sharing needs a logged-in user; otherwise nothing opens from this button.
            if (isLogin()) {
                showShareDialog()
            }
        }
        commentRv = mBinding.commentRv
        refreshLayout = mBinding.refreshLayout
        headBinding = HeaderTopicLayoutBinding.inflate(layoutInflater)
        headBinding.imgRv.layoutManager = CustomGridLayoutManager(this, 3)
        headBinding.imgRv.adapter = imgAdapter
        mBinding.commentRv.layoutManager = LinearLayoutManager(this)
        mBinding.commentRv.adapter = commentAdapter
        // The topic header becomes the list's header view, so it scrolls together with the
        // comments.
        commentAdapter.addHeaderView(headBinding.root)
    }

    override fun initListener() {
        super.initListener()
        imgAdapter.setOnItemClickListener { _, _, position ->
            ImagePreviewUtils.show(this, imgAdapter.data.toMutableList(), position)
        }
        initBottomAction()
    }

    private fun initBottomAction() {
        mBinding.bottomLayout.comment.clickDelay {
            if (isLogin()) {
                // Set before the dialog opens so the dialog uses this comment type for the new
                // comment.
                mCreateCommentType = 1
                showCommentDialog()
            }
        }
        mBinding.bottomLayout.collect.clickDelay {
            if (isLogin()) {
                // Taps are ignored until detail has loaded. Example: isCollect true sends "3"
                // (uncollect), false sends "1" (collect).
                viewModel.detailData.value?.let {
                    if (it.isCollect) {
                        actionViewModel.articleAction(id, "3")
                    } else {
                        actionViewModel.articleAction(id, "1")
                    }
                }
            }
        }
        mBinding.bottomLayout.zan.clickDelay {
            if (isLogin()) {
                // Same toggle for likes: isPraise true sends "4" (unlike), false sends "2" (like).
                viewModel.detailData.value?.let {
                    if (it.isPraise) {
                        actionViewModel.articleAction(id, "4")
                    } else {
                        actionViewModel.articleAction(id, "2")
                    }
                }
            }
        }
        // The UI changes only when a result arrives, and results that come before detail is loaded
        // are dropped. Each case writes the flag back into the detail object, so the toggles above
        // read the new state.
        actionViewModel.articleActionResult.observe(this) {
            viewModel.detailData.value?.let { data ->
                when (it.toString()) {
                    "1" -> {
                        AppToast.showShortSafe("收藏成功")
                        data.isCollect = true
                        mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect_light))
                        refreshListData("1")
                    }
                    "2" -> {
                        AppToast.showShortSafe("点赞成功")
                        data.isPraise = true
                        mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan_light))
                        refreshListData("2")
                    }
                    "3" -> {
                        AppToast.showShortSafe("取消收藏成功")
                        data.isCollect = false
                        mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect))
                        refreshListData("3")
                    }
                    "4" -> {
                        AppToast.showShortSafe("取消点赞成功")
                        data.isPraise = false
                        mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan))
                        refreshListData("4")
                    }
                    // The article is gone, so the list is told through refreshListData and this
                    // screen closes.
                    AppConst.ARTICLE_IS_DELETE -> {
                        refreshListData(AppConst.ARTICLE_IS_DELETE)
                        finish()
                    }
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Built here, not in a field initializer, so it exists before the detail observer can call
        // show on it.
        taskManager = TaskManager(this)
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.contentIsDelete.observe(this) {
            refreshListData(AppConst.ARTICLE_IS_DELETE)
            finish()
        }
        // Runs again on every new detail value, which reloads comments and redraws the header and
        // both icons.
        viewModel.detailData.observe(this) {
            getCommentData()
            refreshListData("7")
            headBinding.title.text = it.title
            headBinding.topic.buildClickableTopicText(it.content)
            headBinding.name.text = it.publishingAuthor
            headBinding.headImg.setNetAvatarPlaceholder(it.avatar)
            imgAdapter.setNewInstance(it.fileCoverUrls)
            // The bottom bar stays hidden until an article has loaded, so collect and like can't
            // be tapped without data.
            mBinding.bottomLayout.includeView.visibility = View.VISIBLE
            if (it.isCollect) {
                mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect_light))
            } else {
                mBinding.bottomLayout.collectTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_collect))
            }
            if (it.isPraise) {
                mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan_light))
            } else {
                mBinding.bottomLayout.zanTv.setLeftDrawable(Abase.getDrawable(R.drawable.icon_zan))
            }
            // Runs only after the header has been filled from the loaded detail.
            taskManager?.show("communityNews")
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getArticleDetail(id)
    }

    override fun setTotalCount(size: Int?) {
        // Overrides the base class's total-count hook to show the comment count in the topic
        // header.
        headBinding.commentCount.text = "评论 $size"
    }

    private fun showShareDialog() {
        ShareDialog.create(
            this, ShareInfoHelper.getShareInfoTopic(viewModel.detailData.value)
        )?.showDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the task manager together with the activity.
        taskManager?.remove()
    }

    override fun immersionBarEnable(): Boolean {
        return false
    }
}
