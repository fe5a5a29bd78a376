/*
 * Holds a payment order's amounts, status, payment type and identifiers, most as nullable strings
 * that default to empty. Coded fields such as paymentStatus and paymentType come with a matching
 * Str field of display text.
 */
package com.soldera.common.bean

class PayOrderBean {
    /**
     * "actualPaymentAmount": "基础费+处理费",
     * "totalRefundAmount": "",//退款后才展示
     * "paymentStatus": 1,
     * "paymentStatusStr": "待支付",
     * "paymentTime": "",
     * "paymentType": "",
     * "paymentTypeStr": "",
     * "orderNo": "",
     * "payBillId": "",
     * "caseNumberWord": "",
     * "accountUserBaseInfoName": "",
     * "mediationFee": "基础费+处理费", //待支付展示
     */
    var mediationFee: String? = ""
    var actualPaymentAmount: String? = ""
    var totalRefundAmount: String? = ""
    var paymentStatus: String = ""
    var paymentStatusStr: String? = ""
    var paymentTime: String? = ""
    // 支付类型
    var paymentType: String? = ""
    var paymentTypeStr: String? = ""
    var organizationName: String? = ""

    var orderNo: String? = ""
    var payBillId: String? = ""
    var caseNumberWord: String? = ""
    var accountUserBaseInfoName: String? = ""
    var counterUrl: String? = ""
    var tradeNo: String? = ""
    var payNoteType: String? = ""


    //退款详情
    var refundVO: RefundVO? = null
        /**
         * refundVO can only be assigned inside the class, so it is set during deserialization and
         * otherwise stays null.
         */
        private set

}
