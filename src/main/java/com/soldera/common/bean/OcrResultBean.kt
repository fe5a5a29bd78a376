/*
 * Gson maps one OCR result through the SerializedName keys, and those three setters are private.
 * localPath has no key and stays writable.
 */
package com.soldera.common.bean

import com.google.gson.annotations.SerializedName

class OcrResultBean {
    /**
     * [
     * {
     * "ocr_result": "...",
     * "file_name": "...",
     * "upload_url": "..."
     * }
     * ]
     */
    @SerializedName("ocr_result")
            /* 都放String  请自行转换*/
    var ocrResult: String? = null
        private set
    @SerializedName("file_name")
    var fileName: String? = null
        private set
    @SerializedName("upload_url")
    var uploadUrl: String? = null
        private set
    var localPath: String? = null

}
