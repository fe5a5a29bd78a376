/*
 * Shows a bottom-anchored dialog that thanks the signed-in user for donating welfare points. It
 * shows an achievement title, a QR code and the user's avatar. The share and save buttons each
 * capture the current rendering of the shareBg view as a bitmap at click time, so both use
 * whatever that card shows at that moment. The host is told of button taps through an optional
 * OnClickListener registered with setOnClickListener.
 */
package com.soldera.fatiantian.core.mine.public_welfare.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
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
import com.soldera.fatiantian.databinding.DialogGivingSuccessResultBinding
import com.umeng.socialize.bean.SHARE_MEDIA

class GivingSuccessDialog(context: Context, private val qrCodeUrl: String?, val shareTitleStr: String?) : BaseDialog(context) {

    private var mShareInfo: ShareInfoBean? = null
    /**
     * The binding is inflated when the dialog is constructed, so getLayoutID can hand back its
     * root view.
     */
    internal val mBinding = DialogGivingSuccessResultBinding.inflate(layoutInflater)
    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.gravity = Gravity.BOTTOM
        // The dialog is the app screen width minus 54dp. For example, a 1080 px screen at density
        // 3 loses 162 px, giving a width of 918 px.
        dialogParams.width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(54f)
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Encodes qrCodeUrl into a bitmap with the splash logo decoded from resources, and passes
        // the qrIv view in as well.
        val myBitmap = QRCodeUtil.createQRCode(
            qrCodeUrl,
            BitmapFactory.decodeResource(Abase.getResources(), R.drawable.splash_logo),
            mBinding.qrIv,
            65,
            2,
            10f
        )

        mBinding.qrIv.setImageBitmap(myBitmap)
    }

    override fun initView(window: Window) {
        mBinding.shareTitle.text = "恭喜获得${shareTitleStr}成就"
        // The name plus a full-width colon forms the prefix whose length bounds both spans. For
        // the name "Ann", s is "Ann：" with length 4, so characters 0 to 3 become red and bold and
        // the rest of the message stays plain.
        val s = "${UserInfoManager.getName()}："
        val s1 = "${s}感谢您献出公益积分！这微小数字汇聚大爱，助力他人。您的善举温暖人心，期待未来继续与您同行公益。愿好运常伴您。"
        val spannableStringBuilder = SpannableString(s1)
        val redSpan1 = ForegroundColorSpan(Color.parseColor("#DA3C3B"))
        val redSpan2 = StyleSpan(Typeface.BOLD)
        spannableStringBuilder.setSpan(redSpan1, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(redSpan2, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.content.setText(spannableStringBuilder)
        mBinding.headIv.apply {
            setNetAvatarPlaceholder(UserInfoManager.getHeadUrl(), false)
        }
    }

    override fun initListener() {
        mBinding.shareBottom.apply {
            //微信分享
            wx.clickDelay {
                startShare(SHARE_MEDIA.WEIXIN)
                // The host callback runs right after startShare returns and does not wait for the
                // share result.
                mOnClickListener?.onClickWeiXinBtn()
            }
            //朋友圈分享
            circle.clickDelay {
                startShare(SHARE_MEDIA.WEIXIN_CIRCLE)
                mOnClickListener?.onClickWXCircleBtn()
            }
            //保存按钮
            save.clickDelay {
                // The dialog is closed and the host is notified before the save starts, whatever
                // the save's outcome.
                dismissDialog()
                mOnClickListener?.onClickSaveBtn()
                //保存图片
                try {
                    // On Android 10 and above the image is saved straight away. On older versions
                    // WRITE_EXTERNAL_STORAGE is requested first, and the save runs only in
                    // onGranted. A null result from save2Album shows the failure toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val saved = ImageUtils.save2Album(
                            ImageUtils.view2Bitmap(mBinding.shareBg),
                            Bitmap.CompressFormat.PNG
                        )
                        AppToast.showShortSafe(if (saved != null) "图片保存成功" else "图片保存失败")
                    } else {
                        PermissionUtil.requestPermission(
                            context,
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "为了给您提供图片保存功能，我们需要您的授权。",
                            object : OnPermissionListener() {
                                // If the permission is denied, nothing is saved and no message is
                                // shown.
                                override fun onDenied() {
                                }

                                override fun onGranted() {
                                    val saved = ImageUtils.save2Album(
                                        ImageUtils.view2Bitmap(mBinding.shareBg),
                                        Bitmap.CompressFormat.PNG
                                    )
                                    AppToast.showShortSafe(if (saved != null) "图片保存成功" else "图片保存失败")
                                }
                            })
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppToast.showShortSafe("图片保存失败")
                }

            }
        }
    }

    /**
     *开始分享
     */
    private fun startShare(shareType: SHARE_MEDIA) {
        try {
            // The share card is captured as an image share rather than a mini-program share and is
            // kept in mShareInfo for ShareUtils.
            val shareBitmap = ImageUtils.view2Bitmap(mBinding.shareBg)
            mShareInfo = ShareInfoBean(
                bitmap = shareBitmap,
                isMiniProgram = false
            )
            ShareUtils.start(shareType, mShareInfo, listener = object : ShareUtils.ShareResultListener {
                override fun onSuccess() {
                    // The dialog closes only after a successful share. A failure leaves it open,
                    // and an exception is only logged, with no message to the user.
                    dismissDialog()
                }

                override fun onFail() {
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The methods have empty default bodies, so a host overrides only the taps it cares about.
     */
    abstract class OnClickListener {
        open fun onClickWXCircleBtn() {}
        open fun onClickWeiXinBtn() {}
        open fun onClickSaveBtn() {}
    }

    private var mOnClickListener: OnClickListener? = null

    /**
     * Returns the dialog for chaining. If no listener is set, the safe calls skip every callback.
     */
    fun setOnClickListener(onClickListener: OnClickListener) = apply {
        mOnClickListener = onClickListener
    }
}
