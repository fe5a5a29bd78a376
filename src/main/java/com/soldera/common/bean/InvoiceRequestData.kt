/*
 * Mutable request body for issuing invoices: invoiceInfoIds stays null until set, and every other
 * field defaults to an empty string.
 */
package com.soldera.common.bean

class InvoiceRequestData {
    var invoiceInfoIds: List<String>? = null
    var invoiceLocalType: String = ""
    var userType: String = ""
    var riseName: String = ""
    var companyDuty: String = ""
    var regAddress: String = ""
    var regPhone: String = ""
    var bankInfo: String = ""
    var bankNo: String = ""
    var receivePhone: String = ""
    var receiveMail: String = ""
    var remark: String = ""

}
