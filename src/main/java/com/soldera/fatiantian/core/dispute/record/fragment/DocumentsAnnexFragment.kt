/*
 * Lists file attachments passed in through the arguments, or shows a no-permission empty view when
 * isShowData is false. Tapping a row opens a two-option dialog. Preview shows image URLs in an
 * image viewer and opens other URLs in the browser. Save copies the row's URL and name into the
 * downloadUrl and fileName fields, asks for write-storage permission, and on grant calls
 * startDownload, which reads those fields. The loading indicator is shown when a download starts
 * and hidden when it completes or fails, and the download manager is released in onDestroy.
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
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.adapter.CardFileAdapter
import com.soldera.fatiantian.databinding.FragmentRecyclerviewBinding
import com.soldera.fatiantian.ext.isImageByExtension

class DocumentsAnnexFragment : CommonFragment<FragmentRecyclerviewBinding>() {

    companion object {
        fun newInstance(isShowData: Boolean = false, data: ArrayList<FileBean>?) =
            DocumentsAnnexFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isShowData", isShowData)
                    putParcelableArrayList("data", data)
                }

            }
    }

    var data: ArrayList<FileBean>? = null

    private lateinit var mAdapter: CardFileAdapter

    /**
     * Falls back to false when there are no arguments, so the list stays hidden unless newInstance
     * was called with true.
     */
    private val isShowData: Boolean by lazy {
        arguments?.getBoolean("isShowData") ?: false
    }

    /**
     * Set by the save option just before the permission request and read later by startDownload,
     * so these fields always hold the most recently chosen file.
     */
    var downloadUrl = ""
    var fileName: String? = ""

    private val downloadManager by lazy { DownloadManager() }

    override fun initView() {
        data = arguments?.getParcelableArrayList("data")
        // Refresh and load-more are turned off because the whole list arrives at once in the
        // arguments.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mAdapter = CardFileAdapter()
        mAdapter.isShowTime = true
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
        // When this is false the data is still read but never given to the adapter.
        if (isShowData) {
            mAdapter.setNewInstance(data)
        } else {
            mAdapter.setEmptyView(R.layout.layout_no_view_permission)
        }
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            val mContext = context ?: return@setOnItemClickListener
            // The order matters: index 0 is preview and index 1 is save, matching the position
            // checks in onClick.
            val list = mutableListOf("在线预览", "保存到手机")
            ItemSelectDialog(mContext).setTitle("请选择").setContent(list)
                .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                    // This position is the index of the chosen dialog option and shadows the row
                    // position of the outer listener.
                    override fun onClick(position: Int, item: String) {
                        if (position == 0) {
                            // If the file has no URL, preview does nothing.
                            bean.fileUrl?.let {
                                if (isImageByExtension(it)) {
                                    ImagePreviewUtils.show(mContext, bean.fileUrl)
                                } else {
                                    CommonUtils.openInBrowser(mContext, bean.fileUrl)
                                }
                            }

                        } else if (position == 1) {
                            // This return leaves only onClick, so a file with no URL never
                            // triggers the permission request.
                            downloadUrl = bean.fileUrl ?: return
                            fileName = bean.fileName
                            PermissionUtil.requestPermission(mContext,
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

                }).showDialog()
        }
    }

    fun startDownload() {
        downloadManager.startDownload(
            downloadUrl = downloadUrl,
            fileName = fileName,
            listener = object : DownloadManager.DownloadListener {
                override fun onDownloadStart() {
                    showLoading()
                }

                // Progress updates are ignored, so only the start, finish and error callbacks
                // affect the UI.
                override fun onDownloadProgress(progress: Int) {

                }

                override fun onDownloadComplete(filePath: String) {
                    hideLoading()
                }

                override fun onDownloadError(error: String) {
                    hideLoading()
                }
            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // downloadManager is lazy, so reading it here creates a manager even if no download ever
        // ran.
        downloadManager.release()
    }

    override fun loadData() {

    }

    override fun initObserve() {

    }
}
