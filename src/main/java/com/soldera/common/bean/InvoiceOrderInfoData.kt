/*
 * Mutable holder for one paid order's invoice details, where every string field defaults to empty
 * and the selection flag starts false.
 */
package com.soldera.common.bean

class InvoiceOrderInfoData {
    var payNoteId: String = ""
    var orderNo: String = ""
    var caseNumberWord: String = ""
    var caseName: String = ""
    var caseId: String = ""
    var actualPaymentAmount: String = ""
    var paymentType: String = ""
    var paymentStatus: String = ""
    var mediationFee: String = ""
    var paymentTime: String = ""
    var invoiceInfoId: String = ""

    /**
     * 是否选中
     */
    var isSelected: Boolean = false
}
