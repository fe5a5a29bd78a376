package com.soldera.common.dao

import com.soldera.common.bean.HotTopicBean

/**
 * A post kept on the device as a draft, keyed by localKey (PublishContentActivity's "localKey"
 * extra; 0 means a new post). Fields mirror what PublishContentViewModel.publish sends.
 */
data class LocalPublishData(
    val localKey: Long = 0,
    val title: String? = null,
    val content: String? = null,
    val images: List<String>? = null,
    val topics: List<HotTopicBean>? = null,
)
