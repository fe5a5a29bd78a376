package com.soldera.common.bean

class NextAchievementInfo {
    /**
     * 	achievement	否	升级成就
     * nextAchievement	否	下个成就
     * nextIntegral	否	距离下个成就积分
     */
    var achievement: String? = ""
    /**
     * nextIntegral is held as a String, so callers convert it before arithmetic.
     */
    var nextIntegral: String? = ""
    var nextAchievement: String? = ""

}
