/*
 * Collects the fields of a new dispute; the applicant and respondent request lists start empty and
 * mutable.
 */
package com.soldera.common.bean

data class AddDisputeInfoBean(
    /**案件类型*/
    var type: String = "",
    /**案由码*/
    var caseCauseCode: String = "",
    /**文件id*/
    var id: String = "",
    /**申请人请求集合*/
    var applicantReq: MutableList<NTReq> = mutableListOf(),
    /**被申请人请求*/
    var respondentReq: MutableList<NTReq> = mutableListOf(),
    /**争议简述*/
    var disputesSummary: String = ""
)
