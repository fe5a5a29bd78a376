package com.soldera.base.utils

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus: one MutableLiveData per key, shared by everyone who asks for that key. The
 * type is the caller's promise; the same key must always be used with the same type.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>

    companion object {
        private val INSTANCE = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = INSTANCE
    }
}
