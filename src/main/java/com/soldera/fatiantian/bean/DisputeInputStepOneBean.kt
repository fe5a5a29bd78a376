/*
 * Holds one party's form entry; personTypeCode defaults to "2", showDelete to true, text fields
 * empty.
 */
package com.soldera.fatiantian.bean

class DisputeInputStepOneBean(
    var personType: String? = "",
    var personTypeCode: String? = "2",
    var companyName: String? = "",
    var personName: String? = "",
    var phone: String? = "",
    var address: String? = "",
    var addressCode: String? = "",
    var showDelete: Boolean? = true
)
