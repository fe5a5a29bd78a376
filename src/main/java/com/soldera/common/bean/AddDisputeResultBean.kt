/*
 * Holds a single id string, which defaults to an empty string.
 */
package com.soldera.common.bean

data class AddDisputeResultBean(
    var id: String = ""
)
