/*
 * Shows a comment input dialog that collects text plus at most one image. Callers configure it
 * through the fluent setters before showing. Image picking is handed to the caller through the
 * image-select callback, and the caller then passes the chosen image back with setImg. Pressing
 * the keyboard's send key runs sendClick. sendClick checks the input, hands the text and a copy of
 * the image list to the comment callback, then dismisses the dialog and resets it. The soft
 * keyboard is raised shortly after the dialog shows and hidden on every dismiss.
 */
package com.soldera.fatiantian.core.community.base.comment

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.utils.setNetImage
import com.soldera.common.utils.PictureSelectorUtil
import com.soldera.fatiantian.bean.ImageSelectBean
import com.soldera.fatiantian.databinding.DialogCommentInputBinding

class CommentDialog(private val mContext: Context) : BaseDialog(mContext) {
    /**
     * Inflated once when the dialog is constructed. getLayoutID hands its root to the base dialog.
     */
    private val mBinding = DialogCommentInputBinding.inflate(layoutInflater)
    private var mCommentCallback: ((commentContent: String, selectMediaList: List<ImageSelectBean>) -> Unit)? =
        null
    private var mImageSelect: (() -> Unit)? = null
    private var mDismissCallback: (() -> Unit)? = null

    /**
     * Holds zero or one image, because setImg clears it before adding. Send, preview, delete and
     * clear all read or reset this shared list.
     */
    private val mImageList = mutableListOf<ImageSelectBean>()

    private val pictureSelectorUtil: PictureSelectorUtil by lazy { PictureSelectorUtil() }

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.isCanceledOnTouchOutside = true
    }

    override fun initView(window: Window) {
        // 软键盘回车键作为发送键
        mBinding.etComment.imeOptions = EditorInfo.IME_ACTION_SEND
        // A plain text class without the multiline flag lets the enter key fire the send action
        // set above instead of inserting a newline.
        mBinding.etComment.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    override fun initListener() {
        mBinding.ivCommentImage.clickDelay {
            // The keyboard is hidden before control passes to the caller's picker. setImg raises
            // it again once an image arrives.
            KeyboardUtils.hideSoftInput(mBinding.etComment)
            mImageSelect?.invoke()
        }

        mBinding.ivDeleteCommentThumb.clickDelay {
            mImageList.clear()
            setShowCommentThumb(false)
        }

        mBinding.ivCommentThumb.clickDelay {
            // Preview always opens at index 0. Entries without localMedia are dropped, so the
            // previewed list can be shorter than mImageList.
            pictureSelectorUtil.previewImage(mContext, 0, mImageList.toList().mapNotNull {
                it.localMedia
            })
        }

        mBinding.etComment.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                // Only the send action triggers sending. Returning false leaves the event
                // unconsumed for every action.
                if (p1 == EditorInfo.IME_ACTION_SEND) {
                    sendClick()
                }
                return false
            }
        })

        setOnShowListener {
            // Focus and keyboard are requested 100 ms after showing. setImg uses the same delayed
            // pattern.
            mBinding.etComment.postDelayed({
                mBinding.etComment.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etComment)
            }, 100)
        }

        setOnDismissListener {
            // Focus is cleared before the caller's dismiss callback runs.
            window?.currentFocus?.clearFocus()
            mDismissCallback?.invoke()
        }
    }

    private fun setShowCommentThumb(isShow: Boolean) {
        mBinding.ivCommentThumb.isVisible = isShow
        mBinding.ivDeleteCommentThumb.isVisible = isShow
    }

    private fun sendClick() {
        var commentContent = mBinding.etComment.text.toString()
        // The toast appears and the dialog stays open only when both text and image are missing.
        // The check uses isEmpty, not isBlank, so text of only spaces with no image is still sent.
        if (commentContent.isEmpty() && mImageList.isEmpty()) {
            AppToast.showShortSafe("评论内容不能为空")
            return
        }

        if (commentContent.isEmpty()) {
            commentContent = ""
        }
        KeyboardUtils.hideSoftInput(mBinding.etComment)
        // The callback gets a fresh list, so the clear() below does not empty the list the caller
        // received.
        val selectMediaList = mutableListOf<ImageSelectBean>()
        selectMediaList.addAll(mImageList)
        mCommentCallback?.invoke(commentContent, selectMediaList)
        // Dismiss comes first, which hides the keyboard through the override. The text and image
        // are then reset so the next show starts empty.
        dismissDialog()
        clear()
    }

    // 评论回调
    public fun setCallback(callback: (comment: String, selectMediaList: List<ImageSelectBean>) -> Unit): CommentDialog {
        mCommentCallback = callback
        return this
    }

    // 选择图片
    public fun setImageSelect(callback: () -> Unit): CommentDialog {
        mImageSelect = callback
        return this
    }

    // 弹窗消失
    public fun setDismissCallback(callback: () -> Unit): CommentDialog {
        mDismissCallback = callback
        return this
    }

    /**
     * 设置回复对象，为空时显示默认提示
     * */
    public fun setReplyUserName(replyUserName: String?) {
        // Both null and "" fall back to the default hint. Otherwise the name is placed after the
        // reply prefix.
        if (replyUserName.isNullOrEmpty()) {
            mBinding.etComment.hint = "文明发言，友善交流"
        } else {
            mBinding.etComment.hint = "回复 $replyUserName"
        }
    }

    /**
     * 设置图片, 最多一张图片
     */
    public fun setImg(bean: ImageSelectBean) {
        // Any earlier image is replaced, and the thumbnail is loaded from the bean's localUrl.
        setShowCommentThumb(true)
        mImageList.clear()
        mImageList.add(bean)
        mBinding.ivCommentThumb.setNetImage(bean.localUrl)
        mBinding.etComment.postDelayed({
            mBinding.etComment.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etComment)
        }, 100)
    }

    /**
     * 清空内容
     */
    public fun clear() {
        // Resets the text, image list and thumbnail views. The hint set by setReplyUserName is
        // left unchanged.
        mImageList.clear()
        setShowCommentThumb(false)
        mBinding.etComment.setText("")
    }

    override fun dismiss() {
        // The keyboard is hidden before the base dismiss, whichever path closes the dialog.
        KeyboardUtils.hideSoftInput(mBinding.etComment)
        super.dismiss()
    }
}
