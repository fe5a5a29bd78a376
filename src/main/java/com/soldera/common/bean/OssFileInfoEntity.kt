/*
 * Holds read-only signing values for a direct upload, and every field defaults to an empty string
 * until it is deserialized.
 */
package com.soldera.common.bean

class OssFileInfoEntity {
    val dir: String = ""//存储目录
    val host: String = ""//bucketName
    val policy: String = ""
    val security_token: String = ""
    val signature: String = ""
    val version: String = ""//版本
    val x_oss_credential: String = ""//用户名

    val x_oss_date: String = ""//时间戳
}
