/*
 * Uploads local files one at a time to OSS-style object storage and reports where they ended up.
 * For each path it fetches a signing policy from the API, posts the file as a multipart form to
 * the returned host, and records the resulting URL. The index and nextUpload chain tasks in order,
 * and each network step resumes that chain on success or failure, so only one task is in flight at
 * a time. When index passes the last task, the callback receives the collected list and all state
 * is reset.
 */
package com.soldera.common.oss

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.net.NetConfig
import com.soldera.common.bean.OssFileInfoEntity
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.ApiService
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OssUploadManagerTwo : DefaultLifecycleObserver {

    /**
     * Null means idle and non-null means a batch is running, which upload() uses to reject
     * overlapping calls.
     */
    private var tasks: MutableList<UploadListTask>? = null
    private var index = 0
    /**
     * Holds entries only for files that uploaded successfully, so its size can be smaller than the
     * number of input files. The callback gets this same list, and reset() clears it right after
     * the callback returns, so callers should copy it if they keep it.
     */
    val list: MutableList<Map<String, String>> = arrayListOf()
    private var mCallback: ((List<Map<String, String>>) -> Unit)? = null

    val apiService by lazy { NetConfig.create(ApiService::class.java) }

    /**
     * Empty input, or a call while a batch is running, returns silently without invoking the
     * callback.
     */
    fun upload(files: List<String>, extra: String = "") {
        if (files.isEmpty()) {
            return
        }
        if (tasks != null) {
            return
        }
        createTasks(files, extra)
        startUpload()
    }

    private fun createTasks(files: List<String>, extra: String) {
        tasks = arrayListOf()
        files.forEachIndexed { i, path ->
            val task = createTask(i, path, extra)
            tasks!!.add(task)
        }
    }

    /**
     * For an empty path, length keeps its default value.
     */
    private fun createTask(index: Int, path: String, extra: String): UploadListTask {
        return UploadListTask(index, path).apply {
            this.extra = extra
            if (TextUtils.isEmpty(path)) {
                return@apply
            }
            this.length = File(path).length()
        }
    }

    private fun startUpload() {
        upload()
    }

    private fun upload() {
        tasks?.let {
            if (index < it.size) {
                val task = it[index]
                handleTask(task)
            } else {
                mCallback?.invoke(list)
                reset()
            }
        }
    }

    private fun handleTask(task: UploadListTask) {
        val path = task.path
        // Tasks with a null or empty path are skipped without any request, so ["a.jpg", "",
        // "b.jpg"] yields at most two entries.
        if (path.isNullOrEmpty().not()) {
            getOSSOrder(task)
        } else {
            nextUpload()
        }
    }

    private fun nextUpload() {
        index++
        upload()
    }

    private fun getOSSOrder(task: UploadListTask) {
        GlobalScope.launch {
            val result = async { apiService.getOssKey() }
            // If the key request fails, or returns a null body, the chain moves on to the next
            // file.
            result.awaitEx(errorBlock = {
                nextUpload()
            })?.value?.let {
                it.body?.let { body -> realUpload(task, body) } ?: nextUpload()
            }
        }
    }

    private fun realUpload(task: UploadListTask, fileInfo: OssFileInfoEntity) {
        GlobalScope.launch {
            val path = task.path ?: return@launch
            val file = File(path)
            val requestMap = hashMapOf<String, RequestBody>().apply {
                // These fields form an OSS POST upload signed with the policy and credential
                // returned by getOssKey.
                put("success_action_status", "200".toRequestBody("text/plain".toMediaTypeOrNull()))
                put("policy", fileInfo.policy.toRequestBody("text/plain".toMediaTypeOrNull()))
                put("x-oss-signature", fileInfo.signature.toRequestBody("text/plain".toMediaTypeOrNull()))
                put("x-oss-signature-version", "OSS4-HMAC-SHA256".toRequestBody("text/plain".toMediaTypeOrNull()))
                put("x-oss-credential", fileInfo.x_oss_credential.toRequestBody("text/plain".toMediaTypeOrNull()))
                put("x-oss-date", fileInfo.x_oss_date.toRequestBody("text/plain".toMediaTypeOrNull()))
                // 对象键：目录 + 文件名
                put("key", (fileInfo.dir + file.name).toRequestBody("text/plain".toMediaTypeOrNull()))
                put("x-oss-security-token", fileInfo.security_token.toRequestBody("text/plain".toMediaTypeOrNull()))
            }

            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val partFile = MultipartBody.Part.createFormData("file", file.name, requestFile)
            try {
                async {
                    apiService.uploadFile(fileInfo.host, requestMap, partFile)
                }.await()
                val msg = fileInfo.host + fileInfo.dir + file.name
                LogUtils.e("TIMAppService", msg)
                list.add(mapOf("url" to msg, "path" to path, "extra" to task.extra))
                nextUpload()
            } catch (e: Exception) {
                e.printStackTrace()
                nextUpload()
            }
        }
    }

    /**
     * Returning tasks to null lets the next upload() call be accepted.
     */
    private fun reset() {
        index = 0
        tasks = null
        list.clear()
    }

    /**
     * Replaces any earlier callback, and null drops the results. After a network step, the
     * callback runs on a GlobalScope coroutine thread, not the main thread.
     */
    fun setCallback(callback: ((List<Map<String, String>>) -> Unit)?) {
        mCallback = callback
    }
}
