/*
 * Pins down how formatSeconds splits units, and the lifecycle rules of CountdownUtils and
 * TimerUtils. The tests use a hand-driven LifecycleOwner and Robolectric's main looper, whose
 * idleFor advances fake time so ticks can be counted exactly.
 */
package com.soldera.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.TimerUtils
import com.soldera.common.ext.formatSeconds
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper

@RunWith(RobolectricTestRunner::class)
class TimeAndFormatRulesTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips LifecycleRegistry's usual main-thread check, so the test can set
         * states directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun formatSecondsSplitsIntoDaysHoursMinutesAndSeconds() {
        // 90061 = 86400 + 3600 + 60 + 1, one of each unit. The 3600 case shows that a zero minute
        // part is dropped while seconds always appear.
        assertEquals("1天1时1分1秒", 90061L.formatSeconds())
        assertEquals("1时0秒", 3600L.formatSeconds())
        assertEquals("0秒", 0L.formatSeconds())
        assertEquals("0秒", (-5L).formatSeconds())
    }

    @Test
    fun countdownTicksEverySecondDownToZeroAndPausesWhenStopped() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val seen = mutableListOf<Int>()
        CountdownUtils().startCountdown(owner, 3) { seen.add(it) }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
        // The first value arrives at once and one more each second: 3 at the start and 2 at 1000
        // ms, while 2000 ms is not yet reached.
        assertEquals(listOf(3, 2), seen)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(3, 2), seen)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        // After resuming, ticking continues from where it paused and ends at 0, although 5 s would
        // allow more ticks.
        assertEquals(listOf(3, 2, 1, 0), seen)
    }

    @Test
    fun timerCountsUpAndStopsWithItsOwner() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val seen = mutableListOf<Int>()
        TimerUtils().startCountdown(owner, 10, object : TimerUtils.Observer<Int> {
            override fun onChanged(value: Int) { seen.add(value) }
        })
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(listOf(0, 1, 2), seen)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(0, 1, 2), seen)
    }
}
