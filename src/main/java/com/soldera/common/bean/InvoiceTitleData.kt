/*
 * Mutable invoice title record with tax, bank, registration and contact details; strings default
 * to empty and defaultFlag starts false.
 */
package com.soldera.common.bean

class InvoiceTitleData {
    var invoiceRiseId: String = ""
    var riseName: String = ""
    var taxNo: String = ""
    var receivePhone: String = ""
    var bankInfo: String = ""
    var bankNo: String = ""
    var regAddress: String = ""
    var regPhone: String = ""
    var receiveMail: String = ""
    var defaultFlag: Boolean = false

    var userType: String = ""
    /**
     * 发票类型
     */
    var invoiceTypeCode: String = ""

}
