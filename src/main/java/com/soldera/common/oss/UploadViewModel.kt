/*
 * Uploads one local image to an object-storage host in two stages: upload asks apiService for
 * signed form credentials, then realUpload turns those and the file into a multipart POST.
 * HEIC/HEIF files are first re-encoded as JPEG in the cache directory, and the original file is
 * sent if that fails. Observers of imgData get a map with "url" and "path" after a successful
 * upload, or null from the failure branches.
 */
package com.soldera.common.oss

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import com.soldera.base.utils.Abase
import com.soldera.common.bean.OssFileInfoEntity
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import com.soldera.common.utils.SingleLiveEvent
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadViewModel : BaseViewModel() {

    /**
     * Payload is "url" (host + dir + uploaded name) and "path" (the caller's original local path,
     * even when a converted JPEG was sent).
     */
    val imgData = SingleLiveEvent<Map<String, String>>()
    fun upload(task: UploadListTask?) {
        launch {
            val de = async {
                executeRetrofit {
                    apiService.getOssKey()
                }
            }
            val awaitEx = de.awaitEx({
                imgData.postValue(null)
            }, true)
            // Only a non-null response body moves on to realUpload; a response without a body
            // posts null instead.
            awaitEx?.value?.let { resp ->
                resp.body?.let {
                    realUpload(task, it)
                } ?: imgData.postValue(null)
            }
        }
    }

    private fun realUpload(task: UploadListTask?, it: OssFileInfoEntity) {
        launch {
            task ?: return@launch
            val path = task.path ?: return@launch
            var file = File(path)
            // 判断是否是 Heic/Heif 格式，转换失败时仍上传原文件
            if (isHeicFile(file)) {
                // On success file now points at the cache JPEG, e.g. "IMG.HEIC" becomes "IMG.jpg",
                // and later steps use that name.
                convertHeicToJpeg(file)?.let { file = it }
            }

            val mapRequestBody = HashMap<String, RequestBody>()
            val txtPlain = "text/plain".toMediaTypeOrNull()

            mapRequestBody["success_action_status"] = "200".toRequestBody(txtPlain)
            mapRequestBody["policy"] = it.policy.toRequestBody(txtPlain)
            mapRequestBody["x-oss-signature"] = it.signature.toRequestBody(txtPlain)
            mapRequestBody["x-oss-signature-version"] = "OSS4-HMAC-SHA256".toRequestBody(txtPlain)
            mapRequestBody["x-oss-credential"] = it.x_oss_credential.toRequestBody(txtPlain)
            mapRequestBody["x-oss-date"] = it.x_oss_date.toRequestBody(txtPlain)
            // The object key is dir plus file name with "heic" replaced by "jpg"; the replacement
            // is case-sensitive, so "IMG.jpg" from conversion passes through unchanged.
            mapRequestBody["key"] = (it.dir + file.name.replace("heic", "jpg")).toRequestBody(txtPlain)
            mapRequestBody["x-oss-security-token"] = it.security_token.toRequestBody(txtPlain)
            val file1 = file.asRequestBody("image/*".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData(
                "file", file.name, file1
            )
            try {
                async { apiService.uploadFile(it.host, mapRequestBody, filePart) }.await()
                // Built with the same expression as the key, so the posted URL names the object
                // that was just uploaded.
                val filePath = it.host + it.dir + file.name.replace("heic", "jpg")
                imgData.postValue(mapOf("url" to filePath, "path" to path))
            } catch (e: Exception) {
                e.printStackTrace()
                imgData.postValue(null)
            }
        }
    }

    fun convertHeicToJpeg(heicFile: File): File? {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(heicFile)
                val bitmap = ImageDecoder.decodeBitmap(source)

                // The output is named after the source's base name, so two sources with the same
                // base name write to the same cache file.
                val jpegFile = File(Abase.getContext().cacheDir, "${heicFile.nameWithoutExtension}.jpg")
                FileOutputStream(jpegFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
                bitmap.recycle()
                jpegFile
            } else {
                // 低版本回退到 BitmapFactory 解码，解码失败返回 null
                val options = BitmapFactory.Options()
                // BitmapFactory returns null when it cannot decode the file, and that null makes
                // the caller keep the original file.
                val bitmap = BitmapFactory.decodeFile(heicFile.absolutePath, options) ?: return null

                val jpegFile = File(Abase.getContext().cacheDir, "${heicFile.nameWithoutExtension}.jpg")
                FileOutputStream(jpegFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
                bitmap.recycle()
                jpegFile
            }
        } catch (e: Exception) {
            // Any decode or write error also yields null rather than propagating.
            e.printStackTrace()
            return null
        }
    }

    fun isHeicFile(file: File): Boolean {
        // Lowercasing with Locale.ROOT makes "HEIC" and "Heif" match on any device locale.
        val extension = file.extension.lowercase(Locale.ROOT)
        return extension == "heic" || extension == "heif"
    }
}
