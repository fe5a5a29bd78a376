/*
 * Mutable request holder for a business id, evaluation config items and free text.
 */
package com.soldera.common.bean

class AppraiseLegalRequestBean {
    var businessId: String? = ""
    var evaluationInfos: MutableList<AppraiseLegalConfigBean> = mutableListOf()
    var evaluationContent: String? = ""
}
