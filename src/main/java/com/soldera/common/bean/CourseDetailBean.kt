/*
 * Carries one course's full detail; only the favorite flag, like flag and comment count are
 * mutable, nullable and defaulted, so they can be updated after construction.
 */
package com.soldera.common.bean

data class CourseDetailBean(
    val id: String,
    val videoTitle: String,
    val digest: String,
    val videoFilePath: String,
    val content: String,
    val coverPath: String,
    val status: Long,
    val originator: String,
    val originatorAvatarPath: String,
    val listingTime: String,
    val visits: String,
    var isFavorites: Boolean? = false,
    var commentsNum: Int? = 0,
    var isLikes: Boolean? = false
)
