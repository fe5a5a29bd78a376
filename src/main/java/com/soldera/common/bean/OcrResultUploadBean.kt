package com.soldera.common.bean

/** A file's recognised text, sent along with an AI question. */
class OcrResultUploadBean {
    var content: String? = null
    var file_name: String? = null
}
