/*
 * Robolectric tests of the account pages reached from the Mine tab: renaming, real-name
 * verification, logout, account deletion, changing the bound phone, the settings and blacklist
 * screens, and picking, cropping and uploading an avatar. Every test runs its body through mine().
 * It logs a separate phone in, clears the start-up dialogs and switches to the fourth tab, and
 * most tests then call account() to open AccountManagerActivity from the shown name view. Each
 * step drives the real screens, then checks both what they show and that user's record in the
 * backend replacement through AppRobot.serverUser, so UI and server state are asserted together.
 */
package com.soldera.fatiantian.start

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.soldera.common.dialog.HintDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.field
import com.soldera.fatiantian.AppRobot.set
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.mine.setting.AccountManagerActivity
import com.soldera.fatiantian.core.mine.setting.BlackListActivity
import com.soldera.fatiantian.core.mine.setting.ChangePhoneActivity
import com.soldera.fatiantian.core.mine.setting.SettingActivity
import com.soldera.fatiantian.core.mine.setting.YsSettingActivity
import com.soldera.fatiantian.core.mine.setting.dialog.InputNameAndIDCardDialog
import com.soldera.fatiantian.core.mine.setting.dialog.RealNameAuthDialog
import com.soldera.fatiantian.core.update.AppUpdateDialog
import com.soldera.fatiantian.dialog.OneInputDialog
import android.Manifest
import android.webkit.WebView
import com.soldera.fatiantian.core.web.WebActivity
import android.graphics.Bitmap
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.soldera.common.dialog.ItemSelectDialog
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Robolectric draw views with real graphics, so the screenshots taken
 * here show rendered screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    @Before fun setUp() = AppRobot.freshInstall()

    /** Logged in at the Mine tab, with the start-up dialogs closed. */
    private fun mine(phone: String, block: (MainActivity) -> Unit) {
        // use closes the scenario when the block ends, also when an assertion inside it throws, so
        // the launched activity is torn down even after a failure.
        startLoggedIn(phone).use {
            val main = top() as MainActivity
            // dialog() returns only the topmost showing dialog, and start-up dialogs can stack, so
            // the loop keeps dismissing until none is left.
            while (dialog() != null) dialog()!!.dismiss()
            // The last TabLayout in depth-first order is taken as the bottom bar, and tab index 3
            // is the Mine tab the helper promises.
            AppRobot.tap(main.window.decorView.all().filterIsInstance<TabLayout>().last().getTabAt(3)!!.view)
            AppRobot.pass(800)
            block(main)
        }
    }

    private fun account(main: MainActivity): AccountManagerActivity {
        // R.id.name can occur on more than one page, so the last shown match in traversal order is
        // tapped.
        AppRobot.tap(main.window.decorView.all().last { it.id == R.id.name && it.isShown })
        return waitFor<AccountManagerActivity>().also { AppRobot.pass(500) }
    }

    /**
     * The tests confirm a HintDialog with its bottom-right button; the !! fails the test at once
     * if no HintDialog is showing.
     */
    private fun hintConfirm() = AppRobot.tap(shown(HintDialog::class.java)!!.view(com.soldera.common.R.id.tvBottomRight))

    @Test
    fun profileShowsTheUserRenamesAndVerifies_thenLogsOut() = mine("13950003001") { main ->
        val acc = account(main)
        // A fresh user is expected to show a masked phone, a default nickname built from the last
        // four digits and the unverified label.
        assertTrue(acc.texts().containsAll(listOf("139****3001", "用户3001", "未认证")))
        AppRobot.tap(acc.v(R.id.niCheng))
        val dg = shown(OneInputDialog::class.java)!!
        // A whitespace-only nickname is submitted first, and the server's nickname must stay the
        // default, so blank input must not reach the rename request.
        dg.view<EditText>(R.id.etComment).setText("  ")
        AppRobot.tap(dg.view(R.id.submit))
        AppRobot.settle()
        assertEquals("用户3001", AppRobot.serverUser("13950003001").field("nickname"))
        dg.view<EditText>(R.id.etComment).setText("老王")
        AppRobot.tap(dg.view(R.id.submit))
        // The rename goes through the server before the screen shows it, hence the wait instead of
        // an immediate check.
        AppRobot.waitUntil { acc.texts().contains("老王") }
        AppRobot.tap(acc.v(R.id.realName))
        // Confirming the real-name prompt opens the dialog for the name and the ID number.
        AppRobot.tap(shown(RealNameAuthDialog::class.java)!!.view(R.id.tvBottomRight))
        val id = shown(InputNameAndIDCardDialog::class.java)!!
        id.view<EditText>(R.id.nameEt).setText("李四"); id.view<EditText>(R.id.idCardEt).setText("11010519491231002X")
        AppRobot.tap(id.view(R.id.tvBottomRight))
        AppRobot.waitUntil { acc.texts().contains("已认证(李四)") }
        AppRobot.screenshot(acc, "account_profile")
        // Logout asks for confirmation in a HintDialog; after it the login screen must open and
        // the local session must be gone.
        AppRobot.tap(acc.v(R.id.logout)); hintConfirm()
        waitFor<LoginActivity>()
        assertFalse(UserInfoManager.isLogin())
    }

    @Test
    fun deletingTheAccountCancelsItOnTheServer() = mine("13950003002") { main ->
        val acc = account(main)
        AppRobot.tap(acc.v(R.id.deleteAccount)); hintConfirm()
        waitFor<LoginActivity>()
        // Deletion is checked on the server side: the user's record must carry cancelled set to
        // true.
        assertEquals(true, AppRobot.serverUser("13950003002").field("cancelled"))
        assertFalse(UserInfoManager.isLogin())
    }

    @Test
    fun changingTheBoundPhoneNeedsTheNewPhonesCodeAndLogsOut() = mine("13950003003") { main ->
        AppRobot.serverUser("13950003003").set("realName", "王五")
        val acc = account(main)
        AppRobot.tap(acc.v(R.id.phone)); hintConfirm()
        val cp = waitFor<ChangePhoneActivity>()
        // A seven-digit number must be refused with a toast before any code is requested.
        cp.v<EditText>(R.id.etPhone).setText("1395000")
        AppRobot.tap(cp.v(R.id.getCode))
        assertEquals("请输入11位手机号", toast())
        cp.v<EditText>(R.id.etPhone).setText("13950003013")
        AppRobot.tap(cp.v(R.id.getCode))
        // The code is read back from the test server's SMS record, so the test types exactly what
        // was sent to the new number.
        AppRobot.waitUntil { AppRobot.server.lastSmsCode("13950003013") != null }
        cp.v<EditText>(R.id.etCode).setText(AppRobot.server.lastSmsCode("13950003013"))
        AppRobot.screenshot(cp, "change_phone")
        AppRobot.tap(cp.v(R.id.submit))
        waitFor<LoginActivity>()
        // The record found under the new number must carry it as its phone, which shows the change
        // reached the server before the app logged out.
        assertEquals("13950003013", AppRobot.serverUser("13950003013").field("phone"))
        assertFalse(UserInfoManager.isLogin())
    }

    @Test
    fun settingsCheckTheVersionAndTheBlacklistUnblocks() = mine("13950003004") { main ->
        @Suppress("UNCHECKED_CAST") val blocked = AppRobot.serverUser("13950003004").field("blocked") as MutableSet<String>
        blocked += listOf("9001", "9002")
        AppRobot.tap(main.v(R.id.setting))
        val set = waitFor<SettingActivity>()
        AppRobot.tap(set.v(R.id.versionName))
        AppRobot.waitUntil { toast() == "已是最新版本" }
        AppRobot.screenshot(set, "settings")
        // Each agreement row must open WebActivity with a URL on the matching H5 route, and that
        // page is closed before the next row.
        for ((row, page) in listOf(R.id.ys to "privacy-agreement", R.id.yh to "user-agreement")) {
            AppRobot.tap(set.v(row))
            val web = waitFor<WebActivity>()
            assertTrue(shadowOf(web.findViewById<WebView>(com.soldera.common.R.id.webView)).lastLoadedUrl.startsWith("https://h5.app.example/#/$page?statusBar="))
            web.finish(); followStarted()
        }
        // A higher versionCode on the server turns the same version tap into an update offer, and
        // withServerUpdate restores the record afterwards.
        withServerUpdate("5") { AppRobot.tap(set.v(R.id.versionName)); AppRobot.waitUntil { shown(AppUpdateDialog::class.java) != null } }
        while (dialog() != null) dialog()!!.dismiss()
        AppRobot.tap(set.v(R.id.ysSetting))
        AppRobot.tap(waitFor<YsSettingActivity>().v(R.id.blackList))
        val bl = waitFor<BlackListActivity>()
        val rv = bl.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { rv.adapter!!.itemCount >= 2 }
        AppRobot.screenshot(bl, "blacklist")
        val refresh = bl.v<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        AppRobot.loadWhileDown(refresh, "/api/glzx-bc-business/blacklistUser/list") // a failed load ends its spinner
        // Deleting the first of the two rows must leave one id in the server's blocked set.
        AppRobot.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.v(R.id.deleteLayout))
        AppRobot.waitUntil { blocked.size == 1 }
        assertNotNull(toast())
        // the screen turns: the new one gets the kept removal result again, and shows the one left
        val turned = AppRobot.started.last().recreate().get() as BlackListActivity
        // Waiting on the adapter's data size checks that the recreated screen lists only the
        // remaining entry.
        AppRobot.waitUntil { (turned.v<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data.size == 1 }
    }

    /** Picks [file] in the gallery (the picker's own callback), then runs the crop screen the app asks for and hands its result back. */
    private fun pickAndCrop(acc: AccountManagerActivity, file: File) {
        // The avatar view opens an item-select dialog whose second row picks from the gallery.
        AppRobot.tap(acc.v(R.id.setHeadIv))
        val items = shown(ItemSelectDialog::class.java)!!.view<RecyclerView>(com.soldera.common.R.id.tvContent)
        AppRobot.tap(items.findViewHolderForAdapterPosition(1)!!.itemView) // 从相册中选择
        // The picker's registered result listener is called directly with one PNG entry, as the
        // gallery would call it after that file was chosen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }))
        // The app answers the pick by starting the crop screen for a result, and its intent is
        // kept to build that screen here.
        val crop = shadowOf(acc).nextStartedActivityForResult.intent
        // Counting drains the application's queue of started activities, so later reads in the
        // test don't see these two.
        generateSequence { shadowOf(acc.application).nextStartedActivity }.count() // the picker and the crop screen: handled here
        // UCropActivity is only created, with the app's own intent, and whatever result code and
        // data that leaves are handed back as if it had finished.
        val done = Robolectric.buildActivity(UCropActivity::class.java, crop).create().get()
        shadowOf(acc).receiveResult(crop, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        AppRobot.settle()
    }

    @Test
    fun changingTheAvatarCropsUploadsAndSavesIt() = mine("13950003005") { main ->
        val acc = account(main)
        shadowOf(acc.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // A file holding text instead of image data makes the crop fail, which must show the
        // crop-error toast.
        pickAndCrop(acc, File(acc.cacheDir, "broken.png").apply { writeText("not an image") })
        assertEquals("图片裁剪异常", toast())
        val photo = File(acc.cacheDir, "photo.png").apply {
            // A 600×400 bitmap in one colour, written as PNG, gives the crop a valid image; PNG
            // ignores the quality value of 100.
            outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        pickAndCrop(acc, photo)
        // The head URL changes once the upload answers, to a path under the server's upload
        // folder.
        AppRobot.waitUntil { UserInfoManager.getHeadUrl().contains("/oss/uploads/") }
        // The same URL must be saved as the server user's avatarUrl, and a success toast must
        // show.
        assertEquals(UserInfoManager.getHeadUrl(), AppRobot.serverUser("13950003005").field("avatarUrl"))
        assertEquals("信息修改成功", toast())
        assertTrue(java.net.URL(UserInfoManager.getHeadUrl()).readBytes().size > 100) // the cropped photo is stored there
        AppRobot.screenshot(acc, "account_avatar")
    }
}
