/*
 * Plays a queue of selected out-stream ads one at a time and turns view and player events into
 * tracking calls and listener notifications. Each ad is taken from pendingAds once it is ready and
 * bound by playAd to the ad view, an optional companion view and, for linear ads, the shared video
 * player. Events from those views come back through handleEvent, paired with the ad they were
 * bound for. updateProgress runs on each poller tick and on each change made through setState: it
 * starts a pending ad when none is current, updates the playhead, and fires quartile and offset
 * trackers. When an ad ends, onAdEnded stops the player and showCompanion either shows an inline
 * end card or moves on through playNext, which starts the next ready ad or tells adQueue that all
 * ads are done.
 */
package vast

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import ads.companion.AdDisplayContainer
import ads.companion.AdEvent
import ads.companion.AdEventListener
import ads.companion.CompanionAdData
import ads.companion.EventProvider
import ad.render.AdHolder
import naver.ads.video.VideoEventListener2
import ads.companion.AdViewBase
import ads.companion.CloseEvent
import ads.companion.ClickEvent
import ads.companion.CompanionAdView
import ads.companion.CompanionData
import ads.companion.CompanionRenderRequest
import ads.companion.CompanionRenderResult
import ads.companion.CompanionResult
import ads.companion.CompletedEvent
import ads.companion.LoadFailedEvent
import ads.companion.MuteEvent
import ads.companion.PauseEvent
import ads.companion.PlaybackEvent
import ads.companion.ProgressEvent
import ads.companion.ResumeEvent
import ads.companion.SkipEvent
import ads.companion.UnmuteEvent
import app.common.UrlTemplateParser
import app.util.HandlerScheduler
import com.google.android.exoplayer2.b_2
import com.naver.ads.internal.video.AbstractSelectedAd
import com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd
import com.naver.ads.internal.video.ResolvedAdPodInfoImpl
import com.naver.ads.internal.video.ViewableImpressionImpl
import com.naver.ads.internal.video.TrackingImpl
import com.naver.ads.internal.video.LinearAdSelection
import com.naver.ads.internal.video.NonLinearAd
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.SelectedAd
import naver.ads.video.AdRenderingOptions
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import scheduler.ProgressPoller
import tracking.EndpointConfig
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every view, the player and the companion slot come from the display container passed in here, so
 * one controller serves one container for one request.
 */
class OutStreamAdController(
    @JvmField val context: Context,
    @JvmField val adQueue: WindowHostImpl,
    @JvmField val request: VideoAdsRequest,
    displayContainer: AdDisplayContainer
) {
    /**
     * The ad on screen now. It is null between ads, and updateProgress and playNext fill it from
     * pendingAds.
     */
    @JvmField var currentAd: CreativeSelectedAd<*>? = null
    /**
     * When true, playAd fires event 5 for linear ads and non-linear ads may play. When false, a
     * NonLinearAd is rejected with error 10.
     */
    @JvmField val contentProgressEnabled = request.inStreamAd
    @JvmField val container: ViewGroup = displayContainer.adContainer
    @JvmField val outStreamPlayer = displayContainer.adPlayer
    /**
     * When the container has no companion slot, playAd builds no companion view.
     */
    @JvmField val adSlot: CompanionAdSlot? = displayContainer.companionAdSlot
    @JvmField val started = AtomicBoolean(false)
    /**
     * Written only through setState, so progress is refreshed only when the state really changes.
     */
    private var state = PlayerState.STATE_NONE
    /**
     * Ads waiting to play, in list order. pollReadyAd removes the first ready one and peekReadyAd
     * only looks at it.
     */
    @JvmField val pendingAds = ArrayList<CreativeSelectedAd<*>>()
    /**
     * Supplies the click handler used for companion clicks and the factory that builds companion
     * views.
     */
    @JvmField var adData: AdRenderingOptions = AdRenderingOptions()
    @JvmField val progressTimer: HandlerScheduler
    @JvmField val progressPoller: ProgressPoller

    init {
        // The progress timer and the progress poller share this single Handler on the main looper.
        val handler = Handler(Looper.getMainLooper())
        progressTimer = HandlerScheduler(handler)
        progressPoller = ProgressPoller(handler) { updateProgress() }
    }

    /**
     * Set by updateProgress once a linear ad's position passes its duration. onAdEnded clears it
     * to fire event 12 once, CompletedEvent reads it to send tracker 6, and playNext resets it for
     * the next ad.
     */
    @JvmField val skipPending = AtomicBoolean(false)
    /**
     * Decides whether an ad with a negative pod time offset counts as ready.
     */
    @JvmField val contentReady = AtomicBoolean(false)
    /**
     * Armed by pauseAd when no linear ad is current. The next pause or resume clears it and fires
     * event 1 for the first ready pending ad.
     */
    @JvmField val advanceRequested = AtomicBoolean(false)
    /**
     * Receives the error when no queued ad is left to fall back to, and holds the listeners that
     * notifyListeners calls. While it is null, no listener is told of anything.
     */
    @JvmField var playbackListener: AdController? = null
    @JvmField var adView: AdViewBase? = null
    @JvmField var companionView: CompanionAdView? = null
    /**
     * Dispatches one view event for ad c, which may no longer be currentAd. Playback events update
     * the session's flags, drive the player and notify listeners. Companion results send
     * impressions and creative events, handle closes, and handle load failures.
     */
    fun handleEvent(c: CreativeSelectedAd<*>, o: AdEvent) {
        if (o is PlaybackEvent) {
            val e = o
            val p = outStreamPlayer
            if (e is ResumeEvent) {
                // When the ad has no tracking session, only listener event 18 and resumeAd run.
                val creative = c.creative
                val t = c.getSession(creative)
                if (t != null) {
                    val params = c.buildParams(creative, null)
                    // t.paused holds the paused flag. Event 4 goes out only on a paused-to-playing
                    // change and event 3 only on the reverse, so repeated pause or resume events
                    // are not tracked twice.
                    if (t.paused) {
                        t.fireTrackers(4, params)
                    }
                    t.paused = false
                }
                // Listeners get event 18 even when the ad was not paused before.
                fireAdEvent(this, c, 18)
                resumeAd()
            } else if (e is MuteEvent) {
                val creative = c.creative
                val t = c.getSession(creative)
                if (t != null) {
                    val params = c.buildParams(creative, null)
                    // t.muted holds the muted flag. Event 1 is sent only when it goes from unmuted to
                    // muted, and event 2 only on the way back.
                    if (!t.muted) {
                        t.fireTrackers(1, params)
                    }
                    t.muted = true
                }
                (p.playback as OutStreamVideoAdPlayback).player.setMuted(true)
            } else if (e is UnmuteEvent) {
                val creative = c.creative
                val t = c.getSession(creative)
                if (t != null) {
                    val params = c.buildParams(creative, null)
                    if (t.muted) {
                        t.fireTrackers(2, params)
                    }
                    t.muted = false
                }
                (p.playback as OutStreamVideoAdPlayback).player.setMuted(false)
            } else if (e is PauseEvent) {
                val creative = c.creative
                val t = c.getSession(creative)
                if (t != null) {
                    val params = c.buildParams(creative, null)
                    if (!t.paused) {
                        t.fireTrackers(3, params)
                    }
                    t.paused = true
                }
                fireAdEvent(this, c, 19)
                pauseAd()
            } else if (e is SkipEvent) {
                // Sends tracker 5 and event 20. The rewind to 0 and the play call then depend on
                // currentAd being linear, not on c.
                val creative = c.creative
                val t = c.getSession(creative)
                t?.fireTrackers(5, c.buildParams(creative, null))
                fireAdEvent(this, c, 20)
                val ad = currentAd
                val ad0 = if (ad is LinearAdSelection) ad else null
                if (ad0 != null) {
                    val player = p.playback as OutStreamVideoAdPlayback
                    player.player.seekTo(0L)
                    player.player.play()
                }
            } else if (e is CompletedEvent) {
                // Tracker 6 goes out only when playback has passed the ad's duration. onAdEnded
                // runs in every case.
                if (skipPending.get()) {
                    val creative = c.creative
                    val t = c.getSession(creative)
                    t?.fireTrackers(6, c.buildParams(creative, null))
                }
                onAdEnded()
            } else if (e is ClickEvent) {
                // Only a creative that is CompanionAdData carries a click-through template. Event
                // 17 goes out only if the click handler reports that it handled the URI.
                val uri = (c.creative as? CompanionAdData)?.clickThroughUrlTemplate
                if (uri != null && adData.clickHandler.handleClick(context, uri)) {
                    fireAdEvent(this, c, 17)
                }
            } else if (e is ProgressEvent) {
                // Progress is reported for currentAd, which may be null here, rather than for c.
                fireAdEvent(this, currentAd, 15)
            }
        } else if (o is CompanionResult) {
            if (o is CompanionData) {
                // Passes the resolved companion to the current companion view to render. The event
                // is dropped when there is no companion view.
                companionView?.let { view ->
                    view.renderCompanion(o.resolvedCompanion, request, adData)
                }
            } else if (o is CompanionRenderRequest) {
                // Sends the companion's creative event, then every item in the slot, cast to
                // AdHolder, gets the fullscreen click event.
                c.sendCreativeEvent(o.resolvedCompanion)
                adSlot?.items?.forEach { listener ->
                    (listener as AdHolder).delegate.sendEvent("com.naver.gfpsdk.nda.fullscreen.click", null)
                }
            } else if (o is CompanionRenderResult) {
                // Sends the companion's impression once the view reports that it rendered.
                c.sendImpression(o.resolvedCompanion)
            } else if (o is CloseEvent) {
                // An inline companion's close: close tracking is 21 for a linear creative and 27
                // for a non-linear one, and then the next ad starts. Any other close (the overlay's
                // close button) is told to the listeners as TAPPED_CLOSE.
                if (companionView?.isInline != true) fireAdEvent(this, c, vast.AdEvent.AdEventType.TAPPED_CLOSE)
                else {
                    // The state is reset while the view still exists, so the updateProgress that
                    // this triggers still pushes STATE_NONE to it. Only after that is the view
                    // dropped.
                    this.setState(PlayerState.STATE_NONE)
                    companionView?.destroy()
                    companionView = null
                    val creative = c.creative
                    val t = c.getSession(creative)
                    if (t != null) {
                        val params = c.buildParams(creative, null)
                        when (t.creative) {
                            is ResolvedLinear -> t.fireTrackers(21, params)
                            is ResolvedNonLinear -> t.fireTrackers(27, params)
                        }
                    }
                    playNext()
                }
            } else if (o is LoadFailedEvent) {
                // The failed view is dropped before reportError, because reportError may start the
                // next ad through playNext.
                companionView?.destroy()
                companionView = null
                reportError(c, VideoAdPlayError(o.code, "Failed to load companion ad."), o.creative)
            }
        }
    }

    /** Binds [eventProvider]'s events to this controller, paired with [ad]. */
    fun bindEventProvider(ad: CreativeSelectedAd<*>, eventProvider: EventProvider) {
        eventProvider.eventListener = AdEventListener { event -> handleEvent(ad, event) }
    }

    /** Leaves the linear ad's state for its companion: no state, no pending timeout. */
    fun resetAdPlayer() {
        setState(PlayerState.STATE_NONE)
        progressTimer.stop()
    }

    /**
     * Calls the ad's error URLs with an ERRORCODE macro taken from the error code. When a0 is
     * null, no URL is called. Codes 1 to 3 only notify listeners with event 24 and keep the
     * current ad. For any other code, a non-empty adQueue.queue gets event 24 and then playNext,
     * while an empty queue passes the error to playbackListener. For example, error 10 with two
     * queued ads gives event 24 and starts the next ad.
     */
    fun reportError(a0: AbstractSelectedAd?, e: VideoAdError, creative: ResolvedCreative?) {
        val errorCode = e.errorCode
        if (a0 != null) {
            val additional = mapOf("ERRORCODE" to b_2.a(errorCode).toString())
            EndpointConfig.send(a0.ad.errorUrlTemplates, a0.buildParams(creative, additional))
        }
        val params = errorParams(e)
        when (errorCode) {
            1,
            2,
            3,
            -> {
                notifyListeners(currentAd, 24, params)
            }

            else -> {
                if (adQueue.queue.isNotEmpty()) {
                    notifyListeners(currentAd, 24, params)
                    playNext()
                } else {
                    val listener = playbackListener
                    listener?.notifyError(e)
                }
            }
        }
    }

    /**
     * Wraps the code and map into one VideoAdEventImpl, using an empty map for null, and gives it
     * to each listener, cast to VideoEventListener2. Without a playbackListener it returns at
     * once.
     */
    fun notifyListeners(ad: SelectedAd?, i1: Int, map: Map<String, String>?) {
        val event = VideoAdEventImpl(ad, i1, map.orEmpty())
        for (controllerListener in playbackListener?.eventListeners ?: return) {
            (controllerListener as VideoEventListener2).onEvent(event)
        }
    }

    /**
     * A repeated state is ignored, so setting the same state twice refreshes progress only once.
     */
    fun setState(i1: PlayerState) {
        if (this.state != i1) {
            this.state = i1
            updateProgress()
        }
    }

    /**
     * Example: offset 0 is ready at once. An offset of -1 waits for contentReady. An offset of
     * 30000 is ready only while the time read here lies between 30000 and 40000.
     */
    fun isAdReady(c: CreativeSelectedAd<*>): Boolean {
        val progress = VideoProgressUpdate.NOT_READY
        val currentMs = progress.currentTimeMillis

        val offsetMs = (c.adPodInfo as ResolvedAdPodInfoImpl).timeOffsetMillis

        // A positive offset is honoured only within 10 seconds after it is reached
        return when {
            offsetMs == 0L                -> true
            offsetMs <= 0                 -> contentReady.get()
            currentMs in offsetMs..(offsetMs + 10_000)   -> true
            else                          -> false
        }
    }

    /**
     * Removes and returns the first ready ad in list order. Ready ads behind it stay queued, and
     * null means that none is ready.
     */
    fun pollReadyAd(): CreativeSelectedAd<*>? {
        val iterator = pendingAds.iterator()
        while (iterator.hasNext()) {
            val c = iterator.next()
            if (!isAdReady(c)) continue
            iterator.remove()
            return c
        }
        return null
    }

    /**
     * Makes the same choice as pollReadyAd without removing the ad, so pause and resume can fire
     * event 1 for an ad that playAd takes later.
     */
    fun peekReadyAd(): CreativeSelectedAd<*>? {
        for (c in pendingAds) {
            if (isAdReady(c)) return c
        }
        return null
    }

    /**
     * Detaches the old ad's state object before clearing currentAd, so stale callbacks cannot
     * reach the next ad. When no ad is ready, adQueue is told that all ads are done.
     */
    fun playNext() {
        currentAd?.setState(null)
        currentAd = null
        skipPending.set(false)
        val c = pollReadyAd()
        if (c == null) {
            adQueue.onAdsCompleted()
        } else {
            playAd(c)
        }
    }

    /**
     * Binds the ad view first, then the companion view, each with a listener tied to l2. A failing
     * companion factory is reported with no creative, and the ad still goes on. The
     * AdViewInitializer is set before a linear ad's media is opened.
     */
    fun playAd(l2: CreativeSelectedAd<*>) {
        currentAd = l2
        adView?.run {
            eventListener = AdEventListener { event -> handleEvent(l2, event) }
            bindAd(l2, request, adData)
        }
        val companions = l2.creatives.filterIsInstance<ResolvedCompanion>()
        if (companions.isNotEmpty()) {
            val c = adSlot
            if (c != null) {
                try {
                    companionView = adData.companionViewFactory
                        ?.selectCompanionView(context, c, companions)?.also {
                            it.eventListener = AdEventListener { event -> handleEvent(l2, event) }
                        }
                } catch (e: VideoAdError) {
                    reportError(l2, e, null)
                }
            }
        }
        l2.setState(AdViewInitializer(this, l2, 0))
        if (l2 is LinearAdSelection) {
            if (contentProgressEnabled) {
                fireAdEvent(this, l2, 5)
            }
            val p = outStreamPlayer
            val player = p.playback as OutStreamVideoAdPlayback
            // Registers this controller with the player for the life of the ad. stopPlayback
            // removes it again.
            player.listeners.add(this)
            val media = l2.mediaData
            player.currentRequest = media
            val isMuted = player.isMuted
            val videoPlayer = player.player
            // The player's muted flag carries over from one ad to the next, because the new source
            // is muted to match the playback's setting.
            videoPlayer.setMuted(isMuted)
            videoPlayer.sourceUri = Uri.parse(media.mediaUrl)
            videoPlayer.openSource()
            // playWhenReady is written only when it differs from the playback's setting.
            if (videoPlayer.playWhenReady != player.playWhenReady) videoPlayer.playWhenReady = player.playWhenReady
            // Resumes from the stored ad progress. After stopPlayback that progress is NOT_READY's
            // time.
            videoPlayer.seekTo(player.adProgress.currentTimeMillis)
        } else if (l2 is NonLinearAd && !contentProgressEnabled) {
            reportError(
                l2,
                VideoAdPlayError(
                    10,
                    "Unable to display NonLinearAd because content progress provider is null."
                ),
                l2.creative
            )
        }
    }

    /**
     * A linear ad resumes unless its playback has already ended. Without a linear ad, an armed
     * advanceRequested is cleared and fires event 1 for the first ready pending ad.
     */
    fun resumeAd() {
        val l2 = currentAd as? LinearAdSelection
        l2?.let {
            val p = outStreamPlayer
            if (!(p.playback as OutStreamVideoAdPlayback).isAdEnded) {
                (p.playback as OutStreamVideoAdPlayback).player.play()
            }
        } ?: run {
            if (advanceRequested.compareAndSet(true, false)) {
                val next = peekReadyAd()
                next?.let {
                    fireAdEvent(this, it, 1)
                }
            }
        }
    }

    /**
     * For a non-linear ad, the first pause only arms advanceRequested and the second fires event 1
     * for a ready ad. The timer and the poller are stopped in every case, and the resume path does
     * not restart them.
     */
    fun pauseAd() {
        // 현재 재생 중인 선형 광고(미디어 기반)가 있을 경우 일시정지
        val l2 = currentAd as? LinearAdSelection
        l2?.let {
            val p = outStreamPlayer
            (p.playback as OutStreamVideoAdPlayback).player.pause()
        } ?: run {
            if (advanceRequested.compareAndSet(true, false)) {
                val next = peekReadyAd()
                next?.let {
                    fireAdEvent(this, it, 1)
                }
            } else {
                advanceRequested.set(true)
            }
        }
        progressTimer.stop()
        progressPoller.stop()
    }

    /**
     * Runs after an ad ends. An inline end-card companion is made visible and the next ad waits
     * for its close event. A non-inline end card is dropped and reported as error 14 before
     * playNext. With no end card or no companion view, it goes straight to playNext.
     */
    fun showCompanion() {
        val fullscreenCompanion = companionView
        fullscreenCompanion?.run {
            if (endCard) {
                if (isInline) {
                    setVisibility(View.VISIBLE)
                } else {
                    val companion = resolvedCompanion
                    this@OutStreamAdController.companionView?.destroy()
                    this@OutStreamAdController.companionView = null
                    this@OutStreamAdController.reportError(
                        this@OutStreamAdController.currentAd,
                        VideoAdPlayError(14, "Failed to load companion ad."),
                        companion
                    )
                    this@OutStreamAdController.playNext()
                }
            } else {
                this@OutStreamAdController.playNext()
            }
        } ?: run {
            playNext()
        }
    }

    /**
     * compareAndSet fires event 12 only once, even if several end paths reach here for one ad.
     */
    fun onAdEnded() {
        stopPlayback()
        if (skipPending.compareAndSet(true, false)) {
            val ad = currentAd

            if (ad != null) {
                fireAdEvent(this, ad, 12)
            }
        }
        showCompanion()
    }

    /**
     * Keeps an inline companion alive so that showCompanion can show it as an end card, and
     * destroys any other companion view. Player work runs only for a linear currentAd, and a
     * failure while stopping goes to the video player's notifyError, not to the caller.
     */
    fun stopPlayback() {
        setState(PlayerState.STATE_NONE)
        if (companionView?.isInline == false) {
            companionView?.destroy()
            companionView = null
        }
        progressTimer.stop()
        val ad = currentAd
        if (ad is LinearAdSelection) {
            val p = outStreamPlayer
            val player = p.playback as OutStreamVideoAdPlayback
            player.playerState = PlayerState.STATE_NONE
            player.adProgress = VideoProgressUpdate.NOT_READY
            val videoPlayer = player.player
            try {
                // Setting -1 clears the pending seek and the last position, so a later source does
                // not start from this ad's position.
                videoPlayer.pendingSeek = -1L
                videoPlayer.lastPosition = -1L
                videoPlayer.mediaPlayer?.stop()
                videoPlayer.setPlaybackState(1)
            } catch (e: Exception) {
                videoPlayer.notifyError(e)
            }
            player.listeners.remove(this)
        }
    }

    /**
     * Computes the progress, fires time-based tracking for currentAd, and pushes the state to both
     * views. The push runs on every call, with or without an ad.
     */
    fun updateProgress() {
        var progress = VideoProgressUpdate.NOT_READY
        if (currentAd == null) {
            // Starts a ready pending ad when none is current. playAd already sets currentAd, so
            // this assignment stores the same ad.
            currentAd = pollReadyAd()?.also { playAd(it) }
        }
        val ad = currentAd
        val p = outStreamPlayer
        if (ad != null) {
            if (ad is LinearAdSelection) {
                // Only a linear ad reads real progress from the player. For other ads the progress
                // stays NOT_READY.
                progress = (p.playback as OutStreamVideoAdPlayback).adProgress
                val offsetMillis = ad.duration
                // Example: with a duration of 15000 and a position of 15200, skipPending is set
                // and event 22 fires once. Event 16 fires on every tick.
                if (offsetMillis > 0 && progress.currentTimeMillis > offsetMillis && !skipPending.get()) {
                    skipPending.set(true)
                    fireAdEvent(this, ad, 22)
                }
                fireAdEvent(this, ad, 16)
            }
            val creative = ad.creative
            val emptyParams = emptyMap<String, String>()
            val currentTimeMillis = progress.currentTimeMillis
            // Example: 3723456 ms becomes "01:02:03.456".
            if (currentTimeMillis > 0L) {
                val negative = currentTimeMillis < 0L
                val absMillis = if (negative) -currentTimeMillis else currentTimeMillis
                val unit = TimeUnit.MILLISECONDS
                val hours = unit.toHours(absMillis)
                val minutes = unit.toMinutes(absMillis) % TimeUnit.HOURS.toMinutes(1L)
                val seconds = unit.toSeconds(absMillis) % TimeUnit.MINUTES.toSeconds(1L)
                val millis = absMillis % 1000
                // Playhead as [-]HH:mm:ss.SSS
                ad.playhead = String.format(
                    Locale.US,
                    "%s%02d:%02d:%02d.%03d",
                    if (negative) "-" else "",
                    hours,
                    minutes,
                    seconds,
                    millis
                )
                val viewableImpression = ad.ad.viewableImpression
                // The viewable impression is sent once, at the first tick at or after 2000 ms, and
                // ad.viewed blocks it afterwards.
                if (viewableImpression != null && !ad.viewed && currentTimeMillis >= 2000L) {
                    ad.viewed = true
                    EndpointConfig.send((viewableImpression as ViewableImpressionImpl).viewable, ad.buildParams(creative, emptyParams))
                }
            }
            val tracking = ad.getSession(creative)
            if (tracking != null) {
                val params = ad.buildParams(creative, emptyParams)
                val position = currentTimeMillis
                val duration = progress.durationTimeMillis
                if (position > 0L && duration > 0L) {
                    // Example: position 7600 of 15000 gives a ratio of about 0.507. If the start
                    // and the first quartile were already sent, the midpoint goes out. Because
                    // only one branch of the chain runs per tick, a jump past several marks
                    // catches up over later ticks.
                    val ratio = position.toFloat() / duration
                    // Playback jumped back to the start: allow the quartile events to fire again
                    if (position < tracking.lastProgress && position < 200L) {
                        tracking.started = false
                        if (ratio < 0.25f) {
                            tracking.firstQuartileSent = false
                        }
                        if (ratio < 0.5f) {
                            tracking.midpointSent = false
                        }
                        if (ratio < 0.75f) {
                            tracking.thirdQuartileSent = false
                        }
                    }
                    if (ratio > 0.0f && !tracking.started) {
                        tracking.started = true
                        tracking.progressTimer?.loadAd(3)
                    } else if (ratio >= 0.25f && !tracking.firstQuartileSent) {
                        tracking.firstQuartileSent = true
                        tracking.progressTimer?.loadAd(7)
                    } else if (ratio >= 0.5f && !tracking.midpointSent) {
                        tracking.midpointSent = true
                        tracking.progressTimer?.loadAd(8)
                    } else if (ratio >= 0.75f && !tracking.thirdQuartileSent) {
                        tracking.thirdQuartileSent = true
                        tracking.progressTimer?.loadAd(9)
                    }
                    // For events 1 to 5, resolvePercent turns the item's offset into milliseconds
                    // of this duration. Once the position reaches that time, the URL is sent and
                    // the item is removed, so it fires only once. A negative offset never fires,
                    // and items for other events stay untouched.
                    val iterator = tracking.trackings.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as TrackingImpl
                        val offsetMs = TimeOffsetParser.resolvePercent(duration, item.offset)
                        when (item.event) {
                            1, 2, 3, 4, 5 -> {
                                if (offsetMs in 0L..position) {
                                    EndpointConfig.send(UrlTemplateParser.parse(item.url), params)
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    // Stored so that the next tick can spot a rewind.
                    tracking.lastProgress = position
                }
            }
        }
        // Both casts need the container's playback to be an OutStreamVideoAdPlayback, even when no
        // linear ad is playing.
        adView?.updateState(state, progress, (outStreamPlayer.playback as OutStreamVideoAdPlayback).player.muted)
        companionView?.updateState(state, progress, (outStreamPlayer.playback as OutStreamVideoAdPlayback).player.muted)
    }

    companion object {
        @JvmStatic
        fun fireAdEvent(
            controller: OutStreamAdController,
            c: CreativeSelectedAd<*>?,
            i1: Int
        ) {
            // Code 1 sends the impression, code 2 the creative event, and codes 3 and 4 send
            // trackers 14 and 19 when the ad has a session. Every path notifies listeners exactly
            // once with the code and empty params, and the early return covers a missing session.
            // A null ad only notifies.
            val params = emptyMap<String, String>()
            if (c != null) {
                when (i1) {
                    1 -> {
                        c.sendImpression(c.creative)
                    }
                    2 -> {
                        c.sendCreativeEvent(c.creative)
                    }
                    3 -> {
                        val creative = c.creative
                        val t = c.getSession(creative) ?: return controller.notifyListeners(
                            c,
                            i1,
                            params
                        )
                        t.fireTrackers(14, c.buildParams(creative, null))
                    }
                    4 -> {
                        val creative = c.creative
                        val t = c.getSession(creative) ?: return controller.notifyListeners(
                            c,
                            i1,
                            params
                        )
                        t.fireTrackers(19, c.buildParams(creative, null))
                    }
                }
            }
            controller.notifyListeners(c, i1, params)
        }

        @JvmStatic
        fun errorParams(e: VideoAdError): Map<String, String> {
            // A missing message becomes "Unknown error.". The type and errorCode entries are
            // derived from the error's type and code.
            val message = e.message ?: "Unknown error."
            return mapOf(
                "type" to b_2.z(e.errorType),
                "errorCode" to b_2.a(e.errorCode).toString(),
                "errorMessage" to message
            )
        }
    }
}
