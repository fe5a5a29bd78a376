package com.soldera.common.bean

/** Today's sign-in state: checkinDays holds the 7 days of the current run. */
data class UserSignBean(
    val checkin: Boolean = false,
    val consecutiveDays: Int? = null,
    val extraReward: ExtraRewardBean? = null,
    val checkinDays: MutableList<CheckinDaysBean> = mutableListOf(),
)
