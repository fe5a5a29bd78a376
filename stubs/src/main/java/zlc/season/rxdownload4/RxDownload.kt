// Stand-in for RxDownload4 (zlc.season.rxdownload4): downloads a Task's URL with OkHttp into
// savePath/saveName (through a ".download" temp file), emitting Progress as each whole percent is
// reached; the HTTP call is cancelled when the subscriber cancels. HTTP errors and cut-short bodies
// end in onError.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

private val client by lazy { OkHttpClient() }

/** The file the task saves to. */
fun Task.file() = File(savePath, saveName)

fun Task.download(): Flowable<Progress> = Flowable.create({ emitter ->
    val call = client.newCall(Request.Builder().url(url).build())
    emitter.setCancellable { call.cancel() }
    try {
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            val total = body.contentLength()
            val target = file()
            target.parentFile?.mkdirs()
            val tmp = File(target.path + ".download")
            var done = 0L
            var step = -1L
            body.byteStream().use { input ->
                tmp.outputStream().use { out ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        if (total > 0 && done * 100 / total != step) {
                            step = done * 100 / total
                            emitter.onNext(Progress(done, total))
                        }
                    }
                }
            }
            if (total > 0 && done != total) throw IOException("got $done of $total bytes for $url")
            if (total <= 0) emitter.onNext(Progress(done, done))
            target.delete()
            if (!tmp.renameTo(target)) throw IOException("cannot move the download to $target")
            emitter.onComplete()
        }
    } catch (e: Exception) {
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST)
