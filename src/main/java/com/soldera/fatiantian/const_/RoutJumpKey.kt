package com.soldera.fatiantian.const_

/**
 * 存放跳转key
 */
object RoutJumpKey {

    // 登录手机号
    const val LOGIN_PHONE = "LoginPhone"

    /**
     * Each value equals its name and routes are matched on the string, so changing a value breaks
     * every sender and receiver using the old text.
     */
    const val MEDIATION = "MEDIATION" //调解

    const val JUSTICE = "JUSTICE" //司法

    const val ONLINE_MEDIATION = "ONLINE_MEDIATION" //在线仲裁

    const val ARBITRATION = "ARBITRATION" //仲裁

    const val LAWCOLLEGE_DETAIL = "LAWCOLLEGE_DETAIL" //法学院

    const val BENEFIT_CARD = "BENEFIT_CARD" //流务福利卡

    const val LAWYER_SERVICE = "LAWYER_SERVICE" //律师服务

    const val AI_ANALYSIS = "AI_ANALYSIS" //AI分析

    const val FREE_TEMPLATES = "FREE_TEMPLATES" //免费模板

    /**
     * Renaming a constant is safe, but its string value must stay as is because that text, not the
     * name, is what gets passed and compared.
     */
    const val LIKES_FAVORITES = "LIKES_FAVORITES" //赞过的、收藏的 0 赞过的 1 收藏的

    const val ARTICLE_DETAIL = "ARTICLE_DETAIL" //文章详情

    const val MEDIATION_DETAIL = "MEDIATION_DETAIL"

    const val BUSINESS_COOPERATION = "BUSINESS_COOPERATION" //商务合作

    const val USER_FEEDBACK = "USER_FEEDBACK" //用户反馈

    const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE" //在线客服

    const val INVITE_FRIENDS = "INVITE_FRIENDS" //邀请好友

    const val POINTS_MALL = "POINTS_MALL" //积分商城

    const val COST_CALCULATOR = "COST_CALCULATOR" //费用计算器

    const val TASK_BENEFITS = "TASK_BENEFITS" //任务与福利

    const val ACCOUNT_MANAGEMENT = "ACCOUNT_MANAGEMENT" //账户管理

    const val MESSAGE_CENTER = "MESSAGE_CENTER" //消息中心

    const val MY_QRCODE = "MY_QRCODE" //我的二维码

    const val DISPUTE_RECORD = "DISPUTE_RECORD" //纠纷记录

    const val MY_PRESERVATION = "MY_PRESERVATION" //我的保全

    const val MY_JUSTICE = "MY_JUSTICE" //我的司法

    const val MY_LAWYER_SERVICE = "MY_LAWYER_SERVICE" //我的律师委托

    const val MY_MEDIATION = "MY_MEDIATION" //我的调解

    const val MY_ARBITRATION = "MY_ARBITRATION" //我的仲裁

    const val MY_PAYNOTE_LIST = "MY_PAYNOTE_LIST" //支付记录

    const val MY_PAYNOTE_DETAIL = "MY_PAYNOTE_DETAIL" //支付详情

    const val MY_POSTS = "MY_POSTS" //我的帖子

    const val MY_FAVORITES = "MY_FAVORITES" //我的收藏

    const val MY_POINTS = "MY_POINTS" //我的积分

    const val MY_ACHIEVEMENTS = "MY_ACHIEVEMENTS" //我的成就

    /**
     * Values are case-sensitive exact matches; keep them upper case with underscores as the others
     * are.
     */
    const val SHARE_CODE = "SHARE_CODE" //分享码

    const val CHARITY_DONATION = "CHARITY_DONATION" //公益捐赠

    const val INVOICE = "INVOICE" //发票

    const val GROUP_INVITATION_NOTICE = "GROUP_INVITATION_NOTICE" //入群邀请通知

    const val EXPERT_ANSWER = "EXPERT_ANSWER" //专家问答

    const val COMMENTS = "COMMENTS" //评论

    const val JOIN_MEETING = "JOIN_MEETING" //加入会议

    const val PRESERVATION = "PRESERVATION" //发布司法帖子

    const val PUBLISH_TOPIC = "PUBLISH_TOPIC" //发布主题帖子

}
