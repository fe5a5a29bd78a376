package com.soldera.fatiantian.services

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldera.fatiantian.AppRobot
import com.soldera.fatiantian.AppRobot.tap
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DisputeRecordTest {
    @Before fun setUp() = AppRobot.freshInstall()
    @After fun tearDown() = closeAll()

    @Test
    fun listsMyCasesAndOpensOneInMediationWithItsTabs() {
        AppRobot.login("13910000101")
        newCase("赵一", "钱二", "货款纠纷")
        val id = newCase("孙三", "李四", "租房押金未退")
        serverCase(id).apply {
            addProperty("caseNode", "40"); addProperty("timestampSeconds", (System.currentTimeMillis() / 1000 + 3600).toString())
        }
        val main = startApp("13910000101")
        tap(AppRobot.topActivity().v(R.id.jiuFBg))
        val list = waitFor<DisputeRecordListActivity>()
        val rv = list.v<RecyclerView>(R.id.recyclerView)
        AppRobot.waitUntil { rv.adapter!!.itemCount >= 2 }
        shot(list, "dispute_list")
        val first = rv.row(0).texts().joinToString()
        assertTrue(first, first.contains("孙三与李四") && first.contains("调解中"))
        assertTrue(rv.row(1).texts().joinToString().contains("待处理"))
        tap(rv.row(0))
        val d = waitFor<DisputeRecordDetailActivity>()
        AppRobot.pass(500)
        shot(d, "dispute_detail_mediating")
        assertEquals("调解中", d.v<TextView>(R.id.statusTv).text.toString())
        assertEquals("调解剩余时间", d.v<TextView>(R.id.timeTip).text.toString())
        assertTrue(d.texts().containsAll(listOf("案件信息", "证据材料", "文书附件")))
        main.close()
    }
}
