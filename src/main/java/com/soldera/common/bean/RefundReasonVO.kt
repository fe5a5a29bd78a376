package com.soldera.common.bean

/** A refund reason: key is its label, value the code sent with the refund. */
data class RefundReasonVO(
    val key: String? = null,
    val value: String? = null,
)
