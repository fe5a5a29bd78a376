/*
 * Mutable request holder for an appraisal, carrying names, outcome fields, config items and
 * free-text content.
 */
package com.soldera.common.bean

class AppraiseRequestBean {
    /**
     * Starts at 1 unless a caller assigns another value.
     */
    var sourceType: Int = 1
    var id: String? = ""
    var mediatorName: String? = ""
    var organizationName: String? = ""
    var institutionName: String? = ""
    var mediationResult: String? = ""
    var caseClosedReason: String? = ""
    var config: MutableList<AppraiseConfigBean> = mutableListOf()
    var content: String? = ""
}
