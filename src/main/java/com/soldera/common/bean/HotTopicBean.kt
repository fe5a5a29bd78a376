/*
 * A topic with its id, text and score as nullable strings that is Java-Serializable.
 */
package com.soldera.common.bean

import java.io.Serializable

data class HotTopicBean(
    var id: String? = "",
    var topic: String? = "",
    var hotScore: String? = ""
) : Serializable
