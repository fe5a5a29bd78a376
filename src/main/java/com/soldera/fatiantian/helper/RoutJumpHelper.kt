/*
 * jump first drops a null context or a blank code, then resolves the code in three stages. A
 * lookup in webCodes opens a WebHelper page directly. A login check redirects to LoginActivity. A
 * when over the remaining codes starts the matching activity, shows the meeting dialog, opens chat
 * or posts a tab switch. The stage order matters: moving the login check above the lookup would
 * put the webCodes entries behind login too. Login state comes from UserInfoManager; the object
 * itself holds only the fixed webCodes map.
 */
package com.soldera.fatiantian.helper

import android.content.Context
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.const_.LiveDataBusKey
import com.soldera.fatiantian.const_.RoutJumpKey
import com.soldera.fatiantian.core.ai.AIAnalyseActivity
import com.soldera.fatiantian.core.appointment.record.AppointmentRecordActivity
import com.soldera.fatiantian.core.dispute.record.DisputeRecordListActivity
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.message.CommentMsgActivity
import com.soldera.fatiantian.core.message.MessageActivity
import com.soldera.fatiantian.core.message.PraiseAndCollectMsgActivity
import com.soldera.fatiantian.core.mine.collect.CollectActivity
import com.soldera.fatiantian.core.mine.feedback.FeedBackActivity
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.integral.IntegralStoreActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.mine.my_publish.MyPublishActivity
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardsActivity
import com.soldera.fatiantian.core.mine.public_welfare.MyAchieveActivity
import com.soldera.fatiantian.core.mine.public_welfare.PublicWelfareActivity
import com.soldera.fatiantian.core.mine.setting.AccountManagerActivity
import com.soldera.fatiantian.core.mine.task.TaskListActivity
import com.soldera.fatiantian.core.mine.template.FreeTemplateActivity
import com.soldera.fatiantian.core.publish.PublishContentActivity
import com.soldera.fatiantian.core.room.OnlineMediationRoomListActivity
import com.soldera.fatiantian.core.room.dialog.MeetingNumberInputDialog
import com.soldera.fatiantian.core.web.WebHelper

/**
 * Opens the screen behind a server-configured entry code (AppConfigChildBean.code, the RoutJumpKey
 * values), as FunctionalEntranceModule does for the same entries by label. The service
 * introduction pages open without login; every other entry needs it. Unknown codes do nothing.
 */
object RoutJumpHelper {
    /**
     * Maps six entry codes to the page argument that WebHelper.startActivity receives. "6" is not
     * among the values, and the codes that open page "6" are handled below, after the login check.
     */
    private val webCodes = mapOf(
        RoutJumpKey.JUSTICE to "1", RoutJumpKey.PRESERVATION to "2", RoutJumpKey.ARBITRATION to "3",
        RoutJumpKey.LAWYER_SERVICE to "4", RoutJumpKey.MEDIATION to "5", RoutJumpKey.COST_CALCULATOR to "7"
    )

    fun jump(context: Context?, code: String?) {
        // Returns before any login prompt, so a null context or a null or empty code has no
        // visible effect.
        if (context == null || code.isNullOrEmpty()) return
        // 服务介绍页无需登录
        val webCode = webCodes[code]
        // For example, RoutJumpKey.MEDIATION maps to "5" and opens WebHelper page "5" whether or
        // not the user is logged in.
        if (webCode != null) {
            WebHelper.startActivity(context, webCode)
            return
        }
        // 判断用户是否登录
        if (!UserInfoManager.isLogin()) {
            // Every code outside webCodes reaches this point when the user is logged out, unknown
            // codes included, so those also show the login screen. The requested screen is not
            // opened afterwards by this call.
            LoginActivity.startActivity(context)
            return
        }
        // There is no else branch, so a logged-in user whose code matches no branch gets nothing.
        when (code) {
            // The type strings "1" to "4" passed for the four record screens are the same strings
            // webCodes gives JUSTICE, PRESERVATION, ARBITRATION and LAWYER_SERVICE.
            RoutJumpKey.MY_JUSTICE -> AppointmentRecordActivity.startActivity(context, "我的公证", "1")
            RoutJumpKey.MY_PRESERVATION -> AppointmentRecordActivity.startActivity(context, "我的保全", "2")
            RoutJumpKey.MY_ARBITRATION -> AppointmentRecordActivity.startActivity(context, "我的仲裁", "3")
            RoutJumpKey.MY_LAWYER_SERVICE -> AppointmentRecordActivity.startActivity(context, "我的律师代理", "4")
            RoutJumpKey.MY_MEDIATION, RoutJumpKey.DISPUTE_RECORD -> DisputeRecordListActivity.startActivity(context)
            RoutJumpKey.ONLINE_MEDIATION -> OnlineMediationRoomListActivity.startActivity(context)
            // The dialog's join callback passes the value it receives, together with this same
            // context, to TUIHelper.enterRoom.
            RoutJumpKey.JOIN_MEETING -> MeetingNumberInputDialog(context)
                .setJoinCallback { TUIHelper.enterRoom(context, it) }.showDialog()
            RoutJumpKey.AI_ANALYSIS -> AIAnalyseActivity.startActivity(context)
            RoutJumpKey.EXPERT_ANSWER -> AIDeskHelper.jumpToChat(context)
            // Same chat entry as EXPERT_ANSWER, differing only in the extra true argument.
            RoutJumpKey.CUSTOMER_SERVICE -> AIDeskHelper.jumpToChat(context, true)
            RoutJumpKey.INVITE_FRIENDS, RoutJumpKey.MY_QRCODE, RoutJumpKey.SHARE_CODE -> WebHelper.startActivity(context, "6")
            RoutJumpKey.FREE_TEMPLATES -> FreeTemplateActivity.startActivity(context)
            RoutJumpKey.USER_FEEDBACK -> FeedBackActivity.startActivity(context)
            RoutJumpKey.INVOICE -> InvoiceManagerActivity.startActivity(context)
            RoutJumpKey.POINTS_MALL -> IntegralStoreActivity.startActivity(context)
            RoutJumpKey.MY_POINTS -> IntegralActivity.startActivity(context)
            RoutJumpKey.TASK_BENEFITS -> TaskListActivity.startActivity(context)
            RoutJumpKey.CHARITY_DONATION -> PublicWelfareActivity.startActivity(context)
            RoutJumpKey.MY_ACHIEVEMENTS -> MyAchieveActivity.startActivity(context)
            RoutJumpKey.BENEFIT_CARD -> PrivilegeCardsActivity.startActivity(context)
            RoutJumpKey.ACCOUNT_MANAGEMENT -> AccountManagerActivity.startActivity(context)
            RoutJumpKey.MESSAGE_CENTER -> MessageActivity.startActivity(context)
            RoutJumpKey.COMMENTS -> CommentMsgActivity.startActivity(context)
            RoutJumpKey.LIKES_FAVORITES -> PraiseAndCollectMsgActivity.startActivity(context)
            RoutJumpKey.MY_POSTS -> MyPublishActivity.startActivity(context)
            RoutJumpKey.MY_FAVORITES -> CollectActivity.startActivity(context)
            RoutJumpKey.PUBLISH_TOPIC -> PublishContentActivity.startActivity(context)
            // Opens no screen; it posts 2 to the SELECT_TAB key on LiveDataBus, so the effect
            // depends on whatever observes that key.
            RoutJumpKey.LAWCOLLEGE_DETAIL -> LiveDataBus.get().with(LiveDataBusKey.SELECT_TAB, Int::class.java).postValue(2)
        }
    }
}
