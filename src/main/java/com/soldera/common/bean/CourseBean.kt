/*
 * Holds one course entry's display fields, all defaulted so it builds without arguments, with its
 * counts kept as strings.
 */
package com.soldera.common.bean

data class CourseBean(
    val id: String = "",
    val videoTitle: String = "",
    val coverPath: String? = "",
    var visits: String = "",
    var favoritesNum: String = "",
    var likesNum: String = "",
    var commentsNum: String = "",
    var isSelected: Boolean = false
)
