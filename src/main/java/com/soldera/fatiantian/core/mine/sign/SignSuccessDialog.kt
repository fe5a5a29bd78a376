/*
 * Shows a share card after a check-in, with the user's avatar, a QR code built from qrCodeUrl over
 * the app logo, and a title and text read from stored preferences. The three buttons act on a
 * bitmap rendered from the shareBg view. The two share buttons pass that bitmap to ShareUtils for
 * WeChat chat or Moments, and the save button writes it to the photo album. Each button also
 * reports to the optional OnClickListener. A successful share or a press of save closes the
 * dialog.
 */
package com.soldera.fatiantian.core.mine.sign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.ShareInfoBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.QRCodeUtil
import com.soldera.common.utils.ShareUtils
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.DialogSignSuccessResultBinding
import com.umeng.socialize.bean.SHARE_MEDIA

class SignSuccessDialog(
    context: Context,
    private val qrCodeUrl: String?
) : BaseDialog(context) {

    private var mShareInfo: ShareInfoBean? = null

    private var onClickListener: OnClickListener? = null

    internal val mBinding = DialogSignSuccessResultBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.apply {
            gravity = Gravity.BOTTOM
            // The dialog is the full app screen width less 54dp, anchored at the bottom, with a
            // 0.7 dim on the window behind it.
            width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(54f)
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            dimAmount = 0.7f
        }

        // The QR bitmap is built from qrCodeUrl with the splash logo drawable passed in, and it is
        // set on qrIv while the dialog parameters are prepared.
        val bitMap = QRCodeUtil.createQRCode(
            qrCodeUrl,
            BitmapFactory.decodeResource(Abase.getResources(), R.drawable.splash_logo),
            mBinding.qrIv,
            65,
            2,
            10f
        )
        mBinding.qrIv.setImageBitmap(bitMap)
    }

    override fun initView(window: Window) {
        // The avatar comes from UserInfoManager's current head URL rather than from a constructor
        // argument.
        mBinding.headIv.setNetAvatarPlaceholder(UserInfoManager.headUrl, false)

        try {
            // The stored text is split at the colon into title and content, so "A:B" gives title A
            // and content B. Text without a colon goes entirely into the content, and the title
            // keeps its layout value. With more than one colon, only the first two pieces are
            // shown.
            val shareText = SpHelper.decodeString("share_text")
            if (shareText.isNotEmpty() && shareText.contains(":")) {
                val split = shareText.split(":")
                if (split.size > 1) {
                    mBinding.shareTitle.text = split[0]
                    mBinding.shareContent.text = split[1]
                }
            } else mBinding.shareContent.text = shareText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {

        // The listener is called as soon as startShare returns, whether or not the share has
        // succeeded.
        mBinding.shareBottom.wx.clickDelay {
            startShare(SHARE_MEDIA.WEIXIN)

            onClickListener?.onClickWX()
        }

        mBinding.shareBottom.circle.clickDelay {
            startShare(SHARE_MEDIA.WEIXIN_CIRCLE)

            onClickListener?.onClickWXCircle()
        }

        mBinding.shareBottom.save.clickDelay {

            // The dialog is closed and the listener told before the image is rendered and saved.
            dismissDialog()

            onClickListener?.onClickSaveBtn()

            try {

                // From API 29 the album is written directly. Older versions first ask for
                // WRITE_EXTERNAL_STORAGE and save only when it is granted; a denial does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val file = ImageUtils.save2Album(
                        ImageUtils.view2Bitmap(mBinding.shareBg),
                        Bitmap.CompressFormat.PNG
                    )
                    // save2Album returns null when the write fails, which selects the failure
                    // toast.
                    AppToast.showShortSafe(if (file != null) "图片保存成功" else "图片保存失败")
                } else {
                    PermissionUtil.requestPermission(context,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "为了给您提供图片保存功能，我们需要您的授权。",
                        object : OnPermissionListener() {
                            override fun onGranted() {
                                val file = ImageUtils.save2Album(
                                    ImageUtils.view2Bitmap(mBinding.shareBg),
                                    Bitmap.CompressFormat.PNG
                                )
                                AppToast.showShortSafe(if (file != null) "图片保存成功" else "图片保存失败")
                            }

                            override fun onDenied() {

                            }
                        })
                }
            } catch (e: Exception) {
                // Any exception while rendering, saving or requesting permission also ends in the
                // failure toast.
                e.printStackTrace()
                AppToast.showShortSafe("图片保存失败")
            }
        }
    }


    /**
     * Renders the shareBg view as it currently looks into a bitmap and sends it to ShareUtils. The
     * dialog closes only when the share reports success; a failed share leaves it open for another
     * try.
     */
    private fun startShare(shareType: SHARE_MEDIA) {
        try {
            val bitmap = ImageUtils.view2Bitmap(mBinding.shareBg)
            // The bean is kept in mShareInfo as well as passed to ShareUtils.
            mShareInfo = ShareInfoBean(bitmap = bitmap)

            ShareUtils.start(shareType, mShareInfo, listener = object : ShareUtils.ShareResultListener {
                override fun onSuccess() {
                    dismissDialog()
                }

                override fun onFail() {
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the dialog so the listener can be chained onto its construction.
     */
    fun setOnClickListener(onClickListener: OnClickListener): SignSuccessDialog {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * No-op defaults let callers override only the buttons they care about.
     */
    abstract class OnClickListener {

        open fun onClickWX() {}

        open fun onClickWXCircle() {}

        open fun onClickSaveBtn() {}

    }

}
