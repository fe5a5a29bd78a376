/*
 * Reads a streamed HTTP response body as UTF-8 lines and emits each non-empty line, after logging
 * it, as an SseEvent; use closes the source once it is exhausted or collection ends.
 */
package com.soldera.fatiantian.net

import android.util.Log
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class SseParser {

    companion object {
        const val DATA_FIELD = "data:"
    }

    fun parse(stream: ResponseBody): Flow<SseEvent> = flow {
        stream.source().use { source ->
            while (!source.exhausted()) {
                val line = source.readUtf8Line()
                // Blank lines and a null end-of-stream line are skipped, and the whole line goes
                // to SseEvent unchanged.
                if (line?.isNotEmpty() == true) {
                    Log.e("SseParser", "line: $line")

                    emit(SseEvent(line))
                }
            }
        }
    }.buffer(Channel.UNLIMITED) // 添加背压处理
}
