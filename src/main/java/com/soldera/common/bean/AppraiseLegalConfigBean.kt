/*
 * Same shape as AppraiseConfigBean, with the fields named starRating and evaluationName.
 */
package com.soldera.common.bean

class AppraiseLegalConfigBean {
    var starRating = 0
    var evaluationName: String = ""
}
