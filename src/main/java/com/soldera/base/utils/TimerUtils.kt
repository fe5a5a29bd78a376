/*
 * Drives a once-per-second counter for each registered Observer<Int>, tied to a LifecycleOwner so
 * that ticking stops when that owner is destroyed. startCountdown finds or creates a
 * LifecycleBoundObserver keyed by the observer, registers it with the owner's lifecycle and
 * launches a coroutine in the owner's lifecycleScope. Lifecycle events then flow back into the
 * wrapper: stop pauses, resume continues, and destroy cancels the job and drops the map entry.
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

/**
 * desc   : 倒计时时间观察
 */
class TimerUtils {

    /**
     * 计时器观察者
     * */
    interface Observer<T> {
        fun onChanged(value: T)
    }

    //存储已绑定时间的控件
    private val observers =
        ConcurrentHashMap<Observer<*>, LifecycleBoundObserver>()

    /**
     * 开始计时
     *
     * @param lifecycleOwner 生命周期持有者
     * @param totalSeconds 总共时长，不传则一直执行
     * @param observer 观察者
     * */
    fun startCountdown(
        lifecycleOwner: LifecycleOwner,
        totalSeconds: Int = Int.MAX_VALUE,
        observer: Observer<Int>
    ) {
        // A destroyed owner's lifecycleScope is already cancelled, so nothing could run and the
        // call is ignored.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        var wrapper = observers[observer]
        // When the observer and owner are the same, the existing wrapper restarts its job in place
        // instead of registering a second lifecycle observer.
        if (wrapper != null && wrapper.isAttachedTo(lifecycleOwner)) {
            wrapper.startCountdown(totalSeconds)
        } else {
            // A new owner gets a fresh wrapper that replaces the map entry for this observer; the
            // countdown still running for a previous owner is ended first.
            wrapper?.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            wrapper = LifecycleBoundObserver(lifecycleOwner, observer)
            observers[observer] = wrapper
            lifecycleOwner.lifecycle.addObserver(wrapper)
            wrapper.startCountdown(totalSeconds)
        }
    }

    // 这是生命感知的Observer，用来防止无意的内存泄漏
    inner class LifecycleBoundObserver(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Int>
    ) : LifecycleEventObserver {

        private val lifecycleOwnerRef: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)
        private val observerRef: WeakReference<Observer<Int>> = WeakReference(observer)

        private var remainingSeconds = 0
        private var totalSeconds = 0
        private var isPaused = false
        private var countdownJob: Job? = null

        /**
         * Cancelling first keeps one job per wrapper. remainingSeconds is not reset here, so a
         * restart on the same owner continues from the current count toward the new total.
         */
        fun startCountdown(total: Int) {
            countdownJob?.cancel()
            totalSeconds = total
            isPaused = false // 取消暂停状态

            countdownJob = lifecycleOwnerRef.get()?.lifecycleScope?.launch {
                // Counts up inclusively: with a total of 3 the observer receives 0, 1, 2 and 3 a
                // second apart, and the loop ends when the count reaches 4.
                while (remainingSeconds <= totalSeconds) {
                    if (!isPaused) {
                        observerRef.get()?.onChanged(remainingSeconds)
                        delay(1000) // 每秒更新一次
                        remainingSeconds++
                    } else {
                        // While paused the loop polls once a second, so a resume takes effect
                        // within a second.
                        delay(1000) // 暂停时等待
                    }
                }
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    remainingSeconds = 0
                    isPaused = true
                    countdownJob?.cancel()
                    removeObserver()
                }

                Lifecycle.Event.ON_STOP -> pauseCountdown()
                Lifecycle.Event.ON_RESUME -> resumeCountdown()
                else -> {}
            }
        }

        // 检查此对象是否绑定到指定的所有者
        fun isAttachedTo(lifecycleOwner: LifecycleOwner) =
            lifecycleOwnerRef.get() === lifecycleOwner

        // 删除对象
        private fun removeObserver() {
            val remove = observerRef.get() ?: return
            // The two-argument remove deletes the entry only if it still maps to this wrapper, so
            // a replacement registered for the same observer survives.
            observers.remove(remove, this)
        }

        fun pauseCountdown() {
            isPaused = true
        }

        fun resumeCountdown() {
            isPaused = false
        }
    }
}
