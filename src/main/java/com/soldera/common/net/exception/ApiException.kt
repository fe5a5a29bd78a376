/*
 * Turns any Throwable into a user-facing message and can log it and show it as a short toast.
 * handleException is the entry point. It gives cancellations an empty message and takes the
 * carried text from NetException and ResultException. Every other throwable goes through
 * getExceptionMessage, which maps it by type to one of the fixed texts. An empty or null message
 * is never shown, so callers can pass any error without filtering it first.
 */
package com.soldera.common.net.exception

import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.AppToast
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import org.json.JSONException
import retrofit2.HttpException

/**
 * desc：attention:
 * 该类用于捕获系统异常信息，如网络连接不可用、服务器无法访问等
 */
object ApiException {
    /**
     * 错误显示
     */
    private const val JSON_FAIL = "解析错误"

    private const val UNKNOWN_FAIL = "未知错误" //未知错误
    /**
     * 连接超时显示
     */
    private const val TIMEOUT_MESSAGE = "网络连接超时，请稍后重试！"

    /**
     * 网络连接异常
     */
    const val CONNECT_FAIL_MESSAGE = "网络连接异常，请稍后重试！"

    /**
     * Token过期
     */
    private const val TOKEN_EXPIRED = "登录信息已失效，请重新登录！"

    /**
     * The branches are tested in order and the first match wins; for example, an
     * IllegalStateException with message "x" yields "x". Gson's JsonParseException extends
     * RuntimeException, so the parse branch must stay above the RuntimeException one.
     */
    private fun getExceptionMessage(e: Throwable): String {
        val ex: String
        ex =
            if (e is SocketTimeoutException) {
                TIMEOUT_MESSAGE
            } else if (e is ConnectException || e is UnknownHostException) {
                CONNECT_FAIL_MESSAGE
            } else if (e is HttpException) {
                try {
                    // For 401 or 403 this returns an empty string, which handleException treats as
                    // nothing to show. Other statuses are prefixed to the connect text, so 500
                    // gives "500 " followed by CONNECT_FAIL_MESSAGE.
                    if (e.code() == 401 || e.code() == 403) {
                        // 401/403 不提示
                        ""
                    } else {
                        "${e.code()} " + CONNECT_FAIL_MESSAGE
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    CONNECT_FAIL_MESSAGE
                }
            } else if (e is JSONException || e is ParseException ||
                e is JsonIOException || e is JsonParseException
            ) {
                JSON_FAIL //解析错误
            } else if (e is RuntimeException) {
                // A RuntimeException without a message falls back to the connect-failure text.
                e.message ?: CONNECT_FAIL_MESSAGE
            } else if (e is CancellationException) {
                return ""
            } else {
                //其他
                UNKNOWN_FAIL
            }
        return ex
    }

    /**
     * 处理异常信息
     *
     * @param e           异常信息
     * @param isShowMsg   是否展示吐司
     */
    fun handleException(
        e: Throwable,
        isShowMsg: Boolean = true,
    ) {
        // The custom exception types are checked before the generic mapper so that their own text
        // is shown as it is. A null message from NetException later suppresses the toast.
        var ex: String? = ""
        if (e is CancellationException) {
            ex = ""
        } else if (e is NetException) {
            ex = e.message
        } else if (e is ResultException) {
            ex = e.resultStr
        } else {
            ex = getExceptionMessage(e)
        }
        // A message equal to this exact text is never logged or toasted.
        if ((ex == "Job was cancelled")) {
            return
        }
        // When isShowMsg is false nothing is logged either, because logging happens only together
        // with the toast.
        if (isShowMsg) {
            //使用漂亮的Toast控件
            if (ex.isNullOrEmpty()) {
                return
            }
            LogUtils.e("handleException", ex)
            AppToast.showShortSafe(ex)
        }
    }
}
