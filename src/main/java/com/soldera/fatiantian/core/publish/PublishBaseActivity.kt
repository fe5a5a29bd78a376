/*
 * Provides the shared publish flow for screens that have a title, body text, selected pictures and
 * topics. publishData is called first with no argument: it checks the body and, when pictures are
 * selected, hands their paths to OssUploadManager. The upload callback then calls publishData
 * again with the returned URLs, which goes straight to viewModel.publish. The loading indicator is
 * shown here and is hidden through isShowLoading or when an upload fails.
 */
package com.soldera.fatiantian.core.publish

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.oss.OssUploadManager
import com.soldera.common.oss.UploadViewModel
import com.soldera.fatiantian.core.publish.adapter.PublishContentImageAdapter

abstract class PublishBaseActivity<VB : ViewBinding> : CommonActivity<VB>() {

    protected val viewModel by viewModels<PublishContentViewModel>()
    private val uploadViewModel: UploadViewModel by viewModels()
    /**
     * Created in initListener; until then, the safe call in publishData skips the upload.
     */
    private var uploadManager: OssUploadManager? = null

    protected val selectPictureMaxCount: Int = 9
    protected val adapter: PublishContentImageAdapter by lazy {
        PublishContentImageAdapter(
            selectPictureMaxCount
        )
    }
    var topicList: MutableList<HotTopicBean>? = null

    var titleStr: String? = ""
    var contentStr: String? = ""

    override fun initListener() {
        uploadManager = OssUploadManager(this, uploadViewModel).apply {
            setCallback {
                // An empty result list counts as a failed upload; otherwise each entry's "url"
                // value becomes the image list for the second publishData pass.
                if (it.isNotEmpty()) {
                    publishData(it.map { it["url"] as String }.toMutableList())
                } else {
                    hideLoading()
                    AppToast.showShortSafe("上传失败~")
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.apply {
            isShowLoading.observe(this@PublishBaseActivity) {
                if (it) showLoading() else hideLoading()
            }
        }
    }

    protected fun publishData(imageList: MutableList<String>? = null) {
        try {
            if (imageList == null) {
                // A null title becomes an empty string; only the body is required.
                if (titleStr.isNullOrEmpty()) {
                    titleStr = ""
                }
                if (contentStr.isNullOrEmpty()) {
                    AppToast.showShortSafe("请输入正文")
                    return
                }
                showLoading()
                if (adapter.realData.isNotEmpty()) {
                    //上传图片
                    val paths = adapter.realData.map { it.path }
                    LogUtils.e("图片上传开始" + paths.size)
                    uploadManager?.upload(paths.toMutableList())
                    // Returns without publishing, because the upload callback re-enters
                    // publishData with the URLs.
                    return
                }
                viewModel.publish(titleStr, contentStr, null, topicList)
            } else {
                // The second pass skips the body check and the loading call, since the first pass
                // already did both.
                viewModel.publish(titleStr, contentStr, imageList, topicList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppToast.showShortSafe("发布失败")
        }
    }
}
