/*
 * Draws overlay controls for a video ad (play/pause, mute, a third button, and either a
 * call-to-action or a position label) and keeps their look in step with the player. Each
 * constructor fixes the mode and inflates its layout. bindAd then wires the click handlers and the
 * initial selection. After that, onStateChanged is expected to be called repeatedly with the
 * player state, progress and mute flag. A state change becomes a play-state object passed to
 * applyPlayState or applyControlState, which sets the play button's alpha or starts its fade and
 * stores the object in playState. Later onStateChanged calls start the fade once three seconds
 * have passed, and taps on the view reshow the button through onClick.
 */
package ads.companion

import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.util.Interpolators
import naver.ads.video.AdRenderingOptions
import naver.ads.video.LayoutResources
import naver.ads.video.PlayerState
import naver.ads.video.StringResources
import naver.ads.video.VideoProgressUpdate
import naver.ads.video.ViewIdResources
import com.quavibex.secondhandstore.R.id as IdRes
import com.quavibex.secondhandstore.R.layout as LayoutRes
import kotlin.Pair as Pair2
import ads.companion.IdleState
import ads.companion.PlayingState
import ads.companion.ResumingState
import ads.companion.PlayState
import ads.companion.IdleState as ControlIdleState
import ads.companion.PlayingState as ControlPlayingState
import ads.companion.ResumingState as ControlResumingState
import ads.companion.PlayState as ControlState
import com.naver.ads.video.vast.SelectedAd as AdData
import com.naver.ads.ui.CtaTextView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import java.util.Locale
import java.util.concurrent.TimeUnit
import vast.TimeOffsetParser

internal class VideoControlView : AdViewBase, View.OnClickListener {
    // 0: default resolved-ad controls, 1: out-stream video controls
    private val mode: Int

    // Holds a PlayState in mode 0 and a ControlState in mode 1
    private var playState: Any
    private val playButton: ImageButton
    private val rewindButton: ImageView
    private val muteButton: ImageButton
    private val positionView: TextView
    /**
     * Shared by both modes: fades the play button's alpha from 1 to 0 over 500 ms with
     * deceleration, and is started only when a resuming state is applied.
     */
    private val fadeAnimator: ObjectAnimator

    /**
     * Out-stream constructor. Every lookup uses !!, so the layout must contain each id or
     * construction throws.
     */
    constructor(context: Context) : super(context) {
        mode = 1
        playState = ControlIdleState
        LayoutInflater.from(context).inflate(LayoutRes.gfp__ad__out_stream_video_control_view, this)
        playButton = findViewById(IdRes.playback_control_button)!!
        rewindButton = findViewById(IdRes.rewind_button)!!
        muteButton = findViewById(IdRes.mute_control_button)!!
        val timeBar: VideoTimeBar = findViewById(IdRes.time_bar)!!
        positionView = findViewById(IdRes.position)!!

        // The play button starts invisible until a playing or paused state, or a tap, makes it
        // opaque.
        playButton.alpha = 0f
        fadeAnimator = ObjectAnimator.ofFloat(playButton, ALPHA, 1f, 0f)
        fadeAnimator.duration = 500
        fadeAnimator.interpolator = Interpolators.decelerate
    }

    /**
     * Default constructor, where the options decide whether each control is shown or removed from
     * layout.
     */
    constructor(context: Context, options: ViewOptions) : super(context) {
        mode = 0
        playState = IdleState
        LayoutInflater.from(context).inflate(
            LayoutResources.naver__ads__default_resolved_ad_view,
            this
        )

        playButton = findViewById(ViewIdResources.playback_control_button)!!
        playButton.visibility = if (options.showPlayButton) VISIBLE else GONE
        playButton.alpha = 0f

        muteButton = findViewById(ViewIdResources.mute_control_button)!!
        muteButton.visibility = if (options.showMuteButton) VISIBLE else GONE

        rewindButton = findViewById(ViewIdResources.close_button)!!
        rewindButton.visibility = if (options.showCloseButton) VISIBLE else GONE

        val timeBar: VideoTimeBar = findViewById(ViewIdResources.time_bar)!!
        timeBar.visibility = if (options.showTimeBar) VISIBLE else GONE

        // Here positionView is the call-to-action view, and the cast in bindAd relies on that.
        positionView = findViewById<CtaTextView>(ViewIdResources.cta_button)!!
        positionView.visibility = if (options.showCtaButton) VISIBLE else GONE

        fadeAnimator = ObjectAnimator.ofFloat(playButton, ALPHA, 1f, 0f)
        fadeAnimator.duration = 500
        fadeAnimator.interpolator = Interpolators.decelerate
    }

    /**
     * The ad must be a ResolvedAd, and both request flags must be non-null Booleans, or the casts
     * below throw.
     */
    override fun bindAd(ad: AdData, adsRequest: VideoAdsRequest, adsRenderingOptions: AdRenderingOptions) {
        when (mode) {
            0 -> {
                ad as ResolvedAd
                val (autoPlay, muted) = Pair2(adsRequest.adWillAutoPlay, adsRequest.adWillPlayMuted)
                val isAutoPlay = autoPlay as Boolean
                val isMuted = muted as Boolean

                // A selected play button means playing, which updatePlayDescription turns into the
                // pause description.
                playButton.isSelected = isAutoPlay
                playButton.setOnClickListener(CompanionClickListener(this, 0))
                updatePlayDescription()

                muteButton.isSelected = isMuted
                muteButton.setOnClickListener(CompanionClickListener(this, 1))
                updateMuteDescription()

                rewindButton.setOnClickListener(CompanionClickListener(this, 2))

                (positionView as CtaTextView).setOnClickListener(CompanionClickListener(this, 3))

                setOnClickListener(this)
            }
            else -> {
                ad as ResolvedAd
                val (autoPlay, muted) = Pair2(adsRequest.adWillAutoPlay, adsRequest.adWillPlayMuted)
                val isAutoPlay = autoPlay as Boolean
                val isMuted = muted as Boolean

                playButton.isSelected = isAutoPlay
                playButton.setOnClickListener(ControlClickListener(this, 0))
                updatePlayDescription()

                rewindButton.setOnClickListener(ControlClickListener(this, 1))

                muteButton.isSelected = isMuted
                muteButton.setOnClickListener(ControlClickListener(this, 2))
                updateMuteDescription()

                setOnClickListener(this)
            }
        }
    }

    override fun onStateChanged(state: PlayerState, adProgress: VideoProgressUpdate, isMuted: Boolean) {
        when (mode) {
            0 -> {
                // Only a change from lastState rebuilds the play state. lastState is read here but
                // never assigned in this class.
                if (lastState != state) {
                    val newState: PlayState = when (state) {
                        PlayerState.STATE_PLAYING -> {
                            playButton.isSelected = true
                            PlayingState(SystemClock.uptimeMillis())
                        }
                        PlayerState.STATE_PAUSED -> {
                            playButton.isSelected = false
                            // With Long.MAX_VALUE as the timestamp, the elapsed-time check below
                            // is always negative, so the button stays visible for as long as
                            // playback is paused.
                            PlayingState(Long.MAX_VALUE)
                        }
                        else -> IdleState
                    }

                    applyPlayState(newState)
                    updatePlayDescription()
                }

                // Mute selection and its description are refreshed on every call, whether or not
                // the state changed.
                muteButton.isSelected = isMuted
                updateMuteDescription()

                // Fade the play button out once it has been shown for three seconds
                when (val state = playState as PlayState) {
                    is PlayingState -> {
                        // For example, playing began at uptime 10000 and a callback at 13000 gives
                        // 3000, so the fade starts. Switching to ResumingState keeps later
                        // callbacks from restarting it.
                        if (SystemClock.uptimeMillis() - state.timestamp >= 3000L) {
                            applyPlayState(ResumingState)
                        }
                    }
                }
            }
            else -> {
                if (lastState != state) {
                    // On end the rewind button appears and the play button is hidden at once, with
                    // any running fade cancelled so it cannot change the alpha afterwards.
                    if (state == PlayerState.STATE_ENDED) {
                        rewindButton.visibility = VISIBLE
                        if (fadeAnimator.isStarted) {
                            fadeAnimator.cancel()
                        }
                        playButton.alpha = 0f
                    } else {
                        rewindButton.visibility = GONE
                        var newState: ControlState = ControlIdleState
                        if (state == PlayerState.STATE_PLAYING) {
                            playButton.isSelected = true
                            // Playing again straight after ENDED leaves the state Idle, so the
                            // play button stays hidden on replay.
                            if (lastState != PlayerState.STATE_ENDED) {
                                newState = ControlPlayingState(SystemClock.uptimeMillis())
                            }
                        } else if (state == PlayerState.STATE_PAUSED) {
                            playButton.isSelected = false
                            newState = ControlPlayingState(Long.MAX_VALUE)
                        }
                        applyControlState(newState)
                        updatePlayDescription()
                    }
                }

                muteButton.isSelected = isMuted
                updateMuteDescription()

                TimeOffsetParser
                val positionMillis = adProgress.currentTimeMillis
                // A negative position yields an empty label.
                val positionText = if (positionMillis < 0L) {
                    ""
                } else {
                    val unit = TimeUnit.SECONDS
                    // For example, 3723500 ms gives 3723 s, then seconds 3723 − 3720 = 3, minutes
                    // 62 − 60 = 2, hours 1, shown as 01:02:03. 95000 ms has no hours and is shown
                    // as 01:35.
                    val totalSeconds = positionMillis / unit.toMillis(1L)
                    val seconds = unit.toSeconds(totalSeconds) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(totalSeconds))
                    val minutes = unit.toMinutes(totalSeconds) - TimeUnit.HOURS.toMinutes(unit.toHours(totalSeconds))
                    val hours = unit.toHours(totalSeconds)
                    if (hours > 0L) {
                        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format(Locale.US, "%02d:%02d", minutes, seconds)
                    }
                }
                // Each colon is replaced by one fixed character before display.
                positionView.text = positionText.replace(":", "\uee01", false)

                // Fade the play button out once it has been shown for three seconds
                when (val state = playState as ControlState) {
                    is ControlPlayingState -> {
                        if (SystemClock.uptimeMillis() - state.timestamp >= 3000L) {
                            applyControlState(ControlResumingState)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // A tap on the view shows the play button. While playing it is stamped now so it
                // fades three seconds later; otherwise it stays visible.
                applyPlayState(PlayingState(if (lastState == PlayerState.STATE_PLAYING) SystemClock.uptimeMillis() else Long.MAX_VALUE))
            }
            else -> {
                // After the ad has ended, taps leave the controls unchanged.
                if (lastState != PlayerState.STATE_ENDED) {
                    applyControlState(ControlPlayingState(if (lastState == PlayerState.STATE_PLAYING) SystemClock.uptimeMillis() else Long.MAX_VALUE))
                }
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // The layout takes touches away from its children only while lastState is STATE_NONE and
        // the base class also chooses to intercept.
        return lastState==PlayerState.STATE_NONE && super.onInterceptTouchEvent(event)
    }

    fun applyPlayState(state: PlayState) {
        // Cancelling first stops a running fade from overwriting the alpha set below.
        if (fadeAnimator.isStarted) {
            fadeAnimator.cancel()
        }

        when (state) {
            is PlayingState -> playButton.alpha = 1f
            is ResumingState -> fadeAnimator.start()
            is IdleState -> playButton.alpha = 0f
        }

        // The stored state is what the three-second check in onStateChanged inspects.
        playState = state
    }

    /**
     * Same steps as applyPlayState, but for the out-stream mode's state types.
     */
    fun applyControlState(state: ControlState) {
        if (fadeAnimator.isStarted) {
            fadeAnimator.cancel()
        }

        when (state) {
            is ControlPlayingState -> playButton.alpha = 1f
            is ControlResumingState -> fadeAnimator.start()
            is ControlIdleState -> playButton.alpha = 0f
        }

        playState = state
    }

    /**
     * Reads the button's selection, so it must run after isSelected is updated.
     */
    fun updatePlayDescription() {
        val description = if (playButton.isSelected) {
            context.resources.getString(StringResources.naver__ads__player_pause_description)
        } else {
            context.resources.getString(StringResources.naver__ads__player_play_description)
        }

        playButton.contentDescription = description
    }

    /**
     * A selected mute button means muted, so the description offers unmuting.
     */
    fun updateMuteDescription() {
        val description = if (muteButton.isSelected) {
            context.resources.getString(StringResources.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(StringResources.naver__ads__player_mute_description)
        }

        muteButton.contentDescription = description
    }
}
