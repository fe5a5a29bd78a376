/*
 * Tracks tasks a user has started from a task list, sends each task code to the screen where it
 * can be done, and reports progress to the server. jumpTask records the task in a shared map keyed
 * by code. TaskManager later looks it up there to time it, then calls updateTask. updateTask posts
 * the result, may show a reward dialog on the main thread, and then drops the task from the map.
 */
package com.soldera.fatiantian.utils.task

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.net.NetConfig
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.bean.TaskBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.ApiService
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.invite.InviteWebActivity
import com.soldera.fatiantian.core.mine.task.CompleteTaskDialog
import com.soldera.fatiantian.core.web.WebHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

object TaskHelper {

    val apiService: ApiService by lazy { NetConfig.create(ApiService::class.java) }

    // 任务  code value
    private val taskMap: MutableMap<String, TaskBean> = Collections.synchronizedMap(HashMap())
    /**
     * Holds the last dialog shown so dismissCoinDialog can close it later.
     */
    private var completeTaskDialog: CompleteTaskDialog? = null

    /**
     * Returns true only for codes handled by switching a tab through LiveDataBus and closing
     * IntegralActivity, so the caller knows the task screen is gone; codes that open another
     * screen, unknown codes and finished tasks return false.
     */
    fun jumpTask(context: Context?, item: TaskBean) : Boolean{

        // Finished tasks are neither recorded nor opened.
        if (item.finish) {
            return false
        }

        // Recorded before any navigation, even for a code the when below does not match, so
        // TaskManager.show on the target screen finds it through isHaveTask.
        addTask(item)

        when (item.code) {
            "watchCourse" -> {  // 观看案件课程
                // Posts the tab index to whatever observes select_tab, then closes
                // IntegralActivity so that tab becomes visible.
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(2)
                ActivityUtils.finishActivity(IntegralActivity::class.java)
                return true
            }
            "topicDiscuss" -> {  // 发布话题讨论
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(1)
                ActivityUtils.finishActivity(IntegralActivity::class.java)
                return true
            }
            "chatExpert" -> {
                AIDeskHelper.jumpToChat(context, false)
            }
            "chatAi" -> {                           // 与 AI 聊天
                AIAnalyseActivity.startActivity(context)
            }
            "readCase" -> {                         // 阅读案件文章
                // Asks for a first-level and a second-level tab at once through a separate
                // map-valued key.
                LiveDataBus.get().with("select_tab_two", MutableMap::class.java).postValue(
                    mutableMapOf("tab" to 1, "tabTwo" to 2)
                )
                ActivityUtils.finishActivity(IntegralActivity::class.java)
                return true
            }
            "communityNews" -> {                    // 案件社区评论
                LiveDataBus.get().with("select_tab", Int::class.java).postValue(1)
                ActivityUtils.finishActivity(IntegralActivity::class.java)
                return true
            }
            "invite" -> {                            // 发送邀请
                InviteWebActivity.startActivity(context, "https://h5.app.example/#/invite-friends")

            }
            "submitDispute" -> {                    // 提交纠纷调节申请
                // Each submit code opens WebHelper with its own fixed string argument.
                WebHelper.startActivity(context, "5")

            }
            "submitArbitration" -> {                // 提交仲裁申请
               WebHelper.startActivity(context, "3")

            }
            "submitPreservation" -> {               // 律师协助证据保全
                WebHelper.startActivity(context, "2")

            }
            "submitNotarization" -> {               // 提交公证申请
                WebHelper.startActivity(context, "1")
            }
            "submitLawyerProxy" -> {               // 在线代理律师申请
               WebHelper.startActivity(context, "4")

            }
        }
        return false
    }

    private fun addTask(bean: TaskBean) {
        // A repeated code replaces the earlier bean.
        taskMap[bean.code] = bean
    }

    fun getTask(code: String?) : TaskBean? {
        return taskMap[code]
    }

    internal fun removeTask(cedeKey: String) {
        if (taskMap.containsKey(cedeKey)) {
            taskMap.remove(cedeKey)
        }
    }

    fun isHaveTask(code: String?) : Boolean {
        return taskMap.containsKey(code)
    }

    /**
     * Reports elapsed time for a task; returns at once for an empty code, as happens when
     * TaskManager.remove runs before show has set one.
     */
    fun updateTask(codeKey: String, overTimeStr: String, isShowDg: Boolean = true) {
        if (codeKey.isEmpty()) return
        // Runs on GlobalScope's default dispatcher, so the request outlives the screen that
        // started it.
        GlobalScope.launch {
            // When logged out, nothing is sent and the task stays in the map.
            if (!UserInfoManager.isLogin()) {
                return@launch
            }
            try {
                val response = apiService.taskUpdateSuspend(
                    mutableMapOf(
                        "code" to codeKey,
                        "seconds" to overTimeStr,
                    )
                )

                // The dialog appears only when the server answers 200 with value true and the
                // caller asked for it; with isShowDg false the time is still sent.
                if (response.code == 200) {
                    response.value?.let {
                        if (isShowDg && it) {
                            // withContext suspends until the dialog is shown, so removeTask below
                            // runs only after showCoinDialog has checked the map.
                            withContext(Dispatchers.Main) {
                                showCoinDialog(codeKey)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached after success, a non-200 answer or a caught exception, so the task leaves
            // the map in each of these cases.
            removeTask(codeKey)
        }
    }

    /**
     * Shows nothing if the task was already removed or no unfinished activity is on top.
     */
    internal fun showCoinDialog(codeKey: String) {
        if (isHaveTask(codeKey)) {
            val topActivity = ActivityUtils.getTopActivity() ?: return
            if (!topActivity.isFinishing) {
                completeTaskDialog = CompleteTaskDialog(topActivity)
                completeTaskDialog!!.showDialog()
            }
        }
    }

    /**
     * Clears the reference only when a dialog is actually showing.
     */
    fun dismissCoinDialog() {
        if (completeTaskDialog != null && completeTaskDialog!!.isShowing) {
            completeTaskDialog?.dismissDialog()
            completeTaskDialog = null
        }
    }
}
