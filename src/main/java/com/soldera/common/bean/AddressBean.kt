/*
 * Recursive region node: child holds nested AddressBean entries or null.
 */
package com.soldera.common.bean

class AddressBean {
    val code: String? = null
    val name: String? = null
    val letter: String? = null
    var child: List<AddressBean>? = null
}
