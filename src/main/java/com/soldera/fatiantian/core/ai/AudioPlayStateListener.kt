/*
 * Implements the Media3AudioPlayer playback callbacks as no-ops, so attaching this listener reacts
 * to no state change.
 */
package com.soldera.fatiantian.core.ai

import com.soldera.fatiantian.utils.Media3AudioPlayer

class AudioPlayStateListener : Media3AudioPlayer.OnPlayStateListener {
    override fun onStarted() {

    }

    override fun onStopped() {
    }

    override fun onCompleted() {

    }

    override fun onPaused() {

    }

    override fun onError(errorMsg: String) {

    }


}
