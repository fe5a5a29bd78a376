/*
 * Carries one refund record's details as nullable strings defaulting to empty, except
 * refundTypeStr, which is inferred as a non-null String.
 */
package com.soldera.common.bean

class RefundVO {
    var refundType: String? = ""//退款类型
    var refundTypeStr = ""
    var tradeNo: String? = ""
    var remark: String? = ""
    var refundAmount: String? = ""
    var refundTime: String? = ""
    var refundChannelStr: String? = ""//退款渠道
    var refundReason: String? = ""
    var refundReasonStr: String? = ""
    var errorMessage: String? = ""//退款失败时，显示的原因
    var adjusterRemark: String? = ""
    var managerRemark: String? = ""
}
