/*
 * Serializable data class describing a lawyer or mediator profile; only epithet can be reassigned,
 * while type and status are the only non-null fields.
 */
package com.soldera.common.bean

import java.io.Serializable

data class LawyerAndMediatorBean(
    val id: String?,
    val name: String?,
    val goodFieldIds: List<String>?,
    val introduction: String?,
    val type: Int,
    var epithet: String?,
    val status: Int,
    val mediationSuccessRate: String?, //	调解成功率
    val totalCaseNum: String?,  //累计处理案件数
    val lawOfficeName: String?,  //	律所名称
    val displayPosition: String?,
    val photoUrl: String?,  //	调解员头像
    val statusStr: String?,  //		状态
    val goodField: String?,  //	擅长领域
) : Serializable
