/*
 * Runs a feedback screen where the user writes text and may attach up to 8 images from the picker.
 * Tapping submit calls publishData. If images are attached, they are uploaded first through
 * OssUploadManager, and its callback calls publishData again with the returned URLs. Otherwise the
 * text goes straight to FeedBackViewModel. When the view model reports success, the screen
 * switches to a result view and a 5-second countdown posts tab 0 on the "select_tab" bus and
 * closes the activity. initListener must create uploadManager before a submit can upload images.
 */
package com.soldera.fatiantian.core.mine.feedback

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.LiveDataBus
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.base.CommonActivity
import com.soldera.common.oss.OssUploadManager
import com.soldera.common.oss.UploadViewModel
import com.soldera.common.utils.PictureSelectorUtil
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.ImageSelectBean
import com.soldera.fatiantian.databinding.ActivityFeedbackBinding
import com.luck.picture.lib.entity.LocalMedia

class FeedBackActivity : CommonActivity<ActivityFeedbackBinding>() {

    private var uploadManager: OssUploadManager? = null

    private val viewModel: FeedBackViewModel by viewModels()

    private val uploadViewModel: UploadViewModel by viewModels()
    private val mCountdownUtils by lazy { CountdownUtils() }
    /**
     * On each tick this shows the seconds left. When the count reaches 0, it posts 0 to
     * "select_tab" once and finishes the activity.
     */
    private val mCountdownObserver = object : CountdownUtils.Observer {
        override fun onChanged(value: Int) {
            mBinding.timeTv.text = value.toString() + "s 后跳转至首页"
            if (value == 0) {
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(0)
                finish()
            }
        }
    }

    private val pictureSelectorUtil by lazy { PictureSelectorUtil() }
    /**
     * The adapter and the picker share this cap. The picker is offered only the free slots: with 3
     * images chosen, it allows 5 more.
     */
    private val selectPictureMaxCount = 8

    private val adapter by lazy { FeedBackImageAdapter(selectPictureMaxCount) }

    companion object {
        fun startActivity(context: Context?) {
            if (context == null) return
            val intent = Intent(context, FeedBackActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun loadData() {
    }

    override fun initView() {
        mBinding.rvAddImage.layoutManager = CustomGridLayoutManager(this, 4)
        mBinding.rvAddImage.adapter = adapter
        // This is the same call used when the last image is deleted, so the grid starts in that
        // same state.
        adapter.setDataList(null)
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.feedbackResult.observe(this) {
            if (it) {
                mBinding.titleBar.setTitleStr("提交成功")
                mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))
                mBinding.topViewBg.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.color_white))
                mBinding.resultView.visibility = View.VISIBLE
                // The countdown starts only on a true result. A false result leaves the form as it
                // is, so the user can submit again.
                mCountdownUtils.startCountdown(this@FeedBackActivity, 5, mCountdownObserver)
            }
        }
    }

    override fun initListener() {
        pictureSelectorUtil.init(object : PictureSelectorUtil.OnSelectListener {
            // Each pick replaces the adapter's list with a new one built from this result. Each
            // item keeps the path string, the realPath and the LocalMedia, which preview needs
            // later.
            override fun onResult(result: List<LocalMedia>) {
                val list = mutableListOf<ImageSelectBean>()
                result.forEach {
                    list.add(ImageSelectBean(it.path.toString(), it.realPath, localMedia = it))
                }
                adapter.setDataList(list)
            }

        })
        uploadManager = OssUploadManager(this, uploadViewModel)
        // The callback collects the "url" entry of each returned map, and an entry may be null. A
        // non-empty list goes back into publishData on its imageList branch, so the images are not
        // uploaded again. An empty list ends the loading shown in publishData and reports the
        // failure.
        uploadManager?.setCallback {
            if (it.isNotEmpty()) {
                val list = mutableListOf<String?>()
                for (item in it) {
                    list.add(item["url"])
                }
                publishData(list)
            } else {
                hideLoading()
                AppToast.showShortSafe("上传失败")
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.addLayout -> {
                    selectImage()
                }

                R.id.deleteLayout -> {
                    // The item at this position is removed from adapter.data first. realData is
                    // then checked to choose between resetting the grid and refreshing it.
                    adapter.data.removeAt(position)
                    if (adapter.realData.isEmpty()) {
                        adapter.setDataList(null)
                    } else {
                        adapter.deleteData()
                    }
                }

                R.id.imageView -> {
                    // The preview gets the tapped position and the LocalMedia of every real item.
                    // Items with no LocalMedia are dropped, so the list the position points into
                    // can be shorter.
                    pictureSelectorUtil.previewImage(
                        this,
                        position,
                        adapter.realData.mapNotNull { it.localMedia })
                }
            }
        }
        mBinding.submit.clickDelay {
            KeyboardUtils.hideSoftInput(mBinding.etContent)
            publishData()
        }
    }

    /**
     * A null imageList means the user tapped submit. A non-null one means the upload has finished.
     * The text is read again on each call, so edits made during the upload are what gets sent.
     * Example: 19 characters are rejected with the toast, and 20 pass.
     */
    private fun publishData(imageList: MutableList<String?>? = null) {
        val content = mBinding.etContent.text.toString()
        if (content.isEmpty()) {
            AppToast.showShortSafe("请至少填写20字以上，感谢您的建议与反馈！")
            return
        }
        if (content.length < 20) {
            AppToast.showShortSafe("请至少填写20字以上，感谢您的建议与反馈！")
            return
        }
        if (imageList == null) {
            if (adapter.realData.isNotEmpty()) {
                showLoading()
                val list = mutableListOf<String>()
                // The upload sends each item's path, not its realPath.
                for (item in adapter.realData) {
                    list.add(item.path)
                }
                uploadManager?.upload(list)
            } else {
                viewModel.submit(content)
            }
        } else {
            viewModel.submit(content, imageList)
        }
    }

    private fun selectImage() {
        PermissionUtil.requestPermission(
            this,
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ),
            "为了给您提供上传图片、视频等功能，我们需要您的授权。",
            object : OnPermissionListener() {
                override fun onGranted() {
                    pictureSelectorUtil.launchSelector(this@FeedBackActivity, selectPictureMaxCount - adapter.realData.size)
                }

                // Denial does nothing, and the picker stays closed.
                override fun onDenied() {

                }
            })

    }

}
