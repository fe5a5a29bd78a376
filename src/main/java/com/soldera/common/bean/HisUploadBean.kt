/*
 * Holds the URL and name of an uploaded file, both of which may be null.
 */
package com.soldera.common.bean

class HisUploadBean {

    // 文件地址
    var fileUrl: String? = ""

    //上传文件名称
    var fileName: String?= ""
}
