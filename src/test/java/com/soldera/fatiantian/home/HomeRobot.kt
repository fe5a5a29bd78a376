package com.soldera.fatiantian.home

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.core.home.HomeFragment
import com.soldera.fatiantian.core.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Helpers of the home-area tests: activities come up as the system would start them, and all go at the end. */
object HomeRobot {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A = AppRobot.open(cls, intent)

    /** MainActivity with the start-up dialogs (update, notifications, real name) closed, and its home tab. */
    fun openHome(): HomeFragment {
        val a = open(MainActivity::class.java)
        AppRobot.pass(1000); closeDialogs(); AppRobot.pass(500); closeDialogs(); started()
        return a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    }

    fun closeDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }.also { AppRobot.settle(3) }

    /** The intents the app started since the last call, oldest first, without starting them. */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    inline fun <reified A : Activity> waitFor(): A = AppRobot.waitFor()

    /** The user leaves [a] (back): it is destroyed and the one below resumes. */
    fun back(a: Activity) = AppRobot.back(a)

    fun closeAll() {
        closeDialogs()
        AppRobot.endStarted(); AppRobot.settle(3); started()
    }

    /** Taps row [pos] (data position, after [headers]) of a list. */
    fun tapRow(rv: RecyclerView, pos: Int, headers: Int = 0) {
        rv.scrollToPosition(pos + headers); AppRobot.settle(2)
        AppRobot.tap(rv.findViewHolderForAdapterPosition(pos + headers)!!.itemView)
    }

    fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
    fun View.texts(): List<String> = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    fun Activity.texts(): List<String> = window.decorView.texts()
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The device's photo album, as far as saving needs: utilcode's save2Album inserts the wildcard image MIME type, which a device's
     * media store takes and Robolectric's FakeMediaProvider refuses. Returns the saved files.
     */
    fun album(): List<File> = mutableListOf<File>().also { files ->
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, v: ContentValues?) = Uri.withAppendedPath(uri, "${files.size}").also {
                val f = File.createTempFile("album", ".png").also { f -> files += f }
                shadowOf(app.contentResolver).registerOutputStreamSupplier(it) { f.outputStream() }
                shadowOf(app.contentResolver).registerInputStreamSupplier(it) { f.inputStream() }
            }
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1
            override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
            override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
            override fun getType(uri: Uri): String? = null
        }.apply { attachInfo(app, android.content.pm.ProviderInfo().apply { authority = MediaStore.AUTHORITY }) })
    }
}
