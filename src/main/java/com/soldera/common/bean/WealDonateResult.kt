package com.soldera.common.bean

/** A donation that earned an achievement: its name and the QR code of the share card. */
data class WealDonateResult(
    val qrCodeUrl: String? = null,
    val achievement: String? = null,
)
