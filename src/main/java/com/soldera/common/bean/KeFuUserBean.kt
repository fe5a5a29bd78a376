/*
 * Holds a single nullable agent IM user id, null until assigned.
 */
package com.soldera.common.bean

class KeFuUserBean {
    var agentImUserId: String? = null
}
