/*
 * Drives the screen for composing an image-and-text post with a title, a body with inline topics,
 * picked images and a visibility choice. initView reads the draft key into the shared viewModel
 * and binds the image grid adapter and the topic suggestion list. initListener wires the editing,
 * picking, draft, preview and submit actions, and initObserve reacts to the viewModel's topic
 * search, publish and draft save results. The titleStr, contentStr and topicList fields must be
 * filled from the inputs before preview or publishData runs.
 */
package com.soldera.fatiantian.core.publish

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.dialog.HintDialog
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.common.utils.PictureSelectorUtil
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.ImageSelectBean
import com.soldera.fatiantian.core.publish.adapter.RecTopicAdapter
import com.soldera.fatiantian.databinding.ActivityPublishContentBinding
import com.luck.picture.lib.entity.LocalMedia

/**
 * 功能概述：图文内容发布Activity
 * 功能描述：用于发布用户需要的新内容，包括标题、内容和话题等信息
 */
class PublishContentActivity : PublishBaseActivity<ActivityPublishContentBinding>() {

    companion object {

        /**
         * A null context makes this a no-op. A localKey of 0 matches the default that initView
         * uses when the extra is missing.
         */
        fun startActivity(context: Context?, localKey: Long = 0) {
            if (context == null) return
            val intent = Intent(context, PublishContentActivity::class.java)
            intent.putExtra("localKey", localKey)
            context?.startActivity(intent)
        }

    }

    private val recTopicAdapter by lazy { RecTopicAdapter() }

    override fun initView() {
        viewModel.localKey = intent.getLongExtra("localKey", 0)
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))

        mBinding.rvAddImage.layoutManager = CustomGridLayoutManager(this, 4)
        mBinding.rvAddImage.adapter = adapter
        // This is the same call the delete branch makes when the last real image is removed, so
        // the grid starts in that empty state.
        adapter.setDataList(null)

        mBinding.recTopic.layoutManager = LinearLayoutManager(this)
        mBinding.recTopic.adapter = recTopicAdapter

        // After a 200 ms delay the keyboard is shown and focus moves to the body, not the title.
        mBinding.etTitle.postDelayed({
            KeyboardUtils.showSoftInput(mBinding.etContent)
            mBinding.etContent.requestFocus()
        }, 200)
    }

    private val pictureSelectorUtil: PictureSelectorUtil by lazy { PictureSelectorUtil() }

    override fun initListener() {
        super.initListener()

        mBinding.titleBar.setOnCustomClickListener {
            // If there is any unsaved input, the user is asked to confirm before leaving;
            // otherwise the screen just closes.
            if (checkInputContent()) {
                showExitDialog()
            } else {
                finish()
            }
        }

        mBinding.main.clickDelay {
            KeyboardUtils.hideSoftInput(this)
        }

        // The spacer's height follows the reported keyboard height. A height of 0 means the
        // keyboard has closed, so the topic suggestions are hidden with it.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            LogUtils.d("键盘高度：${it}")
            mBinding.spaceView.layoutParams = mBinding.spaceView.layoutParams.apply {
                height = it
            }
            if (it == 0) {
                mBinding.recTopic.isVisible = false
            }
        }

        mBinding.topic.clickDelay {
            mBinding.etContent.addTopicStartFlag()
            KeyboardUtils.showSoftInput(mBinding.etContent)
        }

        // The suggestion list is forced visible right after a '#' is typed, whatever isShow says.
        // A fetch runs whenever the list is empty, even for an empty query. When the list has
        // data, a fetch runs only for a non-empty query, so clearing the query keeps the last
        // results.
        mBinding.etContent.isEditTopicCallBack = { isShow, searchTopic ->
            //加载话题推荐列表，首先根据#判断是否是刚刚输入的话题
            if (mBinding.etContent.text?.endsWith("#") == true) {
                mBinding.recTopic.isVisible = true
            } else {
                mBinding.recTopic.isVisible = isShow
            }
            if (recTopicAdapter.data.isEmpty()) {
                //若列表无数据
                viewModel.getRecTopic(searchTopic)
            } else {
                if (searchTopic.isNotEmpty()) {
                    viewModel.getRecTopic(searchTopic)
                }
            }
        }

        mBinding.visibleRange.clickDelay {
            showVisibleRangeDialog()
        }

        pictureSelectorUtil.init(object : PictureSelectorUtil.OnSelectListener {
            override fun onResult(result: List<LocalMedia>) {
                // Each picked item uses realPath for both path and localUrl. The whole result
                // replaces the grid data instead of being appended to it.
                val imageDataList = mutableListOf<ImageSelectBean>()
                result.forEach {
                    imageDataList.add(
                        ImageSelectBean(
                            path = it.realPath,
                            localUrl = it.realPath,
                            localMedia = it
                        )
                    )

                }
                adapter.setDataList(imageDataList)
            }
        })

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.addLayout -> {
                    selectImage()
                }
                R.id.deleteLayout -> {
                    // The item is removed from data at the clicked position. If no real images
                    // remain, the grid is reset with setDataList(null); otherwise deleteData
                    // refreshes it.
                    adapter.data.removeAt(position)
                    if (adapter.realData.isEmpty()) {
                        adapter.setDataList(null)
                    } else {
                        adapter.deleteData()
                    }
                }

                R.id.imageView -> {
                    // Entries without localMedia are dropped from the preview list, and the
                    // clicked position is passed on unchanged.
                    val list = adapter.realData.mapNotNull {
                        it.localMedia
                    }

                    pictureSelectorUtil.previewImage(this, position, list)
                }
            }
        }

        recTopicAdapter.setOnItemClickListener { _, _, position ->
            val item = recTopicAdapter.data[position]
            // Inserts the chosen suggestion into the body text through the editor's own topic
            // handling.
            mBinding.etContent.addTopic(item)
        }

        mBinding.saveDraft.clickDelay {
            mLoadStateLoadingDialog.showDialog()
            // The loading dialog opened here is dismissed in the saveDeleteResult observer.
            // Calling getTopicBeanList here also refreshes the topicList field.
            viewModel.saveDraft(mBinding.etTitle.text.toString(), mBinding.etContent.text.toString(), adapter.realData.map { it.path }, getTopicBeanList())
        }

        mBinding.preview.clickDelay {
            titleStr = mBinding.etTitle.text.toString()
            contentStr = mBinding.etContent.text.toString()

            // Only the body is required; an empty title still allows preview.
            if (contentStr.isNullOrEmpty()) {
                AppToast.showShortSafe("请输入正文")
                return@clickDelay
            }

            val topicList = getTopicBeanList()

            PublishContentPreViewActivity.startActivity(
                this, titleStr, contentStr, ArrayList(adapter.data.filter {
                    it.localUrl != "add"
                }), topicList?.let { ArrayList(it) })
        }

        mBinding.submit.clickDelay {
            // 数据初始化
            titleStr = mBinding.etTitle.text.toString()
            contentStr = mBinding.etContent.text.toString()
            // The return value is ignored. The call is made for its side effect of refreshing
            // topicList before publishData runs.
            getTopicBeanList()
            publishData()
        }

    }

    /**
     * Combines the topics parsed from the body with the suggestions added from the list, using
     * viewModel.fitterTopic. The result is stored in topicList, which checkInputContent also
     * reads.
     */
    private fun getTopicBeanList(): List<HotTopicBean>? {
        val allTopicList = mBinding.etContent.getAllTopics()
        val allRecTopicList = mBinding.etContent.getAddRecTopicList()

        topicList = viewModel.fitterTopic(allTopicList, allRecTopicList)
        return topicList
    }

    private fun showVisibleRangeDialog() {
        // The chosen label is written into the visibleRange text, which is the only place this
        // code records the choice.
        val itemList = mutableListOf("公开可见", "仅自己可见")
        ItemSelectDialog(this).setTitle("请选择内容可见范围").setContent(itemList)
            .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                override fun onClick(position: Int, item: String) {
                    mBinding.visibleRange.text = itemList[position]
                }
            }).showDialog()
    }

    private fun selectImage() {
        // Both media read permissions are requested, and a denial does nothing. The picker limit
        // is selectPictureMaxCount minus the number of images already chosen; for example, a
        // maximum of 9 with 3 chosen allows 6 more.
        PermissionUtil.requestPermission(this,
            arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"),
            "为了给您提供上传图片、视频等功能，我们需要您的授权。", object : OnPermissionListener() {
                override fun onGranted() {
                    pictureSelectorUtil.launchSelector(
                        this@PublishContentActivity, selectPictureMaxCount - adapter.realData.size
                    )
                }

                override fun onDenied() {
                }
            })
    }

    override fun initObserve() {
        super.initObserve()

        viewModel.recTopicResult.observe(this) { recTopicResultList ->
            recTopicAdapter.setNewInstance(recTopicResultList?.toMutableList())
        }

        // On success the screen shows a toast, posts refresh_topic_data so listeners can reload,
        // and closes. On failure it stays open for another try.
        viewModel.publishResult.observe(this) {
            hideLoading()
            if (it) {
                AppToast.showShortSafe("内容发布成功")
                LiveDataBus.get().with("refresh_topic_data", Boolean::class.java).postValue(true)
                finish()
            } else {
                AppToast.showShortSafe("发布失败")
            }
        }

        initLocalObserve()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                // The back key is consumed only when there is input, so the exit dialog shows
                // instead of the screen closing.
                if (checkInputContent()) {
                    showExitDialog()
                    return  true
                }
                return super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 判断内容输入情况
     * */
    private fun checkInputContent(): Boolean {
        // topicList holds the value from the last getTopicBeanList call, not a live reading of the
        // body. Topics typed into the body are still caught by the content check.
        if (mBinding.etTitle.text.toString().isEmpty() && mBinding.etContent.text.toString()
                .isEmpty() && adapter.realData.isEmpty() && topicList.isNullOrEmpty()
        ) {
            return false
        }
        return true
    }

    private fun showExitDialog() {
        // The left button discards the input and closes the screen; the right button only shows a
        // toast.
        HintDialog(this).setTitle("内容未保存，是否直接离开").setBottomBtnText("残忍离开", "继续编辑")
            .setOnClickListener(object : HintDialog.OnClickListener() {
                override fun onClickBottomBtnLeft() {
                    finish()
                }

                override fun onClickBottomBtnRight() {
                    AppToast.showShortSafe("请继续填写")
                }

            }).showDialog()

    }

    /*************************************************************本地草稿箱************************************************************/
    private fun initLocalObserve() {
        //保存草稿箱数据结果
        viewModel.saveDeleteResult.observe(this, {
            // Dismisses the loading dialog that saveDraft opened. The screen closes only on
            // success, but refresh_draft_data is posted in both cases.
            mLoadStateLoadingDialog.dismissDialog()
            if (it) {
                AppToast.showShortSafe("保存成功")
                finish()
            } else {
                AppToast.showShortSafe("保存失败")
            }
            LiveDataBus.get().with("refresh_draft_data", Boolean::class.java).postValue(true)
        })
    }


    override fun immersionBarEnable(): Boolean {
        return false
    }

    override fun loadData() {

    }


}
