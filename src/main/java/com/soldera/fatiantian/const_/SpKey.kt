/*
 * Key names for values kept in SharedPreferences: consent and first-run flags, share content,
 * customer-service and IM identifiers, points, per-task times and search entries. The string
 * value, not the constant name, is what gets stored, so changing a value leaves data saved under
 * the old key unread.
 */
package com.soldera.fatiantian.const_

/**
 * SP存放的key
 */

object SpKey {

    /**
     * Stored strings must be kept exactly, because their casing varies and some differ from their
     * constant names. For example, AI_CHAT_TIME is stored as ai_chat_TIME, and COMMON_KF_ID as
     * common_ke_id.
     */
    const val OAID: String = "oaid_result" //oaid
    const val IS_FIRST_INSTALL: String = "is_first_install" //首次安装app标识
    const val IS_AGREED_PRIVACY: String = "is_agreed_privacy" //是否同意隐私政策

    const val IS_SHOW_WELCOME: String = "is_show_welcome" //是否显示过引导页
    const val IS_SHOW_REAL_NAME: String = "is_show_real_name" //是否显示实名

    const val SHARE_TEXT: String = "share_text" //分享文案
    const val SHARE_IMG: String = "share_img" //分享图片
    const val COMMON_KF_ID: String = "common_ke_id" //常规客服ID
    const val AI_CHAT_ID: String = "ai_chat_id" //ai客服ID
    const val AI_CHAT_TIME: String = "ai_chat_TIME" //ai客服聊天时间
    const val TIM_USER_SIG: String = "tim_user_sig" //IM签名
    const val MY_JF: String = "my_jf_number" //积分
    /**
     * The CUR_TASK_TIME_* keys form one family with one entry per task type, so adding a task type
     * means adding a distinct key here.
     */
    const val CUR_TASK_TIME_CHAT_AI: String =
        "cur_task_time_chat_ai" //当前任务的时间：聊天ai任务时间

    const val CUR_TASK_TIME_KF: String = "cur_task_time_kf" //当前任务的时间：在线客服任务时间

    const val CUR_TASK_TIME_SUBMIT_BQ: String = "cur_task_time_submit_bq" //当前任务的时间：提交保全任务时间

    const val CUR_TASK_TIME_SUBMIT_ZC: String = "cur_task_time_submit_zc" //当前任务的时间：提交仲裁任务时间

    const val CUR_TASK_TIME_SUBMIT_GZ: String = "cur_task_time_submit_gz" //当前任务的时间：提交公证任务时间

    const val CUR_TASK_TIME_SUBMIT_LAWYER: String = "cur_task_time_submit_lawyer" //当前任务的时间：提交律师委托任务时间

    const val CUR_TASK_TIME_COMMENT: String = "cur_task_time_COMMENT" //当前任务的时间：评论任务时间

    const val CUR_TASK_TIME_DISPUTE: String = "cur_task_time_dispute" //当前任务的时间：提交调解任务时间

    /**
     * Each search screen has its own SEARCH_* key, which keeps their stored entries separate.
     */
    const val SEARCH_DISPUTE: String = "search_dispute" //搜索司法动态
    const val SEARCH_SQ: String = "search_sq" //搜索社区
    const val SEARCH_FXY: String = "search_fxy" //搜索法学院
    const val SEARCH_GN: String = "search_gn" //搜索功能
    const val SEARCH_FREE_TEMP: String = "search_free_temp" //搜索免费文书
    const val NOTIFY_DG_SHOW: String = "notify_dg_show" //是否显示过弹框
    const val QRCODE_USER_TIP_SHOW: String = "qrcode_user_tip_show" //是否显示过二维码弹框提示
}
