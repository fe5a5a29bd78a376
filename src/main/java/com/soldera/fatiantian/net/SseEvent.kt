/*
 * Holds the data payload of one server-sent event, which may be null.
 */
package com.soldera.fatiantian.net

data class SseEvent(val data: String? = null)
