// Stand-in for RxDownload4's (zlc.season.rxdownload4) dispose helper: disposes unless null or already disposed.
package zlc.season.rxdownload4.utils

import io.reactivex.disposables.Disposable

fun Disposable?.safeDispose() {
    if (this != null && !isDisposed) dispose()
}
