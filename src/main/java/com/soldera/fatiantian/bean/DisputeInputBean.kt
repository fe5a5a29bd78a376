/*
 * Collects a dispute form: party lists for each side, null until set, plus the dispute text.
 */
package com.soldera.fatiantian.bean

class DisputeInputBean {

    /** 主体信息 */
    var stepOne: MutableList<DisputeInputStepOneBean>? = null

    /** 对方主体信息 */
    var stepTwo: MutableList<DisputeInputStepOneBean>? = null

    /** 纠纷内容 */
    var content: String = ""

}
