/*
 * Picks a download folder and, after a download, moves the file into the shared Downloads
 * collection. From Android 10 (Q) on, getDownloadPath points into app-internal storage, and
 * moveFileToPublicDirectory copies the file there into a new MediaStore.Downloads entry, deletes
 * the source and returns the entry's content uri. Before Q the file is already in the public
 * Downloads subfolder, so only a toast is shown and the source path is returned. Every failure
 * also returns the source path, so callers get a location string in each case.
 */
package com.soldera.common.utils.download

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

object CommonFileUtils {


    /**
     * The subfolder name matches the RELATIVE_PATH used in saveToMediaStore, so both branches end
     * up in the same Downloads subfolder.
     */
    fun getDownloadPath(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Abase.getContext().filesDir.path + "/FaTianTian"
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + "/FaTianTian"
        }
    }
    /**
     * 将文件从应用私有目录移动到公共目录
     * @param sourcePath 源文件路径
     * @param fileName 目标文件名
     * @return where the file is now: its MediaStore uri once moved, else sourcePath
     */
    fun moveFileToPublicDirectory(sourcePath: String, fileName: String): String {
        try {
            val sourceFile = File(sourcePath)
            // A missing source returns its own path with no toast, so by return value alone it
            // looks the same as the pre-Q success case.
            if (!sourceFile.exists()) {
                LogUtils.eTag( "saveToMediaStore","文件不存在")
                return sourcePath
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // Android 10+ 使用 MediaStore API
                return saveToMediaStore(sourceFile, fileName) ?: sourcePath
            }else{
                AppToast.showLongSafe("下载成功,请到文件管理\nDownload/FaTianTian查看")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppToast.showShortSafe("文件转移失败")
        }
        return sourcePath
    }

    /**
     * Returns the content uri string on success or null on any failure; moveFileToPublicDirectory
     * then falls back to the source path.
     */
    private fun saveToMediaStore( sourceFile: File, fileName: String): String? {
        try {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, getMimeType(fileName))
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/FaTianTian")
                // DATE_ADDED is stored in seconds, so 5,000 ms becomes 5.
                put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000)
                if (sourceFile.exists()) {
                    put(MediaStore.Downloads.SIZE, sourceFile.length())
                }
            }
            val resolver = Abase.getContext().contentResolver
            // With a null resolver the safe call yields a null uri, which takes the "cannot
            // create" branch below.
            val uri = resolver?.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            if (uri == null) {
                LogUtils.eTag( "saveToMediaStore", "无法创建文件" )
                AppToast.showShortSafe("无法创建文件")
                return null
            }
            try {
                val outputStream: OutputStream? = resolver.openOutputStream(uri)
                outputStream?.use { output ->
                    FileInputStream(sourceFile).use { input ->
                        input.copyTo(output)
                    }
                }
                // The source is deleted only after the copy finishes; an exception during the copy
                // goes to the inner catch first and leaves the source in place.
                sourceFile.delete()
                AppToast.showLongSafe("下载成功,请到文件管理\nDownload/FaTianTian查看")
                LogUtils.eTag( "saveToMediaStore", "文件已保存到公共目录: $uri" )
                return uri.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // This removes the partly written MediaStore entry, then rethrows to the outer
                // catch, which logs and shows a failure toast.
                resolver.delete(uri, null, null)
                throw e
            }
        } catch (e: Exception) {
            LogUtils.eTag( "saveToMediaStore", "文件已保存到公共目录: $e" )
            e.printStackTrace()
            AppToast.showShortSafe("文件转移失败")
        }
        return null
    }

    /**
     * Matching checks only the suffix and ignores case, so "Report.PDF" maps to application/pdf.
     * Any unlisted extension gets the wildcard type.
     */
    private fun getMimeType(fileName: String): String {
        return when {
            fileName.endsWith(".pdf", true) -> "application/pdf"
            fileName.endsWith(".jpg", true) || fileName.endsWith(".jpeg", true) -> "image/jpeg"
            fileName.endsWith(".png", true) -> "image/png"
            fileName.endsWith(".gif", true) -> "image/gif"
            fileName.endsWith(".mp4", true) -> "video/mp4"
            fileName.endsWith(".mp3", true) -> "audio/mpeg"
            fileName.endsWith(".doc", true) -> "application/msword"
            fileName.endsWith(".docx", true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            fileName.endsWith(".xls", true) -> "application/vnd.ms-excel"
            fileName.endsWith(".xlsx", true) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            fileName.endsWith(".txt", true) -> "text/plain"
            else -> "*/*"
        }
    }
}
