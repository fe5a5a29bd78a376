// Stand-in for RxDownload4's (zlc.season.rxdownload4) file-name helper: the last path segment of a
// URL, without query or fragment (a hash of the URL when that is empty).
package zlc.season.rxdownload4.utils

fun getFileNameFromUrl(url: String): String =
    url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
        .takeIf { it.isNotEmpty() && !url.endsWith("//$it") } ?: Integer.toHexString(url.hashCode())
