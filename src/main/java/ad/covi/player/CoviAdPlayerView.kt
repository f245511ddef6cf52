/*
 * Implements an Android video ad view that plays one ad's media file with ExoPlayer, draws its own
 * controls and end screen, and reports playback to tracking URLs and, when the ad carries a
 * verification script, to an OMSDK session. Everything is built in onAttachedToWindow in a fixed
 * order: pixel sizes, then the player and its listeners, then the views, then the OMSDK session
 * and the tracking messages. From then on, a 200 ms background timer checks visibility and
 * buffering and posts work to the main thread, while the player listener and a repeating
 * main-thread runnable drive state changes and the countdown. ExoPlayer messages placed at each
 * checkpoint's position send the tracking requests when playback reaches them. Detaching stops the
 * timer, cancels the messages and releases the player, and a later attach builds everything again.
 */
package ad.covi.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.Player.Listener as VideoListener

import java.io.IOException
import java.net.MalformedURLException
import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.timer

import omsdk.OmsdkManager
import adsession.AdEvents
import adsession.AdSession
import adsession.CreativeType
import adsession.InteractionType
import adsession.MediaEvents

import com.quavibex.secondhandstore.R

import app.vast.VastAd

import okhttp3.Request
import okhttp3.Response
import okhttp3.Callback
import okhttp3.OkHttpClient

/**
 * A RelativeLayout that also observes a host lifecycle. setVastAd must be called before the view
 * is attached, because vastAd is lateinit and onAttachedToWindow reads it at once.
 */
@SuppressLint("ViewConstructor")
class CoviAdPlayerView : RelativeLayout, DefaultLifecycleObserver {
    private var adStateCounter = 0
    private var playerDuration = 0f
    internal var adCompleted = false
    /**
     * Set for 3 seconds by replay() and cleared by a Timer task, so repeated taps inside that
     * window are ignored.
     */
    private var replayPending = false // 리플레이 중복 클릭 방지 (3초)
    private var videoPlayState = VideoPlayState.NONE // 내부 플레이어 상태
    /**
     * Holds 0 when not buffering, Player.STATE_BUFFERING while a buffering stretch runs after
     * playback has started, and Player.STATE_READY once it has ended but checkBuffering has not
     * yet handled it. OMSDK pause and resume are only sent while it is 0.
     */
    private var bufferingState = 0 // 버퍼링 상태

    private var adListener: AdListener? = null

    private lateinit var videoPlayerListener: Player.Listener
    private lateinit var videoEventListener: VideoListener

    /**
     * When true, onMeasure sets the layout height from the media file's aspect ratio.
     */
    private var fixedAspectRatio = false

    /**
     * True once the "imp" URLs have been sent for the current play. replay() clears it so a replay
     * sends them again.
     */
    private var isSentImpressionLog = false

    //--dimension
    private var spacing2 = 0
    private var spacing3 = 0
    private var spacing4 = 0
    private var spacing5 = 0
    private var padding = 0
    private var margin = 0
    private var spacing12 = 0
    private var spacing24 = 0
    private var spacing25 = 0
    private var iconSize = 0
    private var ctaHeight = 0
    private var spacing34 = 0
    private var spacing38 = 0
    private var spacing42 = 0
    private var spacing45 = 0
    private var spacing72 = 0
    private var ctaWidth = 0
    private var overlayButtonSize = 0
    private var spacing120 = 0
    /**
     * Either TYPE_ATP, which starts playback by itself once visible and ready, or TYPE_CTP, which
     * shows the play button and waits for a tap.
     */
    private var playType = TYPE_ATP
    private var hasCta = false
    private var attached = false
    /**
     * Counts how many times onVideoStarted has fired. Only init sets it back to 0, so the callback
     * fires once per view instance and does not fire again on replays. refreshPauseState also uses
     * it to do nothing before the first start.
     */
    private var startCount = 0
    /**
     * False until playVideo runs for the first time, and reset by replay. Buffering reports are
     * ignored while it is false, so the buffering of the initial prepare is not reported.
     */
    private var startedPlayback = false
    private var pendingPause = false
    /**
     * Set when the player reaches STATE_ENDED and cleared by replay. Lifecycle resume and pause
     * skip their playback work while it is set.
     */
    private var endedFlag = false
    private var listenersAdded = false
    /**
     * Lets initPlayer run only once per attach. onDetachedFromWindow clears it after releasing the
     * player, so the next attach builds a new one.
     */
    private var playerCreated = false
    /**
     * Playback starts muted. onAttachedToWindow calls changeMute, so every new attach starts muted
     * again.
     */
    private var muted = true
    /**
     * Whether the view counts as visible enough to play. checkVisibility sets it from the timer,
     * resumeOnLifecycle and onVisibilityChanged force it to true, and play and resume taps are
     * ignored while it is false.
     */
    private var playing = false

    private var debugLogging = false
    private var showNetworkLog = false
    private var omsdkLogging = false
    private var stateLogging = false
    /**
     * When false, checkVisibility skips the visibility test and marks the view as playing, and
     * displayBufferingProgress shows the play button instead of starting playback.
     */
    private var autoPlay = true

    private val httpClient = OkHttpClient()

    /**
     * Holds the pending ExoPlayer message for each tracking checkpoint. resetTrackingState adds
     * the creative's other event keys, except "imp". An entry is null when no message is pending:
     * a message was never made, its URL was empty, or its request has finished.
     */
    private val exoPlayerMessageMap: MutableMap<String, PlayerMessage?> = mutableMapOf(
        "start" to null,
        "qtr1" to null,
        "qtr2" to null,
        "qtr3" to null,
        "qtr4" to null
    )
    private lateinit var pauseButton: ViewGroup
    private lateinit var playButton: ViewGroup
    private lateinit var volumeOnOffButton: ImageButton
    private lateinit var videoDurationView: ViewGroup
    private lateinit var endScreenView: View
    /**
     * Set in onAttachedToWindow when the verification script URL is not empty. replay() sets it to
     * false, so replays send no OMSDK events.
     */
    private var activeOmsdk = false
    private lateinit var coviButton: ImageButton
    private lateinit var ctaButton: View
    private val screenSize = Point()
    private lateinit var videoTimeTextView: TextView

    /**
     * The ad's length in whole seconds, taken from the creative in initPlayer. The countdown is
     * computed from this value, not from the player's duration.
     */
    private var durationSeconds = 0
    /**
     * The inflated player container that is registered with the OMSDK session. It is only assigned
     * when OMSDK is active at the moment the view is built.
     */
    private var adView: View? = null
    private var adSession: AdSession? = null
    /**
     * The OMSDK MediaEvents object, used for start, quartiles, pause, resume, volume and click.
     * mediaEvents holds the AdEvents object, which is only used for impressionOccurred.
     */
    private var omsdkAdEvents: MediaEvents? = null
    private var mediaEvents: AdEvents? = null

    internal lateinit var playerView: PlayerView

    internal lateinit var exoPlayer: ExoPlayer

    internal lateinit var vastAd: VastAd

    /**
     * The background timer made by startProgressTimer. stopProgressTimer cancels it when the video
     * ends or the view is detached.
     */
    private var progressTimer: Timer? = null
    /**
     * Posted on each playback state change; reposts itself every 200 ms from runProgressUpdate
     * while the player is neither idle nor ended.
     */
    private var progressUpdater: Runnable = object : Runnable {
        override fun run() {
            runProgressUpdate()
        }
    }

    /**
     * Mirrors the last state reported by the player listener, so isReady() can answer without
     * asking the player.
     */
    private var playbackState = Player.STATE_IDLE

    /**
     * Callbacks to the host. The methods with empty bodies are optional; onPause, onResume,
     * onBufferingEnd and onLanding must be implemented.
     */
    interface AdListener {
        // 광고 시작
        fun onVideoStarted() {
        }

        // 광고 중지됨
        fun onPause()

        // 광고 재시작
        fun onResume()

        // 광고 다시 재생
        fun onReplay() {
        }

        // 버퍼링 종료
        fun onBufferingEnd()

        // 재생 준비됨
        fun onReadyToPlay() {
        }

        // 버퍼링 시작
        fun onBufferingStart() {
        }

        // 광고 끝남
        fun onVideoEnded() {
        }

        // 재생 오류
        fun onError() {
        }

        // 광고 클릭됨
        fun onLanding()
    }

    /**
     * The view's own play state. It only decides whether playVideo reports a resume: that happens
     * from PAUSE or ERROR.
     */
    enum class VideoPlayState {
        NONE, STARTED, PAUSE, RESUME, ENDED, ERROR
    }

    /**
     * The only constructor, which is why ViewConstructor lint is suppressed. The view is meant to
     * be built in code, not inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Takes the screen size for checkVisibility, gives the view full width and wrapped height, and
     * makes the two player listeners. They are only added to the player later, by
     * addPlayerListeners.
     */
    private fun init(context: Context) {
        if (debugLogging) {
            Log.d(TAG, "init() called with: context = [$context]")
        }
        val displayMetrics = context.resources.displayMetrics
        screenSize.x = displayMetrics.widthPixels
        screenSize.y = displayMetrics.heightPixels
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        startCount = 0
        endedFlag = false
        isSentImpressionLog = false

        //Exo플레이어 리스너 객체 생성
        videoPlayerListener = object : Player.Listener {
            // Tells the listener when the media is ready, buffering or played to its end.
            override fun onPlaybackStateChanged(state: Int) {
                // Every state change restarts the countdown loop by posting progressUpdater. That
                // loop stops by itself once the state is idle or ended, so posting here on ready
                // or buffering is what starts it again.
                playbackState = state
                playerView.post(progressUpdater)
                when (state) {
                    // onReadyToPlay is called on every move to READY, including the end of each
                    // buffering stretch, not just the first one.
                    Player.STATE_READY -> {
                        // Ready after a buffering stretch: the timer's checkBuffering ends it.
                        if (bufferingState == Player.STATE_BUFFERING) bufferingState = state
                        adListener?.onReadyToPlay()
                    }
                    // Buffering before the first playVideo is not reported, so the host only hears
                    // onBufferingStart for stalls during playback.
                    Player.STATE_BUFFERING -> if (startedPlayback) {
                        bufferingState = state
                        adListener?.onBufferingStart()
                    }
                    // On the end of playback, the timer is stopped, the end screen replaces the
                    // countdown and volume button, and the host is told. The flags set here block
                    // lifecycle resume and make a later attach show the end screen.
                    Player.STATE_ENDED -> {
                        endedFlag = true
                        adCompleted = true
                        videoPlayState = VideoPlayState.ENDED
                        stopProgressTimer()
                        showEndScreen()
                        adListener?.onVideoEnded()
                    }
                }
            }

            // Only marks the error and informs the host. A later playVideo call then reports a
            // resume, because ERROR counts like PAUSE.
            override fun onPlayerError(error: PlaybackException) {
                videoPlayState = VideoPlayState.ERROR
                adListener?.onError()
            }
        }
        // An empty listener that is added and removed alongside videoPlayerListener.
        videoEventListener = object : VideoListener {}
    }

    /**
     * Adds every creative tracking event except "imp" to the message map, then nulls every entry.
     * It drops the references to pending messages without cancelling them. rebuildTrackingMessages
     * must follow to make new messages.
     */
    private fun resetTrackingState() {
        val trackingEvents = vastAd.creative.trackEvents
        for ((key) in trackingEvents) {
            if (!exoPlayerMessageMap.containsKey(key) && key != CHECKPOINT_IMP) {
                exoPlayerMessageMap[key] = null
            }
        }
        for ((key) in exoPlayerMessageMap) {
            exoPlayerMessageMap[key] = null
        }
    }

    /**
     * Computes the countdown with a rounded-up duration. For example, with durationSeconds 15,
     * position 0 gives (15000 + 999 - 0) / 1000 = 15, position 14001 gives 1998 / 1000 = 1, and
     * position 15000 gives 999 / 1000 = 0, which hides the countdown.
     */
    private fun runProgressUpdate() {
        val duration = (durationSeconds * 1000).toLong()
        val roundedDuration = duration + 999
        val position = exoPlayer.getCurrentPosition()
        val remainingSeconds = (roundedDuration - position) / 1000
        videoTimeTextView.setText(remainingSeconds.toString())
        // The CTA button appears once playback reaches 3 seconds and stays visible from then on.
        // replay() hides it again.
        if (hasCta && position >= 3000L) {
            if (ctaButton.getVisibility() == GONE) {
                ctaButton.setVisibility(VISIBLE)
            }
        }
        if (remainingSeconds < 1L) {
            videoDurationView.setVisibility(GONE)
        }
        // Removes any queued copy before reposting, so posts from the listener and from this loop
        // never stack into several loops. Reposting every 200 ms stops when the player is idle or
        // ended.
        playerView.removeCallbacks(progressUpdater)
        val state = exoPlayer.playbackState
        if (state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
            playerView.postDelayed(progressUpdater, 200L)
        }
    }

    /**
     * kotlin.concurrent.timer runs the block on its own non-daemon thread, first after 200 ms and
     * then every 200 ms. Both checks post any view or player work to the main looper.
     */
    private fun startProgressTimer() {
        progressTimer = null
        val timer = timer(null, false, PROGRESS_INTERVAL_MS, PROGRESS_INTERVAL_MS) {
            checkVisibility()
            checkBuffering()
        }
        progressTimer = timer
    }

    /**
     * Places an ExoPlayer message at the checkpoint's position. "start" fires at 10 ms. Other
     * events fire at the last track's offset in seconds times 1000, for example 7.5 s gives 7500
     * ms. Any track with an empty URL makes the method return null, so no message is made for that
     * event. Requires trackEvents to contain event, since the !! throws otherwise; the five preset
     * map keys must therefore all be present in the creative.
     */
    private fun createTrackingMessage(event: String): PlayerMessage? {
        var positionMs = 0L
        val list = vastAd.creative.trackEvents[event]!!.filterNotNull()
        for (track in list) {
            val url = track.url
            val offset = track.offset
            if (url == "") {
                return null
            }
            if (event == CHECKPOINT_START) {
                position10ms@ run {
                    positionMs = 10L
                }
                continue
            }
            positionMs = (offset * 1000.0).toLong()
        }
        // The message is delivered on the main looper when playback passes positionMs, and is
        // removed after delivery. Tracking lists are read again at delivery time, so replay's
        // reset of sendCount takes effect.
        val playerMessage = exoPlayer.createMessage { _, _ ->
            val trackingEvents = vastAd.creative.trackEvents[event]!!.filterNotNull()
            trackingEvents.forEachIndexed { index, tracking ->
                val trackingUrl = tracking.url
                // sendCount guards each URL, so a track is only requested once until
                // vastAd.resetTracking clears the counts.
                if (tracking.sendCount == 0) {
                    tracking.sendCount++
                    if (event == CHECKPOINT_START && !isSentImpressionLog && impressionLogEnabled) {
                        sendImpressionLog()
                    }
                    // Read here, on the main looper, for OMSDK start. The OkHttp callbacks below
                    // run on OkHttp's threads.
                    val videoDuration: Long = exoPlayer.getDuration()
                    val request = Request.Builder().url(trackingUrl).build()
                    httpClient.newCall(request).enqueue(
                        object : Callback {
                            override fun onResponse(call: okhttp3.Call, response: Response) {
                                // Clears the map entry once a request for this event finishes,
                                // whether it succeeded or failed. This happens for each URL's
                                // response.
                                exoPlayerMessageMap[event] = null
                                if (showNetworkLog) {
                                    Log.d(
                                        TAG,
                                        "로그 전송 event = $event, positionMS = $positionMs, url = $trackingUrl"
                                    )
                                }
                            }

                            override fun onFailure(call: okhttp3.Call, e: IOException) {
                                exoPlayerMessageMap[event] = null
                            }
                        }
                    )

                    // Only the first tracking URL of an event triggers the OMSDK call, so an event
                    // with several URLs reports its quartile once.
                    if (activeOmsdk && index == 0) {
                        sendQuartileOmsdk(event, videoDuration)
                    }
                }
            }
        }.setLooper(Looper.getMainLooper()).setPosition(positionMs).setDeleteAfterDelivery(true).send()
        return playerMessage
    }

    //트래킹 매시지 객체 삭제
    private fun releaseTrackingMessages() {
        // Cancels every pending checkpoint message, so none are delivered after the player is
        // released. onDetachedFromWindow calls this before exoPlayer.release().
        for ((key) in exoPlayerMessageMap) {
            if (exoPlayerMessageMap[key] != null) {
                exoPlayerMessageMap[key]!!.cancel()
                exoPlayerMessageMap[key] = null
            }
        }
    }

    /**
     * Runs on the timer thread. A view counts as visible only when its whole area shows and its
     * top lies within the screen height. Only a change in that result posts play or pause work to
     * the main thread.
     */
    private fun checkVisibility() {
        if (!autoPlay) {
            playing = true
            return
        }
        // The rectangle's top and left are replaced with the view's screen position.
        // visibleVertically then tests whether the view's span overlaps the range from 0 to the
        // screen height.
        val location = getScreenLocation(this)
        val visibleRect = Rect()
        getGlobalVisibleRect(visibleRect)
        visibleRect.top = location.y
        val visibleTop = visibleRect.top
        visibleRect.left = location.x
        val visibleVertically = (visibleTop + getHeight()) >= 0 && visibleRect.top <= screenSize.y
        val viewArea = getWidth() * getHeight()
        val effectiveViewArea = if (viewArea == 0) 1 else viewArea
        val localRect = Rect()
        getLocalVisibleRect(localRect)
        // Integer division makes this 100 only when the whole local area is visible. For example,
        // a 1000 by 500 view showing 1000 by 500 gives 500000 / 500000 * 100 = 100, while showing
        // 1000 by 499 gives 499000 / 500000 = 0, then 0 * 100 = 0.
        val visiblePercentage = localRect.width() * localRect.height() / effectiveViewArea * 100
        visibleRect.width() * visibleRect.height() / effectiveViewArea
        val fullyVisible = if (visiblePercentage >= 100) visibleVertically else false
        val tmp = Rect()
        this.getDrawingRect(tmp)

        // Acts only on a change in visibility, not on every tick.
        if (fullyVisible != playing) {
            playing = fullyVisible
            // Becoming visible plays only if the player is READY; when idle or buffering, playing
            // is set back to false so the next tick tries again. An ATP ad starts playback, a CTP
            // ad shows the play button. When the video has ended, both buttons are hidden.
            Handler(Looper.getMainLooper()).post {
                val state = exoPlayer.playbackState
                if (playing) {
                    when (state) {
                        Player.STATE_IDLE -> playing = false
                        Player.STATE_BUFFERING -> playing = false
                        Player.STATE_READY -> {
                            pauseButton.setVisibility(GONE)
                            if (playType == TYPE_ATP) {
                                playVideo()
                            } else {
                                playButton.setVisibility(VISIBLE)
                            }
                        }
                        Player.STATE_ENDED -> {
                            playButton.setVisibility(GONE)
                            pauseButton.setVisibility(GONE)
                            playing = false
                        }
                    }
                } else if (pendingPause) {
                    videoPlayState = VideoPlayState.PAUSE
                    pauseVideo()
                    playButton.setVisibility(GONE)
                    pauseButton.setVisibility(VISIBLE)
                }
            }
        }
    }

    /**
     * Tells the host first, then stops the player. The OMSDK pause is held back during buffering.
     */
    private fun pauseVideo() {
        this.adListener?.onPause()
        exoPlayer.setPlayWhenReady(false)
        if (activeOmsdk) {
            if (omsdkLogging) {
                Log.d(TAG, "mediaEvents?.pause() called")
            }
            // OMSDK pause is only sent while no buffering stretch is open.
            if (bufferingState == 0) {
                omsdkAdEvents?.pause()
            }
        }
    }

    /**
     * Forwards a checkpoint to OMSDK. The logging branch only mirrors the calls made below.
     * "start" passes the player's duration in milliseconds and volume 0, and also fires the
     * AdEvents impression. "qtr4" has no OMSDK call.
     */
    private fun sendQuartileOmsdk(trackEvent: String, videoDuration: Long) {
        if (omsdkLogging) {
            Log.d(
                TAG,
                "sendQuartileOmsdk() called with: event = [$trackEvent]"
            )
            when (trackEvent) {
                // 전체 재생 시간, 현재 볼륨 을 매개변수로 가짐
                CHECKPOINT_START -> {
                    Log.d(
                        TAG,
                        "mediaEvents?.start() called with: duration = [${videoDuration.toFloat()}], volume = [0.0f]"
                    )
                }
                CHECKPOINT_FQ -> {
                    Log.d(TAG, "mediaEvents?.firstQuartile() called")
                }
                CHECKPOINT_HALF -> {
                    Log.d(TAG, "mediaEvents?.midpoint() called")
                }
                CHECKPOINT_TQ -> {
                    Log.d(TAG, "mediaEvents?.thirdQuartile() called")
                }
            }
        }
        when (trackEvent) {
            CHECKPOINT_START -> {
                // 전체 재생 시간, 볼륨
                omsdkAdEvents?.start(videoDuration.toFloat(), 0.0f)
                mediaEvents?.impressionOccurred()
            }

            CHECKPOINT_FQ -> {
                omsdkAdEvents?.firstQuartile()
            }

            CHECKPOINT_HALF -> {
                omsdkAdEvents?.midpoint()
            }

            CHECKPOINT_TQ -> {
                omsdkAdEvents?.thirdQuartile()
            }
        }
    }

    // 노출 로그 전송
    private fun sendImpressionLog() {
        // Sends each "imp" URL whose sendCount is 0 and marks the impression as sent. Requires an
        // "imp" key in trackEvents, since the !! throws otherwise. Failures are ignored, and the
        // URL still counts as sent.
        val list = vastAd.creative.trackEvents[CHECKPOINT_IMP]!!.filterNotNull()
        for (track in list) {
            val url = track.url
            val offset = track.offset
            val sendCount = track.sendCount
            val positionMS = (offset * 1000.0).toLong()
            if (sendCount == 0) {
                track.sendCount++
                isSentImpressionLog = true
                val request = Request.Builder().url(url).build()
                val call = httpClient.newCall(request)
                call.enqueue(
                    object : Callback {
                        override fun onResponse(call: okhttp3.Call, response: Response) {
                            if (showNetworkLog) {
                                Log.d(
                                    TAG,
                                    "로그 전송 event = $CHECKPOINT_IMP, positionMS = $positionMS"
                                )
                            }
                        }

                        override fun onFailure(call: okhttp3.Call, e: IOException) {
                        }
                    }
                )
            }
        }
    }

    /**
     * The references to the event objects are cleared before the session is finished, so later
     * calls through the ?. operator do nothing.
     */
    private fun releaseAdSession() {
        mediaEvents = null
        omsdkAdEvents = null
        adSession?.finish()
        adSession = null
    }

    //동영상 끝난 후 화면
    private fun showEndScreen() {
        // The countdown and volume button are hidden, so only the end card, replay overlay and CTA
        // stay visible.
        endScreenView.visibility = View.VISIBLE
        videoDurationView.visibility = View.GONE
        volumeOnOffButton.visibility = View.GONE
    }

    private fun resumeOmsdk() {
        if (omsdkLogging) {
            Log.d(TAG, "resumeOmsdk() called")
        }
        omsdkAdEvents?.resume()
    }

    /**
     * Runs on the timer thread while playing. It finishes a buffering stretch that the listener
     * has marked as READY by posting displayBufferingProgress, then sets bufferingState back to 0
     * so the stretch is handled once.
     */
    private fun checkBuffering() {
        if (!playing) {
            return
        }
        if (bufferingState == Player.STATE_READY) {
            Handler(Looper.getMainLooper()).post(Runnable { displayBufferingProgress() })
            if (stateLogging) {
                Log.d(TAG, "buffering 종료")
            }
            bufferingState = 0
        }
    }

    /**
     * After buffering ends, it resumes playback the same way visibility does: an ATP ad with
     * autoPlay plays, and otherwise the play button shows. onBufferingEnd is reported even if the
     * player is no longer READY.
     */
    private fun displayBufferingProgress() {
        if (exoPlayer.playbackState == Player.STATE_READY) {
            this.pauseButton.visibility = View.GONE
            if (this.autoPlay) {
                if (playType == TYPE_ATP) {
                    playVideo()
                } else {
                    playButton.visibility = View.VISIBLE
                }
            } else {
                playButton.visibility = View.VISIBLE
            }
        }
        adListener?.onBufferingEnd()
    }

    /**
     * Always sets playWhenReady. The first call after a start or replay reports a start. Later
     * calls report a resume only from PAUSE or ERROR, so calling it while already playing reports
     * nothing.
     */
    private fun playVideo() {
        exoPlayer.setPlayWhenReady(true)
        if (!startedPlayback) {
            startedPlayback = true
            // startCount is not reset by replay, so a replay runs this branch without calling
            // onVideoStarted again.
            if (startCount == 0) {
                startCount++
                adListener?.onVideoStarted()
            }
            videoPlayState = VideoPlayState.STARTED
        } else {
            if (stateLogging) {
                Log.d(TAG, "prevVideoPlayState = " + getVideoPlayStateName(videoPlayState))
                Log.d(
                    TAG, "playbackState = " + getPlaybackStateName(exoPlayer.playbackState))
            }
            if (videoPlayState == VideoPlayState.PAUSE || videoPlayState == VideoPlayState.ERROR) {
                videoPlayState = VideoPlayState.RESUME
                adListener?.onResume()
                // The OMSDK resume waits while a buffering stretch is open, mirroring the pause
                // guard in pauseVideo.
                if (bufferingState == 0 && activeOmsdk) {
                    resumeOmsdk()
                }
            }
        }
    }

    /**
     * Builds the end screen for ads with an end card: the image fills the view, with a CTA if
     * there is a click-through URL. There is no replay button. screenType is not used.
     */
    fun createCreativeEndScreen(screenType: String): ViewGroup {
        val endScreenView = FrameLayout(context)
        endScreenView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        val endScreenImageView = ImageView(context)
        endScreenImageView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        endScreenImageView.setScaleType(ImageView.ScaleType.FIT_XY)
        // The image load is posted to the main looper. The try only covers the posting, not the
        // Glide load that runs later.
        try {
            Handler(Looper.getMainLooper()).post {
                val activity = appCompatActivity
                val imageUrl = vastAd.nativeItem.endCard
                // isActivityAlive returns true for a null activity, so the image still loads when
                // no activity can be found from playerView's context.
                if (isActivityAlive(activity)) {
                    Glide.with(context)
                        .load(imageUrl)
                        .into(endScreenImageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endScreenView.addView(endScreenImageView)
        if (hasCta) {
            endScreenView.addView(createCtaButton())
        }
        return endScreenView
    }

    /**
     * Builds the end screen for ads without an end card: the thumbnail, a replay overlay and, if
     * present, a CTA. The screenType is passed on to the overlay and the CTA.
     */
    fun createBannerEndScreen(screenType: String): ViewGroup {
        val endScreenView = FrameLayout(context)
        endScreenView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        val endScreenImageView = ImageView(context)
        endScreenImageView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        endScreenImageView.setScaleType(ImageView.ScaleType.FIT_XY)
        try {
            Handler(Looper.getMainLooper()).post {
                val activity = appCompatActivity
                val imageUrl = vastAd.nativeItem.thumbnail
                if (isActivityAlive(activity)) {
                    Glide.with(context)
                        .load(imageUrl)
                        .into(endScreenImageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endScreenView.addView(endScreenImageView)
        // The replay overlay is added after the image, so it draws on top of it and receives taps.
        endScreenView.addView(createPlayOverlay(screenType))
        if (hasCta) {
            endScreenView.addView(createCtaButton(screenType))
        }
        return endScreenView
    }

    /**
     * The activity playerView was created from, or from a ContextWrapper directly wrapping one;
     * null for any other context, such as the application's.
     */
    private val appCompatActivity: Activity?
        get() {
            val context = playerView.context as? ContextWrapper
            return if (context?.baseContext is Activity) {
                context?.baseContext as Activity
            } else {
                context as? Activity
            }
        }

    /**
     * A logo button in the top right corner that opens the privacy page. The screenType is not
     * used.
     */
    private fun createLogoButton(screenType: String): ImageButton {
        val logoButton = ImageButton(context)
        logoButton.setImageResource(R.drawable.logo_white)
        logoButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
        logoButton.setBackgroundColor(0x00000000)
        logoButton.setPadding(padding, padding, padding, padding)
        val widthHeight = iconSize
        val rParam = FrameLayout.LayoutParams(widthHeight, widthHeight)
        rParam.bottomMargin = margin
        rParam.leftMargin = margin
        rParam.rightMargin = spacing2
        rParam.topMargin = spacing2
        rParam.gravity = Gravity.TOP or Gravity.RIGHT
        logoButton.layoutParams = rParam
        logoButton.setOnClickListener { openPrivacyPage() }
        return logoButton
    }

    /**
     * Opens a fixed privacy page with an ACTION_VIEW intent, using the view's context.
     */
    private fun openPrivacyPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/info/privacy.html"))
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Does nothing without a click-through URL. Otherwise it tells the host, fires every non-blank
     * click-tracking URL without handling the response, reports an OMSDK click, and opens the
     * click-through URL with ACTION_VIEW.
     */
    private fun openLandingPage() {
        if (!hasCta) {
            return
        }
        adListener?.onLanding()
        for (clickUrl in vastAd.creative.videoClicks.clickTracking) {
            if (!clickUrl.isBlank()) {
                val request = Request.Builder().url(clickUrl).build()
                httpClient.newCall(request).enqueue(
                    object : Callback {
                        override fun onFailure(call: okhttp3.Call, e: IOException) {
                        }

                        override fun onResponse(call: okhttp3.Call, response: Response) {
                        }
                    }
                )
            }
        }
        if (activeOmsdk) {
            omsdkAdEvents?.adUserInteraction(InteractionType.CLICK)
        }
        val clickThrough = vastAd.creative.videoClicks.clickThrough
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough))
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Builds a CTA sized ctaWidth by ctaHeight in the bottom right corner. If the ad gives no
     * label, a fixed default text is used. The cta_background drawable replaces the black
     * background color set just before it.
     */
    fun createCtaButton(screenType: String = "common"): Button {
        val button = Button(context)
        val ctaText = vastAd.nativeItem.landingButton
        if (ctaText.isBlank()) {
            button.text = "더 알아보기"
        } else {
            button.text = ctaText
        }
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(Color.BLACK)
        button.background = ContextCompat.getDrawable(
            button.context, R.drawable.cta_background
        )
        button.setPadding(padding, padding, padding, padding)
        val rParams = FrameLayout.LayoutParams(ctaWidth, ctaHeight)
        rParams.bottomMargin = margin
        rParams.leftMargin = margin
        rParams.rightMargin = margin
        rParams.topMargin = margin
        rParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        button.layoutParams = rParams
        button.setOnClickListener { openLandingPage() }
        return button
    }

    private fun getScreenLocation(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }

    private fun getVideoPlayStateName(videoPlayState: VideoPlayState): String {
        return when (videoPlayState) {
            VideoPlayState.STARTED -> "Started"
            VideoPlayState.PAUSE -> "Pause"
            VideoPlayState.RESUME -> "Resume"
            VideoPlayState.ENDED -> "Ended"
            VideoPlayState.ERROR -> "Error"
            else -> ""
        }
    }

    private fun getPlaybackStateName(playbackState: Int): String {
        return when (playbackState) {
            Player.STATE_IDLE -> "State_Idle"
            Player.STATE_BUFFERING -> "State_Buffering"
            Player.STATE_READY -> "State_Ready"
            Player.STATE_ENDED -> "State_Ended"
            else -> ""
        }
    }
//================================================ Drawing =================================================//
    /**
     * 플레이어 컨트롤러 제작
     */
    fun createControlsLayout(screenType: String): FrameLayout {
        // Only the "normal" screen type gets controls. Any other type returns an empty layout and
        // leaves the lateinit button fields unset, and the rest of the class reads those fields
        // without checking.
        val controlLayout = FrameLayout(context)
        controlLayout.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // The order of addView sets the drawing order: play, pause, volume, countdown, logo, CTA.
        // Later views draw over earlier ones.
        if (screenType == "normal") {
            playButton = createStartOverlay("common")
            controlLayout.addView(playButton)
            pauseButton = createPauseOverlay("common")
            this.pauseButton.setVisibility(GONE)
            controlLayout.addView(pauseButton)
            this.volumeOnOffButton = createVolumeButton("common")
            controlLayout.addView(volumeOnOffButton)
            this.videoDurationView = createDurationView("normal")
            controlLayout.addView(videoDurationView)
            // coviButton exists only when the ad has a logo.
            if (vastAd.nativeItem.logo.isNotBlank()) {
                this.coviButton = createLogoButton("common")
                controlLayout.addView(coviButton)
            }
            // ctaButton is only created when hasCta is true, so every use of ctaButton must be
            // guarded by hasCta, as it is in runProgressUpdate and replay.
            if (hasCta) {
                this.ctaButton = createCtaButton()
                controlLayout.addView(ctaButton)
                ctaButton.visibility = GONE
            }
        }
        return controlLayout
    }

    /**
     * A centered, half-transparent circle with a play icon. A tap goes through startPlayback,
     * which does nothing while the view is not playing.
     */
    fun createStartOverlay(screenType: String): ViewGroup {
        val playButtonContainer = RelativeLayout(context)
        val containerLayout = FrameLayout.LayoutParams(
            overlayButtonSize,
            overlayButtonSize
        )
        containerLayout.gravity = Gravity.CENTER
        playButtonContainer.setLayoutParams(containerLayout)
        val playButtonBackground = ImageView(context)
        playButtonBackground.setImageResource(R.drawable.play_circle)
        playButtonBackground.setColorFilter(Color.parseColor("#ff000000"))
        playButtonBackground.setAlpha(0.5f)
        playButtonContainer.addView(playButtonBackground)

        val playButtonImage = ImageButton(context)
        playButtonImage.setImageResource(R.drawable.play_button)
        playButtonImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        playButtonImage.setBackgroundColor(0x00000000)
        val buttonLayout = FrameLayout.LayoutParams(
            overlayButtonSize,
            overlayButtonSize
        )
        buttonLayout.gravity = Gravity.CENTER
        playButtonImage.setLayoutParams(buttonLayout)
        playButtonImage.setOnClickListener { startPlayback() }
        playButtonContainer.addView(playButtonImage)
        return playButtonContainer
    }

    /**
     * Built like the start overlay, but with a pause icon. It is shown while the video is paused
     * by visibility or lifecycle.
     */
    private fun createPauseOverlay(screenType: String): ViewGroup {
        val pauseButtonContainer = RelativeLayout(context)
        val containerLayout = FrameLayout.LayoutParams(
            overlayButtonSize,
            overlayButtonSize
        )
        containerLayout.gravity = Gravity.CENTER
        pauseButtonContainer.setLayoutParams(containerLayout)
        val pauseButtonBackground = ImageView(context)
        pauseButtonBackground.setImageResource(R.drawable.play_circle)
        pauseButtonBackground.setColorFilter(Color.parseColor("#ff000000"))
        pauseButtonBackground.setAlpha(0.5f)
        pauseButtonContainer.addView(pauseButtonBackground)

        val pauseButtonImage = ImageButton(context)
        pauseButtonImage.setImageResource(R.drawable.pause_button)
        pauseButtonImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        pauseButtonImage.setBackgroundColor(0x00000000)
        val buttonLayout = FrameLayout.LayoutParams(
            overlayButtonSize,
            overlayButtonSize
        )
        buttonLayout.gravity = Gravity.CENTER
        pauseButtonImage.setLayoutParams(buttonLayout)
        // The pause overlay's tap resumes playback through resumePlayback.
        pauseButtonImage.setOnClickListener { resumePlayback() }
        pauseButtonContainer.addView(pauseButtonImage)
        return pauseButtonContainer
    }

    /**
     * Sets playWhenReady directly instead of calling playVideo, so neither onResume nor an OMSDK
     * resume is reported.
     */
    private fun resumePlayback() {
        if (playing) {
            exoPlayer.setPlayWhenReady(true)
            pauseButton.setVisibility(GONE)
        }
    }

    /**
     * Goes through playVideo, so the first tap reports a start and later taps report a resume from
     * pause.
     */
    private fun startPlayback() {
        if (playing) {
            playVideo()
            playButton.visibility = GONE
            pauseButton.setVisibility(GONE)
        }
    }

    /**
     * The replay button shown on the banner end screen.
     */
    private fun createPlayOverlay(screenType: String): ViewGroup {
        val playOverlay = RelativeLayout(context)
        val replayRParams = FrameLayout.LayoutParams(
            overlayButtonSize,
            overlayButtonSize
        )
        replayRParams.gravity = Gravity.CENTER
        playOverlay.setLayoutParams(replayRParams)
        val replayButtonFrame = ImageView(context)
        replayButtonFrame.setImageResource(R.drawable.play_circle)
        replayButtonFrame.setColorFilter(Color.parseColor("#ff000000"))
        replayButtonFrame.setAlpha(0.5f)
        playOverlay.addView(replayButtonFrame)

        val playAgainButton = ImageButton(context)
        playAgainButton.setImageResource(R.drawable.replay_button)
        playAgainButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        playAgainButton.setBackgroundColor(0x00000000)
        val replayRParams_ = FrameLayout.LayoutParams(
            overlayButtonSize,
            overlayButtonSize
        )
        replayRParams_.gravity = Gravity.CENTER
        playAgainButton.setLayoutParams(replayRParams_)
        playAgainButton.setOnClickListener { replay() }
        playOverlay.addView(playAgainButton)
        return playOverlay
    }

    /**
     * Starts the ad over from 0: the 3-second guard, host callback, tracking reset, new checkpoint
     * messages, seek, playback, timer and controls. The messages are rebuilt before the seek, so
     * the "start" message at 10 ms is already in place when playback begins.
     */
    internal fun replay() {
        if (!replayPending) {
            replayPending = true
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    replayPending = false
                }
            }, 3000L)
            // Disables OMSDK for this and every later play, so replays send no OMSDK events.
            activeOmsdk = false
            adListener?.onReplay()
            startedPlayback = false
            isSentImpressionLog = false
            // Clears the sendCount values (via vastAd.resetTracking) so every tracking URL and
            // impression can be sent again.
            vastAd.resetTracking()
            resetTrackingState()
            rebuildTrackingMessages()
            exoPlayer.seekTo(0L)
            playVideo()
            endedFlag = false
            startProgressTimer()
            if (hasCta) {
                ctaButton.visibility = GONE
            }
            showVideoControls()
        }
    }

    /**
     * Undoes showEndScreen by hiding the end screen and showing the countdown and volume button
     * again.
     */
    private fun showVideoControls() {
        endScreenView.visibility = View.GONE
        videoDurationView.visibility = View.VISIBLE
        volumeOnOffButton.visibility = View.VISIBLE
    }

    /**
     * Replaces each map entry with a new message. Entries whose event has an empty URL become
     * null.
     */
    private fun rebuildTrackingMessages() {
        for ((key) in exoPlayerMessageMap) {
            exoPlayerMessageMap[key] = createTrackingMessage(key)
        }
    }

    /**
     * A circle that shows durationSeconds. Only the "normal" type is placed at the top left and
     * registered as videoTimeTextView, the view that runProgressUpdate updates.
     */
    fun createDurationView(screenType: String): RelativeLayout {
        val durationFrame = RelativeLayout(context)
        val durationLParams = FrameLayout.LayoutParams(
            iconSize,
            iconSize
        )
        durationLParams.bottomMargin = margin
        durationLParams.leftMargin = margin
        durationLParams.rightMargin = margin
        durationLParams.topMargin = margin
        if (screenType == "normal") {
            durationLParams.gravity = Gravity.TOP or Gravity.LEFT
        }
        durationFrame.setLayoutParams(durationLParams)
        val durationFrameCircle = ImageView(durationFrame.context)
        durationFrameCircle.setImageResource(R.drawable.play_circle)
        durationFrameCircle.setColorFilter(Color.parseColor("#ff000000"))
        durationFrameCircle.setAlpha(0.5f)
        durationFrame.addView(durationFrameCircle)
        val durationTextView = TextView(durationFrame.context)
        durationTextView.setLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        durationTextView.text = durationSeconds.toString()
        durationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        durationTextView.gravity = Gravity.CENTER
        durationTextView.setTextColor(Color.WHITE)
        durationFrame.addView(durationTextView)
        // runProgressUpdate writes to videoTimeTextView, so a "normal" duration view must be built
        // before the first progress update.
        if (screenType == "normal") {
            videoTimeTextView = durationTextView
        }
        return durationFrame
    }

    /**
     * The icon matches the current mute state when the button is built. A tap toggles the mute
     * state.
     */
    fun createVolumeButton(screenType: String): ImageButton {
        val volumeButtonImage = ImageButton(context)
        if (muted) {
            volumeButtonImage.setImageResource(R.drawable.volume_off)
        } else {
            volumeButtonImage.setImageResource(R.drawable.volume_on)
        }
        volumeButtonImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        volumeButtonImage.setBackgroundColor(0x00000000)
        volumeButtonImage.setPadding(padding, padding, padding, padding)
        val volumeLParams = FrameLayout.LayoutParams(
            iconSize,
            iconSize
        )
        volumeLParams.bottomMargin = margin
        volumeLParams.leftMargin = margin
        volumeLParams.rightMargin = margin
        volumeLParams.topMargin = margin
        volumeLParams.gravity = Gravity.BOTTOM or Gravity.LEFT
        volumeButtonImage.setLayoutParams(volumeLParams)
        volumeButtonImage.setOnClickListener {
            setVolume()
        }
        return volumeButtonImage
    }

    // 음소거 토글
    private fun setVolume() {
        // Flips muted, then applies the new state. changeMute and changeUnmute set muted again
        // themselves, so the result is the same.
        muted = !muted
        if (muted) {
            changeMute()
        } else {
            changeUnmute()
        }
    }

    /**
     * Sets player volume 0, the volume-off icon and, when OMSDK is active, reports volume 0.
     * Requires volumeOnOffButton to exist.
     */
    private fun changeMute() {
        muted = true
        exoPlayer.setVolume(0.0f)
        volumeOnOffButton.setImageResource(R.drawable.volume_off)
        if (debugLogging) {
            Log.d(TAG, "changeMute() called")
        }
        if (activeOmsdk) {
            omsdkAdEvents?.volumeChange(0.0f)
        }
    }

    /**
     * The counterpart of changeMute: volume 1, the volume-on icon and an OMSDK volume report of 1.
     */
    private fun changeUnmute() {
        muted = false
        exoPlayer.setVolume(1.0f)
        volumeOnOffButton.setImageResource(R.drawable.volume_on)
        if (debugLogging) {
            Log.d(TAG, "changeUnmute() called")
        }
        if (activeOmsdk) {
            omsdkAdEvents?.volumeChange(1.0f)
        }
    }

    /**
     * Clears the view, then inflates the player. The end screen is added under the controls, and
     * it stays hidden until playback ends. An ad without an end card gets the banner end screen
     * with a replay button.
     */
    private fun setupPlayerViews() {
        val endImageUrl = vastAd.nativeItem.endCard
        removeAllViews()
        playerView = createPlayerView("normal", this, context)
        if (endImageUrl.isBlank()) {
            endScreenView = createBannerEndScreen("normal")
        } else {
            endScreenView = createCreativeEndScreen("normal")
        }
        endScreenView.visibility = View.GONE
        playerView.addView(endScreenView)
        playerView.addView(createControlsLayout("normal"))
    }

    /**
     * Inflates the player container into container and returns its PlayerView. Requires exoPlayer
     * to exist already, since it is attached here for the "normal" type. The built-in controller
     * is turned off because the class draws its own.
     */
    fun createPlayerView(type: String, container: ViewGroup, context: Context): PlayerView {
        val rootView: View = View.inflate(context, R.layout.player_container, null)
        val playerView: PlayerView = rootView.findViewById(R.id.player_view)!!
        container.addView(rootView)
        // The container is only kept as adView when OMSDK is already active. onAttachedToWindow
        // therefore sets activeOmsdk before calling setupPlayerViews.
        if (activeOmsdk) {
            this.adView = rootView
        }
        playerView.useController = false
        if (type == "normal") {
            playerView.setResizeMode(3)
            playerView.setBackgroundColor(Color.BLACK)
            playerView.setLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            playerView.player = exoPlayer
        }
        return playerView
    }
//================================================라이프사이클 오버라이드=================================================//

    /**
     * 치수 설정 + 플레이어 준비 + 뷰 구성 + OMSDK 세션 시작 + 트래킹 메시지 등록
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Decides OMSDK use before the views are built, so createPlayerView can record adView.
        if (vastAd.verification.javascriptResourceUrl.isNotEmpty()) {
            activeOmsdk = true
        }
        if (debugLogging) {
            Log.d(TAG, "onAttachedToWindow() called")
        }
        attached = true
        // The pixel sizes must be set before setupPlayerViews, because every control reads them.
        spacing2 = dpToPx(2)
        spacing3 = dpToPx(3)
        spacing4 = dpToPx(4)
        spacing5 = dpToPx(5)
        padding = dpToPx(6)
        margin = dpToPx(8)
        spacing12 = dpToPx(12)
        spacing24 = dpToPx(24)
        spacing25 = dpToPx(25)
        iconSize = dpToPx(30)
        ctaHeight = dpToPx(32)
        spacing34 = dpToPx(34)
        spacing38 = dpToPx(38)
        spacing42 = dpToPx(42)
        spacing45 = dpToPx(45)
        spacing72 = dpToPx(72)
        ctaWidth = dpToPx(80)
        overlayButtonSize = dpToPx(96)
        spacing120 = dpToPx(120)
        adStateCounter = 0
        // The player and listeners must exist before setupPlayerViews, which attaches exoPlayer to
        // the PlayerView.
        initPlayer()
        addPlayerListeners()
        // hasCta must be known before the views are built, since both end screens and the controls
        // read it.
        hasCta = !vastAd.creative.videoClicks.clickThrough.isBlank()
        setupPlayerViews()

        // Runs after setupPlayerViews because changeMute updates volumeOnOffButton.
        changeMute()

        // A view attached again after the ad completed shows the end screen paused, with no
        // session, timer or tracking messages.
        if (endedFlag || adCompleted) {
            if (!vastAd.nativeItem.endCard.isBlank()) {
                exoPlayer.removeListener(videoPlayerListener)
                exoPlayer.removeListener(videoEventListener)
            }
            playButton.visibility = View.GONE
            pauseVideo()
            showEndScreen()
        } else {
            // The session is set up after the views exist, so the registered adView is the new
            // container.
            if (activeOmsdk) {
                Log.i(TAG, "OMSDK Active")
                setupAdSession()
            }
            startProgressTimer()
            // The checkpoint messages are rebuilt on every attach, because detaching cancels them
            // and releases the player.
            resetTrackingState()
            rebuildTrackingMessages()
            if (playType == TYPE_ATP && playing) {
                playVideo()
            }
        }
    }

    /**
     * Builds the player once per attach and prepares the ad's media file from its URL.
     * durationSeconds comes from the creative here, so it is set before any view shows it.
     */
    private fun initPlayer() {
        if (playerCreated) {
            return
        }
        exoPlayer = ExoPlayer.Builder(context).build()
        val videoUrl = vastAd.creative.mediaFile.url
        durationSeconds = vastAd.creative.duration
        val uri = Uri.parse(videoUrl)
        val mediaSource: MediaSource = createMediaSource2(uri)
        // prepare() starts loading right away, and the listener reports the state changes that
        // follow.
        exoPlayer.setMediaSource(mediaSource); exoPlayer.prepare()
        playerDuration = exoPlayer.volume
        exoPlayer.setVolume(0f)
        playerCreated = true
    }

    /**
     * Makes a progressive source that loads the URI over HTTP, with the app's package name as the
     * user agent.
     */
    private fun createMediaSource2(uri: Uri): MediaSource {
        val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
            context.packageName
        )
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
        return mediaSource
    }

    /**
     * listenersAdded keeps the listeners from being added twice. removeListeners clears it on
     * detach.
     */
    private fun addPlayerListeners() {
        if (!listenersAdded) {
            exoPlayer.addListener(videoPlayerListener)
            exoPlayer.addListener(videoEventListener)
            listenersAdded = true
        }
    }

    /**
     * Creates the OMSDK session for the ad's verification data, creates both event objects from
     * it, registers adView and starts the session.
     */
    private fun setupAdSession() {
        try {
            val ctx = context
            adSession = OmsdkManager.createAdSession(
                ctx,
                "",
                CreativeType.VIDEO,
                vastAd.verification
            )
        } catch (e: MalformedURLException) {
            if (omsdkLogging) Log.d(
                TAG,
                "setupAdSession failed",
                e
            )
            // A malformed URL fails the whole attach, because the exception is rethrown here.
            throw UnsupportedOperationException(e)
        }
        omsdkAdEvents = MediaEvents.createMediaEvents(adSession!!)
        mediaEvents = AdEvents.createAdEvents(adSession!!)
        // adView is whatever createPlayerView stored, so registration depends on OMSDK having been
        // active when the views were built.
        adSession?.registerAdView(adView)
        adSession?.start()
    }

    /**
     * Only CTP ads react: both orientations pause the video, and a switch to portrait also
     * replaces the pause button with the play button.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (playType == TYPE_CTP) {
                pauseVideo()
                pauseButton.setVisibility(GONE)
                playButton.visibility = View.VISIBLE
            }
        } else {
            if (playType == TYPE_CTP) {
                pauseVideo()
            }
        }
    }

    /**
     * Sets the height only after the normal measure, and only when fixedAspectRatio is set. The
     * new height takes effect on the next layout pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!fixedAspectRatio) {
            return
        }
        val videoWidth = vastAd.creative.mediaFile.width
        val videoHeight = vastAd.creative.mediaFile.height
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 1080 with a 1920 by 1080 file gives 1080 / 1920 * 1080 = 607.5,
        // which is truncated to 607. A width of 0 in the file gives Infinity, which toInt turns
        // into Int.MAX_VALUE.
        val requiredHeight = (measuredWidth.toFloat() / videoWidth * videoHeight).toInt()
        getLayoutParams().height = requiredHeight
    }

    /**
     * Tears down in an order that keeps callbacks from reaching a released player: stop the timer,
     * remove the listeners, cancel the messages, release the player, then finish any OMSDK
     * session.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        stopProgressTimer()
        removeListeners()
        // Cancelling must come before release, while the player that owns the messages is still
        // alive.
        releaseTrackingMessages()
        exoPlayer.release()
        playerCreated = false
        if (debugLogging) {
            Log.d(TAG, "onDetachedFromWindow() called")
        }
        if (adSession != null) {
            releaseAdSession()
        }
    }

    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun removeListeners() {
        exoPlayer.removeListener(videoPlayerListener)
        exoPlayer.removeListener(videoEventListener)
        listenersAdded = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (debugLogging) {
            Log.d(TAG, "onResume() called with: owner = [$owner]")
        }
        resumeOnLifecycle()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (debugLogging) {
            Log.d(TAG, "onPause() called with: owner = [$owner]")
        }
        pauseOnLifecycle()
    }

    /**
     * Only acts when attached and not ended. It forces playing to true, so playback starts whether
     * or not checkVisibility has seen the view as visible.
     */
    private fun resumeOnLifecycle() {
        if (!attached) {
            return
        }
        if (!endedFlag) {
            playing = true
            refreshPlayState()
        }
    }

    /**
     * 일시정지 + 광고 상태 갱신
     */
    private fun refreshPauseState() {
        // Does nothing before the first start. Otherwise it marks the state as PAUSE and pauses
        // only if the player is READY or BUFFERING; only then is the pause button shown in place
        // of the play button.
        if (startCount == 0) {
            return
        }
        videoPlayState = VideoPlayState.PAUSE
        pauseButton.visibility = GONE
        val state = exoPlayer.playbackState
        // In IDLE or ENDED there is nothing to pause, and both buttons end up hidden.
        if (state == Player.STATE_READY || state == Player.STATE_BUFFERING) {
            pauseVideo()
            pauseButton.visibility = View.VISIBLE
            playButton.visibility = GONE
        }
    }

    /**
     * 소리끄기 + onLifeCycle 정지작업
     */
    private fun pauseOnLifecycle() {
        // Mutes on every lifecycle pause, even after the ad has ended, but skips the pause work
        // once playback has ended.
        if (!attached) return
        muteAudio()
        if (endedFlag) return
        refreshPauseState()
    }

    fun muteAudio() {
        changeMute()
    }

    /**
     * ATP plays right away. CTP shows the play button and waits for a tap, which goes through
     * startPlayback.
     */
    private fun refreshPlayState() {
        this.pauseButton.visibility = View.GONE

        if (playing) {
            if (playType == TYPE_ATP) {
                playVideo()
            } else {
                this.playButton.visibility = View.VISIBLE
            }
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setShowCaption(showCaption: Boolean) {
    }

    // DP to PX
    private fun dpToPx(dp: Int): Int {
        // The pixel value is truncated toward zero. For example, 30 dp at density 2.625 gives
        // 78.75, which becomes 78.
        val displayMetrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics
        )
        return px.toInt()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * True for a null activity, and otherwise only while the activity is neither finishing nor
     * destroyed.
     */
    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity == null || !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Based on the last state reported by the player listener.
     */
    fun isReady(): Boolean {
        return playbackState == Player.STATE_READY
    }

    fun isPendingPause(): Boolean {
        return pendingPause
    }

    fun setAdCompleted(adCompleted: Boolean) {
        this.adCompleted = adCompleted
    }

    fun setAdListener(adListener: AdListener) {
        this.adListener = adListener
    }

    fun setPlaytype(playtype: String) {
        playType = playtype
    }

    /** The play type ("atp" plays by itself once visible, "ctp" waits for a tap). */
    internal var playtype: String
        get() = playType
        set(value) = setPlaytype(value)

    /** When false, the host logs impressions and the start checkpoint sends none. */
    internal var impressionLogEnabled = true

    /** Set once the host lets the video play: an "atp" ad then starts if it is attached. */
    internal var resumed = false
        set(value) {
            // Setting true runs resumeOnLifecycle, which does nothing unless the view is attached
            // and not ended. Setting false does nothing more.
            field = value
            if (value) resumeOnLifecycle()
        }

    /** How many times the video may play; 3 stops at the controls. */
    internal var playLimit = 1

    /**
     * Pauses only when the player is playing right now, and marks the state as PAUSE so the next
     * playVideo reports a resume.
     */
    fun pauseIfPlaying() {
        if (exoPlayer.isPlaying) {
            videoPlayState = VideoPlayState.PAUSE
            pauseVideo()
        }
    }

    fun hideControls() {
        playButton.visibility = GONE
        pauseButton.visibility = GONE
    }

    /**
     * Must be called before the view is attached.
     */
    fun setVastAd(vastAd: VastAd) {
        this.vastAd = vastAd
    }

//=========================== 비즈니스 탑재 기능 ============================//
    fun onVisibilityChanged() {
        // Without autoPlay, playing is forced to true so startPlayback is not ignored. While the
        // ad runs, it starts only when ready. After the ad ended, it plays if ready, and otherwise
        // starts over through replay.
        if (!autoPlay) {
            playing = true
        }
        if (!endedFlag && !adCompleted) {
            if (isReady()) {
                startPlayback()
            }
        } else {
            if (isReady()) {
                startPlayback()
            } else {
                replay()
            }
        }
    }

    fun onPlayerStopped() {
        refreshPauseState()
    }

    /**
     * The checkpoint names are the keys of the message map and the creative's tracking event
     * table. Play types are compared with playType by value.
     */
    companion object {
        private const val TAG = "CoviAdPlayerView"
        private const val TYPE_ATP = "atp"
        private const val TYPE_CTP = "ctp"
        private const val CHECKPOINT_START = "start"
        private const val CHECKPOINT_FQ = "qtr1"
        private const val CHECKPOINT_HALF = "qtr2"
        private const val CHECKPOINT_TQ = "qtr3"
        private const val CHECKPOINT_IMP = "imp"
        private const val PROGRESS_INTERVAL_MS = 200L
    }
}
