/*
 * Tests comments on community posts against the test backend. Posts and comments are seeded
 * through the app's own view models while logged in as one user. The detail screen is then opened
 * as the same or another user, either from the main tab's list or directly through Robolectric
 * with the post id. Results are checked on screen, through the adapter data and drawn texts, and
 * in the server's lists through stored. Covered are picture comments, replies, likes, copy, report
 * and delete, folding of replies with expand and collapse, a comment or post deleted on the server
 * meanwhile, and paging.
 */
package com.soldera.fatiantian.community

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.CommentListBean
import com.soldera.fatiantian.core.community.base.comment.CommentAdapter
import com.soldera.fatiantian.core.community.base.comment.CommentViewModel
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.publish.PublishContentViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Comments on a post — picture, reply, like, copy, report, delete; folded replies, paging, a post deleted meanwhile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CommentsTest {
    @Before fun setUp() = AppRobot.freshInstall()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Publishes with an empty first argument and, once the view model reports true, finds the
     * post's id by its body; the last match is taken, so a repeated body yields the newest post.
     */
    private fun publish(body: String): String {
        val vm = PublishContentViewModel()
        vm.publish("", body)
        AppRobot.waitUntil { vm.publishResult.value == true }
        return AppRobot.serverList("articles").last { it["content"].asString == body }["id"].asString
    }

    /**
     * An empty reviewId seeds a top-level comment, and a comment id seeds a reply to it, stored
     * with that id as parentId. The id comes from the view model's result, and a result without
     * one fails with a null-pointer exception.
     */
    private fun seed(post: String, text: String, reviewId: String = ""): String {
        val vm = CommentViewModel()
        vm.sendComment(post, text, reviewId)
        AppRobot.waitUntil { vm.sendCommentResult.value != null }
        return vm.sendCommentResult.value!!.id!!
    }

    /**
     * The server's latest comment with this text, whose fields the tests check.
     */
    private fun stored(text: String) = AppRobot.serverList("comments").last { it["content"].asString == text }

    private fun detail(post: String): TopicDetailActivity {
        // Builds the detail screen directly, passing the post id in the id extra, without going
        // through the main list.
        val d = Robolectric.buildActivity(TopicDetailActivity::class.java, Intent(app, TopicDetailActivity::class.java).putExtra("id", post)).setup().get()
        AppRobot.settle()
        return d
    }

    private fun comments(d: android.app.Activity) = d.shown(R.id.commentRv).first() as RecyclerView

    /** Types [text] into the comment dialog showing and sends it with the keyboard's send key. */
    private fun send(text: String) {
        val et = dialogView().all().filterIsInstance<EditText>().first()
        et.setText(text)
        // The send is triggered by the keyboard's send action, not by a button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppRobot.settle()
    }

    /** Long-presses the comment showing [text] and picks [item] in the menu that opens. */
    private fun menu(rv: RecyclerView, text: String, item: String) {
        // The long press opens a menu dialog; each opening takes the same screenshot name.
        row(rv, text).performLongClick()
        AppRobot.settle()
        AppRobot.screenshot(rv.context as android.app.Activity, "community_comment_menu")
        // The menu's items are rows of the first RecyclerView in the dialog.
        AppRobot.tap(row(dialogView().all().first { it is RecyclerView } as RecyclerView, item))
    }

    @Test
    fun commentsTakeAPictureAndRepliesAreLikedCopiedReportedAndDeleted() {
        AppRobot.login("13970004002")
        val post = publish("楼道堆物谁来管")
        // Seeded by user 4002, so that to user 4001 it is another's comment, one that can be
        // copied and reported and whose reply hint names 用户4002.
        val theirs = seed(post, "可以找物业")
        AppRobot.login("13970004001")
        // These media permissions are granted so that tapping the picture button starts the
        // gallery.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        openMainTab(1).use {
            AppRobot.tap(row(AppRobot.topActivity().list(), "楼道堆物谁来管"))
            val d = nextActivity()
            val rv = comments(d)
            // Called to check that the seeded comment is listed; the result is unused.
            row(rv, "可以找物业")
            // a comment with one picture from the gallery (host app), uploaded before sending
            AppRobot.tap(d.shown(R.id.comment).first())
            AppRobot.tap(dialogView().all().first { it.id == R.id.ivCommentImage })
            // The gallery screen is only started; its result is delivered by calling the picker's
            // listener directly with a three-byte PNG file.
            assertTrue(shadowOf(app).nextStartedActivity != null)
            val f = File(d.cacheDir, "receipt.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener
                .onResult(arrayListOf(LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/png" }))
            AppRobot.settle()
            assertTrue(dialogView().all().first { it.id == R.id.ivCommentThumb }.isShown)
            AppRobot.screenshot(d, "community_comment_input")
            send("拍了照片")
            assertTrue(row(rv, "拍了照片").findViewById<View>(R.id.ivThumb).isShown)
            // The stored picture URL points to the upload path, so the picture was uploaded before
            // the comment was sent.
            assertTrue(stored("拍了照片")["pictureUrl"].asString.contains("/oss/uploads/"))
            // a reply goes under the comment it answers
            AppRobot.tap(row(rv, "可以找物业").findViewById(R.id.reply))
            assertEquals("回复 用户4002", dialogView().all().filterIsInstance<EditText>().first().hint)
            send("物业不管呢")
            row(rv, "物业不管呢")
            // The reply is stored with the answered comment's id as parentId.
            assertEquals(theirs, stored("物业不管呢")["parentId"].asString)
            AppRobot.tap(row(rv, "可以找物业").findViewById(R.id.likeLayout))
            // The like count updates asynchronously, so it is polled until it reads 1.
            AppRobot.waitUntil { row(rv, "可以找物业").findViewById<TextView>(R.id.likeNumber).text == "1" }
            // long press: copy and report another's comment, delete my own
            menu(rv, "可以找物业", "复制此评论")
            assertEquals("可以找物业", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
            menu(rv, "可以找物业", "举报")
            AppRobot.tap(row(dialogView().all().first { it.id == R.id.recyclerView } as RecyclerView, "人身攻击"))
            AppRobot.tap(dialogView().all().first { it.id == R.id.addTitleBtn })
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "举报已提交" }
            val report = AppRobot.serverList("complaints").last()
            // The report targets the other user's comment, with type "2".
            assertEquals(listOf(theirs, "2"), listOf(report["targetContentId"].asString, report["type"].asString))
            AppRobot.screenshot(d, "community_comments")
            menu(rv, "拍了照片", "删除")
            // The comment leaves the adapter while the server only marks it _deleted.
            AppRobot.waitUntil { (rv.adapter as CommentAdapter).data.none { it is CommentListBean && it.content == "拍了照片" } }
            assertTrue(stored("拍了照片").has("_deleted"))
            // 3 comments minus the deleted picture comment leaves 2.
            assertTrue(d.texts().contains("评论 2"))
        }
    }

    @Test
    fun repliesFollowWhatTheyAnswerAndBeyondThreeFoldBehindExpandAndCollapseBack() {
        AppRobot.login("13970004003")
        val post = publish("车位被占怎么办")
        val root = seed(post, "先拍照取证")
        // Five direct replies to the root; the first one's id is kept so that a nested reply can
        // answer it.
        val first = (1..5).map { seed(post, "第${it}条回复", root) }.first()
        seed(post, "接第1条", first)
        val d = detail(post)
        val rv = comments(d)
        row(rv, "第2条回复")
        // Non-comment items, the expand or collapse entry, are listed as "+".
        fun listed() = (rv.adapter as CommentAdapter).data.map { (it as? CommentListBean)?.content ?: "+" }
        fun drawn() = rv.all().filter { it is TextView && it.isShown }.joinToString("|") { (it as TextView).text }
        // Three replies show under the root, the nested one right after the reply it answers, and
        // the rest fold behind "+".
        val folded = listOf("先拍照取证", "第1条回复", "接第1条", "第2条回复", "+")
        assertEquals(folded, listed())
        // a reply to a reply names whom it answers
        assertEquals("用户4003: 接第1条", row(rv, "接第1条").findViewById<TextView>(R.id.tvContent).text.toString())
        // 1 root + 5 replies + 1 nested reply = 7.
        assertTrue(d.texts().contains("评论 7"))
        AppRobot.tap(d.shown(R.id.tvExpand).first())
        // Expanding appends the other three replies; a "+" entry stays last, now the collapse
        // entry, and the expand button is gone.
        assertEquals(folded.dropLast(1) + listOf("第3条回复", "第4条回复", "第5条回复", "+"), listed())
        row(rv, "第5条回复")
        assertTrue(d.shown(R.id.tvExpand).isEmpty())
        AppRobot.screenshot(d, "community_comment_replies")
        AppRobot.tap(d.shown(R.id.tvCollapse).first())
        AppRobot.settle()
        assertEquals(folded, listed())
        // After collapsing, the folded replies are no longer drawn, while the second reply and the
        // expand button are.
        assertFalse(drawn().contains("第3条回复") || drawn().contains("第5条回复"))
        assertTrue(drawn().contains("第2条回复") && d.shown(R.id.tvExpand).isNotEmpty())
    }

    @Test
    fun aPostDeletedOnTheServerLeavesTheListWhileADeletedCommentOnlyRefusesTheReply() {
        AppRobot.login("13970004004")
        val post = publish("邻居装修噪音")
        val gone = seed(post, "我先说两句")
        openMainTab(1).use {
            val a = AppRobot.topActivity()
            AppRobot.tap(row(a.list(), "邻居装修噪音"))
            val d = nextActivity()
            val rv = comments(d)
            row(rv, "我先说两句")
            // The comment is deleted on the server only after it is shown, so the screen still
            // offers the reply.
            AppRobot.serverList("comments").first { it["id"].asString == gone }.addProperty("_deleted", true)
            AppRobot.tap(row(rv, "我先说两句").findViewById(R.id.reply))
            send("同意")
            AppRobot.waitUntil { ShadowToast.getTextOfLatestToast() == "评论已删除" }
            // A deleted comment only refuses the reply; the detail screen stays open.
            assertFalse(d.isFinishing)
            // the post itself is gone (code 10001): its screen closes and the list drops it
            AppRobot.serverList("articles").first { it["id"].asString == post }.addProperty("_deleted", true)
            AppRobot.tap(d.shown(R.id.comment).first())
            send("还在吗")
            AppRobot.waitUntil { d.isFinishing }
            AppRobot.settle()
            // Another post is still listed, while the deleted one is gone from the list.
            row(a.list(), "被拖欠工资怎么办")
            assertFalse(a.texts().contains("邻居装修噪音"))
        }
    }

    @Test
    fun commentsComeTwentyAPageAndTheLastPageEndsLoading() {
        AppRobot.login("13970004005")
        val post = publish("公司不交社保")
        (1..25).forEach { seed(post, "第${it}楼") }
        val d = detail(post)
        val adapter = comments(d).adapter as CommentAdapter
        AppRobot.waitUntil { adapter.data.size == 20 }
        assertTrue(d.texts().contains("评论 25"))
        val refresh = d.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        AppRobot.waitUntil { adapter.data.size == 25 }
        AppRobot.pass(500)
        // All 25 ids differ, so the second page adds no duplicates.
        assertEquals(25, adapter.data.map { (it as CommentListBean).id }.distinct().size)
        assertEquals(1, adapter.footerLayoutCount)
        // After the last page, load-more returns false, so no further page is requested.
        assertFalse(refresh.autoLoadMore())
    }
}
