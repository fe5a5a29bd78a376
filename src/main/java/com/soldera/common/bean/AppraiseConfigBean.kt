/*
 * Pairs a star count, which defaults to 0, with a name.
 */
package com.soldera.common.bean

class AppraiseConfigBean {
    var star = 0
    var name: String = ""
}
