/*
 * Shows the FileBean list passed in the fragment arguments as a vertical list, or a no-permission
 * empty view when the isShowData flag is false. Tapping a row opens a two-choice dialog that
 * either previews the file or saves it. Saving stores the URL and name in downloadUrl and
 * fileName, asks for write-storage permission, and calls startDownload only on grant;
 * startDownload then reads those fields. A lazily created download manager does the work and is
 * released in onDestroy.
 */
package com.soldera.fatiantian.core.dispute.record.fragment

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.FileBean
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.common.utils.CommonUtils
import com.soldera.common.utils.ImagePreviewUtils
import com.soldera.common.utils.download.DownloadManager
import com.soldera.common.utils.download.DownloadManager.DownloadListener
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.adapter.CardFileAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding
import com.soldera.fatiantian.ext.isImageByExtension

class EvidenceFragment : CommonFragment<FragmentRecyclerviewBinding>() {
    /**
     * Read lazily from the arguments bundle; it falls back to false when there are no arguments,
     * so the list stays hidden unless newInstance received true.
     */
    private val isShowData by lazy {
        arguments?.getBoolean("isShowData", false) ?: false
    }
    var data: ArrayList<FileBean>? = null
    private lateinit var mAdapter: CardFileAdapter
    var downloadUrl = ""
    var fileName: String? = ""

    override fun initView() {
        // This is null when the bundle has no "data" entry, and it is handed to the adapter as it
        // is.
        data = arguments?.getParcelableArrayList<FileBean>("data")
        // Refresh and load-more are both off because the list comes only from the arguments and
        // loadData fetches nothing.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mAdapter = CardFileAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
        // When isShowData is false the data is never given to the adapter, so only the
        // no-permission layout appears even if files were passed.
        if (isShowData){
            mAdapter.setNewInstance(data)
        }else{
            mAdapter.setEmptyView(R.layout.layout_no_view_permission)
        }
    }

    override fun initObserve() {
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            context?.let { ctx ->
                val data = mutableListOf("在线预览", "保存到手机")
                ItemSelectDialog(ctx)
                    .setTitle("请选择")
                    .setContent(data)
                    .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                        override fun onClick(position: Int, item: String) {
                            when (position) {
                                // Preview: images in the image viewer, other files in the browser
                                0 -> {
                                    bean.fileUrl?.let {
                                        // Only isImageByExtension on the URL string picks the
                                        // viewer; a null URL skips preview entirely.
                                        if (isImageByExtension(it)) {
                                            ImagePreviewUtils.show(ctx, bean.fileUrl)
                                        } else {
                                            CommonUtils.openInBrowser(ctx, bean.fileUrl)
                                        }
                                    }
                                }

                                // Save to device after the storage permission is granted
                                1 -> {
                                    if (bean.fileUrl == null) return
                                    bean.fileUrl?.apply {
                                        // Kept in fields because startDownload runs later from the
                                        // permission callback and reads them there; another save
                                        // before the grant overwrites them.
                                        downloadUrl = this
                                        fileName =
                                            bean.fileName
                                    }
                                    PermissionUtil.requestPermission(
                                        ctx,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        "为了给您提供文件下载功能，我们需要您的授权。",
                                        object : OnPermissionListener() {
                                            override fun onGranted() {
                                                // The download starts only after the grant; on
                                                // denial nothing is fetched and only a log line is
                                                // written.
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
        }
    }

    /**
     * Works on whatever downloadUrl and fileName were last set by the save branch, so it must run
     * after they are assigned; fileName may be null.
     */
    fun startDownload() {
        downloadManager.startDownload(downloadUrl, fileName, object : DownloadListener {
            override fun onDownloadStart() {
                // Loading is hidden on both completion and error, so the indicator clears however
                // the download ends; progress updates are ignored.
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

    /**
     * Created on first access; release in onDestroy ties its lifetime to this fragment.
     */
    private val downloadManager: DownloadManager by lazy {
        DownloadManager()
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadManager.release()
    }

    override fun loadData() {

    }

    companion object {
        /**
         * The bundle keys must match the strings initView reads, and data is stored even when
         * isShowData is false.
         */
        fun newInstance(isShowData: Boolean = false, data: ArrayList<FileBean>?): EvidenceFragment {
            return EvidenceFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isShowData", isShowData)
                    putParcelableArrayList("data", data)

                }
            }
        }
    }
}
