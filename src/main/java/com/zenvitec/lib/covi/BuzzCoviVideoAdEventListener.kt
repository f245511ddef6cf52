/*
 * Playback callbacks, plus onEvent, a default method that sends each VideoEvent to the callback of
 * the same name.
 */
package com.zenvitec.lib.covi

import com.zenvitec.lib.covi.internal.domain.model.VideoEvent

/** Playback events of a Covi video view. */
interface BuzzCoviVideoAdEventListener {
    fun onReplay()
    fun onResume()
    fun onPause()
    fun onLanding()
    fun onVideoStarted(wasVideoEnded: Boolean)
    fun onVideoEnded()
    fun onError()

    fun onEvent(videoEvent: VideoEvent) {
        // Only VideoStarted carries data, its wasVideoEnded flag, which is passed to
        // onVideoStarted; a class that overrides onEvent skips these callbacks unless it calls
        // them itself.
        when (videoEvent) {
            is VideoEvent.Replay -> onReplay()
            is VideoEvent.Resume -> onResume()
            is VideoEvent.Pause -> onPause()
            is VideoEvent.Landing -> onLanding()
            is VideoEvent.VideoStarted -> onVideoStarted(videoEvent.wasVideoEnded)
            is VideoEvent.VideoEnded -> onVideoEnded()
            is VideoEvent.Error -> onError()
        }
    }
}

/** Tells whether Wi-Fi is on, for the ON_WIFI auto-play option. */
interface BuzzCoviWifiStateChecker {
    fun isWifiEnabled(): Boolean
}
