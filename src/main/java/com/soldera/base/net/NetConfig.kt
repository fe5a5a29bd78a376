/*
 * Collects a base URL and interceptors, then builds two Retrofit instances on that URL. One uses a
 * cached OkHttp client, and the other, for the AI services, uses a client without a cache.
 * setBaseUrl and config must run before any create call, or the lateinit fields throw.
 */
package com.soldera.base.net

import okhttp3.Interceptor
import retrofit2.Retrofit

object NetConfig {
    /**
     * Interceptors added after config are not used by clients that are already built.
     */
    private val intercepts = arrayListOf<Interceptor>()
    private lateinit var retrofit: Retrofit
    private lateinit var retrofitAI: Retrofit
    private lateinit var mBaseUrl: String

    fun setBaseUrl(baseUrl:String):NetConfig{
        this.mBaseUrl=baseUrl
        return this
    }
    fun addIntercept(interceptor: Interceptor):NetConfig{
        intercepts.add(interceptor)
        return this
    }

    /**
     * Calling it again rebuilds both clients with the current interceptors.
     */
    fun config() {
        val okhttpClient = NetCreator.createOkhttpClient(intercepts)
        retrofit = NetCreator.createRetrofit(mBaseUrl, okhttpClient)

        // AI接口处理
        val okHttpAIClient = NetCreator.createOkhttpClient(intercepts,isAI = true)
        retrofitAI = NetCreator.createRetrofit(mBaseUrl, okHttpAIClient)
    }

    // 创建 Retrofit 接口实例
    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    // 创建 Retrofit 接口实例
    inline fun <reified T> create(): T = create(T::class.java)

    // 创建 Retrofit 接口实例(用于AI接口处理)
    fun <T> createAI(serviceClass: Class<T>): T = retrofitAI.create(serviceClass)
    // 创建 Retrofit 接口实例(用于AI接口处理)
    inline fun <reified T> createAI(): T = createAI(T::class.java)
}
