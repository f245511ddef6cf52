/*
 * Connects a Covi ad player view to the domain video controller: it receives the view's playback
 * callbacks and forwards them to a VideoAdEventListener. It keeps four flags (ready, visible,
 * resumeRequested, ended) and recomputes playback whenever readiness, visibility or an error
 * changes. Playback goes ahead only when the player is ready, the video has not ended and the view
 * is visible, and either a resume was requested or the auto-play setting allows it. The ended flag
 * is set by the end callback or setPlayEnded, and it is cleared by the start and replay callbacks.
 */
package com.zenvitec.lib.covi.internal.covi.model

import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.VideoAdEventListener
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.model.WifiStateChecker
import ad.covi.player.AdPlaybackListener
import ad.covi.player.CoviAdPlayerView

internal class CoviVideoController(
    private val coviVideoView: CoviAdPlayerView,
    private val autoPlay: AutoPlay,
    private val listener: VideoAdEventListener,
    private val wifiStateChecker: WifiStateChecker,

    ) : VideoController,
    AdPlaybackListener {

    init {
        // Registers this controller with the view, so the player's ready, error, start, end,
        // pause, resume, replay and landing callbacks arrive here.
        coviVideoView.setAdListener(this)
    }

    private var ready = false
    private var visible = false
    private var resumeRequested = false
    private var ended = false

    // Plays or pauses depending on readiness, visibility and the auto-play setting.
    private fun updatePlayback() {
        // Before the player reports ready, or after the video has ended, a visibility change is
        // only recorded and nothing is played or paused.
        if (!ready || ended) {
            return
        }

        if (visible) {
            if (resumeRequested) {
                play()
                return
            }
            // For example, with ON_WIFI and Wi-Fi off, a visible view skips play() and falls
            // through to the pause below.
            when (autoPlay) {
                AutoPlay.ENABLED -> {
                    play()
                    return
                }
                AutoPlay.DISABLED -> {
                }
                AutoPlay.ON_WIFI -> {
                    if (wifiStateChecker.isWifiEnabled()) {
                        play()
                        return
                    }
                }
            }
        }
        // Reached when the view is hidden, or visible but auto-play does not allow playing; the
        // current playing state is stored so a later update can resume.
        resumeRequested = isPlaying
        pause()
    }

    override val isPlaying: Boolean
        get() = false

    override fun isVisible(): Boolean {
        return visible
    }

    override fun onReadyToPlay() {
        ready = true
        updatePlayback()
    }

    /**
     * Clearing ready first makes updatePlayback return at once; resumeRequested is then reset so a
     * later ready does not resume, and only then is the listener told.
     */
    override fun onError() {
        ready = false
        updatePlayback()
        resumeRequested = false
        listener.onError()
    }

    override fun onBufferingStart() {
    }

    override fun onBufferingEnd() {
    }

    override fun pause() {
        coviVideoView.pauseIfPlaying()
    }

    override fun play() {
        if (ended || !ready || !visible) {
            return
        }
        // When the view does not log impressions, its resumed flag is set here directly.
        if (!coviVideoView.impressionLogEnabled) {
            coviVideoView.resumed = true
        }
        // A completed ad is replayed unless playLimit equals 3, which only hides the controls; an
        // ad that has not completed also hides its controls at that limit.
        if (coviVideoView.adCompleted) {
            if (coviVideoView.playLimit == 3) {
                coviVideoView.hideControls()
                return
            }
            coviVideoView.replay()
        } else if (coviVideoView.playLimit == 3) {
            coviVideoView.hideControls()
        }
    }

    override fun setPlayEnded() {
        ended = true
        // Marking the view completed sends a later play() into the replay branch.
        coviVideoView.adCompleted = true
    }

    override fun onVideoStarted() {
        // The listener gets the ended flag before it is cleared, so it can tell a restart after an
        // end from a first start.
        listener.onVideoStarted(ended)
        ended = false
    }

    override fun onVideoEnded() {
        ended = true
        listener.onVideoEnded()
    }

    override fun onPause() {
        listener.onPause()
    }

    override fun onResume() {
        listener.onResume()
    }

    override fun onReplay() {
        ended = false
        listener.onReplay()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
        updatePlayback()
    }

    override fun onLanding() {
        listener.onLanding()
    }
}
