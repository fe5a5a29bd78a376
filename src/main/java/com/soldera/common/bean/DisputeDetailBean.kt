/*
 * Carries the detail of one dispute case as a single data record: IDs and text fields, flags for
 * showing evidence, writs and buttons, parties grouped by role, attached files and an optional
 * mediator.
 */
package com.soldera.common.bean

/**
 * Every property has a default, so an instance can be built with no arguments. The personList,
 * evidenceMaterials and writs properties are val, but their ArrayList contents can still be
 * changed in place.
 */
data class DisputeDetailBean(
    var id: String = "",
    var groupId: String? = "",
    var caseId: String = "",
    var caseNode: String = "",
    var title: String = "",
    var caseNumberWord: String = "",
    var caseAmount: String = "",
    var timestampSeconds: String? = "0",
    var displayTime: String = "",
    var disputesSummary: String = "",
    var causeActionName: String = "",
    var reason: String = "",
    var isShowEvidenceMaterial: Boolean = false,
    var isShowWrit: Boolean = false,
    var isShowEvidence: Boolean = false,
    var showEvaluateButton: Boolean = false,
    var showPaymentBillButton: Boolean = false,
    val personList: ArrayList<CasePersonBean> = arrayListOf(),
    val applicantInfos: List<PersonBean> = arrayListOf(),
    val respondentInfos: List<PersonBean> = arrayListOf(),
    val thirdMans: List<PersonBean> = arrayListOf(),
    val evidenceMaterials: ArrayList<FileBean> = arrayListOf(),
    val writs: ArrayList<FileBean> = arrayListOf(),
    val info: MediatorBean? = null,
    var organizationName: String = "",
    var institutionName: String = "",
    var mediationDuration: String = ""
)
