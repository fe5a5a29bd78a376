/*
 * Holds one check-in day's name, check-in value and points, all nullable.
 */
package com.soldera.common.bean

class CheckinDaysBean {
    var name: String? = ""
    var checkin: Int? = 0
    var points: String? = ""
}
