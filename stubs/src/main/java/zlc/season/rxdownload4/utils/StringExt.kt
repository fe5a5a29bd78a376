// Stand-in for RxDownload4's (zlc.season.rxdownload4) String extension form of getFileNameFromUrl.
package zlc.season.rxdownload4.utils

fun String.getFileNameFromUrl(): String = getFileNameFromUrl(this)
