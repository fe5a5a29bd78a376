/*
 * Shows a read-only preview of a post built from intent extras and lets the user publish it from
 * there. The companion's startActivity writes the title, content, images and topics under keys
 * that initView reads back, so both sides must change together. initView fills the title, the
 * topic text and a three-column image grid using the shared adapter in preview mode. The submit
 * click copies the shown text into titleStr and contentStr before calling publishData. The result
 * arrives through viewModel.publishResult, which ends the loading state and, on success, closes
 * this screen and PublishContentActivity.
 */
package com.soldera.fatiantian.core.publish

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.utils.PictureSelectorUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.ImageSelectBean
import com.soldera.fatiantian.databinding.ActivityPublishContentPreViewBinding

class PublishContentPreViewActivity : PublishBaseActivity<ActivityPublishContentPreViewBinding>() {

    private val pictureSelectorUtil by lazy {
        PictureSelectorUtil()
    }

    override fun initView() {
        adapter.isPreView = true
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        // A missing extra gives null (or, for topics, another type via as?), and that null is
        // passed on.
        val list = intent.getParcelableArrayListExtra<ImageSelectBean>("images")
        val topics = intent.getSerializableExtra("topicList") as? ArrayList<HotTopicBean>
        topicList = topics
        mBinding.title.text = title
        mBinding.topic.buildClickableTopicText(content)
        mBinding.imgRv.layoutManager = CustomGridLayoutManager(this, 3)
        mBinding.imgRv.adapter = adapter
        adapter.setDataList(list)
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.imageView) {
                // Opens a preview of the images that have a localMedia, starting at the tapped
                // position.
                pictureSelectorUtil.previewImage(this, position, (adapter.realData as List<ImageSelectBean>).mapNotNull {
                    it.localMedia
                })
            }
        }
        mBinding.submit.clickDelay {
            // The text is read back from the views rather than from the extras, so what gets
            // published is what the preview shows.
            titleStr = mBinding.title.text.toString()
            contentStr = mBinding.topic.text.toString()
            publishData()
        }
    }

    override fun initObserve() {
        viewModel.publishResult.observe(this) { result ->
            hideLoading()
            if (result) {
                AppToast.showShortSafe("发布成功")
                // Posts true on the refresh_topic_data channel so that observers of that channel
                // can reload.
                LiveDataBus.get().with("refresh_topic_data", Boolean::class.java).postValue(true)
                // Also closes the editing screen, so the user does not land back on it.
                ActivityUtils.finishActivity(PublishContentActivity::class.java)
                finish()
            } else {
                AppToast.showShortSafe("发布失败")
            }
        }
    }

    override fun loadData() {
    }

    companion object {
        fun startActivity(
            context: Context?,
            title: String?,
            content: String?,
            images: ArrayList<ImageSelectBean>,
            topicList: ArrayList<HotTopicBean>? = null
        ) {
            context?.startActivity(Intent(context, PublishContentPreViewActivity::class.java).apply {
                putExtra("title", title)
                putExtra("content", content)
                putParcelableArrayListExtra("images", images)
                // The list is stored as a Serializable extra, which is why initView reads it with
                // getSerializableExtra.
                putExtra("topicList", topicList)
            })
        }
    }

}
