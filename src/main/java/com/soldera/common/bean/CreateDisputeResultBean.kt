/*
 * Holds the result of creating a dispute, and implements Serializable so Java serialization can
 * write and restore it.
 */
package com.soldera.common.bean

import java.io.Serializable

data class CreateDisputeResultBean(
    val type: Int,
    val status: Boolean?,
    val name: String?,
    val dispute_summary: String?,
    val my_request: String?
):Serializable
