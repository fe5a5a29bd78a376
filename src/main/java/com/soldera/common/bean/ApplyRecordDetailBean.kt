package com.soldera.common.bean

/**
 * This is a plain class compared by identity, and caseId is its only non-null string field.
 */
class ApplyRecordDetailBean {
    var id: String? = ""
    var caseId: String = ""
    var wantToDo: String? = ""
    var content: String? = ""
    var phone: String? = ""
    var acceptTime: String? = ""
    var finishTime: String? = ""
    var createTime: String? = ""
    var closedTime: String? = ""

    /**
     *  0-已上传 1-待支付 2-待受理 3-待调解 4-调解中 5-调解成功 6-未接办，7-受理，8已指派 100-不予受理 200-调解失败 300-已关闭，
     */
    var status: Int = 0

    /**
     * 状态文本
     */
    var statusStr: String? = ""

    /**
     * 展示状态 -1代表已取消订单
     */
    var showStatus: Int? = 0
    /**
     * Null when absent, unlike the string fields, which default to empty.
     */
    var materials: List<MaterialsBean>? = null

    /**
     * 1=纠纷，2=服务,3=粤见系统  0 其他
     */
    var businessType: Int = 0

    /**
     * 是否展示评价
     */
    var isEvaluation = false

    /**
     * 是否生成PayNote
     */
    var isGeneratePayNote = false
}
