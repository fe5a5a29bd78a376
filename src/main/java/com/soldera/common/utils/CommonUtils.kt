/*
 * Small Android helpers: one opens a URL with an ACTION_VIEW intent in whatever app handles it,
 * and the other turns a file path into a content Uri through the app's FileProvider.
 */
package com.soldera.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast

import java.io.File

object CommonUtils {
    /**
     * 功能描述  在三方浏览器中打开链接
     *
     * @param url 待输入网址
     */
    fun openInBrowser(context: Context, url: String?) {
        if (url != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                // startActivity throws when no app can handle the Uri, so the failure is caught
                // and shown as a toast instead of crashing.
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                AppToast.showShortSafe("预览失败,请点击下载后查看")
            }
        }
    }

    fun getUriFromPath(path: String): Uri? {
        return try {
            FileProvider.getUriForFile(
                Abase.getContext(),
                Abase.getContext().packageName + ".fileprovider",
                File(path)
            )
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }
}
