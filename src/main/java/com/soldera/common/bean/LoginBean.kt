/*
 * Login result data; phone is declared in the body, so equals, hashCode and copy ignore it.
 */
package com.soldera.common.bean

data class LoginBean(
    val token: String?,
    val uid: String?,
    val lastLoginTime:String?
){
    var phone :String?= null
}
