package com.soldera.fatiantian.ai

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.shadows.ShadowAudioRecord
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
fun Activity.texts(): List<String> = window.decorView.texts()
fun Activity.shows(s: String) = texts().any { it.contains(s) }
fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun <A : Activity> open(cls: Class<A>, intent: android.content.Intent? = null): A = AppRobot.open(cls, intent)
inline fun <reified A : Activity> waitFor(): A = AppRobot.waitFor()

fun closeAll() {
    AppRobot.endStarted(); AppRobot.settle(3); ShadowAudioRecord.clearSource()
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).clearNextStartedActivities()
}

/** Logs [phone] in, starts the app at MainActivity and taps the home page's AI card. */
fun openAiChat(phone: String): AIAnalyseActivity {
    AppRobot.login(phone)
    val main = open(MainActivity::class.java)
    AppRobot.pass(500)
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() } // the update prompt
    AppRobot.tap(main.findViewById(R.id.cardAi))
    return waitFor()
}

/** A 16 kHz mono WAV of [ms] of silence whose INFO comment carries what was said (what the backend's ASR reads). */
fun spokenWav(text: String, ms: Int = 600): ByteArray {
    val t = text.toByteArray(); val icmt = t.size + 1 + ((t.size + 1) and 1); val n = 32 * ms
    val b = ByteBuffer.allocate(64 + icmt + n).order(ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(b.capacity() - 8).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(16000).putInt(32000).putShort(2).putShort(16)
    b.put("LIST".toByteArray()).putInt(12 + icmt).put("INFOICMT".toByteArray()).putInt(t.size + 1).put(t).put(ByteArray(icmt - t.size))
    b.put("data".toByteArray()).putInt(n)
    return b.array()
}

/** What the microphone hears: AudioRecord reads [audio] and then silence; the result tells when all was read. */
fun microphone(audio: ByteArray): () -> Boolean {
    var pos = 0
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, off: Int, size: Int, blocking: Boolean): Int {
            if (pos >= audio.size) { Thread.sleep(5); return 0 }
            val n = minOf(size, audio.size - pos); System.arraycopy(audio, pos, data, off, n); pos += n; return n
        }
    })
    return { pos >= audio.size }
}

/** A finger on the hold-to-talk button: [action] at height [y] of it. */
fun View.touch(action: Int, y: Float = height / 2f) {
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, action, width / 2f, y, 0))
    AppRobot.settle(3)
}
