package com.zenvitec.selberen.benefit.presentation.video

/** What a media view's video reports: its playback steps, a landing, and errors. */
interface VideoEventListener {
    fun onError(videoErrorStatus: VideoErrorStatus, errorMessage: String?)
    fun onLanding()
    fun onPause()
    fun onReplay()
    fun onResume()
    fun onVideoEnded()
    fun onVideoStarted()
}
