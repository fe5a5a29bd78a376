/*
 * Robolectric tests of the comment and like/collect notices a user gets when another user reacts
 * to their posts and comments. Each test builds its data through the app's API client: it logs in
 * as the author to post, switches login to another user to comment, like or collect, then logs
 * back in as the author. The message centre header shows the unread counts for both kinds. Opening
 * a notice marks it read, which the header count then reflects on return. Each row opens the post
 * or course it refers to, with the comment id passed along.
 */
package com.soldera.fatiantian.home

import android.view.View
import com.soldera.common.net.ApiService
import com.soldera.base.net.NetConfig
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.core.community.topic.TopicDetailActivity
import com.soldera.fatiantian.core.message.CommentMsgActivity
import com.soldera.fatiantian.core.message.MessageActivity
import com.soldera.fatiantian.core.message.PraiseAndCollectMsgActivity
import com.soldera.fatiantian.core.message.adapter.CommentMsgAdapter
import com.soldera.fatiantian.core.message.adapter.PraiseAndCollectMsgAdapter
import com.soldera.fatiantian.core.school.detail.CourseDetailsActivity
import com.soldera.fatiantian.databinding.HeaderMessageBinding
import com.soldera.fatiantian.home.HomeRobot.back
import com.soldera.fatiantian.home.HomeRobot.tapRow
import com.soldera.fatiantian.home.HomeRobot.texts
import com.soldera.fatiantian.home.HomeRobot.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Comments, likes and collects by another user reach me in the message centre and open what they were about. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class NotificationTest {
    /**
     * A getter, so each use creates a service through NetConfig, after whatever login is current
     * at that moment.
     */
    private val api get() = NetConfig.create(ApiService::class.java)

    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = HomeRobot.closeAll()

    /** Logs in as [phone] and posts through the app's client; returns the post's id. */
    private fun post(phone: String, text: String): String {
        AppRobot.login(phone)
        // The publish call's value is the new post's id, turned into a string for later requests.
        return runBlocking { api.publishArticle(mapOf<String, Any>("title" to text, "content" to "$text 的正文")).value.toString() }
    }

    /**
     * Sends a comment as the current user and returns its id; "1" is used for posts and "2" for
     * course "c1", and a non-empty reviewId makes it a reply to that comment.
     */
    private fun comment(id: String, text: String, source: String = "1", reviewId: String = "") =
        runBlocking { api.sendComment(mapOf<String, String>("articleId" to id, "content" to text, "sourceType" to source, "reviewId" to reviewId)).value!!.id!! }

    /**
     * The counts live in the adapter's header layout, whose first child is bound as a
     * HeaderMessageBinding.
     */
    private fun header(m: MessageActivity): HeaderMessageBinding =
        HeaderMessageBinding.bind((m.mBinding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayout!!.getChildAt(0))

    @Test
    fun commentsOnMyPostAndCourseCommentPageAndOpenWhatTheyAreAbout() {
        val me = "13960065001"
        val postId = post(me, "邻居噪音怎么办")
        // My own comment on the course, which the other user answers below.
        val myCourseComment = comment("c1", "讲得清楚", source = "2")
        AppRobot.login("13960065002")
        // Twenty comments on my post plus the one reply gives the 21 unread shown in the header.
        repeat(20) { comment(postId, "建议先协商 $it") }
        comment("c1", "同意你的看法", source = "2", reviewId = myCourseComment)
        AppRobot.login(me)

        val m = HomeRobot.open(MessageActivity::class.java)
        val h = header(m)
        AppRobot.waitUntil { h.commentCount.text.toString() == "21" && h.commentCount.visibility == View.VISIBLE }
        tap(h.commentLayout)
        val c = waitFor<CommentMsgActivity>()
        val adapter = c.mBinding.recyclerView.adapter as CommentMsgAdapter
        // The first page holds 20 rows and has no end footer while more remain.
        AppRobot.waitUntil { adapter.data.size == 20 } // first page
        AppRobot.screenshot(c, "notify_comments")
        assertTrue(c.texts().containsAll(listOf("同意你的看法", "讲得清楚", " 评论你")))
        assertEquals(0, adapter.footerLayoutCount)
        // Loading more brings the 21st row; only when the list is exhausted does the end footer
        // appear.
        c.mBinding.refreshLayout.autoLoadMore(); AppRobot.waitUntil { adapter.data.size == 21 } // the last page ends the list
        AppRobot.waitUntil { adapter.footerLayoutCount == 1 }

        // The reply was sent last and sits in row 0; it opens the course with my comment's id,
        // checked on the drained intent rather than a started activity.
        tapRow(c.mBinding.recyclerView, 0) // the reply under my course comment opens the course
        val course = HomeRobot.started().single()
        assertEquals(CourseDetailsActivity::class.java.name, course.component!!.className)
        assertEquals("c1" to myCourseComment, course.getStringExtra("id") to course.getStringExtra("commentId"))

        tapRow(c.mBinding.recyclerView, 1) // a comment on my post opens the post
        val topic = waitFor<TopicDetailActivity>()
        assertEquals(postId, topic.intent.getStringExtra("id"))
        // The post opens at the commented item, passing the row's myCommentId.
        assertEquals(adapter.data[1].myCommentId, topic.intent.getStringExtra("commentId"))
        AppRobot.waitUntil { topic.texts().any { it.contains("邻居噪音怎么办") } }
        assertTrue(adapter.data.take(2).all { it.isRead })
        back(topic); back(c)
        // Only the two opened rows were marked read, so the count falls from 21 to 19.
        AppRobot.waitUntil { h.commentCount.text.toString() == "19" } // only the two opened ones were read
    }

    @Test
    fun likesAndCollectsAreMarkedReadAndOpenThePost() {
        AppRobot.login("13960065013") // nobody has liked anything of a new user's yet
        val empty = HomeRobot.open(PraiseAndCollectMsgActivity::class.java)
        // A user with no likes or collects gets the adapter's empty view instead of rows.
        AppRobot.waitUntil { (empty.mBinding.recyclerView.adapter as PraiseAndCollectMsgAdapter).hasEmptyView() }
        // Clears that screen and any pending intents before the second scenario starts.
        HomeRobot.closeAll()

        val me = "13960065011"
        val postId = post(me, "房东不退押金")
        val myComment = comment(postId, "补充一下细节")
        AppRobot.login("13960065012")
        // Two article actions and one like on my comment give three notices, all unread.
        runBlocking {
            api.articleAction(mapOf("id" to postId, "sourceType" to "1", "type" to "2"))
            api.articleAction(mapOf("id" to postId, "sourceType" to "1", "type" to "1"))
            api.likeOrUnlike(mapOf("id" to myComment, "sourceType" to "1"))
        }
        AppRobot.login(me)

        val m = HomeRobot.open(MessageActivity::class.java)
        val h = header(m)
        AppRobot.waitUntil { h.zanCount.text.toString() == "3" }
        tap(h.zanLayout)
        val z = waitFor<PraiseAndCollectMsgActivity>()
        val adapter = z.mBinding.recyclerView.adapter as PraiseAndCollectMsgAdapter
        AppRobot.waitUntil { adapter.data.size == 3 }
        AppRobot.screenshot(z, "notify_likes")
        assertTrue(z.texts().containsAll(listOf(" 赞了你的评论", " 收藏了你的帖子", " 赞了你的帖子", "补充一下细节")))
        // With only three rows the list already ends on the first page, so the end footer is there
        // at once.
        assertEquals(1, adapter.footerLayoutCount)

        // The like on my comment was the last action, so it is row 0.
        tapRow(z.mBinding.recyclerView, 0) // the like on my comment opens the post at that comment
        val topic = waitFor<TopicDetailActivity>()
        assertEquals(postId to myComment, topic.intent.getStringExtra("id") to topic.intent.getStringExtra("commentId"))
        assertTrue(adapter.data[0].isRead)
        back(topic); back(z)
        // One notice was opened, so the like count drops from 3 to 2.
        AppRobot.waitUntil { h.zanCount.text.toString() == "2" }
    }
}
