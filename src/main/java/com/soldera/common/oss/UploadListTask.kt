package com.soldera.common.oss

/**
 * One file in an upload queue: its place in the queue, local path, size in bytes and the extra
 * tag handed back with its result.
 */
class UploadListTask(val index: Int, val path: String?) {
    var length: Long = 0
    var extra: String = ""
}
