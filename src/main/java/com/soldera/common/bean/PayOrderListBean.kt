/*
 * Describes one payment-notice entry for a list that mixes layouts, exposing itemType through the
 * MultiItemEntity interface so a multi-type adapter can pick the row layout. All fields are
 * nullable strings except the timer fields and the private payNoteType, which alone decides the
 * row type.
 */
package com.soldera.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class PayOrderListBean : MultiItemEntity {
    val payNoteId: String? = null//缴费通知id
    var paymentName: String? = null// 缴费名称
    var caseCauseName: String? = null// 案由
    var caseNumberWord: String? = null// 案号
    var mediationFee: String? = null// 调解费
    var actualPaymentAmount: String? = null// 花费金额
    var paymentTime: String? = null// 缴费时间
    var expireTime: String? = null// 过期时间
    var refundReqTime: String? = null// 退款时间
    /**
     * Starts at -1; no setter is shown here, and while it stays -1 itemType also returns -1.
     */
    private var payNoteType = -1// 缴费类型
    var caseId: String? = null// 案件id
    var paymentStatus: String? = null// 缴费状态
    var paymentStatusStr: String? = null// 缴费状态
    var totalRefundAmount: String? = null// 退款金额
    var remainderValid: String? = null// 剩余等待时间
    var plaintiffName: String? = null// 原告
    var defendantName: String? = null// 被告
    var organizationId: String? = null// 机构id
    var counterUrl: String? = null// 柜台URL
    var remainTimestamp: Long = 0
    var isShowTimer = false

    /**
     * Maps payNoteType to a row type: 1 or 7 gives 1, anything from 2 to 6 gives 2, and any other
     * value (for example 0, 8 or the default -1) gives -1.
     */
    override val itemType: Int
        get() {
            when (payNoteType) {
                1, 7 -> return 1
                2, 3, 4, 5, 6 -> return 2
            }
            return -1
        }
}
