package com.zenvitec.lib.covi.internal.domain.model

/** A playback event of one video ad, as the player's controller reports it. */
sealed class VideoEvent {
    object Replay : VideoEvent()
    object Resume : VideoEvent()
    object Pause : VideoEvent()
    object Landing : VideoEvent()
    data class VideoStarted(val wasVideoEnded: Boolean) : VideoEvent()
    object VideoEnded : VideoEvent()
    object Error : VideoEvent()
}

/** The playback callbacks of a video view's controller. */
interface VideoAdEventListener {
    fun onReplay()
    fun onResume()
    fun onPause()
    fun onLanding()
    fun onVideoStarted(wasVideoEnded: Boolean)
    fun onVideoEnded()
    fun onError()
}

fun interface WifiStateChecker {
    fun isWifiEnabled(): Boolean
}

/** Drives one loaded video view. */
interface VideoController {
    val isPlaying: Boolean
    fun isVisible(): Boolean
    fun play()
    fun pause()
    fun setPlayEnded()
    fun onVisibilityChanged(visible: Boolean)
}

/** What a video view service needs to build the view of an ad loaded before under videoAdKey. */
class LoadVideoViewParams<Context>(
    val videoAdKey: String,
    val autoPlay: AutoPlay,
    val context: Context,
    videoEventListenerCreator: (VideoEvent) -> Unit,
    wifiStateFunc: () -> Boolean
) {
    // Each callback of the view's controller becomes one VideoEvent for the creator.
    val eventListener: VideoAdEventListener = object : VideoAdEventListener {
        override fun onReplay() = videoEventListenerCreator(VideoEvent.Replay)
        override fun onResume() = videoEventListenerCreator(VideoEvent.Resume)
        override fun onPause() = videoEventListenerCreator(VideoEvent.Pause)
        override fun onLanding() = videoEventListenerCreator(VideoEvent.Landing)
        override fun onVideoStarted(wasVideoEnded: Boolean) = videoEventListenerCreator(VideoEvent.VideoStarted(wasVideoEnded))
        override fun onVideoEnded() = videoEventListenerCreator(VideoEvent.VideoEnded)
        override fun onError() = videoEventListenerCreator(VideoEvent.Error)
    }

    val wifiStateChecker = WifiStateChecker { wifiStateFunc() }
}
