/*
 * Awaits a Deferred and converts any thrown Exception into a null result, reporting it either
 * through the shared handler, which calls ApiException.handleException, or through that call plus
 * a caller block.
 */
package com.soldera.common.ext

import com.soldera.common.net.exception.ApiException
import kotlinx.coroutines.Deferred

/**
 * Api协程方法拓展类
 */
val handleError = object : HandleError { //公共的错误处理
    override fun onError(e: Throwable) {
        ApiException.handleException(e)
    }
}

/**
 * 协程在全局捕获错误方法的简单拓展，让协程不崩溃
 */
suspend fun <T : Any> Deferred<T?>.awaitEx(handle: HandleError = handleError): T? {
    return try {
        this.await()
    } catch (e: Exception) {
        handle.onError(e)
        // Callers can only tell failure from success when the Deferred itself never yields null.
        null
    }
}

/**
 * 协程在局部捕获错误方法的简单拓展，让协程不崩溃
 * @param errorBlock 异常方法回调
 * [resultBlock] 显示错误信息
 */
suspend fun <T : Any> Deferred<T?>.awaitEx(
    errorBlock: ((e: Exception) -> Unit),
    resultBlock: Boolean = false
): T? {
    return try {
        this.await()
    } catch (e: Exception) {
        // resultBlock is passed to the shared handling before the caller's errorBlock runs.
        ApiException.handleException(e, resultBlock)
        errorBlock.invoke(e)
        null
    }
}
