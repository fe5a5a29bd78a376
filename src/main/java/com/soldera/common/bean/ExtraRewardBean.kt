/*
 * Carries the consecutive check-in day count and the reward points string.
 */
package com.soldera.common.bean

class ExtraRewardBean {
    // 连续签到天数
    var consecutiveDay: Int? = 0
    // 本次奖励积分
    var extPoints: String = ""
}
