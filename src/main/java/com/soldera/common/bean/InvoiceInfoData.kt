/*
 * Holds an order's payment and invoice details as mutable strings that default to empty; only the
 * PDF link and the upload flag may be null.
 */
package com.soldera.common.bean

class InvoiceInfoData {

    /**
     * This payment note identifier is separate from both orderNo and invoiceInfoId.
     */
    var payNoteId: String = ""

    /**
     * 订单编号
     */
    var orderNo: String = ""

    /**
     * 订单标题
     */
    var caseName: String = ""

    /**
     * 案件id
     */
    var caseId: String = ""

    /**
     * 支付金额
     */
    var actualPaymentAmount: String = ""

    /**
     * 发票总金额（含税）
     */
    var invoiceTotalPriceTaxes: String = ""

    /**
     * 发票id
     */
    var invoiceInfoId: String = ""

    /**
     * 发票号
     */
    var invoiceNos: String = ""

    /**
     * The status is stored as raw text, and no status values are checked or mapped here.
     */
    var invoiceStatus: String = ""

    /**
     * 开票日期
     */
    var invoiceDate: String = ""

    /**
     * 发起开票时间
     */
    var issueReqTime: String = ""

    /**
     * 更新发票时间
     */
    var flushReqTime: String = ""

    /**
     * 更新发票时间
     */
    var flushTime: String = ""

    /**
     * 更新发票信息未成功原因（不更新发票则没有该字段）
     */
    var reason: String = ""

    /**
     * pdf下载链接
     */
    var einvoiceUrl: String?= ""

    /**0可以上传 1不可以上传*/
    var uploadFlag: String?= ""
}
