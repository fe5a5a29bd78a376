/*
 * Builds OkHttp clients and Gson-backed Retrofit instances. Non-AI clients share one 10 MB disk
 * cache in the app cache directory. They also share two interceptors that cache responses for
 * requests carrying the header isCache=1: one marks responses as storable on the way back, and the
 * other serves them from the cache when the device is offline.
 */
package com.soldera.base.net

import com.blankj.utilcode.util.NetworkUtils
import com.soldera.base.utils.Abase
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetCreator {
    private const val TIME_OUT: Long = 60

    // 缓存目录指定在/data/包名/cache目录下
    private var httpCacheDirectory = File(Abase.getContext().cacheDir, "okhttpCache")
    /**
     * These fields are set when the object is first used, so Abase must already hold a context by
     * then.
     */
    private var cacheSize =10 * 1024 * 1024 // 10 MB
    private var cache = Cache(httpCacheDirectory, cacheSize.toLong())

    private val NetCacheInterceptor = Interceptor { chain ->
        // 添加缓存策略请求头
        val originalRequest = chain.request()
        // 请求头中增加标识，需要缓存
        if (originalRequest.headers["isCache"] == "1") {
            // As a network interceptor it rewrites the server response before OkHttp's cache sees
            // it. max-age=0 lets the response be stored but makes it stale at once, so the stored
            // copy mainly serves the offline path below.
            chain.proceed(originalRequest)
                .newBuilder()
                .header("Cache-Control", "public, max-age=0") // 移除 Pragma 消息头
                .removeHeader("Pragma")
                .build()
        } else {
            chain.proceed(originalRequest)
        }
    }
    // 为请求添加缓存处理策略
    private val OfflineCacheInterceptor = Interceptor { chain ->
        // 添加离线缓存请求头
        var originalRequest = chain.request()
        // When offline, only-if-cached forbids network use and max-stale=18000 accepts a cached
        // copy up to 5 hours stale; with no such copy OkHttp answers 504.
        if (!NetworkUtils.isConnected() && originalRequest.headers["isCache"] == "1") {
            originalRequest = originalRequest.newBuilder()
                // 如果 header 的 Cache-Control 中包含 only-if-cached,
                // 那么表示需要在缓存中读取响应，而不会发起网络请求
                .header("Cache-Control", "public, only-if-cached, max-stale=18000")
                .build()
        }
        chain.proceed(originalRequest)
    }

    /**
     * 创建okHttpClient
     * @param interceptors List<Interceptor>
     * @param timeOut Long
     * @param isAI Boolean
     * @return OkHttpClient
     */
    fun createOkhttpClient(
        interceptors: List<Interceptor>,
        timeOut: Long = TIME_OUT,
        isAI:Boolean=false,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout( timeOut, TimeUnit.SECONDS)
            .readTimeout( timeOut, TimeUnit.SECONDS)
            .writeTimeout( timeOut, TimeUnit.SECONDS)

        // Caller interceptors are added first, so as application interceptors they run before the
        // offline rewrite.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        // 设置 Okhttp 缓存路径，大小
        if (!isAI){
            // AI clients get no cache and no cache interceptors, and they keep the default proxy
            // selection.
            builder.addNetworkInterceptor(NetCacheInterceptor)
                .addInterceptor(OfflineCacheInterceptor) // 添加应用拦截器
                .proxy(Proxy.NO_PROXY)
                .cache(cache)
        }

        return builder.build()
    }

    /**
     * 创建 Retrofit
     *
     * @param baseUrl     String
     * @param okHttpClient OkHttpClient
     * @return Retrofit
     */
    fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun shouldApplyCache(url: String): Boolean {
        // 判断请求 URL 是否包含特定路径或关键字
        return url.contains("/api/cacheable") || url.contains("example.com/data")
    }

}
