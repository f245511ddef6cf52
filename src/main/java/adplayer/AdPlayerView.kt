/*
 * Plays one VAST video ad with ExoPlayer inside a RelativeLayout, draws its own play, pause, mute,
 * countdown, logo and call-to-action controls, and swaps to an end screen once the ad is marked
 * completed. Nearly all setup runs in onAttachedToWindow: it prepares the player once, inflates
 * the layout, builds the controls, starts a 200 ms countdown timer and schedules player messages
 * that request tracking URLs over OkHttp at fixed playback positions. When the verification script
 * is non-empty it also opens an Open Measurement ad session and forwards pause, resume and volume
 * changes to it. onPause and onResume mute, pause or resume according to playType, and
 * onDetachedFromWindow cancels timers and messages, releases the player and finishes the session.
 * setVastAd must be called before the view is attached, because vastAd is lateinit and is read
 * first thing there.
 */
package adplayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.gms.internal.ads.ct

import adsession.AdSession
import adsession.CreativeType
import adsession.ImpressionOwner
import adsession.MediaEvents
import adsetup.AdSessionFactory
import checks.Assertions
import drawables.DrawableResolver
import omid.OmidScriptRunner
import omid.SessionRegistry
import omid.StateListener
import omid.ForegroundObserver
import walker.CallbackHub
import observer.ContextObserver
import app.vast.VastAd
import vast2.R

import java.io.IOException
import java.net.MalformedURLException
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import kotlin.math.ceil

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AdPlayerView(context: Context) : RelativeLayout(context), DefaultLifecycleObserver {
    /**
     * These pixel sizes stay 0 until onAttachedToWindow converts them from dp, so createCtaButton
     * and every control layout depend on running after that point.
     */
    var smallMargin = 0
    var padding = 0
    var margin = 0

    var buttonSizeSmall = 0

    var buttonHeight = 0

    var buttonWidth = 0

    private var iconSize = 0

    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; onPause and onResume do
     * nothing while it is false, since controls and player may not exist yet.
     */
    var attached = false
    /**
     * Raised from 0 to 1 by the first resumeVideo and reset only in initView, so replay can't
     * bring it back to 0 and onVideoStarted fires at most once per view; pauseIfPlaying treats 0
     * as never played.
     */
    var playStartCount = 0
    /**
     * False until the first resumeVideo; replay clears it so the next resumeVideo takes the start
     * branch and sets STARTED instead of RESUME.
     */
    var started = false
    /**
     * Keeps addPlayerListeners from registering the same listeners twice; removePlayerListeners
     * clears it so the next attach registers them again.
     */
    var listenersAdded = false
    /**
     * Set once the player is built and prepared; countdown tasks check it before reading the
     * player, and onDetachedFromWindow clears it so a reattach builds a new player.
     */
    var playerPrepared = false

    /**
     * When true at attach time, the view opens straight on the end screen and skips the OM
     * session, the countdown timer and tracking setup.
     */
    private var adCompleted = false

    /**
     * Debounce for replay: blocks a second replay for 3000 ms after one starts; the play button
     * also clears it.
     */
    var replayStarted = false

    private var adListener: AdPlaybackListener? = null

    var adView: View? = null
    var adSession: AdSession? = null
    var mediaEvents: MediaEvents? = null
    /**
     * Created together with mediaEvents in onAttachedToWindow and stored on the publisher's
     * adEvents slot; both are nulled on detach.
     */
    var adEvents: MediaEvents? = null

    /**
     * Turned on at attach when the verification script is non-empty and gates every call into the
     * OM session; replay turns it off, so later pause, resume and volume changes are not
     * published.
     */
    var activeOmsdk = false

    /**
     * Built in onAttachedToWindow only while playerPrepared is false; touching it before the first
     * attach throws because it is lateinit.
     */
    internal lateinit var exoPlayer: SimpleExoPlayer

    internal lateinit var playerView: PlayerView

    /**
     * All of these are assigned in onAttachedToWindow; ctaButton is assigned only when hasCta is
     * true, so it must not be read otherwise.
     */
    lateinit var playButton: RelativeLayout
    lateinit var pauseButton: RelativeLayout
    lateinit var volumeOnOffButton: ImageButton
    lateinit var videoDurationView: RelativeLayout
    lateinit var endScreenView: FrameLayout

    internal lateinit var vastAd: VastAd
    var videoDuration = 0

    lateinit var ctaButton: Button
    var hasCta = false

    /**
     * Countdown label; the progress timer overwrites it with the remaining whole seconds.
     */
    var durationText: TextView? = null

    /**
     * Non-daemon Timer whose task posts a countdown update to the UI thread every 200 ms.
     */
    var progressTimer: Timer? = null

    /**
     * Set by onResume; hideControls and the autoplay at the end of onAttachedToWindow act only
     * once it is true.
     */
    var resumed = false

    lateinit var videoPlayerListener: Player.EventListener
    lateinit var videoEventListener: VideoListener

    /**
     * Reset to false both at construction and on replay.
     */
    var isSentImpressionLog = false

    /**
     * Display width and height in pixels, recorded once in initView.
     */
    val screenSize = Point()

    /**
     * Starts true, and mute() runs on every attach, so playback always begins silent.
     */
    var muted = true

    val httpClient = OkHttpClient()

    /**
     * "atp" autoplays on attach and resume; any other value shows the play button on resume
     * instead, and "ctp" also pauses on configuration changes.
     */
    private var playType: String = "atp"

    var isFirstLoad = true

    /**
     * Maps a VAST tracking event name to its pending PlayerMessage, or null when none is scheduled
     * or it has been delivered; resetMessageMap may add further keys taken from the creative.
     */
    val exoPlayerMessageMap = linkedMapOf<String, PlayerMessage?>(
        "start" to null,
        "qtr1" to null,
        "qtr2" to null,
        "qtr3" to null,
        "qtr4" to null
    )

    val playLimit = 1

    /**
     * Moves to STARTED on the first resumeVideo, to PAUSE in pauseIfPlaying and to RESUME when
     * resuming from PAUSE or ERROR.
     */
    var playState: PlayState = PlayState.NONE

    private val hideControlsRunnable = Runnable { hideControls() }

    init {
        initView(context)
    }

    /**
     * Unwraps at most one ContextWrapper level. Null if neither context is an Activity, such as
     * the application's.
     */
    private fun getAppCompatActivity(): Activity? {
        // Reads playerView, so it is only valid after onAttachedToWindow has assigned it; it is
        // called from runnables posted there, which run later.
        val wrapper = playerView.context as? ContextWrapper
        return if (wrapper?.baseContext is Activity) {
            wrapper?.baseContext as Activity
        } else wrapper as? Activity
    }

    // Schedules one player message per tracked event at the position of its tracking entries
    fun scheduleTrackingEvents() {
        // The inner loop overwrites positionMs, so the last entry's offset wins; "start" is fixed
        // at 10 ms. Example: qtr2 entries with offset 7.5 give 7.5 × 1000 = 7500 ms.
        for ((event, _) in exoPlayerMessageMap) {
            // The !! throws if the creative has no list for a key in the map, so trackEvents must
            // contain start and qtr1 to qtr4.
            val list = vastAd.creative.trackEvents[event]!!
            var hasUrl = true
            var positionMs: Long = 0
            for (tracking in list) {
                val url = tracking.url
                // One empty url disables the whole event: no message is scheduled and the map
                // value stays null. An empty list keeps hasUrl true and schedules a message at 0
                // that requests nothing.
                if (url == "") {
                    hasUrl = false
                    break
                }
                val offset: Double = tracking.offset
                positionMs = if (event == "start") 10 else (offset * 1000.0).toLong()
            }
            // The message is delivered on the main looper when playback reaches positionMs and is
            // then deleted. Each entry is sent only while its sendCount is 0, and the count is
            // raised before the request is queued, so a URL is requested at most once until replay
            // resets the counts.
            exoPlayerMessageMap[event] =
                if (hasUrl) exoPlayer.createMessage { _, _ ->
                    val trackingEvents = vastAd.creative.trackEvents[event]!!
                    trackingEvents.forEach { tracking ->
                        if (tracking.sendCount == 0) {
                            tracking.sendCount++
                            val request = Request.Builder().url(tracking.url).build()
                            // OkHttp runs these callbacks on its own threads; the response body is
                            // not read, and success and failure both just clear the map entry so
                            // detach has nothing to cancel.
                            httpClient.newCall(request).enqueue(object : Callback {
                                override fun onResponse(call: Call, response: Response) {
                                    response.close()
                                    exoPlayerMessageMap[event] = null
                                }

                                override fun onFailure(call: Call, e: IOException) {
                                    exoPlayerMessageMap[event] = null
                                }
                            })
                        }
                    }
                }.setHandler(
                    Handler(
                        Looper.getMainLooper()
                    )
                )
                    .setPosition(positionMs)
                    .setDeleteAfterDelivery(true)
                    .send() else null
        }
    }

    fun setAdCompleted(adCompleted: Boolean) {
        this.adCompleted = adCompleted
    }

    fun setPlaytype(playtype: String) {
        playType = playtype
    }

    fun setVastAd(vastAd: VastAd) {
        this.vastAd = vastAd
    }

    fun addPlayerListeners() {
        if (!listenersAdded) {
            exoPlayer.addListener(videoPlayerListener)
            exoPlayer.addVideoListener(videoEventListener)
            listenersAdded = true
        }
    }

    /**
     * Builds a progressive, non-adaptive HTTP source and passes the package name as the user
     * agent.
     */
    fun createMediaSource2(uri: Uri): ProgressiveMediaSource {
        val dataSourceFactory = DefaultHttpDataSourceFactory(context.packageName)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri)
    }

    /**
     * Sized from buttonWidth, buttonHeight, margin and padding, so it must be called after
     * onAttachedToWindow has computed them, or the button is 0 by 0. Clicking opens the creative's
     * CTA url with FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from a non-Activity
     * context.
     */
    fun createCtaButton(screenType: String): Button {
        val button = Button(context)
        val ctaText: String = vastAd.nativeItem.ctaText
        // A blank ctaText falls back to a fixed default label.
        button.text = if (ctaText.isBlank()) "더 알아보기" else ctaText
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(Color.BLACK)
        // Assigning the drawable replaces the black background color set just above.
        button.background =
            DrawableResolver.resolve(button.context, R.drawable.radius)
        button.setPadding(padding, padding, padding, padding)
        val layoutParams = FrameLayout.LayoutParams(buttonWidth, buttonHeight)
        layoutParams.setMargins(margin, margin, margin, margin)
        layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        button.layoutParams = layoutParams
        button.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(vastAd.creative.cta.url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        return button
    }

    /**
     * Does nothing before the first start. Playback states 2 and 3 are ExoPlayer's BUFFERING and
     * READY; only then is pauseVideo called, while playState becomes PAUSE in every case.
     */
    fun pauseIfPlaying() {
        if (playStartCount != 0) {
            playState = PlayState.PAUSE
            pauseButton.visibility = GONE
            val playbackState: Int = exoPlayer.playbackState
            if (playbackState == 2 || playbackState == 3) {
                pauseVideo()
                pauseButton.visibility = View.VISIBLE
                playButton.visibility = GONE
            }
        }
    }

    /**
     * The result is truncated, not rounded: 6 dp at density 2.625 gives 15.75, which becomes 15
     * px.
     */
    fun dpToPx(i: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, i.toFloat(), context.resources
                .displayMetrics
        ).toInt()
    }

    /**
     * Acts only after onResume has set resumed; it then resumes playback and hides both center
     * buttons.
     */
    fun hideControls() {
        if (resumed) {
            resumeVideo()
            playButton.visibility = GONE
            pauseButton.visibility = GONE
        }
    }

    /**
     * First adds every creative event key other than "imp" that the map lacks, so
     * scheduleTrackingEvents also schedules those events; then sets every value to null without
     * cancelling it.
     */
    fun resetMessageMap() {
        val entries = vastAd.creative.trackEvents.entries
        for ((key, _) in entries) {
            if (!exoPlayerMessageMap.containsKey(key) && key != "imp") {
                exoPlayerMessageMap[key] = null
            }
        }
        for ((key, _) in exoPlayerMessageMap) {
            exoPlayerMessageMap[key] = null
        }
    }

    /**
     * playWhenReady is always set. The first call after construction or replay takes the start
     * branch and sets STARTED; later calls publish a resume only when coming from PAUSE or ERROR,
     * and from STARTED or RESUME they just keep playing.
     */
    fun resumeVideo() {
        exoPlayer.playWhenReady = true

        if (!started) {
            started = true
            val count = playStartCount
            if (count == 0) {
                playStartCount = count + 1
                adListener?.onVideoStarted()
            }

            playState = PlayState.STARTED

        } else if (playState == PlayState.PAUSE || playState == PlayState.ERROR) {
            playState = PlayState.RESUME
            adListener?.onResume()
            if (activeOmsdk) {
                mediaEvents?.let { events ->
                    val session = events.adSession
                    Assertions.checkCanPublish(session)
                    val publisher = session.publisher
                    // The resume event goes to the publisher's web view as a script call, not
                    // through MediaEvents.
                    OmidScriptRunner.INSTANCE.callMethod(publisher.getWebView(), "publishMediaEvent", "resume")
                }
            }
        }
    }

    fun replay() {
        if (!replayStarted) {
            replayStarted = true
            // Each replay starts a separate Timer thread that lifts the debounce after 3000 ms.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    replayStarted = false
                }
            }, 3000)
            activeOmsdk = false
            adListener?.onReplay()

            started = false
            isSentImpressionLog = false

            // Counts are cleared before rescheduling; otherwise delivered messages would skip
            // every entry still marked as sent.
            val entries = vastAd.creative.trackEvents.entries
            for ((_, value) in entries) {
                for (tracking in value) {
                    tracking.sendCount = 0
                }
            }

            resetMessageMap()

            scheduleTrackingEvents()

            // started was cleared above, so resumeVideo takes the start branch and sets STARTED
            // rather than publishing a resume.
            exoPlayer.seekTo(0)
            resumeVideo()

            // Cancels the previous timer so only one task writes to durationText.
            progressTimer?.cancel()

            progressTimer = Timer(false)
            progressTimer!!.schedule(object : TimerTask() {

                override fun run() {
                    post {
                        if (playerPrepared) {
                            // Remaining time is rounded up to whole seconds and clamped at 0:
                            // duration 15000 ms at position 12300 ms leaves 2700 ms, and ceil(2.7)
                            // shows 3. post moves the update from the timer thread to the UI
                            // thread.
                            var position = exoPlayer.duration - exoPlayer.contentPosition

                            if (position < 0) {
                                position = 0
                            }
                            val positionSec = ceil((position / 1000.0)).toInt()

                            durationText?.text = positionSec.toString()
                        }
                    }
                }
            }, 200, 200)

            if (hasCta) {
                ctaButton.visibility = GONE
            }
            endScreenView.visibility = GONE
            videoDurationView.visibility = View.VISIBLE
            volumeOnOffButton.visibility = View.VISIBLE
        }
    }

    /**
     * Runs from init, before any vastAd exists; it only records the screen size, sets layout
     * params and creates the two listener objects, leaving everything that needs the ad to
     * onAttachedToWindow.
     */
    private fun initView(context: Context) {

        val displayMetrics = context.resources.displayMetrics
        screenSize.x = displayMetrics.widthPixels
        screenSize.y = displayMetrics.heightPixels

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        playStartCount = 0
        isSentImpressionLog = false
        videoPlayerListener = AdErrorEvent()
        videoEventListener = NativeAdViewId()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // vastAd is read first here, so setVastAd must already have been called; any non-empty
        // verification script turns on OM tracking.
        if (vastAd.verification.script.length > 0) {
            activeOmsdk = true
        }

        attached = true
        smallMargin = dpToPx(2)
        dpToPx(3)
        dpToPx(4)
        dpToPx(5)
        // Only the results that are stored are used by the layout below.
        padding = dpToPx(6)
        margin = dpToPx(8)
        dpToPx(12)
        dpToPx(24)
        dpToPx(25)
        buttonSizeSmall = dpToPx(30)
        buttonHeight = dpToPx(32)
        dpToPx(34)
        dpToPx(38)
        dpToPx(42)
        dpToPx(45)
        dpToPx(72)
        buttonWidth = dpToPx(80)
        iconSize = dpToPx(96)
        dpToPx(120)


        // A player is created only when none is prepared; after detach releases it, a reattach
        // builds and prepares a new one, starting at volume 0 to match muted.
        if (!playerPrepared) {
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            val videoUrl = vastAd.creative.mediaFile.url
            videoDuration = vastAd.creative.duration
            val videoUri = Uri.parse(videoUrl)
            val mediaSource = createMediaSource2(videoUri)
            exoPlayer.prepare(mediaSource)
            exoPlayer.volume
            exoPlayer.volume = 0f
            playerPrepared = true
        }
        addPlayerListeners()
        hasCta = !vastAd.creative.cta.url.isBlank()
        val normaldark = "normal"
        val nativeItem: String = vastAd.nativeItem.backgroundImageUrl
        // removeAllViews clears the layout from an earlier attach so a reattach doesn't stack a
        // second copy.
        val rootView = View.inflate(context, R.layout.video_player_view, null)
        playerView = rootView.findViewById(R.id.player_view)
        removeAllViews()
        addView(rootView)
        // adView is kept only when OM is active; it is registered with the session further down.
        if (activeOmsdk) {
            adView = rootView
        }

        playerView.useController = false

        if (normaldark == "normal") {
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            playerView.setBackgroundColor(Color.BLACK)
            playerView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            playerView.player = exoPlayer
        }

        // A blank backgroundImageUrl gives the placeholder image with a centered replay button and
        // an optional CTA; otherwise the end screen shows the background image and an optional
        // CTA, with no replay button.
        if (nativeItem.isBlank()) {
            endScreenView = FrameLayout(context)
            endScreenView.layoutParams = LayoutParams(-1, -1)
            val backgroundImageView = ImageView(context)
            backgroundImageView.layoutParams = LayoutParams(-1, -1)
            backgroundImageView.scaleType = ImageView.ScaleType.FIT_XY
            try {
                // The load is posted to the main thread and skipped when the hosting Activity is
                // finishing or destroyed, where Glide refuses to start; a null Activity skips the
                // check and loads anyway.
                Handler(Looper.getMainLooper()).post {
                    val appCompatActivity = getAppCompatActivity()
                    val str: String = vastAd.nativeItem.placeholderImageUrl
                    if (appCompatActivity == null || !appCompatActivity.isFinishing && !appCompatActivity.isDestroyed) {
                        Glide.with(context).asDrawable().load(str).into(backgroundImageView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            endScreenView.addView(backgroundImageView)

            val relativeLayout = RelativeLayout(context)
            val relativeLayoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
            relativeLayoutParams.gravity = Gravity.CENTER
            relativeLayout.layoutParams = relativeLayoutParams
            val imageView2 = ImageView(context)
            imageView2.setImageResource(R.drawable.ic_circle)
            imageView2.setColorFilter(Color.parseColor("#ff000000"))
            imageView2.alpha = 0.5f
            relativeLayout.addView(imageView2)
            val replayButton = ImageButton(context)
            replayButton.setImageResource(R.drawable.ic_replay)
            replayButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            replayButton.setBackgroundColor(Color.TRANSPARENT)
            val buttonLayoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
            buttonLayoutParams.gravity = Gravity.CENTER
            replayButton.layoutParams = buttonLayoutParams
            replayButton.setOnClickListener { replay() }
            relativeLayout.addView(replayButton)
            endScreenView.addView(relativeLayout)
            if (hasCta) {
                endScreenView.addView(createCtaButton("normal"))
            }
        } else {
            endScreenView = FrameLayout(context)
            endScreenView.layoutParams = LayoutParams(-1, -1)
            val backgroundImageView = ImageView(context)
            backgroundImageView.layoutParams = LayoutParams(-1, -1)
            backgroundImageView.scaleType = ImageView.ScaleType.FIT_XY
            try {
                Handler(Looper.getMainLooper()).post {
                    val appCompatActivity = getAppCompatActivity()
                    val str: String = vastAd.nativeItem.backgroundImageUrl
                    if (appCompatActivity == null || !appCompatActivity.isFinishing && !appCompatActivity.isDestroyed) {
                        Glide.with(context).asDrawable().load(str).into(backgroundImageView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            endScreenView.addView(backgroundImageView)

            if (hasCta) {
                endScreenView.addView(createCtaButton("common"))
            }
        }
        // Hidden until the ad is completed; it sits over the video inside playerView.
        endScreenView.visibility = GONE
        playerView.addView(endScreenView)

        // Control layer over the video: centered play and pause buttons, the pause one starting
        // hidden, a bottom-left volume toggle, a top-left countdown, an optional top-right logo
        // link and a bottom-right CTA created hidden.
        val controlsView = FrameLayout(context)
        controlsView.layoutParams = LayoutParams(-1, -1)
        if (normaldark == "normal") {
            val relativeLayout2 = RelativeLayout(context)
            val relativeLayoutParams2 = FrameLayout.LayoutParams(iconSize, iconSize)
            relativeLayoutParams2.gravity = Gravity.CENTER
            relativeLayout2.layoutParams = relativeLayoutParams2
            val imageView4 = ImageView(context)
            imageView4.setImageResource(R.drawable.ic_circle)
            imageView4.setColorFilter(Color.parseColor("#ff000000"))
            imageView4.alpha = 0.5f
            relativeLayout2.addView(imageView4)
            val playImageButton = ImageButton(context)
            playImageButton.setImageResource(R.drawable.ic_play)
            playImageButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            playImageButton.setBackgroundColor(Color.TRANSPARENT)
            val buttonLayoutParams2 = FrameLayout.LayoutParams(iconSize, iconSize)
            buttonLayoutParams2.gravity = Gravity.CENTER
            playImageButton.layoutParams = buttonLayoutParams2

            // Reattaches the player to the view and clears the replay debounce before resuming.
            playImageButton.setOnClickListener {
                replayStarted = false
                playerView.player = exoPlayer
                playButton.visibility = GONE
                resumeVideo()
            }
            relativeLayout2.addView(playImageButton)
            playButton = relativeLayout2
            controlsView.addView(relativeLayout2)
            val relativeLayout3 = RelativeLayout(context)
            val relativeLayoutParams3 = FrameLayout.LayoutParams(iconSize, iconSize)
            relativeLayoutParams3.gravity = Gravity.CENTER
            relativeLayout3.layoutParams = relativeLayoutParams3
            val imageView5 = ImageView(context)
            imageView5.setImageResource(R.drawable.ic_circle)
            imageView5.setColorFilter(Color.parseColor("#ff000000"))
            imageView5.alpha = 0.5f
            relativeLayout3.addView(imageView5)
            val pauseImageButton = ImageButton(context)
            pauseImageButton.setImageResource(R.drawable.ic_pause)
            pauseImageButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            pauseImageButton.setBackgroundColor(Color.TRANSPARENT)
            val buttonLayoutParams3 = FrameLayout.LayoutParams(iconSize, iconSize)
            buttonLayoutParams3.gravity = Gravity.CENTER
            pauseImageButton.layoutParams = buttonLayoutParams3
            pauseImageButton.setOnClickListener {
                pauseVideo()
                pauseButton.visibility = GONE
                playButton.visibility = View.VISIBLE
            }
            relativeLayout3.addView(pauseImageButton)
            pauseButton = relativeLayout3
            relativeLayout3.visibility = GONE
            controlsView.addView(pauseButton)
            val imageButton = ImageButton(context)
            // The icon shows the action a tap will take: while muted it shows the unmute image.
            imageButton.setImageResource(if (muted) R.drawable.unmute_96x96 else R.drawable.mute_96x96)
            imageButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageButton.setBackgroundColor(Color.TRANSPARENT)
            imageButton.setPadding(padding, padding, padding, padding)
            val layoutParams = FrameLayout.LayoutParams(buttonSizeSmall, buttonSizeSmall)
            layoutParams.setMargins(margin, margin, margin, margin)
            layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
            imageButton.layoutParams = layoutParams
            // Unmuting sets volume 1 and reports it to OM; muting goes through mute(), which does
            // the same with 0.
            imageButton.setOnClickListener {
                if (muted) {
                    muted = false
                    exoPlayer.volume = 1f
                    volumeOnOffButton.setImageResource(R.drawable.mute_96x96)
                    if (activeOmsdk) {
                        mediaEvents?.volumeChange(1f)
                    }
                } else {
                    mute()
                }
            }
            volumeOnOffButton = imageButton
            controlsView.addView(imageButton)
            val relativeLayout4 = RelativeLayout(context)
            val layoutParams2 = FrameLayout.LayoutParams(buttonSizeSmall, buttonSizeSmall)
            layoutParams2.setMargins(margin, margin, margin, margin)
            if (normaldark == "normal") {
                layoutParams2.gravity = Gravity.LEFT or Gravity.TOP
            }
            relativeLayout4.layoutParams = layoutParams2
            val imageView12 = ImageView(relativeLayout4.context)
            imageView12.setImageResource(R.drawable.ic_circle)
            imageView12.setColorFilter(Color.parseColor("#ff000000"))
            imageView12.alpha = 0.5f
            relativeLayout4.addView(imageView12)
            val textView = TextView(relativeLayout4.context)
            textView.layoutParams = RelativeLayout.LayoutParams(-1, -1)
            // Starts with the creative's duration value until the first timer tick replaces it
            // with remaining seconds.
            textView.text = videoDuration.toString()
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(Color.WHITE)
            relativeLayout4.addView(textView)
            if (normaldark == "normal") {
                durationText = textView
            }
            videoDurationView = relativeLayout4
            controlsView.addView(relativeLayout4)
            // The logo is shown only when logoFlag is exactly "Y"; tapping it opens logoLinkUrl in
            // a new task.
            if (vastAd.nativeItem.logoFlag == "Y") {
                val imageButton2 = ImageButton(context)
                imageButton2.setImageResource(R.drawable.ic_covi_logo_black)
                imageButton2.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageButton2.setBackgroundColor(Color.TRANSPARENT)
                imageButton2.setPadding(padding, padding, padding, padding)
                val layoutParams2x = FrameLayout.LayoutParams(buttonSizeSmall, buttonSizeSmall)
                layoutParams2x.setMargins(margin, smallMargin, smallMargin, margin)
                layoutParams2x.gravity = Gravity.TOP or Gravity.RIGHT
                imageButton2.layoutParams = layoutParams2x
                imageButton2.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(vastAd.nativeItem.logoLinkUrl)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                controlsView.addView(imageButton2)
            }
            if (hasCta) {
                ctaButton = createCtaButton("common")
                controlsView.addView(ctaButton)
                ctaButton.visibility = GONE
            }
        }

        playerView.addView(controlsView)
        // Must come after volumeOnOffButton is assigned above, since mute() updates its icon and
        // would fail on the uninitialized lateinit.
        mute()

        // Completed ads open on the end screen; listeners are removed only when a background image
        // exists, and no timer, session or tracking is set up.
        if (adCompleted) {
            if (!vastAd.nativeItem.backgroundImageUrl.isBlank()) {
                exoPlayer.removeListener(videoPlayerListener)
                exoPlayer.removeVideoListener(videoEventListener)
            }

            playButton.visibility = GONE
            pauseVideo()
            endScreenView.visibility = View.VISIBLE
            videoDurationView.visibility = GONE
            volumeOnOffButton.visibility = GONE
        } else {
            if (activeOmsdk) {
                Log.i(TAG, "OMSDK Active")
                val session: AdSession
                try {
                    // A MalformedURLException is rethrown as UnsupportedOperationException, which
                    // propagates out of onAttachedToWindow.
                    session = AdSessionFactory.createAdSession(
                        context,
                        CreativeType.VIDEO,
                        vastAd.verification
                    )
                    this.adSession = session
                } catch (e2: MalformedURLException) {
                    throw UnsupportedOperationException(e2)
                }

                // Media events for the session
                if (ImpressionOwner.NATIVE != session.configuration.mediaEventsOwner) {
                    throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
                }
                if (session.isStarted) {
                    throw IllegalStateException("AdSession is started")
                }
                Assertions.checkCanCreateEvents(session)
                val publisher = session.publisher
                if (publisher.mediaEvents != null) {
                    throw IllegalStateException("MediaEvents already exists for AdSession")
                }
                val mediaEvents = MediaEvents(session)
                publisher.mediaEvents = mediaEvents
                this.mediaEvents = mediaEvents

                // Ad events for the session
                val eventsSession = this.adSession
                Assertions.checkNotNull(eventsSession, "AdSession is null")
                // Same guards for ad events, which are stored in the publisher's adEvents slot.
                if (eventsSession!!.publisher.adEvents != null) {
                    throw IllegalStateException("AdEvents already exists for AdSession")
                }
                Assertions.checkCanCreateEvents(eventsSession)
                val adEvents = MediaEvents(eventsSession)
                eventsSession.publisher.adEvents = adEvents
                this.adEvents = adEvents

                // Registers the ad view and detaches it from any other session
                this.adSession?.let { registered ->
                    val view = adView
                    // A finished session is left alone. When the session points at a different
                    // view, it takes this view, resets its publisher, and any other registered
                    // session pointing at the same view drops its reference, so each view belongs
                    // to one session.
                    if (!registered.isFinished) {
                        Assertions.checkNotNull(view, "AdView is null")
                        if (registered.adViewRef.get() !== view) {
                            registered.adViewRef = ct(view)
                            registered.publisher.reset()
                            val sessions = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.allSessions)
                            if (!sessions.isEmpty()) {
                                for (other in sessions) {
                                    if (other !== registered && other.adViewRef.get() === view) {
                                        other.adViewRef.clear()
                                    }
                                }
                            }
                        }
                    }
                }

                // Started only after both event objects and the view are registered.
                this.adSession?.start()
            }

            progressTimer = null

            progressTimer = Timer(false)
            // Same countdown task as in replay: remaining milliseconds rounded up to seconds every
            // 200 ms.
            progressTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    post {
                        if (playerPrepared) {
                            var position = exoPlayer.duration - exoPlayer.contentPosition
                            if (position < 0) {
                                position = 0
                            }
                            val positionSec = ceil((position / 1000.0)).toInt()
                            durationText?.text = positionSec.toString()
                        }
                    }
                }
            }, 200, 200)
            // Runs after the player exists, since scheduling creates messages on exoPlayer.
            resetMessageMap()
            scheduleTrackingEvents()
            // Autoplays only for "atp" and only after onResume has run at least once.
            if (playType == "atp" && resumed) {
                resumeVideo()
            }

        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Only "ctp" reacts: any change
        // pauses, and in portrait the play button replaces the pause button; a null configuration
        // counts as non-portrait.
        if (configuration == null || configuration.orientation != 1) {
            if (playType == "ctp") {
                pauseVideo()
            }
        } else if (playType == "ctp") {
            pauseVideo()
            pauseButton.visibility = GONE
            playButton.visibility = View.VISIBLE
        }
    }

    /**
     * Teardown order: stop the countdown, remove listeners, cancel pending tracking messages, then
     * release the player and clear playerPrepared so a reattach rebuilds it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        if (progressTimer != null) {
            progressTimer!!.cancel()
        }
        progressTimer = null
        removePlayerListeners()

        // Only values change while iterating, which is not a structural change to the
        // LinkedHashMap, so the loop doesn't throw.
        val entries = exoPlayerMessageMap.entries
        for ((key, _) in entries) {
            if (exoPlayerMessageMap[key] != null) {
                exoPlayerMessageMap[key]!!.cancel()
                exoPlayerMessageMap[key] = null
            }
        }

        exoPlayer.release()
        playerPrepared = false
        if (adSession != null) {
            adEvents = null
            mediaEvents = null
            val session = adSession
            // Finishing the session clears its view reference and obstructions, marks it finished,
            // calls finishSession on the web view and removes it from both registry lists.
            if (session != null && !session.isFinished) {
                session.adViewRef.clear()
                if (!session.isFinished) {
                    session.obstructionViews.clear()
                }
                session.isFinished = true
                OmidScriptRunner.INSTANCE.callMethod(session.publisher.getWebView(), "finishSession")
                val registry = SessionRegistry.INSTANCE
                val hadActiveSessions = registry.activeSessions.size > 0
                registry.allSessions.remove(session)
                val activeSessions = registry.activeSessions
                activeSessions.remove(session)
                // Stops the shared observers once the last active session is gone
                if (hadActiveSessions && activeSessions.size <= 0) {
                    val foregroundObserver = ForegroundObserver.getInstance()
                    val callbackHub = CallbackHub.INSTANCE
                    val workerHandler = CallbackHub.workerHandler
                    if (workerHandler != null) {
                        workerHandler.removeCallbacks(CallbackHub.tickRunnable)
                        CallbackHub.workerHandler = null
                    }
                    callbackHub.trackedItems.clear()
                    CallbackHub.mainHandler.post { callbackHub.reset() }
                    val state = StateListener.state
                    state.b = false
                    state.d = null
                    // The content observer unregisters itself through its own context's content
                    // resolver.
                    val contentObserver = foregroundObserver.contentObserver as ContextObserver
                    contentObserver.context.contentResolver.unregisterContentObserver(contentObserver)
                }
                // The publisher is destroyed and dropped, and adSession is nulled, so a later
                // attach with OM active creates a new session.
                session.publisher.destroy()
                session.publisher = null
            }
            adSession = null
        }
    }

    override fun onMeasure(i: Int, i2: Int) {
        super.onMeasure(i, i2)
    }

    /**
     * Called only if this view is registered as an observer of a Lifecycle; while attached it
     * mutes and pauses an ad that has started.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (attached) {
            mute()
            pauseIfPlaying()
        }
    }

    /**
     * Marks the view resumed and hides the pause button; "atp" resumes playback, while any other
     * playType waits for a tap on the play button.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (attached) {
            resumed = true
            pauseButton.visibility = GONE

            if (resumed) {
                if (playType == "atp") {
                    resumeVideo()
                } else {
                    playButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Notifies the listener, stops playback and, with OM active, publishes a pause as a script
     * call on the publisher's web view.
     */
    fun pauseVideo() {
        adListener?.onPause()
        exoPlayer.playWhenReady = false
        if (activeOmsdk) {
            mediaEvents?.let { events ->
                val session = events.adSession
                Assertions.checkCanPublish(session)
                val publisher = session.publisher
                OmidScriptRunner.INSTANCE.callMethod(publisher.getWebView(), "publishMediaEvent", "pause")
            }
        }
    }

    /**
     * Needs volumeOnOffButton, so it can only run after onAttachedToWindow has built the controls.
     */
    fun mute() {
        muted = true
        exoPlayer.volume = 0f
        volumeOnOffButton.setImageResource(R.drawable.unmute_96x96)

        if (activeOmsdk) {
            mediaEvents?.volumeChange(0f)
        }
    }

    /**
     * Called on detach; clearing listenersAdded lets addPlayerListeners register again on the next
     * attach.
     */
    fun removePlayerListeners() {
        exoPlayer.removeListener(videoPlayerListener)
        exoPlayer.removeVideoListener(videoEventListener)
        listenersAdded = false
    }

    /**
     * The listener receives onVideoStarted, onResume, onPause and onReplay from the playback
     * methods above.
     */
    fun setAdListener(adListener: AdPlaybackListener) {
        this.adListener = adListener
    }

    companion object {
        private const val TAG = "AdPlayerView"
    }
}
