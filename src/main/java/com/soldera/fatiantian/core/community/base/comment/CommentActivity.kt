/*
 * Builds a comment screen that pages comments from CommentViewModel into CommentAdapter and
 * handles likes, replies, expand and collapse of reply rows, copy, delete and report. Posting goes
 * through CommentDialog; when an image is attached, OssUploadManager uploads it first and its
 * callback sends the comment with the returned URL. Click handlers store clickPosition,
 * curReportItem and mCreateCommentType, and the LiveData observers in initObserve read them back
 * when results arrive. Subclasses assign refreshLayout and commentRv and implement setTotalCount;
 * changes are also posted on a LiveDataBus channel.
 */
package com.soldera.fatiantian.core.community.base.comment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CopyUtils
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.databinding.LayoutContentEmptyBinding
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.oss.OssUploadManager
import com.soldera.common.oss.UploadViewModel
import com.soldera.common.utils.PictureSelectorUtil
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.CommentExpandEntity
import com.soldera.fatiantian.bean.CommentListBean
import com.soldera.fatiantian.bean.ImageSelectBean
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.community.dialog.ReportSelectDialog
import com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.ext.setDefault
import com.soldera.fatiantian.utils.task.TaskHelper
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @description 评论详情 （包含一级评论和二级评论）
 */
abstract class CommentActivity<VB : ViewBinding> : CommonActivity<VB>() {
    /**
     * Assigned by subclasses; while null, the refresh listeners and spinner calls below are
     * skipped.
     */
    protected var refreshLayout: SmartRefreshLayout? = null
    protected var commentRv: RecyclerView? = null
    /**
     * Read from the "id" intent extra; it is sent with every list request and comment post, and is
     * included in each bus message.
     */
    val id: String? by lazy {
        intent.getStringExtra("id")
    }
    /**
     * Read from the "commentId" extra and passed only by getCommentData, alongside the current
     * page.
     */
    private var replayId: String? = null
    protected val actionViewModel: CommunityActionViewModel by viewModels()
    protected val commentViewModel: CommentViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()
    private val pictureSelectorUtil: PictureSelectorUtil by lazy {
        PictureSelectorUtil()
    }
    private var mCommentDialog: CommentDialog? = null
    protected val commentAdapter: CommentAdapter by lazy { CommentAdapter() }
    protected var curPage = 1
    private var curReportItem: CommentListBean? = null
    private var reportSelectDialog: ReportSelectDialog? = null
    /**
     * Set by child clicks and long presses, and read later by the like observer, the reply-send
     * observer and createComment; it stays -1 until the first click.
     */
    private var clickPosition = -1
    /**
     * Becomes true once the empty-state layout was added as footer; a later successful comment
     * then swaps it for the no-more-data footer.
     */
    private var isAddEmptyFooter = false
    private var emptyBinding: LayoutContentEmptyBinding? = null
    private var uploadManager : OssUploadManager? = null
    /**
     * Holds the typed text while an image uploads, so the upload callback can post it together
     * with the URL.
     */
    private var mCurrentCommentInfo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; getCommentData later sends it with the first request.
        replayId = intent.getStringExtra("commentId")
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        // Only the "url" of the first successful upload is used; an empty result shows an
        // upload-failed toast, and loading is hidden in both cases.
        uploadManager = OssUploadManager(this, uploadViewModel).apply {
            setCallback { successList ->
                if (successList.isNotEmpty()) {
                    successList.first()["url"]?.let {
                        createComment(mCurrentCommentInfo, it)
                    }
                } else {
                    AppToast.showShortSafe("上传失败")
                }
                hideLoading()
            }
        }
        pictureSelectorUtil.init(object : PictureSelectorUtil.OnSelectListener {
            override fun onSingleResult(result: LocalMedia) {
                // The picked image goes to the open comment dialog; if no dialog exists yet, it is
                // dropped.
                mCommentDialog?.setImg(ImageSelectBean(result.path.toString(), result.realPath, localMedia = result))
            }
        })
        commentAdapter.animationEnable = false
        commentAdapter.headerWithEmptyEnable = true
        commentAdapter.setOnItemChildClickListener { _, view, position ->
            val itemEntity = commentAdapter.data[position]
            clickPosition = position
            when (view.id) {
                R.id.likeLayout -> {
                    // Liking only happens when isLogin() returns true; the count change is applied
                    // later, in the likeOrUnlikeResult observer.
                    if (isLogin()) {
                        if (itemEntity is CommentListBean) {
                            commentViewModel.likeOrUnlike(itemEntity.id)
                        }
                    }
                }
                R.id.reply -> {
                    if (isLogin()) {
                        if (itemEntity is CommentListBean) {
                            // Type 2 makes createComment send a reply to the comment stored at
                            // clickPosition.
                            mCreateCommentType = 2
                            showCommentDialog(itemEntity.name)
                        }
                    }
                }
                R.id.tvCollapse -> {
                    try {
                        if (itemEntity is CommentExpandEntity) {
                            itemEntity.isShowExpand = true
                            itemEntity.isShowCollapse = false
                            commentAdapter.notifyExpandStatus(clickPosition)
                            commentAdapter.notifyItemChanged(position)
                            // The collapse row sits just after its expanded replies. For position
                            // 10 with 3 replies, indices 7 to 9 are removed from data, because
                            // subList's end index 10 is exclusive.
                            val firstExpandItemIndex = position - itemEntity.moreSecondEntity.size
                            val lastExpandItemIndex = firstExpandItemIndex + itemEntity.moreSecondEntity.size
                            val data = commentAdapter.data
                            // When the range falls outside the list, nothing is cleared, but the
                            // removal is still notified; any exception is printed and otherwise
                            // ignored.
                            if (firstExpandItemIndex>=0 && lastExpandItemIndex < data.size) {
                                data.subList(firstExpandItemIndex, lastExpandItemIndex).clear()
                            }
                            commentAdapter.notifyItemRangeRemoved(firstExpandItemIndex+1,itemEntity.moreSecondEntity.size)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.tvExpand ->
                    if (itemEntity is CommentExpandEntity) {
                        itemEntity.isShowExpand = false
                        itemEntity.isShowCollapse = true
                        commentAdapter.notifyExpandStatus(clickPosition)
                        commentAdapter.notifyItemChanged(position)
                        // The replies are inserted at the row's own position, so they appear above
                        // it and the row moves down by their count; collapse relies on this
                        // layout.
                        commentAdapter.addData(position, itemEntity.moreSecondEntity)
                    }
                else -> {}
            }
        }
        commentAdapter.setOnItemLongClickListener { _, _, position ->
            val itemEntity = commentAdapter.data[position]
            if (itemEntity is CommentListBean) {
                curReportItem = itemEntity
                clickPosition = position
                // Own comments offer copy and delete, others offer copy and report; copy is left
                // out when the content is empty.
                val dataList = if (itemEntity.userId == UserInfoManager.getUserId()) {
                    if (!itemEntity.content.isNullOrEmpty()) {
                        arrayListOf("复制此评论", "删除")
                    } else {
                        arrayListOf("删除")
                    }
                } else {
                    if (!itemEntity.content.isNullOrEmpty()) {
                        arrayListOf("复制此评论", "举报")
                    } else {
                        arrayListOf("举报")
                    }
                }
                ItemSelectDialog(this)
                    .setTitle("")
                    .setContent(dataList)
                    .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                        override fun onClick(position: Int, item: String) {
                            // Options are matched by their label text, so these strings must equal
                            // those in dataList above.
                            when (item) {
                                "复制此评论" -> {
                                    val content = itemEntity.content
                                    CopyUtils.copyTextToClipboard(
                                        Abase.context, content.setDefault("")
                                    )
                                    AppToast.showShortSafe("复制成功")
                                }
                                "举报" -> {
                                    // Only the reasons are fetched here; the reason dialog opens
                                    // from the reportReasonList observer and reports
                                    // curReportItem.
                                    actionViewModel.getReportReason()
                                }
                                "删除" -> {
                                    // The whole data list is passed in; the observer receives the
                                    // removed items and drops them from the adapter.
                                    commentViewModel.deleteComment(itemEntity, commentAdapter.data)
                                }
                                else -> {

                                }
                            }
                        }
                    }).showDialog()

            }
            // Returning false reports the long press as not consumed.
            false
        }
        refreshLayout?.run {
            setOnRefreshListener {
                curPage = 1
                commentViewModel.getCommentList(curPage, this@CommentActivity.id)
                // The spinner is closed after 500 ms no matter when the response comes back.
                this.finishRefresh(500)
            }
            setOnLoadMoreListener {
                // The page advances before the request; isFinishRefresh steps it back if the
                // answer fails or is empty.
                curPage += 1
                commentViewModel.getCommentList(curPage, this@CommentActivity.id)
            }
        }
    }

    override fun initObserve() {
        actionViewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        commentViewModel.isCanLoadMore.observe(this) {
            refreshLayout?.finishLoadMore()
            refreshLayout?.setEnableLoadMore(it)
            // Once paging ends and no footer exists, an empty first page gets the empty-state
            // layout as footer. Every other end gets the no-more-data footer: for example, page 3
            // ending, or page 1 with items. A null list value counts as non-empty here.
            if (!it && commentAdapter.footerLayoutCount == 0) {
                if (curPage == 1) {
                    val size = commentViewModel.commentListResult.value?.size
                    if (size == 0) {
                        emptyBinding = LayoutContentEmptyBinding.inflate(layoutInflater)
                        emptyBinding?.root?.apply {
                            commentAdapter.addFooterView(this)
                        }
                        isAddEmptyFooter = true
                    } else {
                        setFooterView()
                    }
                } else {
                    setFooterView()
                }
            }
        }
        commentViewModel.contentIsDelete.observe(this) {
            // Listeners on the bus are told the content is gone before this screen closes.
            refreshListData(AppConst.ARTICLE_IS_DELETE)
            finish()
        }
        commentViewModel.apply {
            totalCountResult.observe(this@CommentActivity) {
                // A server total replaces the local count through the countSize path.
                setTotalCommentCount(0, false, it)
            }
            // A failed or empty answer ends both spinners and takes back the page a load-more
            // advanced.
            isFinishRefresh.observe(this@CommentActivity) {
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
                if (curPage > 1) curPage--
            }
            commentListResult.observe(this@CommentActivity) {
                commentRv?.visibility = View.VISIBLE
                if (curPage == 1) {
                    // Page 1 replaces the adapter data, so a pull-to-refresh drops rows that were
                    // loaded earlier.
                    commentAdapter.setNewInstance(it)
                } else {
                    commentAdapter.addData(it)
                }
            }
            sendCommentResult.observe(this@CommentActivity) {
                hideLoading()
                if (it.itemType == 1) {
                    //一级评论
                    commentAdapter.addData(0, it)
                    // A top-level comment goes to data index 0; the scroll adds headerLayoutCount
                    // because RecyclerView positions include header rows.
                    commentRv?.scrollToPosition(commentAdapter.headerLayoutCount + 0)
                } else {
                    //二级评论
                    val expandFirstIndex = clickPosition + 1
                    commentAdapter.addData(expandFirstIndex, it)
                    commentRv?.scrollToPosition(clickPosition + 1)
                }
                //评论成功后，如果footerView有改变，移除改变的，添加原先的
                if (isAddEmptyFooter) {
                    emptyBinding?.run {
                        commentAdapter.removeFooterView(this.root)
                    }
                    setFooterView()
                }
                // Type "5" tells bus listeners that a comment was added; the local total then
                // grows by one.
                refreshListData("5")
                setTotalCommentCount(1, true)
                AppToast.showShortSafe("评论成功")
                TaskHelper.updateTask("topicDiscuss","1")
            }
            likeOrUnlikeResult.observe(this@CommentActivity) {
                // The like state is toggled locally after the server call. With isPraise false and
                // count "7", the count becomes "8" and isPraise becomes true. A null isPraise
                // changes nothing, but the row is still refreshed.
                val commentBean = commentAdapter.data[clickPosition] as CommentListBean
                commentBean.isPraise?.let { oldLikeStatus ->
                    if (commentBean.isPraise == true) {
                        commentBean.giveLikeNum =
                            ((commentBean.giveLikeNum?.toInt() ?: 0) - 1).toString()
                    } else {
                        commentBean.giveLikeNum =
                            ((commentBean.giveLikeNum?.toInt() ?: 0) + 1).toString()
                    }
                    commentBean.isPraise = !oldLikeStatus
                }
                commentAdapter.notifyLikeStatus(clickPosition)
            }
            deleteCommentResult.observe(this@CommentActivity) {
                if (it.isNotEmpty()) {
                    // Type "6" carries the number of removed items, which is also subtracted from
                    // the total.
                    refreshListData("6", it.size.toString())
                    commentAdapter.removeItem(it)
                    setTotalCommentCount(it.size, false)
                }
            }
        }
        actionViewModel.apply {
            reportReasonList.observe(this@CommentActivity) {
                // The reason dialog opens only when at least one reason was returned.
                if (!it.isNullOrEmpty()) showReportReasonSelect()
            }
            reportResult.observe(this@CommentActivity) {
                if (it) {
                    AppToast.showShortSafe("举报已提交")
                }
            }
        }
    }

    /**
     * 设置列表评论总数
     */
    private fun setTotalCommentCount(size: Int, isAdd: Boolean = false, countSize: Int = -1) {
        if (countSize != -1) {
            commentViewModel.totalCount = countSize
            setTotalCount(countSize)
        } else {
            var currentSize = if (isAdd) {
                commentViewModel.totalCount + size
            } else {
                commentViewModel.totalCount - size
            }
            if (currentSize < 0) {
                currentSize = 0
            }
            commentViewModel.totalCount = currentSize
            setTotalCount(currentSize)
        }
    }

    /**
     * A new empty layout is inflated on each call with size 0; any other size removes the
     * adapter's empty view.
     */
    fun setEmptyView(size: Int) {
        if (size == 0) {
            val emptyBinding: LayoutContentEmptyBinding =
                LayoutContentEmptyBinding.inflate(layoutInflater)
            val view = emptyBinding.root
            commentAdapter.setEmptyView(view)
        } else {
            commentAdapter.removeEmptyView()
        }
    }

    private fun setFooterView() {
        // The check keeps repeated calls from stacking more than one footer.
        if (commentAdapter.footerLayoutCount == 0) {
            val footerView = layoutInflater.inflate(R.layout.footer_list_nodata_layout, null, false)
            commentAdapter.addFooterView(footerView)
        }
    }

    override fun loadData() {
        // Subclasses can set isAutoLoadFirst to false and call getCommentData themselves.
        if (isAutoLoadFirst)
            getCommentData()
    }

    fun getCommentData(){
        // Uses the current page, so it fetches page 1 unless curPage was changed first.
        commentViewModel.getCommentList(curPage, id, replayId)
    }

    /**
     * 1 posts a top-level comment; any other value posts a reply to the item at clickPosition.
     */
    protected var mCreateCommentType = 1
    protected var isAutoLoadFirst = true

    fun showCommentDialog(replyUserName: String? = "") {
        // The dialog is built once and reused. Text without images is sent at once; with images,
        // the text is kept in mCurrentCommentInfo and the paths are uploaded, and the upload
        // callback finishes the post.
        if (mCommentDialog == null) mCommentDialog = CommentDialog(this).setCallback { comment, imgSelectList ->
            if (imgSelectList.isEmpty()) {
                createComment(comment, null)
            } else {
                mCurrentCommentInfo = comment
                uploadManager?.upload(imgSelectList.map { it.path }.toMutableList())
                showLoading()
            }
        }.setImageSelect {
            //图片选择
            selectImage()
        }.setDismissCallback {
            //关闭dialog
        }
        // Set on every show, so a top-level comment clears the name left by an earlier reply.
        mCommentDialog?.setReplyUserName(replyUserName)
        mCommentDialog?.showDialog()
    }

    /***
     * 评论
     */
    private fun createComment(message: String?, imgUrl: String?) {
        if (mCreateCommentType == 1) {
            commentViewModel.sendComment(
                id, message, url = imgUrl
            )
        } else {
            // For a reply, the target comment's id and the comment itself are sent with the
            // message.
            val commentBean = commentAdapter.data[clickPosition] as CommentListBean
            commentViewModel.sendComment(
                id, message, commentBean.id, url = imgUrl, replyItem = commentBean
            )
        }
    }

    private fun selectImage() {
        // On grant, the single-image picker opens, and its result reaches onSingleResult
        // registered in initListener.
        PermissionUtil.requestPermission(
            this@CommentActivity,
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            ),
            "为了给您提供上传图片，我们需要您的授权。",
            object : OnPermissionListener() {
                override fun onGranted() {
                    pictureSelectorUtil.launchSelectorSingle(this@CommentActivity)
                }

                override fun onDenied() {
                    super.onDenied()
                }
            })
    }

    /**
     * Posts an ordered map of id, type and value on the "refresh_school_course" channel; value
     * defaults to an empty string.
     */
    protected fun refreshListData(type: String, value: String = "") {
        val map = LinkedHashMap<String, String?>()
        map["id"] = id
        map["type"] = type
        map["value"] = value
        LiveDataBus.get().with("refresh_school_course", Map::class.java).postValue(map)
    }

    /**
     * Subclasses display the count here; it receives every recalculated total, never below zero.
     */
    abstract fun setTotalCount(size: Int?)

    private fun showReportReasonSelect() {
        // A new dialog is built on each call, using the current reason list or an empty one.
        reportSelectDialog = ReportSelectDialog(this).apply {
            setData(actionViewModel.reportReasonList.value.orEmpty())
        }
        reportSelectDialog?.setOnClickListener(object : ReportSelectDialog.OnClickListener {
            override fun clickReportReasonSelect(reasonId: String, reasonName: String) {
                // The report carries the author and id of the long-pressed comment, plus the fixed
                // type "2".
                actionViewModel.report(
                    curReportItem?.userId, curReportItem?.id, reasonId, reasonName, "2"
                )
            }
        })
        reportSelectDialog?.showDialog()
    }

    override fun toLoginPage() {
        // Opens LoginActivity as this screen's login page.
        LoginActivity.startActivity(this)
    }

    override fun isInitBindingInBase(): Boolean {
        return false
    }
}
