/*
 * Shows one appointment's detail. loadData and pull-to-refresh ask AppointmentViewModel for the
 * record whose id came from the launching Intent, and the detailResult observer fills the page,
 * choosing the background gradient, status text, time label and bottom buttons from showStatus.
 * Tapping an attached file opens a two-option dialog: preview it in the image viewer or browser,
 * or download it through a lazily built DownloadManager once storage permission is granted. The
 * bottom buttons and the jump row read the latest detailResult value to open the appraisal,
 * payment or dispute screens, and an event on refresh_cur_page reloads the detail.
 */
package com.soldera.fatiantian.core.appointment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.common.utils.CommonUtils
import com.soldera.common.utils.ImagePreviewUtils
import com.soldera.common.utils.download.DownloadManager
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.appointment.adapter.DetailCardFileAdapter
import com.soldera.fatiantian.core.appointment.record.AppointmentRecordActivity
import com.soldera.fatiantian.core.appraise.AppraiseActivity
import com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity
import com.soldera.fatiantian.core.payment.PayOrderListActivity
import com.soldera.fatiantian.databinding.ActivityAppointmentDetailBinding
import com.soldera.fatiantian.ext.isImageByExtension
import com.soldera.fatiantian.ext.setDefault
import com.hjq.shape.drawable.ShapeGradientOrientation

class AppointmentDetailActivity : CommonActivity<ActivityAppointmentDetailBinding>() {

    private val viewModel: AppointmentViewModel by viewModels()
    private lateinit var fileAdapter: DetailCardFileAdapter
    /**
     * Read from the "id" extra in initView, so it becomes null if the extra is missing, and it is
     * passed to getDetail as it is.
     */
    var id: String? = ""
    /**
     * downloadUrl and fileName hold the file chosen in the dialog. They are set before the
     * permission request so that startDownload can read them after permission is granted.
     */
    var downloadUrl: String = ""
    var fileName: String = ""

    private val downloadManager: DownloadManager by lazy { // 延迟初始化（第一次访问时创建）
        DownloadManager()
    }

    override fun initView() {
        id = intent.getStringExtra("id")
        mBinding.titleBar.setTitleTxtColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
        // Created here so that the click listener and the detail observer both work on the same
        // adapter instance.
        fileAdapter = DetailCardFileAdapter()
        mBinding.fileRv.layoutManager = LinearLayoutManager(this)
        mBinding.fileRv.adapter = fileAdapter
    }

    /**
     * Paints the root view with a vertical gradient from startColor to endColor. If
     * Color.parseColor rejects either string, the exception is caught and the background stays as
     * it was.
     */
    private fun setPageBg(startColor: String, endColor: String) {
        try {
            val color1 = Color.parseColor(startColor)
            val color2 = Color.parseColor(endColor)
            mBinding.main.shapeDrawableBuilder.setSolidGradientColors(color1, color2)
                .setSolidGradientOrientation(ShapeGradientOrientation.TOP_TO_BOTTOM)
                .intoBackground()
        } catch (e: Exception) {
            // 处理颜色解析失败的特殊情况
            e.printStackTrace()
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.getDetail(id)
        }
        // The inner onClick's position is the dialog option, not the file row; the row is captured
        // earlier as bean.
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = fileAdapter.getItem(position)
            val list: MutableList<String> = mutableListOf("在线预览", "保存到手机")
            ItemSelectDialog(this).setTitle("请选择")//设置标题
                .setContent(list)//设置列表内容
                .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                    override fun onClick(position: Int, item: String) {
                        when (position) {
                            0 -> {
                                bean.url?.let {
                                    // Only the URL's extension decides the viewer: image
                                    // extensions open the in-app preview and everything else goes
                                    // to the browser. A null url does nothing.
                                    if (isImageByExtension(it)) {
                                        ImagePreviewUtils.show(
                                            this@AppointmentDetailActivity,
                                            bean.url
                                        )
                                    } else {
                                        CommonUtils.openInBrowser(
                                            this@AppointmentDetailActivity,
                                            bean.url
                                        )
                                    }
                                }
                            }

                            1 -> {
                                bean.url?.let {
                                    this@AppointmentDetailActivity.downloadUrl = it
                                    this@AppointmentDetailActivity.fileName = bean.name
                                }
                                // The download starts only in onGranted. On denial, a log line is
                                // the only effect and nothing is saved.
                                PermissionUtil.requestPermission(
                                    this@AppointmentDetailActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    "为了给您提供文件下载功能，我们需要您的授权。",
                                    object : OnPermissionListener() {
                                        override fun onGranted() {
                                            startDownload()
                                            LogUtils.dTag(TAG, "权限已授予")
                                        }

                                        override fun onDenied() {
                                            LogUtils.dTag(TAG, "权限已拒绝")
                                        }
                                    })
                            }
                        }
                    }
                }).showDialog()
        }
        // Uses the last loaded detail, so a tap before the first result does nothing. The detail's
        // id, or an empty string if it is null, is passed to AppraiseActivity.
        mBinding.bottomLayout.appraise.clickDelay {
            viewModel.detailResult.value?.let {
                AppraiseActivity.startActivity(
                    this@AppointmentDetailActivity,
                    it.id.orEmpty(),
                    false
                )
            }
        }
        // The tap needs both a loaded detail and a non-null caseId; otherwise it is ignored.
        mBinding.bottomLayout.pay.clickDelay {
            viewModel.detailResult.value?.let {
                it.caseId?.let { caseId ->
                    PayOrderListActivity.startActivity(this@AppointmentDetailActivity, caseId)
                }
            }
        }
        // After opening the dispute list, this closes any open AppointmentRecordActivity and this
        // screen, so going back from the dispute list skips both.
        mBinding.jumpLayout.clickDelay {
            DisputeRecordListActivity.startActivity(this)
            ActivityUtils.finishActivity(AppointmentRecordActivity::class.java)
            finish()
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // A failed or empty answer ends the pull-to-refresh spinner too.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
        }
        // Every result re-renders the page and also ends the refresh spinner.
        viewModel.detailResult.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_back_white))
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.contentView.visibility = View.VISIBLE
            // A null or empty wantToDo leaves the title's visibility and text as they were.
            if (!it.wantToDo.isNullOrEmpty()) {
                mBinding.title.visibility = View.VISIBLE
                mBinding.title.text = it.wantToDo
            }
            mBinding.content.text = it.content
            fileAdapter.setNewInstance(it.materials?.toMutableList())
            // includeView is shown whenever the pay or the appraise button is shown.
            if (it.isGeneratePayNote) {
                mBinding.bottomLayout.includeView.visibility = View.VISIBLE
                mBinding.bottomLayout.pay.visibility = View.VISIBLE
            } else mBinding.bottomLayout.pay.visibility = View.GONE
            // showStatus picks the gradient and which timestamp is labelled: 0 and 1 show
            // createTime as submission time, 2 shows acceptTime as acceptance time, 3 shows
            // finishTime as completion time, and 4 shows closedTime as closing time. A value
            // outside 0 to 4 leaves these views unchanged.
            when (it.showStatus) {
                0 -> {
                    // Each color pair goes from an opaque start (ff alpha) to a fully transparent
                    // end (00 alpha), top to bottom.
                    setPageBg("#ff3686FF", "#003686FF")
                    mBinding.statusTv.text = it.statusStr
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                    mBinding.time.text = "提交时间：${setDefault(it.createTime, "")}"
                }

                1 -> {
                    setPageBg("#ffB969FF", "#00B969FF")
                    mBinding.statusTv.text = it.statusStr
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                    mBinding.time.text = "提交时间：${setDefault(it.createTime, "")}"
                }

                2 -> {
                    setPageBg("#ffFF7C11", "#00FF7C11")
                    mBinding.statusTv.text = it.statusStr
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                    mBinding.time.text = "受理时间：${setDefault(it.acceptTime, "")}"
                }

                3 -> {
                    setPageBg("#ff21C3A2", "#0009A110")
                    mBinding.statusTv.text = it.statusStr
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                    mBinding.time.text = "办结时间：${setDefault(it.finishTime, "")}"
                    // The appraise button appears only for finished appointments that have not yet
                    // been evaluated.
                    if (!it.isEvaluation) {
                        mBinding.bottomLayout.includeView.visibility = View.VISIBLE
                        mBinding.bottomLayout.appraise.visibility = View.VISIBLE
                    } else mBinding.bottomLayout.appraise.visibility = View.GONE
                }

                4 -> {
                    setPageBg("#ffE51212", "#00E51212")
                    mBinding.statusTv.text = it.statusStr
                    mBinding.clock.setImageDrawable(Abase.getDrawable(R.drawable.icon_clock))
                    mBinding.time.text = "关闭时间：${setDefault(it.closedTime, "")}"
                    // Among closed appointments, only those with status 3 show the jump to the
                    // dispute records.
                    if (it.status == 3) mBinding.jumpLayout.visibility = View.VISIBLE
                }
            }
        }
        // Any value posted on refresh_cur_page refetches this detail with the same id.
        LiveDataBus.get().with("refresh_cur_page", Boolean::class.java).observe(this) {
            viewModel.getDetail(id)
        }
    }

    override fun loadData() {
        viewModel.getDetail(id)
    }

    /**
     * Reads downloadUrl and fileName as last set by the file dialog. The loading indicator stays
     * up from start until completion or error, and progress updates are ignored.
     */
    fun startDownload() {
        downloadManager.startDownload(downloadUrl, fileName, object :
            DownloadManager.DownloadListener {

            override fun onDownloadStart() {
                showLoading()
            }

            override fun onDownloadProgress(progress: Int) {
            }

            override fun onDownloadComplete(filePath: String) {
                hideLoading()
            }

            override fun onDownloadError(error: String) {
                hideLoading()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because downloadManager is lazy, this access creates one if no download ever ran, and
        // then releases it.
        downloadManager.release()
    }

    companion object {
        /**
         * Puts id under the "id" extra that initView reads back.
         */
        fun startActivity(context: Context?, id: String?) {
            var intent = Intent(context, AppointmentDetailActivity::class.java)
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }
}
