/*
 * Holds one dispute case entry as mutable strings that default to empty, plus a flag for whether a
 * countdown timer is shown.
 */
package com.soldera.common.bean

data class DisputeItemBean(
    var id: String = "",
    var caseId: String = "",
    var causeActionName: String = "", //案由名称
    var caseNumberWord: String = "",
    var partyType: String = "", //角色
    var title: String = "",
    var caseAmount: String = "",
    var displayTime: String = "",
    var caseNode: String = "",
    var reason:String = "",
    var reasonId:String="",
    var timestampSeconds: String? = "",
    var isShowTimer: Boolean = false //判断是否启动倒计时
)
