package com.soldera.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event bus: one MutableLiveData per key, shared by everyone who asks for that key. The
 * type is the caller's promise; the same key must always be used with the same type. Observers get
 * only the events posted after they subscribe: a screen opened later never replays an old event
 * (e.g. a tab switch).
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<*>>()

    private class BusData<T> : MutableLiveData<T>() {
        private var sent = 0
        private val wrappers = HashMap<Observer<in T>, Observer<T>>()

        override fun setValue(value: T) {
            sent++
            super.setValue(value)
        }

        private fun fresh(observer: Observer<in T>): Observer<T> {
            val seen = sent
            return Observer<T> { if (sent > seen) observer.onChanged(it) }.also { wrappers[observer] = it }
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
            wrappers.entries.removeAll { it.value === wrapper }
            super.removeObserver(wrapper)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, fresh(observer))

        override fun observeForever(observer: Observer<in T>) = super.observeForever(fresh(observer))
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { BusData<T>() } as MutableLiveData<T>

    companion object {
        private val INSTANCE = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = INSTANCE
    }
}
