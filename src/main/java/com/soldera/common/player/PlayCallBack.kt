/*
 * Receives playback start/pause and full-screen/small-screen events from a player view.
 */
package com.soldera.common.player

interface PlayCallBack {

    fun onPlayStart()

    fun onPlayPause()

    fun onPlayEnd()

    fun onFullScreen()
    fun onSmallScreen()
}
