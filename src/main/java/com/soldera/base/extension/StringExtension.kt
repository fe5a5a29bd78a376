package com.soldera.base.extension

// 将手机号码格式化
fun String.maskPhoneNumberWithRegex(): String {
    // 匹配手机号码的正则表达式
    val regex = "(?<=\\d{3})\\d{4}(?=\\d{4})".toRegex()
    // 将匹配到的中间4位数字替换为"****"
    return this.replace(regex, "****")
}
