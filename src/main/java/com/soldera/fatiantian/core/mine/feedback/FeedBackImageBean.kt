/*
 * Describes one feedback attachment as a media type and path.
 */
package com.soldera.fatiantian.core.mine.feedback

data class FeedBackImageBean(
    val mediaType: String?,
    val filePath: String?
)
