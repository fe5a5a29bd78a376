/*
 * Turns a URI into a Media3 media source that fetches over HTTP, using an HLS source when the
 * URI's inferred content type is HLS and a progressive source for anything else.
 */
package com.soldera.common.player

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

@OptIn(UnstableApi::class)
object ExoPlayerUtils {
    fun buildMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
        // Util.inferContentType judges the URI itself, so a path ending in .m3u8 yields TYPE_HLS,
        // while other types, DASH included, take the progressive branch.
        return if (Util.inferContentType(uri) == C.TYPE_HLS) {
            HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))

        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
        }
    }
}
