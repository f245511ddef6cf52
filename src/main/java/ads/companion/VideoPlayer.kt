/*
 * Wraps one Android MediaPlayer that draws into a Surface and passes its lifecycle on to every
 * registered ad playback session. openSource builds a player and starts asynchronous preparation.
 * The MediaPlayer callbacks and the play, pause, stop and reset calls all lead into
 * setPlaybackState or notifyError, which send the change to each session whose playback has a
 * current request. Position, duration, mute flag, pending seek and play intent live on the
 * instance, so they outlast player recreation and are applied again once the new player is
 * prepared. openSource does nothing until both a source URI and a surface are set.
 */
package ads.companion

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaPlayer.OnBufferingUpdateListener
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.media.MediaPlayer.OnVideoSizeChangedListener
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLES20
import android.view.Surface
import android.view.TextureView
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import vast.OutStreamAdController
import vast.TimeoutRunnable
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

/**
 * The class is itself the listener for all five MediaPlayer callbacks, so each player made in
 * openSource reports back to this instance.
 */
@SuppressLint("NewApi")
class VideoPlayer(@JvmField val context: Context) :
    OnVideoSizeChangedListener, OnPreparedListener, OnBufferingUpdateListener,
    OnCompletionListener, OnErrorListener {

    /**
     * Used only to size its SurfaceTexture buffer to the video; frames go through surface.
     */
    @JvmField
    var textureView: TextureView? = null

    /**
     * If this is null, openSource returns without creating a player.
     */
    @JvmField
    var sourceUri: Uri? = null

    /**
     * Remembered play intent. play sets it true and pause sets it false even when no player is
     * active, and onPrepared uses it to choose between play and pause.
     */
    @JvmField
    var playWhenReady = false

    /**
     * Output target given to each player and the one clearSurface paints black.
     */
    @JvmField
    var surface: Surface? = null

    /**
     * Null between resetPlayer or stop and the next openSource; callers that need a usable player
     * go through activePlayer.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * Zero means no id captured yet. The first player's id is stored, and later players are put on
     * that same session.
     */
    @JvmField
    var audioSessionId = 0

    /**
     * Refreshed by onPrepared and onVideoSizeChanged from the player's own values.
     */
    @JvmField
    var videoWidth = 0

    @JvmField
    var videoHeight = 0

    /**
     * Reset to 0 by openSource and updated by onBufferingUpdate.
     */
    @JvmField
    var bufferPercent = 0

    /**
     * Seek target saved while no player is active. onPrepared replays it only when it is positive,
     * so 0 means none.
     */
    @JvmField
    var pendingSeek: Long = 0

    /**
     * Stored even without a player, so openSource can apply it to the next one.
     */
    @JvmField
    var muted = false

    // 1 idle, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 completed
    @JvmField
    var playbackState = 1

    /**
     * Errors since the last openSource. Any entry makes activePlayer return null and makes stop
     * skip MediaPlayer.stop; openSource clears the list.
     */
    @JvmField
    val errors: ArrayList<Throwable> = ArrayList<Throwable>()

    /**
     * Sessions told about every state change, error and mute change; sessions with no current
     * request are skipped.
     */
    @JvmField
    val sessions: ArrayList<AdPlaybackWrapper> = ArrayList<AdPlaybackWrapper>()

    /**
     * Fallback for getCurrentPosition and getDuration when no player is active; -1 means unknown.
     * resetPlayer(true) records them, while resetPlayer(false) and stop reset them.
     */
    @JvmField
    var lastPosition: Long = -1

    @JvmField
    var lastDuration: Long = -1

    // Paints the surface black so no stale frame stays on it.
    fun clearSurface() {
        // Does nothing without a surface. Creates a short-lived EGL display, context and window
        // surface on the calling thread, just long enough to clear and present one frame, then
        // tears them down.
        surface?.also {
            val egl = EGLContext.getEGL() as EGL10
            val display: EGLDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl.eglInitialize(display, null)
            // Asks for a config with 8 bits for each of red, green, blue and alpha.
            val configAttribs = intArrayOf(
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
            )

            val numConfigs = IntArray(1)
            val configs = arrayOfNulls<EGLConfig>(1)
            egl.eglChooseConfig(display, configAttribs, configs, 1, numConfigs)
            // Throws if no config was found; stop catches this and passes it to notifyError.
            val config = configs[0]!!

            // Asks for a client version 2 context so the GLES20 calls below can run.
            val context =
                egl.eglCreateContext(
                    display,
                    config,
                    EGL10.EGL_NO_CONTEXT,
                    intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
                )
            // it is the player's Surface, wrapped so GL can draw into it.
            val eglSurface = egl.eglCreateWindowSurface(display, config, it, intArrayOf(EGL10.EGL_NONE))
            egl.eglMakeCurrent(display, eglSurface, eglSurface, context)

            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

            // The swap shows the black frame. Destroying the EGL surface afterwards leaves the
            // Surface unconnected, so a later MediaPlayer can attach to it.
            egl.eglSwapBuffers(display, eglSurface)
            egl.eglDestroySurface(display, eglSurface)

            // Unbinds the context before destroying it, because a context still current on the
            // thread is not freed at once.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroyContext(display, context)
            egl.eglTerminate(display)
        }
    }

    /**
     * Acts only on a real change, so repeated calls with the same code fire nothing. Code 1
     * reaches the else branch and leaves sessions untouched, but storing it lets a later 2 act
     * again.
     */
    fun setPlaybackState(playbackState: Int) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState
            for (wrapper in sessions) {
                val playback = wrapper.playback
                if (playback.currentRequest == null) {
                    continue
                }
                when (playbackState) {
                    // Preparing: listeners go back to STATE_NONE, and a positive media load
                    // timeout schedules a TimeoutRunnable on the progress timer. Reaching state 3
                    // cancels that timer.
                    2 -> {
                        playback.updateViewVisibility(true, false)
                        for (listener in playback.listeners) {
                            listener.setState(PlayerState.STATE_NONE)
                            val timeoutMillis = listener.adData.mediaLoadTimeout
                            if (timeoutMillis > 0L) {
                                listener.progressTimer.schedule(timeoutMillis, TimeoutRunnable(listener, 0))
                            }
                            OutStreamAdController.fireAdEvent(listener, listener.currentAd, 21)
                        }
                    }
                    3 -> {
                        val adProgress = playback.adProgress
                        // An ad marked ended but more than one second short of its duration counts
                        // as not started. For example, 3000 ms of a 10000 ms ad qualifies because
                        // 3000 <= 9000.
                        if (playback.isAdEnded && adProgress.currentTimeMillis <= adProgress.durationTimeMillis - 1000) {
                            playback.playerState = PlayerState.STATE_NONE
                        }
                        if (!playback.isAdEnded) {
                            playback.updateViewVisibility(false, false)
                        }
                        for (listener in playback.listeners) {
                            listener.progressTimer.cancel()
                            // The cast assumes the listener's playback is an
                            // OutStreamVideoAdPlayback. Its isAdEnded flag chooses between ended
                            // and paused.
                            listener.setState(
                                if ((listener.outStreamPlayer.playback as OutStreamVideoAdPlayback).isAdEnded)
                                    PlayerState.STATE_ENDED
                                else PlayerState.STATE_PAUSED
                            )
                            OutStreamAdController.fireAdEvent(listener, listener.currentAd, 2)
                        }
                    }
                    4 -> {
                        playback.updateViewVisibility(false, false)
                        val previousState = playback.playerState
                        playback.playerState = PlayerState.STATE_PLAYING
                        // Which branch runs depends on the previous playerState's ordinal. Ordinal
                        // 2 also fires an extra event; ordinals 0, 1 and 3 only set the state and
                        // start polling; any other ordinal changes just the view and playerState.
                        when (previousState.ordinal) {
                            0, 1, 3 -> {
                                for (listener in playback.listeners) {
                                    listener.setState(PlayerState.STATE_PLAYING)
                                    listener.progressPoller.startPolling()
                                }
                            }
                            2 -> {
                                for (listener in playback.listeners) {
                                    listener.setState(PlayerState.STATE_PLAYING)
                                    listener.progressPoller.startPolling()
                                    OutStreamAdController.fireAdEvent(listener, listener.currentAd, 11)
                                }
                            }
                        }
                    }
                    5 -> {
                        // Only a session that is playing moves to paused; otherwise no listener is
                        // told and no event fires.
                        if (playback.playerState == PlayerState.STATE_PLAYING) {
                            playback.playerState = PlayerState.STATE_PAUSED
                            for (listener in playback.listeners) {
                                listener.setState(PlayerState.STATE_PAUSED)
                                listener.progressPoller.stopPolling()
                                OutStreamAdController.fireAdEvent(listener, listener.currentAd, 10)
                            }
                        }
                    }
                    // Ended: polling stops for every listener. Ads with a companion reset the ad
                    // player, fire the event and then show the companion; other ads are just
                    // marked ended.
                    6 -> {
                        playback.playerState = PlayerState.STATE_ENDED
                        playback.updateViewVisibility(true, true)
                        for (listener in playback.listeners) {
                            listener.progressPoller.stopPolling()
                            if (listener.adData.hasCompanion) {
                                listener.resetAdPlayer()
                                OutStreamAdController.fireAdEvent(listener, listener.currentAd, 4)
                                listener.showCompanion()
                            } else {
                                listener.setState(PlayerState.STATE_ENDED)
                                OutStreamAdController.fireAdEvent(listener, listener.currentAd, 4)
                            }
                        }
                        // Progress is reset only after all listeners have been notified.
                        playback.adProgress = VideoProgressUpdate.NOT_READY
                    }
                    else -> continue
                }
            }
        }
    }

    /**
     * Records the error first, which makes activePlayer return null until the next openSource.
     * Then each listener of each session with a current request gets a VideoAdPlayError that wraps
     * it.
     */
    fun notifyError(e: Throwable) {
        errors.add(e)
        for (wrapper in sessions) {
            val playback = wrapper.playback
            if (playback.currentRequest == null) {
                continue
            }
            for (listener in playback.listeners) {
                val error = VideoAdPlayError(2, 7, e)
                val currentAd = listener.currentAd
                // currentAd may be null, and then the creative passed is null as well.
                listener.reportError(currentAd, error, currentAd?.creative)
            }
        }
    }

    /**
     * With stopPlayback true, the last position and duration are kept so the getters still answer
     * after the player is gone; with false, they are forgotten. Any failure, including one from
     * reset or release, goes to notifyError.
     */
    fun resetPlayer(stopPlayback: Boolean) {
        try {
            if (stopPlayback) {
                // Must run before mediaPlayer is nulled, because the getters read activePlayer.
                lastPosition = getCurrentPosition()
                lastDuration = getDuration()
            } else {
                lastPosition = -1
                lastDuration = -1
            }
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            setPlaybackState(1)
        } catch (ex: Exception) {
            notifyError(ex)
        }
    }

    /**
     * Returns the player only in states 3 to 6 and only when no error is recorded. Calls such as
     * start or getDuration are not valid on a MediaPlayer that is idle or still preparing.
     */
    val activePlayer: MediaPlayer?
        get() {
            val player = mediaPlayer
            return if (player != null && playbackState != 1
                && playbackState != 2 && errors.isEmpty()
            ) {
                player
            } else null
        }

    /**
     * Order matters: reset and clear the errors, then create and configure the player, then call
     * prepareAsync. The state becomes 2 only after prepareAsync returns, and onPrepared later
     * moves it to 3.
     */
    fun openSource() {
        if (sourceUri == null || surface == null) {
            return
        }

        resetPlayer(false)
        errors.clear()

        runCatching {
            MediaPlayer().also { player ->
                mediaPlayer = player
                // Keeps every player this instance creates on one audio session.
                if (audioSessionId > 0) player.audioSessionId = audioSessionId
                else audioSessionId = player.audioSessionId

                player.setOnPreparedListener(this)
                player.setOnVideoSizeChangedListener(this)
                player.setOnCompletionListener(this)
                player.setOnErrorListener(this)
                player.setOnBufferingUpdateListener(this)

                bufferPercent = 0
                player.setDataSource(context.applicationContext, sourceUri!!)
                player.setSurface(surface!!)
                player.setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                player.setScreenOnWhilePlaying(true)
                player.prepareAsync()

                // Applies the stored flag to the new player. Because muted already equals the
                // argument, no mute events fire.
                setMuted(muted)
                setPlaybackState(2)
            }
        }.onFailure {
            // A failure in any step above lands here and is recorded through notifyError.
            // mediaPlayer may already point to the half-configured player.
            io.sentry.config.a_2.h0("r", "Unable to open content: $sourceUri", it)
            notifyError(it)
        }
    }

    /**
     * Once completed it reports the full duration. Otherwise it falls back to lastPosition, which
     * is -1 when unknown.
     */
    fun getCurrentPosition(): Long {
        return if (playbackState == 6) {
            getDuration()
        } else {
            activePlayer?.currentPosition?.toLong() ?: lastPosition
        }
    }

    /**
     * Falls back to lastDuration when there is no prepared, error-free player.
     */
    fun getDuration(): Long {
        return activePlayer?.duration?.toLong() ?: lastDuration
    }

    /**
     * Volume is set, and events are sent, only when a player exists. The flag is always stored, so
     * openSource can apply it later.
     */
    fun setMuted(mute: Boolean) {
        val player = mediaPlayer
        if (player != null) {
            player.setVolume(if (mute) 0F else 1F, if (mute) 0F else 1F)
            if (muted != mute) {
                for (wrapper in sessions) {
                    val playback = wrapper.playback
                    // Set on every session before the request check, so sessions without a current
                    // request still get the new flag.
                    playback.isMuted = mute
                    if (playback.currentRequest == null) {
                        continue
                    }
                    for (listener in playback.listeners) {
                        OutStreamAdController.fireAdEvent(
                            listener,
                            listener.currentAd,
                            if (mute) 13 else 14
                        )
                    }
                }
            }
        }
        this.muted = mute;
    }

    /**
     * Only a player that is actually playing moves to state 5. playWhenReady is cleared either
     * way, so a pause during preparation makes onPrepared pause instead of play.
     */
    fun pause() {
        try {
            val player = activePlayer
            if (player?.isPlaying == true) {
                player.pause()
                setPlaybackState(5)
            }
            if (playWhenReady)
                playWhenReady = false
        } catch (e: Exception) {
            notifyError(e)
        }
    }

    /**
     * Without an active player (idle, preparing or after an error), only playWhenReady is set, and
     * onPrepared starts playback later.
     */
    fun play() {
        try {
            val player = activePlayer
            if (player != null) {
                player.start()
                setPlaybackState(4)
            }
            if (!playWhenReady)
                playWhenReady = true
        } catch (e: Exception) {
            notifyError(e)
        }
    }

    /**
     * Unlike resetPlayer, it always forgets position and duration, and it paints the surface black
     * after the player is released.
     */
    fun stop() {
        try {
            lastPosition = -1
            lastDuration = -1
            // Skipped once an error is recorded, since MediaPlayer does not allow stop in its
            // error state.
            if (errors.isEmpty()) mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            setPlaybackState(1)
            // Runs after release, so the player no longer holds the surface when EGL attaches to
            // it.
            clearSurface()
        } catch (e: Exception) {
            notifyError(e)
        }
    }

    /**
     * SEEK_CLOSEST seeks to the nearest frame rather than a sync frame. Without an active player,
     * the target is saved for onPrepared.
     */
    fun seekTo(position: Long) {
        val player = activePlayer
        if (player != null) {
            player.seekTo(position, MediaPlayer.SEEK_CLOSEST)
            pendingSeek = 0;
        } else {
            pendingSeek = position
        }
    }

    /**
     * Reads the size from the player itself. A zero width or height leaves the texture buffer
     * unchanged.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        if (videoHeight > 0 && videoWidth > 0) {
            textureView?.surfaceTexture?.apply {
                setDefaultBufferSize(videoWidth, videoHeight)
            }
        }
    }

    /**
     * State 3 is set first so activePlayer already returns the player for the seek and the play or
     * pause below. If paused, the state stays 3, because pause changes state only while playing.
     */
    override fun onPrepared(mp: MediaPlayer) {
        setPlaybackState(3)
        videoWidth = mp.videoWidth
        videoHeight = mp.videoHeight
        if (videoHeight > 0 && videoWidth > 0) {
            textureView?.surfaceTexture?.apply {
                setDefaultBufferSize(videoWidth, videoHeight)
            }
        }
        if (pendingSeek > 0) {
            seekTo(pendingSeek)
        }
        if (playWhenReady) {
            play()
        } else {
            pause()
        }
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        bufferPercent = percent
    }

    /**
     * After this, getCurrentPosition reports the duration.
     */
    override fun onCompletion(mp: MediaPlayer) {
        setPlaybackState(6)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        notifyError(IllegalStateException("framework: $what, extra: $extra"))
        return true
    }
}
