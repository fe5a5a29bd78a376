/*
 * Holds app-wide string and integer codes shared by screens, server payloads and the web bridge,
 * plus a few mutable global fields. The groups cover article types, statuses and actions, comment
 * levels, case nodes, payment order states, apply and module types, chat layout kinds, consumption
 * kinds, web page addresses built from one base, and task identifiers. The var fields are
 * process-wide state that any caller may read or overwrite. Nothing in this object persists them,
 * so they return to their initial values when the process restarts.
 */
package com.soldera.fatiantian.const_

object AppConst {

    const val ADD = "add"
    const val SESSION_ID= "session_id"
    const val EXPENSES_CALCULATOR="7"

    /**
     * Codes are strings and repeat across groups, so a value only has meaning within the group it
     * is compared against. For example, "1" is a topic article type, a my-posts status, a collect
     * action and a notarial apply type.
     */
    const val ARTICLE_TYPE_TOPIC = "1"//主题讨论
    const val ARTICLE_TYPE_DYNAMIC = "2"//司法动态
    const val ARTICLE_TYPE_TRIAL = "3"//试读案例
    const val ARTICLE_TYPE_PUBLIC = "4"//公开案例
    const val ARTICLE_TYPE_COURSE = "5"//法学院课程
    const val ARTICLE_IS_DELETE = "10001"//文章已删除
    const val ARTICLE_STATUS_MY_POST = "1"//我的发帖
    const val ARTICLE_STATUS_MY_COLLECT = "2"//我的收藏
    const val ARTICLE_STATUS_MY_JX = "3"//我的精选
    const val ARTICLE_STATUS_SQ = "4"//社区广场

    const val ARTICLE_ACTION_COLLECT = "1"//收藏
    const val ARTICLE_ACTION_LIKE = "2"//点赞
    const val ARTICLE_ACTION_COLLECT_CANCEL = "3"//取消收藏
    const val ARTICLE_ACTION_LIKE_CANCEL = "4"//取消点赞
    const val ARTICLE_ACTION_COMMENT = "5"//评论
    const val ARTICLE_ACTION_COMMENT_CANCEL = "6"//取消评论
    const val ARTICLE_ACTION_BROWSE = "7"//浏览



    /**
     * Comment levels are Ints, so they must be compared with Int values and not with the string
     * codes above.
     */
    const val COMMENT_LEVEL_ONE = 1//一级评论
    const val COMMENT_LEVEL_TWO = 2//二级评论
    const val COMMENT_LEVEL_EXPAND = 3//评论展开
    const val QR_CODE_URL = "https://h5.webapp.example/#/app-downLoad"//下载二维码网址

    /**
     * Case node codes rise in steps of ten, from 10 to 70, in the order listed.
     */
    const val CASE_NODE_WAIT = "10"//节点：待审核
    const val CASE_NODE_DWT = "20"//节点：待委托

    const val CASE_NODE_YSL = "30"//节点：已受理

    const val CASE_NODE_TJ_ING = "40"//节点：提交中

    const val CASE_NODE_TJ_SUCCESS = "50"//节点：提交成功

    const val CASE_NODE_TJ_FAIL = "60"//节点：提交失败

    const val CASE_NODE_CLOSE = "70"//节点：已关闭

    const val PAY_ORDER_STATUS_WAIT="1"//等待支付
    const val PAY_ORDER_STATUS_YES="2"//支付成功
    const val PAY_ORDER_STATUS_REFUND_YES="3"//已退款
    const val PAY_ORDER_STATUS_REFUND_ING="4"//退款中
    const val PAY_ORDER_STATUS_EXPIRED="5"//已过期
    const val PAY_ORDER_STATUS_REFUND_ERROR="6"//退款失败


    /**
     * 模块类型
     */
    const val WEB_TYPE_QRCODE = "6"//显示二维码

    /**
     * Values "1" to "5", together with WEB_TYPE_QRCODE "6", are the strings
     * ToRequestService.doJump switches on. Codes "1" to "4" share one appointment screen, "5"
     * opens dispute input, and "6" goes to its click listener.
     */
    const val APPLY_TYPE_GZ = "1"//公证预约

    const val APPLY_TYPE_BQ = "2"//保全预约
    const val APPLY_TYPE_ZC = "3"//仲裁预约
    const val APPLY_TYPE_LS = "4"//律师委托预约
    const val APPLY_TYPE_TJ = "5"//提交调解

    /**
     * These are plain mutable fields on the singleton and start as false on each process start.
     */
    var isFirstLogin: Boolean = false
    var isShowLogin: Boolean = false
    /**
     * The left/right pair and the file/image pair reuse the values 1 and 2, so they describe
     * separate dimensions. FXT_CHAT_RIGHT_FILE uses its own value, 21, so it matches neither pair.
     */
    const val FXT_CHAT_LEFT = 1
    const val FXT_CHAT_RIGHT = 2
    const val FXT_CHAT_FILE = 1
    const val FXT_CHAT_IMG = 2
    const val FXT_CHAT_RIGHT_FILE = 21

    const val CONSUME_VIDEO = "consumeVideo"
    const val CONSUME_AUDIO = "consumeAudio"


    /**
     * All page addresses below are compile-time templates on this private base, so changing it
     * moves every one of them. Each page is a hash-route fragment appended to the base.
     */
    private const val WEB_BASE_URL = "https://h5.webapp.example"
    const val HOME_LS_URL = "$WEB_BASE_URL/#lawyer-agent"//律师委托
    const val HOME_GZ_URL = "$WEB_BASE_URL/#/notarial-services"//公证
    const val HOME_BQ_URL = "$WEB_BASE_URL/#/preserve-services"//保全
    const val HOME_ZC_URL = "$WEB_BASE_URL/#/arbitration-services"//仲裁
    const val HOME_DISPUTE_URL = "$WEB_BASE_URL/#/dispute-Introduction"//提交调解-纠纷介绍
    const val HOME_LAWYER_URL = "$WEB_BASE_URL/#/public-notice"//公示律所
    const val INVITE_USER_URL = "$WEB_BASE_URL/#/invite-friends"//邀请好友
    const val ARTICLE_SHARE_URL = "$WEB_BASE_URL/#/share-link"//社区文章分享
    const val USER_AGREEMENT_URL = "$WEB_BASE_URL/#/user-agreement"//用户协议
    const val APP_PRIVACY_URL="$WEB_BASE_URL/#/privacy-agreement"//隐私政策
    const val POINT_ROLE_URL="$WEB_BASE_URL/#/points-rule"//积分规则
    const val EXPENSES_CALCULATOR_URL="$WEB_BASE_URL/#/calculator"//费用计算器


    /**
     * The two strings start empty and notifyTipTime starts at 1. All three are process-lifetime
     * state that callers overwrite.
     */
    var YQCodeStr: String = ""
    var YQTypeStr: String = ""
    var notifyTipTime: Int = 1

    //任务标识
    const val TASK_INVITE_USER = "invite"//邀请好友
    /**
     * Task identifiers are matched as exact, case-sensitive strings, so the mixed camelCase and
     * uppercase spellings must be kept as written.
     */
    const val TASK_READ_ARTICLE = "communityNews"//浏览社区
    const val TASK_READ_CASE = "readCase"//观看案例
    const val TASK_TOPIC_DISCUSS = "topicDiscuss"//主题讨论
    const val TASK_SUBMIT_PRESERVATION = "submitPreservation"//提交保全
    const val TASK_SUBMIT_ARBITRATION = "submitArbitration"//提交仲裁
    const val TASK_SUBMIT_LAWYER = "submitLawyerProxy"//提交律师证明
    const val TASK_SUBMIT_NOTARIZATION = "submitNotarization"//提交公证
    const val TASK_CHAT_AI = "chatAi"//AI聊天行为任务
    const val TASK_CHAT_EXPERT = "chatExpert"//在线咨询助手
    const val TASK_SUBMIT_DISPUTE = "submitDispute"//提交调解

    const val TASK_WATCH_VIDEO = "watchCourse"//视频播放行为任务
    const val TASK_VEDIO = "VEDIO"//视频播放行为任务
    const val TASK_AUDIO = "AUDIO"//音频播放行为任务



    /**
     * This is a read-only String rather than a const or a counter, and it always holds "0".
     */
    val messageCount = "0"
}
