/*
 * Mutable holder for an integer plugin flag, 0 by default, and a nullable address.
 */
package com.soldera.fatiantian.bean

class TimCustomMsgBean {
    var customerServicePlugin = 0 //是否启用客服插件
    var src: String? = null //客服插件访问地址
}
