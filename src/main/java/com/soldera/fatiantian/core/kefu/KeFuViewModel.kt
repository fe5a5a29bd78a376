/*
 * Backs the customer-service chat and call screen by running network lookups in coroutines and
 * publishing results through LiveData fields. getKeFuID fills the chat id, sessionId and the
 * plugin's in-queue flag. getCallInfo then resolves the agent user id and a room id, which
 * bindCallAndSessionId and bindCallAndConsume attach to the session or to a consumption.
 * getConsumeDetail loads the cost that doConsume later subtracts from the locally stored points.
 * sessionId is shared state: several calls fill it only when it is still empty.
 */
package com.soldera.fatiantian.core.kefu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.ConsumeDetailBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import com.soldera.fatiantian.ext.setDefault
import com.tencent.qcloud.tuikit.deskcustomerserviceplugin.TUICustomerServicePluginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeFuViewModel : BaseViewModel() {
    val kefuChatIdResult = MutableLiveData<String>()
    val timLeaveQueue = MutableLiveData<Boolean>()
    val strRoomId = MutableLiveData<String>()
    var keFuUserId: String? = ""
    val consumeDetailBean = MutableLiveData<ConsumeDetailBean>()
    var consumeType = ""
    var consumeId = ""
    val doConsumeResult = MutableLiveData<Boolean>()
    /**
     * Filled by getKeFuID, timLeaveQueue or getCallInfo, and sent as is by
     * customerSetProblemStatus, which may send an empty string.
     */
    var sessionId = ""

    /**
     * 获取客服ID
     */
    fun getKeFuID(flag: Boolean) {
        launch {
            isShowLoading().postValue(true)
            // For example, getKeFuID(true) requests state "1", and getKeFuID(false) requests state
            // "2".
            val state = if (flag) "1" else "2"
            // Only state "1" caches the returned id under "common_ke_id". It is set (not posted)
            // because the session and queue lookups below read it at once.
            async { GetKeFuIdScope(this@KeFuViewModel, state).run { invoke() } }.awaitEx()?.value?.let {
                withContext(Dispatchers.Main) { kefuChatIdResult.value = it }
                if (state == "1") SpHelper.encode("common_ke_id", it)
            }
            // Each async is awaited before the next starts, so the id, session and queue lookups
            // run one after another rather than in parallel.
            async { GetKeFuIdActiveSessionScope(this@KeFuViewModel).run { invoke() } }.awaitEx()?.value?.let {
                sessionId = it
            }
            // The queue lookup alone uses GetKeFuIdErrorHandler, and its Boolean is passed
            // straight into the plugin's queue state.
            async { GetKeFuIdQueueScope(this@KeFuViewModel).run { invoke() } }.awaitEx(GetKeFuIdErrorHandler)?.value?.let {
                setQueueFlag(it)
            }
            isShowLoading().postValue(false)
        }
    }

    fun toCustomerService(type: Boolean) {
        launch {
            queueForCustomerService(this, type)
        }
    }

    private fun setQueueFlag(flag: Boolean) {
        // The chat id comes from kefuChatIdResult, so the plugin gets null here if no id has been
        // delivered yet.
        TUICustomerServicePluginService.getInstance().setInQueue(kefuChatIdResult.value, flag)
    }

    // Set by queueForCustomerService; its JVM setter is renamed so it does not clash with setQueueFlag.
    var queueFlag = false
        @JvmName("putQueueFlag") set(flag) {
            field = flag
            setQueueFlag(flag)
        }

    fun timLeaveQueue() {
        launch {
            isShowLoading().postValue(true)
            // The session id is fetched only when it is still missing, so an id cached by
            // getKeFuID is reused.
            if (sessionId.isNullOrEmpty()) {
                async { TimLeaveQueueScope(this@KeFuViewModel).run { invoke() } }.awaitEx()?.value?.let {
                    sessionId = it
                }
            }
            val request = mutableMapOf<String, String>()
            request["sessionId"] = sessionId.setDefault("")
            async { timLeaveQueueRequest(request) }.awaitEx()?.let {
                // Only code 200 clears the plugin's queue flag and notifies observers; any other
                // outcome leaves both unchanged.
                if (it.code == 200) {
                    setQueueFlag(false)
                    timLeaveQueue.postValue(true)
                }
            }
            isShowLoading().postValue(false)
        }
    }

    fun getCallInfo() {
        launch {
            isShowLoading().postValue(true)
            if (sessionId.isNullOrEmpty()) {
                async { newestSessionIdCall() }.awaitEx()?.value?.let {
                    sessionId = it
                }
            }
            // This is reassigned on every call, so a failed lookup replaces an earlier agent id
            // with null.
            keFuUserId = async { sessionAgentInfoCall() }.awaitEx()?.value?.agentImUserId
            LogUtils.eTag("getCallInfo", "keFuUserId:${keFuUserId.setDefault("")}")
            // If either id is missing, no room id is generated and strRoomId keeps its old value.
            if (sessionId.isNullOrEmpty()) {
                isShowLoading().postValue(false)
                return@launch
            }
            if (keFuUserId.isNullOrEmpty()) {
                isShowLoading().postValue(false)
                return@launch
            }
            async { generateRoomIdCall() }.awaitEx()?.value.let {
                LogUtils.eTag("getCallInfo", "strRoomId:$it")
                strRoomId.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }

    fun bindCallAndSessionId() {
        launch {
            val map = mutableMapOf<String, Any>()
            map["sessionId"] = sessionId.setDefault("")
            // The room id list holds a single entry taken from strRoomId, so this call is useful
            // only after getCallInfo has posted a room id.
            map["roomIds"] = listOf(strRoomId.value.setDefault(""))
            async { executeBindCallAndSessionId(this, map) }.awaitEx()?.value
            LogUtils.eTag("getCallInfo", "bindCallAndSessionId")
        }
    }

    fun getConsumeDetail(code: String) {
        launch {
            async { consumeDetailCall(code) }.awaitEx()?.value.let {
                consumeDetailBean.postValue(it)
            }
        }
    }

    fun doConsume() {
        launch {
            // With no consumeId, the consumption counts as successful without any request, and
            // local points are still deducted.
            if (consumeId.isNullOrEmpty()) {
                doConsumeResult.postValue(true)
                dealMyPoint()
                return@launch
            }

            // Type "1" consumes points; any other type consumes a privilege card.
            if (consumeType != "1") {
                // A failed request posts false through the error lambda, while a response other
                // than 200 posts nothing.
                async { executeRetrofit { cardConsumeRequest() } }.awaitEx({ doConsumeResult.postValue(false) }, true)?.let {
                    if (it.code == 200) {
                        doConsumeResult.postValue(true)
                        dealMyPoint()
                    }
                }
            } else {
                async { executeDoConsume(this) }.awaitEx(
                    { doConsumeResult.postValue(false) },
                    true
                )?.let {
                    if (it.code == 200) {
                        doConsumeResult.postValue(true)
                        dealMyPoint()
                    }
                }
            }
        }
    }

    /**
     * 扣除本地积分
     */
    private fun dealMyPoint() {
        viewModelScope.launch {
            // For example, a stored "120" with detail points "30" is saved as "90". Nothing is
            // deducted when no consume detail has loaded.
            val myIntegral = SpHelper.decodeString("my_jf_number").setDefault("0")
            val consumeInt = consumeDetailBean.value?.points?.setDefault("0")
            if (null != consumeInt) {
                if (0 < myIntegral.length) {
                    SpHelper.encode("my_jf_number", (myIntegral.toInt() - consumeInt.toInt()).toString())
                }
            }
        }
    }

    fun bindCallAndConsume(roomId: String) {
        launch {
            // Without a consumeId the binding request is skipped entirely.
            if (!consumeId.isNullOrEmpty()) {
                val map = mutableMapOf<String, String>()
                map["id"] = consumeId
                map["roomId"] = roomId
                map["type"] = consumeType
                async { executeBindCallAndConsume(this, map) }.awaitEx()
            }
        }
    }

    /**
     * 设置当前客服会话问题状态
     */
    fun customerSetProblemStatus(resolved: Boolean, satisfied: Boolean) {
        launch {
            isShowLoading().postValue(true)
            val map = mutableMapOf<String, Any>()
            map["sessionId"] = sessionId
            map["resolved"] = resolved
            map["satisfied"] = satisfied
            async { executeCustomerSetProblemStatus(this, map) }.awaitEx()
            isShowLoading().postValue(false)
        }
    }
}
