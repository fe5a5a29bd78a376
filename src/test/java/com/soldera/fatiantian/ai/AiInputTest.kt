/*
 * Covers voice questions, attachments and reading answers aloud on the AI chat. The voice tests
 * switch the input to the talk button, set what microphone() delivers, then press, move and
 * release with touch(). The transcribed text becomes the first chat item, and the recording under
 * cacheDir/audio is not kept. Attachments go through the add menu, and the document picker it
 * starts is answered with a file Uri. Each file waits in the file adapter until its upload sets
 * fileUrl, at most three are allowed, and a file that cannot be read is dropped. Reading aloud
 * sends the answer row's play button through the view model's speech URL to the screen's audio
 * player.
 */
package com.soldera.fatiantian.ai

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.ai.view.RecordView
import java.io.File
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

/** Voice questions, attachments and reading an answer aloud on the AI chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AiInputTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The talk button records audio, so RECORD_AUDIO is granted before each test.
     */
    @Before fun setUp() { AppRobot.freshInstall(); shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) }
    @After fun tearDown() = closeAll()

    private fun AIAnalyseActivity.answered() = AppRobot.waitUntil { !viewModel.isAnswerIng }.also { AppRobot.pass(300) }
    /**
     * Taps typeView and asserts that the record view is showing before returning its inner talk
     * button.
     */
    private fun AIAnalyseActivity.talkButton(): View {
        tap(findViewById(R.id.typeView))
        return findViewById<RecordView>(R.id.recordView).also { assertTrue(it.isShown) }.mBinding.recordView
    }

    @Test
    fun heldVoiceQuestionIsTranscribedAndSent() {
        val a = openAiChat("13990000011")
        val talk = a.talkButton()
        val heard = microphone(spokenWav("公司不给我交社保怎么办"))
        talk.touch(MotionEvent.ACTION_DOWN)
        assertTrue(a.findViewById<View>(R.id.recordTips).isShown)
        AppRobot.screenshot(a, "ai_voice_recording")
        // The release waits until the microphone has been read, so there is recorded audio to
        // transcribe.
        AppRobot.waitUntil { heard() }
        talk.touch(MotionEvent.ACTION_UP)
        AppRobot.waitUntil { a.chatAdapter.data.isNotEmpty() }
        assertEquals("公司不给我交社保怎么办", a.chatAdapter.data[0].content)
        a.answered()
        assertTrue(a.chatAdapter.data[1].content!!.contains("劳动"))
        assertTrue(File(app.cacheDir, "audio").listFiles()!!.isEmpty()) // the recording is not kept
    }

    @Test
    fun slidingUpCancelsAndAnEmptyRecordingIsRefused() {
        val a = openAiChat("13990000012")
        val talk = a.talkButton()
        microphone(spokenWav("不要发送这句"))
        talk.touch(MotionEvent.ACTION_DOWN)
        // Moving up by 200 while held turns on cancel mode, which the slide-to-cancel hint shows.
        // The release then sends nothing and hides the recording tips.
        talk.touch(MotionEvent.ACTION_MOVE, -200f)
        assertTrue(a.shows("松手取消"))
        talk.touch(MotionEvent.ACTION_UP)
        AppRobot.pass(1500)
        assertTrue(a.chatAdapter.data.isEmpty())
        assertTrue(!a.findViewById<View>(R.id.recordTips).isShown)
        // a press with nothing said
        microphone(ByteArray(0))
        talk.touch(MotionEvent.ACTION_DOWN)
        // Even with empty audio a recording file is written, so the wait is on the audio folder.
        // The release is then refused with a toast, and no question is added.
        AppRobot.waitUntil { File(app.cacheDir, "audio").listFiles()!!.isNotEmpty() }
        talk.touch(MotionEvent.ACTION_UP)
        AppRobot.waitUntil { toast() == "请上传音频文件" }
        assertTrue(a.chatAdapter.data.isEmpty())
    }

    /**
     * Opens the add menu and then [button], answers the document picker started for a result with
     * [file]'s Uri, and settles the upload.
     */
    private fun AIAnalyseActivity.attach(button: Int, file: File) {
        tap(findViewById(R.id.addFile)); tap(findViewById(button))
        val picker = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppRobot.settle()
    }
    /**
     * Writes a text file into filesDir for attaching.
     */
    private fun file(name: String, text: String) = File(app.filesDir, name).apply { writeText(text) }
    private val AIAnalyseActivity.files get() = findViewById<RecyclerView>(R.id.fileRv).adapter!! as com.soldera.fatiantian.core.ai.adapter.AISelectFileAdapter

    @Test
    fun attachmentsAreReadAndSentWithTheQuestion() {
        val a = openAiChat("13990000013")
        a.attach(R.id.fileBtn, file("借条.txt", "今借到张三人民币五万元整，约定二〇二四年底归还。借款人李四"))
        // A small binary file under an image name: it uploads, but the answer later reports that
        // no text was found in it.
        a.attach(R.id.imgBtn, File(app.filesDir, "合同.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 0, 0)) })
        a.attach(R.id.fileBtn, file("聊天记录.txt", "李四：下个月一定还"))
        // Waits for all three uploads to finish, each setting fileUrl. A text file's ocrResult is
        // its own contents.
        AppRobot.waitUntil { a.files.data.size == 3 && a.files.data.all { it.fileUrl!!.isNotEmpty() } }
        assertEquals("今借到张三人民币五万元整，约定二〇二四年底归还。借款人李四", a.files.data[0].ocrResult)
        AppRobot.screenshot(a, "ai_attachments")
        tap(a.findViewById(R.id.addFile))
        // A fourth add is refused with a toast.
        assertEquals("最多只能添加3个文件", toast())
        // delete the chat log, then ask
        tap(a.findViewById<RecyclerView>(R.id.fileRv).findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.deleteLayout))
        // Deleting row 2 removes the third file, so only two files are sent with the question, and
        // the answer names only those two.
        assertEquals(2, a.files.data.size)
        a.findViewById<android.widget.EditText>(R.id.inputView).setText("借钱不还怎么办")
        tap(a.findViewById(R.id.send))
        a.answered()
        assertEquals(2, a.chatAdapter.data[0].fileUrls.size)
        val answer = a.chatAdapter.data[1].content!!
        assertTrue(answer, answer.contains("附件《借条.txt》共") && answer.contains("附件《合同.png》未识别到文字") && !answer.contains("聊天记录"))
        AppRobot.screenshot(a, "ai_attachments_sent")
    }

    @Test
    fun anAttachmentThatCannotBeReadIsRemoved() {
        val a = openAiChat("13990000014")
        a.attach(R.id.fileBtn, file("起诉状.txt", "诉讼请求：判令被告归还借款"))
        AppRobot.waitUntil { a.files.data.firstOrNull()?.fileUrl?.isNotEmpty() == true }
        // This file was never written, so it cannot be read; it is removed from the list and the
        // earlier attachment stays.
        a.attach(R.id.fileBtn, File(app.filesDir, "已删除.txt"))
        AppRobot.waitUntil { a.files.data.size == 1 }
        assertEquals("起诉状.txt", a.files.data[0].name)
    }

    @Test
    fun anAnswerIsReadAloud() {
        val a = openAiChat("13990000015")
        tap(a.chatAdapter.headerLayout!!.findViewById(R.id.quickMessage3))
        a.answered()
        // Position 2 is the answer row, after the header and the question. Its play button makes
        // the view model fetch speech audio, and the player's current item must be that URL.
        tap(a.findViewById<RecyclerView>(R.id.chatRv).findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.ivPlayAudio))
        AppRobot.waitUntil { a.viewModel.ttsAudioUrl.value != null }
        AppRobot.pass(500)
        val player = a.javaClass.getDeclaredField("wavPlayer").apply { isAccessible = true }.get(a)!!
        val exo = player.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(player) as androidx.media3.exoplayer.ExoPlayer
        assertEquals(a.viewModel.ttsAudioUrl.value, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
