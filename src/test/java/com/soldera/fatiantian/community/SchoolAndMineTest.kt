package com.soldera.fatiantian.community

import com.soldera.fatiantian.AppRobot
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SchoolAndMineTest {
    @Before fun setUp() = AppRobot.freshInstall()

    @Test
    fun lawSchoolListsCoursesAndOpensOne() {
        AppRobot.login("13970000101")
        openMainTab(2).use {
            val a = AppRobot.topActivity()
            row(a.list(), "租房合同的坑")
            AppRobot.screenshot(a, "job7_school")
            AppRobot.tap(row(a.list(), "劳动合同必知五件事"))
            val d = nextActivity()
            AppRobot.waitUntil { d.texts().contains("劳动合同必知五件事") }
            AppRobot.pass(500)
            AppRobot.screenshot(d, "job7_course")
            println("COURSE: " + d.texts())
        }
    }

    @Test
    fun collectionsSelectAllAndUncollect() {
        AppRobot.login("13970000102")
        val vm = com.soldera.fatiantian.core.community.viewmodel.CommunityActionViewModel()
        vm.articleAction("a1", "1"); vm.articleAction("a2", "1")
        AppRobot.settle()
        openMainTab(3).use {
            val m = AppRobot.topActivity()
            AppRobot.waitUntil { (m.shown(com.soldera.fatiantian.R.id.collect_text).first() as android.widget.TextView).text == "2" }
            AppRobot.tap(m.shown(com.soldera.fatiantian.R.id.collect_text).first())
            val c = nextActivity()
            row(c.list(), "押金不退可以起诉吗")
            row(c.list(), "被拖欠工资怎么办")
            // nothing marked: refused with a toast
            AppRobot.tap(c.window.decorView.all().first { it is android.widget.TextView && it.text == "取消收藏" && it.onScreen() })
            AppRobot.tap(c.shown(com.soldera.fatiantian.R.id.tvBottomRight).first())
            org.junit.Assert.assertEquals("请选择要取消收藏的文章", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            AppRobot.tap(c.shown(com.soldera.fatiantian.R.id.selectAll).first())
            AppRobot.screenshot(c, "job7_collect_edit")
            AppRobot.tap(c.shown(com.soldera.fatiantian.R.id.tvBottomRight).first())
            AppRobot.tap(dialogView().all().first { it.id == com.soldera.fatiantian.R.id.tvBottomRight })
            AppRobot.waitUntil { c.list().adapter!!.itemCount == 0 || !c.texts().contains("被拖欠工资怎么办") }
            println("COLLECT: " + c.texts())
        }
    }
}
