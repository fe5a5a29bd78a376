/*
 * Walks through the AI dispute intake, starting from the dispute type screen. A logged-in user
 * picks the second entry, and the digital human screen plays one recorded prompt per step. Each
 * answer is a WAV made from text, given to microphone() and sent by pressing and releasing the
 * talk button. A step moves on only when its answer is accepted; an account that is too short
 * repeats the step with the error prompt. After the last answer the screen finishes and the
 * confirm form opens, filled from the answers. The form refuses an empty phone field, and a valid
 * submit opens the success screen with the new dispute's id.
 */
package com.soldera.fatiantian.ai

import android.Manifest
import android.app.Application
import android.view.MotionEvent
import android.widget.EditText
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIDigitalHumanActivity
import com.soldera.fatiantian.core.ai.DisputeConfirmActivity
import com.soldera.fatiantian.core.ai.view.RecordView
import com.soldera.fatiantian.core.dispute.DisputeInputSuccessActivity
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity
import com.soldera.fatiantian.utils.Media3AudioPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** AI 24h dispute intake: spoken answers, the prompts in between, the confirm form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AiDisputeIntakeTest {
    @Before fun setUp() {
        AppRobot.freshInstall()
        // Answers are recorded, so RECORD_AUDIO is granted before any screen opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }
    @After fun tearDown() = closeAll()

    /**
     * Reads, by reflection, the last path segment of the media item held by the screen's audio
     * player, which names the prompt now loaded; it is null while the player has not been created.
     */
    private fun AIDigitalHumanActivity.prompt(): String? {
        val p = javaClass.getDeclaredField("wavPlayer").apply { isAccessible = true }.get(this) as Media3AudioPlayer
        val exo = p.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(p) as ExoPlayer?
        return exo?.currentMediaItem?.localConfiguration?.uri?.lastPathSegment
    }
    /**
     * Gives one spoken answer: holds the talk button until the microphone has been read, releases
     * it, then waits until the chat has grown by at least two rows or the screen is finishing
     * after the last step.
     */
    private fun AIDigitalHumanActivity.say(text: String) {
        val talk = findViewById<RecordView>(R.id.recordView).mBinding.recordView
        val heard = microphone(spokenWav(text))
        talk.touch(MotionEvent.ACTION_DOWN)
        AppRobot.waitUntil { heard() }
        // The row count is taken while the button is still held, so the wait counts only rows
        // added after the release.
        val before = (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chatRv).adapter!!).itemCount
        talk.touch(MotionEvent.ACTION_UP)
        AppRobot.waitUntil { findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chatRv).adapter!!.itemCount >= before + 2 || isFinishing }
        AppRobot.settle()
    }

    @Test
    fun spokenAnswersBecomeADisputeThatIsConfirmedAndSubmitted() {
        AppRobot.login("13990000031")
        tap(open(DisputeInputTypeActivity::class.java).findViewById(R.id.inputTwo))
        val h = waitFor<AIDigitalHumanActivity>()
        AppRobot.waitUntil { h.shows("请告诉我，您的姓名。") }
        assertEquals("step_one_tip.wav", h.prompt())
        // The second prompt follows only once the first has played, so each check moves app time
        // on by 100 ms until the player holds it.
        AppRobot.waitUntil { AppRobot.pass(100); h.prompt() == "step_two_tip.wav" } // the second prompt follows the first
        AppRobot.screenshot(h, "ai_intake_start")
        h.say("我叫王小明")
        assertTrue(h.shows("好的，请详细阐述您的纠纷经过。"))
        assertEquals("step_three_tip.wav", h.prompt())
        h.say("太短")  // an account too short is asked again, the step stays
        assertTrue(h.shows("不好意思，为保证信息准确性，请重新回答。"))
        assertEquals("error_tip.wav", h.prompt())
        h.say("去年我和装修公司签了合同，对方收了五万元定金后一直不开工")
        assertEquals("step_four_tip.wav", h.prompt())
        AppRobot.screenshot(h, "ai_intake_steps")
        h.say("要求退还定金五万元")
        // The last answer finishes the intake screen and opens the confirm form. Its request field
        // gets a full stop that the spoken text did not have.
        val c = waitFor<DisputeConfirmActivity>()
        assertTrue(h.isFinishing || h.isDestroyed)
        assertEquals("王小明", c.findViewById<EditText>(R.id.nameEt).text.toString())
        assertEquals("13990000031", c.findViewById<EditText>(R.id.phoneEt).text.toString())
        assertTrue(c.findViewById<EditText>(R.id.disputeEt).text.contains("五万元定金"))
        assertEquals("要求退还定金五万元。", c.findViewById<EditText>(R.id.requestEt).text.toString())
        AppRobot.screenshot(c, "ai_intake_confirm")
        // a field left empty is refused
        c.findViewById<EditText>(R.id.phoneEt).setText("")
        // Submitting with the phone cleared only raises a toast, and the form stays open.
        tap(c.findViewById(R.id.submit))
        assertEquals("请输入手机号", toast())
        assertTrue(!c.isFinishing)
        c.findViewById<EditText>(R.id.phoneEt).setText("13990000031")
        tap(c.findViewById(R.id.submit))
        // A valid submit opens the success screen with the new dispute's id as its id extra and
        // finishes the form.
        val ok = waitFor<DisputeInputSuccessActivity>()
        assertTrue(ok.intent.getStringExtra("id").orEmpty().isNotEmpty())
        assertTrue(c.isFinishing || c.isDestroyed)
    }
}
