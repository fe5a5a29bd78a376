/*
 * Holds one achievement, with normal and grey image URLs and its earned state.
 */
package com.soldera.common.bean

class AchievementBean {
    var id: String? = ""
    var name: String = ""
    var imgUrl: String? = ""
    var greyImgUrl: String? = ""
    var isEarned: Boolean? = false
    var earnedDate: String = ""
}
