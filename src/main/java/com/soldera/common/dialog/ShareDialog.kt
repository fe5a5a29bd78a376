/*
 * A full-width share sheet with WeChat and WeChat Moments buttons. Tapping a button hands the
 * share info to ShareUtils for that platform, but only when the user is logged in; otherwise it
 * shows a toast. The sheet closes after any button tap or a tap on its root view. Callers use
 * create, which returns null and shows a toast instead of a dialog when there is no share info.
 */
package com.soldera.common.dialog

import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.R
import com.soldera.common.bean.ShareInfoBean
import com.soldera.common.databinding.DialogShareLayoutBinding
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 *
 * @用途:    分享
 *
 */
class ShareDialog(private val mContext: Context, private val mShareInfo: ShareInfoBean?) :
    BaseDialog(mContext) {
    private val mBinding: DialogShareLayoutBinding =
        DialogShareLayoutBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any = mBinding.root

    override fun initParams() {
        dialogParams.animStyle = R.style.main_menu_animStyle
        // A touch outside the window closes the sheet.
        dialogParams.isCanceledOnTouchOutside = true
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {

    }

    override fun initListener() {
        // A tap on the root view, outside the share buttons, closes the sheet without sharing.
        mBinding.root.clickDelay {
            dismissDialog()
        }
        mBinding.shareWx.clickDelay {
            startShare(SHARE_MEDIA.WEIXIN)
            // The sheet closes after startShare returns, whether a share was started or the login
            // toast was shown.
            dismissDialog()
        }
        mBinding.shareWxCircle.clickDelay {
            startShare(SHARE_MEDIA.WEIXIN_CIRCLE)
            dismissDialog()
        }
    }


    private fun startShare(shareType: SHARE_MEDIA) {
        // The login check comes first, so a user who is not logged in only gets a toast and
        // ShareUtils is never called.
        if (UserInfoManager.isLogin()) {
            ShareUtils.start(shareType, mShareInfo, listener = object : ShareUtils.ShareResultListener {
                override fun onSuccess() {

                }

                override fun onFail() {

                }

            })
        } else {
            AppToast.showShortSafe("请先登录之后在进行分享")
        }
    }

    companion object {
        /**
         * Returns null when shareInfo is null, so callers must null-check the result before
         * showing it.
         */
        fun create(context: Context, shareInfo: ShareInfoBean?): ShareDialog? {
            if (shareInfo != null) {
                return ShareDialog(context, shareInfo)
            } else {
                AppToast.showShortSafe("分享内容为空")
                return null
            }
        }
    }

}
