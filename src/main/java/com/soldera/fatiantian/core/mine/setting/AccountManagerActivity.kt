/*
 * Runs the account settings screen. It shows the user's avatar, masked phone, real-name state and
 * nickname, and lets the user change the avatar, nickname or phone, verify identity, log out or
 * delete the account. Actions go to AccountViewModel, and its LiveData results come back through
 * initObserve. A changed avatar passes through camera or gallery, then UCrop, then Luban
 * compression, then OssUploadManager, and the uploaded URL is finally saved with updateUserInfo.
 * Logout and account deletion both end in resetAppStatus, which clears the session and reopens the
 * main and login pages.
 */
package com.soldera.fatiantian.core.mine.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.UserInfoBean
import com.soldera.common.dialog.HintDialog
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.oss.OssUploadManager
import com.soldera.common.oss.UploadViewModel
import com.soldera.common.utils.PictureSelectorUtil
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.common.utils.setNetImage
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.setting.dialog.InputNameAndIDCardDialog
import com.soldera.fatiantian.core.mine.setting.dialog.RealNameAuthDialog
import com.soldera.fatiantian.databinding.ActivityAccountManagerBinding
import com.soldera.fatiantian.dialog.OneInputDialog
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.fatiantian.helper.UMHelper
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AccountManagerActivity : CommonActivity<ActivityAccountManagerBinding>() {
    /**
     * Serves user info, profile updates, verification, logout and deletion; each result is a
     * LiveData that initObserve watches.
     */
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Not used directly here; it is passed to the OssUploadManager built in initListener.
     */
    private val uploadViewModel: UploadViewModel by viewModels()
    /**
     * initListener registers the single-result callback on this before selectImage can open the
     * picker.
     */
    private val pictureSelectorUtil by lazy { PictureSelectorUtil() }
    /**
     * Holds the last nickname dialog so the updateUserResult observer can close it after a
     * successful save; null until the dialog is first opened.
     */
    private var changeNameDg: OneInputDialog? = null

    // 显示用户信息
    private fun setUserInfoView(userInfo: UserInfoBean) {
        // Called only from the userInfoData observer, and only with a non-null bean.
        mBinding.run {
            ivHead.setNetAvatarPlaceholder(userInfo.avatarUrl)
            // Characters at indices 3 to 6 are masked, e.g. "13812345678" becomes "138****5678". A
            // null phone leaves the text null, and a value shorter than seven characters is shown as is.
            phone.text = userInfo.phone?.let { if (it.length >= 7) it.replaceRange(3, 7, "****") else it }

            // The phone and realName click handlers read this label back to decide whether the
            // user is verified, so changing the "未认证" text also changes their behaviour.
            if (userInfo.realName.isNullOrEmpty()) {
                realName.text = "未认证"
                realNameIv.visibility = View.VISIBLE
            } else {
                realName.text = "已认证(${userInfo.realName})"
                realNameIv.visibility = View.GONE
            }

            niCheng.text = userInfo.nickname
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        // An image result becomes a Uri: content paths are parsed as they are and plain paths are
        // wrapped as file URIs; a non-image result gives null and a toast instead of a crop.
        pictureSelectorUtil.init(object : PictureSelectorUtil.OnSelectListener {
            override fun onSingleResult(result: LocalMedia) {
                val uri = if (PictureMimeType.isHasImage(result.mimeType)) {
                    val availablePath = result.availablePath
                    if (PictureMimeType.isContent(availablePath)) {
                        Uri.parse(availablePath)
                    } else {
                        Uri.fromFile(File(availablePath))
                    }
                } else {
                    null
                }

                if (uri != null) {
                    startCrop(uri)
                } else {
                    AppToast.showShortSafe("图片加载失败")
                }
            }
        })

        // 初始化 OSS 上传管理器
        uploadManager = OssUploadManager(this, uploadViewModel)

        // Only the first entry's "url" is used. An empty list shows a toast, and a missing url
        // skips the update silently. hideLoading runs on every branch.
        uploadManager?.setCallback { result: List<Map<String, String>> ->
            if (result.isNotEmpty()) {
                val fileUrl = result.first()["url"]
                fileUrl?.let {
                    viewModel.updateUserInfo(avatarUrl = it)
                }
            } else {
                AppToast.showShortSafe("上传失败")
            }
            hideLoading()
        }


        // 选择头像
        mBinding.setHeadIv.clickDelay {
            // The dialog positions follow this list's order: 0 is the camera and 1 is the gallery,
            // matching the when branches below.
            val list = mutableListOf(
                "拍照",
                "从相册中选择"
            )

            ItemSelectDialog(this@AccountManagerActivity)
                .setContent(list)
                .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                    override fun onClick(position: Int, item: String) {
                        when (position) {
                            0 -> {
                                // ACTION_IMAGE_CAPTURE is launched without an output URI, so the
                                // camera app returns only a thumbnail Bitmap in the "data" extra,
                                // which intentActivityResultLauncher handles.
                                PermissionUtil.requestPermission(this@AccountManagerActivity, Manifest.permission.CAMERA,
                                    "为了给您提供拍照功能，我们需要您的授权。",
                                    object : OnPermissionListener() {
                                        override fun onGranted() {
                                            LogUtils.dTag(TAG,"权限已授予")
                                            try {
                                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                                intentActivityResultLauncher.launch(intent)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onDenied() {
                                            LogUtils.dTag(TAG,"权限已拒绝")
                                        }
                                    })
                            }
                            1 -> {
                                selectImage()
                            }
                        }
                    }
                })
                .showDialog()

        }

        // 修改昵称
        mBinding.niCheng.clickDelay {
            showChangeNameDialog()
        }

        // 退出登录
        mBinding.logout.clickDelay {
            // Only the right button acts. viewModel.logout reports through logoutResult, which
            // triggers resetAppStatus when true.
            HintDialog(this@AccountManagerActivity)
                .setTitle("确认退出登录")
                .setContent("退出登录后，可能会错过重要消息提示")
                .setBottomBtnText("我再想想", "坚持退出")
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(object : HintDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        viewModel.logout()
                    }
                })
                .showDialog()
        }

        // 注销账号
        mBinding.deleteAccount.clickDelay {
            // Same flow as logout, but viewModel.delete reports through deleteResult.
            HintDialog(this@AccountManagerActivity)
                .setTitle("确认注销账号")
                .setContent("账号注销后，不可找回")
                .setBottomBtnText("我再想想", "确认注销")
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(object : HintDialog.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        viewModel.delete()
                    }
                })
                .showDialog()
        }
        // 更换手机
        mBinding.phone.clickDelay {
            // An unverified user is sent to identity verification first; a verified user gets a
            // warning and then opens ChangePhoneActivity.
            if (mBinding.realName.text == "未认证") {
                RealNameAuthDialog(this@AccountManagerActivity)
                    .setTitle("请完善身份认证后，进行更换绑定手机号")
                    .setOnClickListener(object : RealNameAuthDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            showVerifyIdentityDialog()
                        }
                    })
                    .showDialog()
            } else {
                HintDialog(this@AccountManagerActivity)
                    .setTitle("更换绑定手机号")
                    .setContent("更换后，原手机号下关联的服务、账单、调解室等数据将无法查看。积分、优惠券基本信息等将保留不变")
                    .setBottomBtnText("我再想想", "确认更换")
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            ChangePhoneActivity.startActivity(this@AccountManagerActivity)
                        }
                    })
                    .showDialog()
            }
        }

        // 实名认证
        mBinding.realName.clickDelay {
            // When the label shows a verified name, the click does nothing.
            if (mBinding.realName.text == "未认证") {
                RealNameAuthDialog(this@AccountManagerActivity)
                    .setTitle("完善实名认证身份信息")
                    .setOnClickListener(object : RealNameAuthDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            showVerifyIdentityDialog()
                        }
                    })
                    .showDialog()
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        // Null values are ignored. Each non-null bean is stored in UserInfoManager before the
        // views are redrawn.
        viewModel.userInfoData.observe(this) {
            if (it != null) {
                UserInfoManager.saveUserInfo(it)
                setUserInfoView(it)
            }
        }

        // Both nickname and avatar updates land here. On success the user is fetched again, so the
        // new values reach the screen through the userInfoData observer.
        viewModel.updateUserResult.observe(this) {
            if (null != it) {
                changeNameDg?.dismissDialog()
                AppToast.showShortSafe("信息修改成功")
                viewModel.getUserInfo()
            }
        }

        // Fetching the user again is what turns the real-name label from unverified into the
        // verified name.
        viewModel.verificationResult.observe(this) {
            if (null != it) {
                viewModel.getUserInfo()
            }
        }

        // Only true triggers the reset; false leaves the user on this screen.
        viewModel.deleteResult.observe(this) {
            if (it) {
                resetAppStatus()
            }
        }

        viewModel.logoutResult.observe(this) {
            if (it) {
                resetAppStatus()
            }
        }
    }

    /**
     * Chat logout, alias removal and clearing stored user info all happen before MainActivity is
     * started again.
     */
    private fun resetAppStatus() {
        TUIHelper.logout()
        UMHelper.deleteAlias()
        UserInfoManager.logout() // 清除用户信息

        // 关闭已打开的主页
        ActivityUtils.finishActivity(MainActivity::class.java)

        // 以新任务栈重新启动主页，再打开登录页面
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the task so the new MainActivity becomes its
        // root; LoginActivity is then started on top of it, and this screen finishes.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        LoginActivity.startActivity(this)
        finish() // 关闭当前页面
    }

    /**
     * Starts the first user fetch; the views stay unfilled until userInfoData emits.
     */
    override fun loadData() {
        viewModel.getUserInfo()
    }

    /**
     * Each call writes to a new timestamp-named PNG in cacheDir, so earlier crops are not
     * overwritten. UCrop returns the result to onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        val destinationFile = File(cacheDir, "${System.currentTimeMillis()}.png")
        val destinationUri = Uri.fromFile(destinationFile)
        val uCrop = UCrop.of(uri, destinationUri)
        
        val options = UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setShowCropFrame(false)
            setShowCropGrid(false)
            setHideBottomControls(true)
            setStatusBarColor(Abase.getColor(R.color.black))
            setToolbarColor(Abase.getColor(R.color.black))
            setToolbarWidgetColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
            setToolbarTitle("")
        }
        
        uCrop.withOptions(options)
        uCrop.withAspectRatio(1f, 1f)
        // Together with the 1:1 ratio, the output is a square no larger than 200 px; for example,
        // a 1080×1080 crop comes back at most 200×200.
        uCrop.withMaxResultSize(200, 200)
        uCrop.start(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The local crop is shown in the avatar view right away, before compression and upload
        // finish; a cancelled crop matches neither branch and does nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            mBinding.ivHead.setNetImage(resultUri.toString())
            LogUtils.eTag("UCrop", "resultUri:$resultUri")
            resultUri?.path?.let { luban(it) }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            AppToast.showShortSafe("图片裁剪异常")
        }
    }

    /**
     * Created in initListener. Until then it is null, and the safe-call uploads and callbacks do
     * nothing.
     */
    private var uploadManager: OssUploadManager? = null

    /**
     * The left button does nothing. The right button sends name and ID to viewModel.verification,
     * whose result comes back through verificationResult.
     */
    private fun showVerifyIdentityDialog() {
        InputNameAndIDCardDialog(this)
            .setTitle("完善实名身份信息")
            .setBottomBtnText("以后再说", "提交")
            .setOnClickListener(object : InputNameAndIDCardDialog.OnClickListener() {
                override fun onClickRight(name: String, id: String) {
                    viewModel.verification(name, id)
                }

                override fun onClickLeft() {

                }
            })
            .showDialog()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    var intentActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result != null && result.data != null && result.resultCode == RESULT_OK) {
            val intent = result.data
            val bundle = intent?.extras
            // If the camera returned no thumbnail, the let block is skipped and nothing happens.
            val bitmap = bundle?.get("data") as Bitmap?

            bitmap?.let {
                // The fixed name means each camera photo replaces the previous one; any old file
                // is deleted before the new bitmap is saved.
                val temp = File(Abase.getApp().cacheDir, "head.png")

                temp.takeIf { it.exists() }?.delete()

                ImageUtils.save(bitmap, temp.path, Bitmap.CompressFormat.PNG)
                // FileProvider.getUriForFile needs a provider registered with exactly this
                // authority, or it throws.
                startCrop(FileProvider.getUriForFile(this, "$packageName.fileprovider", temp))
            }
        }
    }

    // 选择图片
    private fun selectImage() {
        // The media permissions for the running Android version are requested, and the picker
        // opens when they are granted or when partial photo access is granted.
        PermissionUtil.requestPermission(this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            "为了给您提供上传图片，我们需要您的授权。",
            object : OnPermissionListener() {
                // Called when all requested permissions are granted.
                override fun onGranted() {
                    pictureSelectorUtil.launchSelectorSingle(this@AccountManagerActivity)
                }

                // On Android 14 and later, a user who allowed only selected photos still reaches
                // the picker; otherwise a denial does nothing.
                override fun onDenied() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        ContextCompat.checkSelfPermission(this@AccountManagerActivity,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                        pictureSelectorUtil.launchSelectorSingle(this@AccountManagerActivity)
                    }
                }
            })
    }

    // 开始压缩
    private fun luban(realPath: String) {
        // Luban hands files at or below 100 KB, and paths rejected by the filter (empty paths or
        // .gif), to onSuccess unchanged; larger files are compressed into cacheDir.
        Luban.with(this)
            .load(realPath)
            .ignoreBy(100)
            .setTargetDir(cacheDir.path)
            .filter { path: String? ->
                !(TextUtils.isEmpty(path) || path!!.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // Each compressed file is uploaded as a one-item list; the result comes back
                // through the callback set in initListener.
                override fun onSuccess(index: Int, file: File) {
                    val arrayList: MutableList<String> = ArrayList()
                    arrayList.add(file.path)

                    uploadManager?.upload(arrayList)
                }

                // realPath is the cropped file, so the fallback still uploads the cropped image.
                override fun onError(index: Int, e: Throwable) {
                    // 压缩失败时上传原图
                    uploadManager?.upload(mutableListOf(realPath))

                }
            }).launch()
    }

    private fun showChangeNameDialog() {
        // The dialog is kept in a field so the update observer can close it after success. Because
        // it does not close on submit, it stays open until dismissed there or by its own buttons.
        changeNameDg = OneInputDialog(this, isAutoClose = false)
            .setTitle("修改昵称")
            .setHint("请输入不超过10个字")
            .setCallback{
                // Only null input is dropped. Any other text, including an empty one, is sent as
                // entered, and no length check happens here.
                it?.let {
                    viewModel.updateUserInfo(nickName = it)
                }
            }
        changeNameDg?.showDialog()
    }

    companion object {
        /**
         * A null context is ignored, and nothing starts.
         */
        fun startActivity(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, AccountManagerActivity::class.java))
            }
        }
    }

    /**
     * Disables the immersion bar handling for this screen.
     */
    override fun immersionBarEnable(): Boolean = false

}
