/*
 * Shows a floating countdown timer over one activity while the user does a task recorded by
 * TaskHelper, and reports the time spent. show looks the task up by code and starts TaskTimerView.
 * The view's step listener keeps the latest elapsed text, and its finish listener calls taskOver.
 * Both taskOver and remove send that text through TaskHelper.updateTask and hide the floating
 * view.
 */
package com.soldera.fatiantian.utils.task

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.net.NetConfig
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.ApiService
import com.soldera.fatiantian.view.TaskTimerView
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import kotlin.LazyThreadSafetyMode

class TaskManager constructor(val context: AppCompatActivity) {
    val apiService: ApiService by lazy { NetConfig.create(ApiService::class.java) }

    /**
     * Set only when show found a recorded task; it gates the report in taskOver.
     */
    private var isShowView: Boolean = false
    private var codeKey: String = ""
    /**
     * Latest text from the timer's step listener, sent as the seconds value.
     */
    private var overTimeStr: String = ""

    private lateinit var taskTimerView: TaskTimerView
    /**
     * Built without locking on first access, after init has created taskTimerView; placed 160 px
     * from the right and 600 px from the bottom, giving x = 920 on a 1080-wide screen.
     */
    private val activityFx: IFxScopeControl by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper
            .Builder()
            .setLayoutView(taskTimerView)
            .setX(ScreenUtils.getScreenWidth() - 160f)
            .setY(ScreenUtils.getScreenHeight() - 600f)
            .setDisplayMode(FxDisplayMode.DisplayOnly)
            .build().toControl(context)
    }

    init {
        taskTimerView = TaskTimerView(context)
        // The cast relies on the view's context being the AppCompatActivity passed in.
        taskTimerView.setLifecycleOwner(taskTimerView.context as AppCompatActivity)
        taskTimerView.mListener = {
            taskOver()
        }

        taskTimerView.mStepListener = {
            overTimeStr = it
        }
    }

    /**
     * The code is stored before the login check, so remove reports against it either way.
     */
    fun show(codeKey: String) {
        try {
            this.codeKey = codeKey
            if (!UserInfoManager.isLogin()) {
                return
            }

            if (TaskHelper.isHaveTask(codeKey)) {
                isShowView = true
                val task = TaskHelper.getTask(codeKey)
                task?.let {
                    val total = it.total
                    // Unit 1 treats total as seconds and unit 2 as minutes, so total 5 with unit 2
                    // starts a 300-second countdown; other units show nothing.
                    if (it.unit == 1) {
                        activityFx.show()
                        taskTimerView.setUnit(it.unit)
                        taskTimerView.start(total)
                    } else if (it.unit == 2) {
                        activityFx.show()
                        taskTimerView.setUnit(it.unit)
                        taskTimerView.start(total * 60)
                    }
                }
            } else {
                // Without a recorded task, the timer starts with its default argument and the
                // floating view stays hidden.
                taskTimerView.start()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun remove() {
        try {
            // Passes false, so leaving early sends the time but never shows the reward dialog.
            TaskHelper.updateTask(codeKey, overTimeStr, false)

            if (activityFx.isShow()) {
                taskTimerView.stop()
                activityFx.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun taskOver() {
        try {

            // Only a timer started for a recorded task reports when it finishes.
            if (isShowView) {
                TaskHelper.updateTask(codeKey, overTimeStr, isShowView)
            }

            if (activityFx.isShow()) {
                taskTimerView.stop()
                activityFx.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
