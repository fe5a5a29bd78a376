/*
 * Runs countdowns that report the remaining seconds once per second to an Observer, on a coroutine
 * in a LifecycleOwner's lifecycleScope. startCountdown keeps one LifecycleBoundObserver per
 * Observer in a concurrent map. A repeat call for the same observer and owner restarts the
 * existing wrapper. Otherwise a new wrapper is stored, added to the lifecycle and started. Each
 * wrapper pauses ticking on ON_STOP and resumes on ON_RESUME. On ON_DESTROY it cancels its job and
 * drops its map entry.
 */
package com.soldera.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownUtils {
    private val observers = ConcurrentHashMap<Observer, LifecycleBoundObserver>()

    fun interface Observer {
        fun onChanged(value: Int)
    }

    fun startCountdown(lifecycleOwner: LifecycleOwner, timeInSeconds: Int, observer: Observer) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // 如果当前 Lifecycle 已经销毁，则不进行注册
            return
        }

        // The map uses the Observer as its key, so a lambda passed again as a new instance counts
        // as a different observer.
        val existingObserver = observers[observer]
        // An entry bound to another owner is overwritten below by a new wrapper for this owner.
        if (existingObserver != null && existingObserver.isAttachedTo(lifecycleOwner)) {
            // 如果有相同 Lifecycle 的 observer，更新状态
            existingObserver.startCountdown(timeInSeconds)
        } else {
            // 否则，创建新的 observer 并保存到 map 中
            val lifecycleBoundObserver = LifecycleBoundObserver(lifecycleOwner, observer)
            // 先将 observer 注册到缓存中
            observers[observer] = lifecycleBoundObserver
            // addObserver replays the events up to the owner's current state, so an already
            // resumed owner gets ON_RESUME right away.
            lifecycleOwner.lifecycle.addObserver(lifecycleBoundObserver)
            lifecycleBoundObserver.startCountdown(timeInSeconds)
        }
    }

    private inner class LifecycleBoundObserver(
        lifecycleOwner: LifecycleOwner,
        observer: Observer
    ) : LifecycleEventObserver {
        /**
         * Held weakly so the wrapper kept in the map does not keep the owner alive; once it is
         * collected, startCountdown launches nothing and countdownJob stays null.
         */
        private val lifecycleOwnerRef: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)
        val observerRef: WeakReference<Observer> = WeakReference(observer)
        var remainingSeconds = 0
        var isPaused = false
        private var countdownJob: Job? = null

        fun startCountdown(timeInSeconds: Int) {
            // Cancelling first stops two loops from decrementing the same counter when a countdown
            // is restarted.
            countdownJob?.cancel()
            remainingSeconds = timeInSeconds
            isPaused = false
            countdownJob = lifecycleOwnerRef.get()?.lifecycleScope?.launch {
                // Reports the start value down to 0 inclusive, so a start of 3 reports 3, 2, 1, 0
                // about one second apart and then ends at -1; a negative start reports nothing.
                while (remainingSeconds >= 0) {
                    if (!isPaused) {
                        observerRef.get()?.onChanged(remainingSeconds)
                        delay(1000) // 每秒更新
                        remainingSeconds--
                    } else {
                        // While paused the loop polls once a second, so a resume takes effect up
                        // to one second later.
                        delay(1000) // 暂停期间等待
                    }
                }
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // Zeroing the counter and pausing also stop the loop if it is still between
                    // delays when cancellation arrives.
                    remainingSeconds = 0
                    isPaused = true
                    countdownJob?.cancel()
                    removeObserver()
                }
                Lifecycle.Event.ON_STOP -> {
                    pauseCountdown()
                }
                Lifecycle.Event.ON_RESUME -> {
                    resumeCountdown()
                }
                else -> {}
            }
        }

        fun isAttachedTo(lifecycleOwner: LifecycleOwner): Boolean {
            return lifecycleOwnerRef.get() === lifecycleOwner
        }

        private fun removeObserver() {
            // Removal is keyed by the observer, so it does nothing once the weakly held observer
            // has been collected.
            observerRef.get()?.let { observers.remove(it) }
        }

        fun pauseCountdown() {
            isPaused = true
        }

        fun resumeCountdown() {
            isPaused = false
        }
    }
}
