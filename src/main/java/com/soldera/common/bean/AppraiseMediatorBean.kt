package com.soldera.common.bean

import java.io.Serializable

/** The mediator shown on the appraise screen, handed over as an intent extra. */
class AppraiseMediatorBean : Serializable {
    var mediatorId: String? = null
    var name: String? = null
    var url: String? = null
    var organizationName: String? = null
    var institutionName: String? = null
    var time: String? = null
}
