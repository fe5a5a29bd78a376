/*
 * Shows a bottom dialog holding an invite poster, which initView builds. The poster has a QR code
 * for inviteUrl made with the splash logo bitmap, plus the logged-in user's avatar, name and share
 * code. The share and save buttons capture the shareBg view as a bitmap when tapped, so they use
 * whatever the poster shows at that moment. A successful save or share closes the dialog, and a
 * failed one leaves it open.
 */
package com.soldera.fatiantian.core.mine.invite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.bean.ShareInfoBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.QRCodeUtil
import com.soldera.common.utils.ShareUtils
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.DialogYqShareBinding
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 邀请好友 poster: the user's avatar and name with a QR code of the invite link (carrying the
 * user's share code); shared to WeChat / Moments or saved to the album as an image.
 */
class InviteShareDialog(context: Context, private val inviteUrl: String) : BaseDialog(context) {
    private val mBinding = DialogYqShareBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any = mBinding.root

    override fun initParams() {
        dialogParams.gravity = Gravity.BOTTOM
        // Width is the app screen width minus 54dp. For example, a 1080px screen at 3x density
        // gives 1080 − 162 = 918px.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(54f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        mBinding.qrIv.setImageBitmap(
            QRCodeUtil.createQRCode(inviteUrl, BitmapFactory.decodeResource(Abase.resources, R.drawable.splash_logo),
                mBinding.qrIv, 65, 2, 10f)
        )
        // Falls back to the phone number when the stored name is empty, as the 我的 tab does.
        mBinding.name.text = UserInfoManager.name.ifEmpty { UserInfoManager.userPhone }
        mBinding.headIv.setNetAvatarPlaceholder(UserInfoManager.headUrl, false)
        mBinding.tvContent3.text = "邀请码：${UserInfoManager.shareCode}"
    }

    override fun initListener() {
        mBinding.shareBottom.wx.clickDelay { share(SHARE_MEDIA.WEIXIN) }
        mBinding.shareBottom.circle.clickDelay { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        mBinding.shareBottom.save.clickDelay {
            // On Android 10 (Q) and later, saving proceeds without asking for
            // WRITE_EXTERNAL_STORAGE. Older versions request it first and do nothing if it is
            // denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return@clickDelay save()
            PermissionUtil.requestPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE",
                "为了给您提供图片保存功能，我们需要您的授权。", object : OnPermissionListener() {
                    override fun onGranted() = save()
                    override fun onDenied() {}
                })
        }
    }

    private fun save() {
        // The poster is saved as a PNG, and a null file means the save failed.
        val file = ImageUtils.save2Album(ImageUtils.view2Bitmap(mBinding.shareBg), Bitmap.CompressFormat.PNG)
        AppToast.showShortSafe(if (file != null) "图片保存成功" else "图片保存失败")
        if (file != null) dismissDialog()
    }

    private fun share(type: SHARE_MEDIA) {
        // Only a bitmap is passed to ShareUtils, and only onSuccess is handled, so the dialog
        // closes only after a successful share.
        val bean = ShareInfoBean(bitmap = ImageUtils.view2Bitmap(mBinding.shareBg))
        ShareUtils.start(type, bean, listener = object : ShareUtils.ShareResultListener {
            override fun onSuccess() = dismissDialog()
        })
    }
}
