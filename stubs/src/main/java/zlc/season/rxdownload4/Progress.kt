// Stand-in for RxDownload4's (zlc.season.rxdownload4) download progress: bytes saved of the total
// (totalSize is -1 while the server gives no length).
package zlc.season.rxdownload4

class Progress(val downloadSize: Long, val totalSize: Long) {
    /** 0..100; 0 while the total is unknown. */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}
