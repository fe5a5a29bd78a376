package com.soldera.common.bean

/** Public-welfare stats (getWealStats): own and donated points, achievements earned, the next one. */
data class WealBean(
    val points: String? = null,
    val donatedPoints: String? = null,
    val achievementCount: String? = null,
    val nextAchievementInfo: NextAchievementInfo? = null,
)
