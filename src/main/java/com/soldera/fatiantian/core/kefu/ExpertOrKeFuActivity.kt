/*
 * Runs a one-to-one chat screen that links the user either to an AI customer-service desk or to an
 * expert, chosen by the "IS_KF" extra. loadData asks KeFuViewModel for a chat account id; when
 * kefuChatIdResult delivers it, chat info is built from the intent and a DeskTUIC2CChatFragment is
 * placed into empty_view. Quick-message buttons registered with TencentAiDeskCustomer request
 * human service or, in expert mode, an audio or video connection. A connection request runs
 * through these steps: consume detail lookup, an optional exchange dialog, consumption, call info,
 * and then AIDeskHelper.call. The call observer, message-sent listener and simple message listener
 * are registered in initListener and initObserve and removed in onDestroy, and they share
 * viewModel state such as kefuChatIdResult, consumeId and sessionId.
 */
package com.soldera.fatiantian.core.kefu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.HintDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.TimCustomMsgBean
import com.soldera.fatiantian.core.kefu.dialog.ExpertConnectDialog
import com.soldera.fatiantian.core.kefu.dialog.InvalidCallDialog
import com.soldera.fatiantian.core.kefu.dialog.KeFuAppraiseDialog
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardViewModel
import com.soldera.fatiantian.databinding.ActivityDeskChatLayoutBinding
import com.soldera.fatiantian.ext.setDefault
import com.soldera.fatiantian.utils.task.TaskHelper
import com.hjq.shape.drawable.ShapeGradientOrientation
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.qcloud.deskcore.TUICore
import com.tencent.qcloud.deskcore.interfaces.ITUINotification
import com.tencent.qcloud.tuikit.deskchat.bean.C2CChatInfo
import com.tencent.qcloud.tuikit.deskchat.bean.ChatInfo
import com.tencent.qcloud.tuikit.deskchat.bean.DraftInfo
import com.tencent.qcloud.tuikit.deskchat.bean.GroupChatInfo
import com.tencent.qcloud.tuikit.deskchat.classicui.page.DeskTUIC2CChatFragment
import com.tencent.qcloud.tuikit.deskchat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.deskchat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.deskcustomerserviceplugin.TUICustomerServicePluginService
import com.tencent.qcloud.tuikit.deskcustomerserviceplugin.config.TUICustomerServiceConfig
import com.tencentcloud.tencentcloudcustomer.Model.TencentAiDeskCustomerQuickMessageInfo
import com.tencentcloud.tencentcloudcustomer.TencentAiDeskCustomer
import java.util.LinkedList

class ExpertOrKeFuActivity : CommonActivity<ActivityDeskChatLayoutBinding>() {

    /**
     * Read once in initView and never changed afterwards; true selects customer-service mode, and
     * false also makes message sends count toward the "chatExpert" task in notifyListener.
     */
    private var isKf = false
    private var chatFragment: DeskTUIC2CChatFragment? = null
    /**
     * Counts send-success events seen by notifyListener; the task update fires only when the count
     * equals exactly 2, so at most once per activity instance.
     */
    private var isSendMsgCount = 0
    /**
     * Records the media type last requested, read when strRoomId arrives to pick Video or Audio
     * for AIDeskHelper.call.
     */
    private var isVideoCall = false
    private val viewModelPc: PrivilegeCardViewModel by viewModels()
    val viewModel: KeFuViewModel by viewModels()
    /**
     * Set by the audio or video quick-message tap and matched in the consumeDetailBean observer;
     * while it is empty, neither branch there runs.
     */
    private var clickCode = ""
    override fun initView() {
        isKf = intent.getBooleanExtra("IS_KF", false)
        // Hides the plugin's own human-service entry; the quick message built below offers that
        // request instead.
        TencentAiDeskCustomer.getInstance().isShowHumanService = false

        var quickMessageInfo = TencentAiDeskCustomerQuickMessageInfo()
        quickMessageInfo.setContent("人工客服")
        quickMessageInfo.autoSendMessageUseContent = false
        // Sends the human-service text only when the account is neither queued nor already
        // connected (isInSet); sending it raises a send-success event that notifyListener turns
        // into toCustomerService. Otherwise a toast reports whichever state applies.
        quickMessageInfo.setOnItemClickListener { chatView, index, data ->
            if (!TUICustomerServicePluginService.getInstance()
                    .isInQueue(viewModel.kefuChatIdResult.value) &&
                !TUICustomerServicePluginService.getInstance()
                    .isInSet(viewModel.kefuChatIdResult.value)
            ) {
                TencentAiDeskCustomer.getInstance().sendTextMessage(viewModel.kefuChatIdResult.value, "人工客服")
            }else{
                if (TUICustomerServicePluginService.getInstance()
                   .isInSet(viewModel.kefuChatIdResult.value)) {
                    AppToast.showShortSafe("人工客服已接通...")
                } else if (TUICustomerServicePluginService.getInstance()
                        .isInQueue(viewModel.kefuChatIdResult.value)) {
                    AppToast.showShortSafe("已在排队中，请耐心等待")
                }
            }
        }
        // The list keeps insertion order, so the human-service button comes first and the expert
        // call buttons follow it.
        val quickMessageInfoList: MutableList<TencentAiDeskCustomerQuickMessageInfo> =
            LinkedList<TencentAiDeskCustomerQuickMessageInfo>()
        quickMessageInfoList.add(quickMessageInfo)

        // Customer-service mode shows only the human-service button, while expert mode also tints
        // the header gradient and appends audio and video connection buttons.
        if (isKf) {
            mBinding.titleBar.setTitleStr("智能客服")
            TencentAiDeskCustomer.getInstance().setQuickMessages(quickMessageInfoList)
        } else {
            mBinding.titleBar.setTitleStr("咨询专家")
            mBinding.topBg.shapeDrawableBuilder.setSolidGradientColors(
                Color.parseColor("#63E1AA65"), Color.parseColor("#FFFFFF")
            ).setSolidGradientOrientation(
                ShapeGradientOrientation.TOP_TO_BOTTOM
            ).intoBackground()

            var audioInfo = TencentAiDeskCustomerQuickMessageInfo()
            audioInfo.setContent("申请语音连线")
            audioInfo.autoSendMessageUseContent = false
            // The request is accepted only once a human agent is connected. The tap marks the call
            // as audio and starts the consume lookup whose result is handled in the
            // consumeDetailBean observer.
            audioInfo.setOnItemClickListener { chatView, index, data ->
                if (TUICustomerServicePluginService.getInstance()
                        .isInSet(viewModel.kefuChatIdResult.value)
                ) {
                    isVideoCall = false
                    LogUtils.e(data.content)
                    clickCode = "consumeAudio"
                    viewModel.getConsumeDetail(clickCode)
                } else {
                    AppToast.showShortSafe("请先转人工服务")
                }

            }
            var videoInfo = TencentAiDeskCustomerQuickMessageInfo()
            videoInfo.setContent("申请视频连线")
            videoInfo.autoSendMessageUseContent = false
            // Same flow as the audio button, but it marks the call as video, so the later
            // strRoomId observer places a Video call.
            videoInfo.setOnItemClickListener { chatView, index, data ->
                if (TUICustomerServicePluginService.getInstance()
                        .isInSet(viewModel.kefuChatIdResult.value)
                ) {
                    LogUtils.e(data.content)
                    isVideoCall = true
                    clickCode = "consumeVideo"
                    viewModel.getConsumeDetail(clickCode)
                } else {
                    AppToast.showShortSafe("请先转人工服务")
                }
            }
            quickMessageInfoList.addAll(listOf(audioInfo, videoInfo))
            TencentAiDeskCustomer.getInstance().setQuickMessages(quickMessageInfoList)
        }
    }

    /**
     * Registers chatId as a customer-service account before the chat view is built. If getChatInfo
     * returns null (unknown chatType or empty id), the screen closes.
     */
    private fun initChat(intent: Intent, chatId: String) {
        TUICustomerServiceConfig.getInstance().addCustomerServiceAccounts(chatId)
        var chatInfo = getChatInfo(intent, chatId)
        if (chatInfo != null) {
            initChat(chatInfo)
        } else {
            finish() // 处理 chatInfo 为 null 的情况
        }
    }

    /**
     * Only C2C chat info gets a fragment; any other type returns and leaves empty_view untouched.
     * commitAllowingStateLoss lets the replace commit even after instance state was saved.
     */
    private fun initChat(chatInfo: ChatInfo?) {
        if (chatInfo == null || chatInfo !is C2CChatInfo) {
            return
        }
        val fragment = DeskTUIC2CChatFragment()
        chatFragment = fragment
        fragment.setChatInfo(chatInfo)
        supportFragmentManager.beginTransaction()
            .replace(R.id.empty_view, chatFragment!!).commitAllowingStateLoss()
    }

    override fun initListener() {
        // 监听消息发送成功事件。
        TUICore.registerEvent(
            "eventKeyMessageEvent",
            "eventSubKeySendMessageSuccess", notifyListener
        );
        // Mirrors the back-key handling in onKeyDown: while the user is queued but not yet
        // connected, a dialog asks before leaving. Its right button leaves the queue, and the
        // screen closes once timLeaveQueue reports true.
        mBinding.titleBar.setOnCustomClickListener {
            val isInQueue = TUICustomerServicePluginService.getInstance()
                .isInQueue(viewModel.kefuChatIdResult.value)
            if (!TUICustomerServicePluginService.getInstance()
                    .isInSet(viewModel.kefuChatIdResult.value) && isInQueue
            ) {
                HintDialog(this).setTitle("提示").setContent("您已进入排队，是否退出？")
                    .setBottomBtnText("等待排队", "取消排队").setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            viewModel.timLeaveQueue()
                        }
                    }).showDialog()
            } else {
                finish()
            }
        }
    }

    override fun initObserve() {
        // The engine is obtained with the same createInstance call in onDestroy to remove this
        // observer, so both calls must use the same context.
        TUICallEngine.createInstance(Abase.getContext()).addObserver(mCallObserver)
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
        // An empty id only shows a failure toast; no chat fragment is created and the screen stays
        // open.
        viewModel.kefuChatIdResult.observe(this) {
            if (it.isNotEmpty()) {
                initChat(intent, it)
            } else {
                AppToast.showShortSafe("客服初始化失败，请退出重试")
            }
        }
        viewModel.isShowLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.consumeDetailBean.observe(this) {
            // A failed lookup posts null (its error is already shown): nothing to offer or consume.
            var timePrice = (it ?: return@observe).points?.setDefault("0")
            // Example: clickCode "consumeAudio" with id "12" opens showExchangeDialog("AUDIO",
            // timePrice, "12"), while id "0" or empty skips the dialog and consumes at once with
            // consumeType "1" and that id.
            when (clickCode) {
                "consumeAudio" -> {//语音
                    isVideoCall = false
                    if (it.id != "0" && !it.id.isNullOrEmpty()) {
                        showExchangeDialog(
                            "AUDIO",
                            timePrice,
                            it.id
                        )
                    } else {
                        viewModel.consumeType = "1"
                        viewModel.consumeId = it.id
                        viewModel.doConsume()
                    }
                }

                "consumeVideo" -> {//视频
                    isVideoCall = true
                    if (it.id != "0" && !it.id.isNullOrEmpty()) {
                        showExchangeDialog(
                            "VIDEO",
                            timePrice,
                            it.id
                        )
                    } else {
                        viewModel.consumeType = "1"
                        viewModel.consumeId = it.id
                        viewModel.doConsume()
                    }


                }
            }
        }
        // Only a successful consumption moves on to fetching call info, whose room id drives the
        // strRoomId observer below.
        viewModel.doConsumeResult.observe(this) {
            if (it) {
                viewModel.getCallInfo()
            }
        }
        // A call is placed only when both the room id and keFuUserId are non-empty; isVideoCall,
        // set by the last button tapped, picks the media type.
        viewModel.strRoomId.observe(this) {
            if (it != null && it.isNotEmpty() && viewModel.keFuUserId != null && viewModel.keFuUserId!!.isNotEmpty()) {
                if (isVideoCall) {
                    AIDeskHelper.call(
                        viewModel.keFuUserId, it, TUICallDefine.MediaType.Video
                    )
                } else {
                    AIDeskHelper.call(
                        viewModel.keFuUserId, it, TUICallDefine.MediaType.Audio
                    )
                }
            }
        }
        // True means the queue was left, either from the title-bar dialog or from the back-key
        // dialog.
        viewModel.timLeaveQueue.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Starts the whole chain: the id obtained here feeds the kefuChatIdResult observer, which
     * builds the chat.
     */
    override fun loadData() {
        viewModel.getKeFuID(isKf)
    }

    /**
     * chatType 1 maps to C2C and 2 maps to group; any other value, including the default 0 when
     * the extra is absent, returns null. startActivity always passes 1.
     */
    private fun getChatInfo(intent: Intent, chatId: String): ChatInfo? {
        val chatType = intent.getIntExtra("chatType", 0)
        val itemType: ChatInfo
        when (chatType) {
            1 -> {
                itemType = C2CChatInfo()
            }

            2 -> {
                itemType = GroupChatInfo()
            }

            else -> {
                return null
            }
        }
        itemType.type = chatType
        itemType.id = chatId
        itemType.chatName = intent.getStringExtra("chatName")
        val draft = DraftInfo()
        draft.draftText = intent.getStringExtra("draftText")
        draft.draftTime = intent.getLongExtra("draftTime", 0)
        itemType.setDraft(draft)
        itemType.isTopChat = intent.getBooleanExtra("isTopChat", false)
        // A missing extra gives null, which is handed to buildMessage as is.
        itemType.locateMessage =
            ChatMessageBuilder.buildMessage(intent.getSerializableExtra("locateMessage") as V2TIMMessage?)
        @Suppress("UNCHECKED_CAST")
        itemType.atInfoList = intent.getSerializableExtra("atInfoList") as MutableList<V2TIMGroupAtInfo>?
        itemType.faceUrl = intent.getStringExtra("faceUrl")
        itemType.isEnableAudioCall = intent.getBooleanExtra("enableAudioCall", true)
        itemType.isEnableVideoCall = intent.getBooleanExtra("enableVideoCall", true)
        itemType.isEnableRoom = intent.getBooleanExtra("enableRoom", true)
        if (chatType == 2) {
            val groupInfo = itemType as GroupChatInfo
            groupInfo.groupName = intent.getStringExtra("groupName")
            groupInfo.groupType = intent.getStringExtra("groupType")
            groupInfo.notice = intent.getStringExtra("notice")
        }

        // Checked after all fields are filled, so an empty chatId still yields null and initChat
        // closes the screen.
        if (TextUtils.isEmpty(itemType.id)) {
            return null
        }

        return itemType
    }

    /**
     * The exchange dialog receives the price, the detail id, the media code and the privilege card
     * view model. Choosing an option stores its type and selected id (null becomes empty) on the
     * viewModel, and a confirmation dialog then runs doConsume only on its right button.
     */
    private fun showExchangeDialog(code: String, point: String?, id: String?) {
        ExpertConnectDialog(this, point, id, code, viewModelPc).setClickListener(object :
            ExpertConnectDialog.OnClickListener() {
            override fun exchange(type: String, select: String?) {
                viewModel.consumeType = type
                viewModel.consumeId = select.orEmpty()
                HintDialog(this@ExpertOrKeFuActivity).setTitle("确认与专家连线")
                    .setContent("成功消耗后，不支持撤销。若中途意外退出APP，平台将于第二天凌晨返回积分或权益卡至您的账户。").setBottomBtnText("我再想想", "立即拨打")
                    .setBottomColor("#FF7809")
                    .setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            viewModel.doConsume()
                        }
                    }).showDialog()
            }
        }).showDialog()
    }

    /**
     * Both answers go to customerSetProblemStatus; the dialog is only offered when a session id
     * exists.
     */
    private fun showAppraiseDialog() {
        KeFuAppraiseDialog(this).setClickListener(object : KeFuAppraiseDialog.OnClickListener() {
            override fun exchange(resolved: Boolean, satisfied: Boolean) {
                viewModel.customerSetProblemStatus(resolved, satisfied)
            }
        }).showDialog()
    }

    companion object {
        /**
         * A null context makes this a no-op. chatType 1 makes getChatInfo build C2C chat info.
         */
        fun startActivity(context: Context?, isKF: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, ExpertOrKeFuActivity::class.java)
            intent.putExtra("chatType", 1);
            intent.putExtra("IS_KF", isKF)
            context?.startActivity(intent)
        }
    }

    /**
     * The back key is consumed (returns true) only while the user is queued and not yet connected,
     * so the activity stays open behind the dialog; every other key and case falls through to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val isInQueue = TUICustomerServicePluginService.getInstance()
                .isInQueue(viewModel.kefuChatIdResult.value)
            if (!TUICustomerServicePluginService.getInstance()
                    .isInSet(viewModel.kefuChatIdResult.value) && isInQueue
            ) {
                HintDialog(this).setTitle("提示").setContent("您已进入排队，是否退出？")
                    .setBottomBtnText("等待排队", "取消排队").setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            viewModel.timLeaveQueue()
                        }
                    }).showDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unregisters everything added in initListener and initObserve. The try block ensures that a
     * failure in any removal still reaches super.onDestroy.
     */
    override fun onDestroy() {
        try {
            TUICore.unRegisterEvent(
                "eventKeyMessageEvent",
                "eventSubKeySendMessageSuccess", notifyListener
            )
            TUICallEngine.createInstance(Abase.getContext()).removeObserver(mCallObserver)
            V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
            var c2CChatPresenter: C2CChatPresenter? = null
            // The presenter is read only if the fragment was created, since initChat may never
            // have run.
            if (chatFragment != null) c2CChatPresenter = chatFragment!!.presenter
            if (c2CChatPresenter != null) c2CChatPresenter.removeC2CChatEventListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    private val mCallObserver: TUICallObserver = object : TUICallObserver() {
        override fun onCallReceived(
            callId: String?, callerId: String?, calleeIdList: MutableList<String?>?,
            mediaType: TUICallDefine.MediaType?, info: TUICallDefine.CallObserverExtraInfo?
        ) {
            LogUtils.e("收到通话")
        }

        override fun onCallBegin(
            roomId: TUICommonDefine.RoomId?,
            callMediaType: TUICallDefine.MediaType?,
            callRole: TUICallDefine.Role?
        ) {
            LogUtils.e("通话开始")
            // Session and consumption binding happen only for a non-empty room id, so a call that
            // begins without one is not linked to the session or the payment.
            if (roomId?.strRoomId != null && roomId.strRoomId!!.isNotEmpty()) {
                viewModel.bindCallAndSessionId() //绑定通话和session
                viewModel.bindCallAndConsume(roomId.strRoomId.setDefault(""))//绑定通话和支付
            }
        }

        override fun onCallEnd(
            callId: String?,
            mediaType: TUICallDefine.MediaType?,
            reason: TUICallDefine.CallEndReason?,
            userId: String?,
            totalTime: Long,
            info: TUICallDefine.CallObserverExtraInfo?
        ) {
            LogUtils.e("通话结束-----$totalTime")
            // totalTime is compared with 180 (the nearby comment treats it as seconds). For
            // example, 120 with consumeId "5" shows InvalidCallDialog; 180 does too, because the
            // test is inclusive; 200, or an empty consumeId, shows nothing.
            if (totalTime <= 180) {//通话不足3分钟
                if (viewModel.consumeId!=null&&viewModel.consumeId!!.isNotEmpty()){
                    InvalidCallDialog(this@ExpertOrKeFuActivity).showDialog()
                }
            }
        }

        override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo?>?) {
            LogUtils.e("网络状态改变")
        }

        override fun onUserLineBusy(userId: String?) {
            super.onUserLineBusy(userId)
            LogUtils.e("onUserLineBusy")
        }

        override fun onUserNoResponse(userId: String?) {
            super.onUserNoResponse(userId)
            LogUtils.e("onUserNoResponse")
        }

        override fun onUserReject(userId: String?) {
            super.onUserReject(userId)
            LogUtils.e("onUserReject")
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            LogUtils.e("onUserSigExpired")
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            LogUtils.e("onKickedOffline")
        }
    }

    /**
     * Runs on every send-success event. Each send raises the counter, and in expert mode the
     * second send updates the "chatExpert" task with "1". If the sent text equals the
     * human-service text and the account is neither queued nor connected, it asks the viewModel to
     * transfer to a human agent; a missing or non-message param fails the cast and is caught.
     */
    private val notifyListener =
        ITUINotification { subComponent, id, param ->
            isSendMsgCount += 1
            if (!isKf && 2 == isSendMsgCount) {
                TaskHelper.updateTask("chatExpert", "1")
            }
            try {
                val message =
                    param["v2TIMMessage"] as V2TIMMessage
                val textElem = message.textElem
                if (textElem != null) {
                    val text = textElem.text
                    if (text != null && text == "人工客服" && !TUICustomerServicePluginService.getInstance()
                            .isInQueue(viewModel.kefuChatIdResult.value) && !TUICustomerServicePluginService.getInstance()
                            .isInSet(viewModel.kefuChatIdResult.value)
                    ) {
                        viewModel.toCustomerService(isKf)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private val v2TIMSimpleMsgListener: V2TIMSimpleMsgListener =
        object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CCustomMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                customData: ByteArray?
            ) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)
                // Only custom messages from the current customer-service account are handled. The
                // bytes are decoded with the platform default charset and parsed as JSON, and src
                // "9" opens the appraisal dialog only when a session id is set.
                if (sender?.userID == viewModel.kefuChatIdResult.value && customData != null) {
                    val customMessage = String(customData)
                    LogUtils.e("onRecvC2CTextMessage: $customMessage")
                    val bean = GsonUtils.fromJson(customMessage, TimCustomMsgBean::class.java)
                    if (bean.src == "9"){
                        if (viewModel.sessionId!=null&&viewModel.sessionId!!.isNotEmpty()){
                            showAppraiseDialog()
                        }
                    }
                }
            }

            // Plain text messages are only logged; the chat fragment is what shows them.
            override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
                super.onRecvC2CTextMessage(msgID, sender, text)
                LogUtils.e("onRecvC2CTextMessage: $text")
            }
        }
}
