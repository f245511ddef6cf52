/*
 * Drives a full-screen rewarded video ad inside the host's activity. Construction inflates the
 * layout, reads the resolved VAST and the request from the intent extras, and reports state 1 or 2
 * to the host's state flow. onRelease then builds an AdController through createSession, starts
 * playback and shows the loading spinner; the lifecycle callbacks pause, resume and release the
 * controller and the visibility observer. completeLinear grants the reward through grantReward,
 * guarded by the rewarded flag, and hands accessibility focus to the end card. Reward, completion
 * and position survive activity recreation through saveInstanceState and restoreInstanceState.
 */
package ad.render

import accessibility.AccessibilityDelegate
import ads.companion.AdDisplayContainer
import ads.companion.CompanionViewFactory
import naver.ads.video.AdRenderingOptions
import naver.ads.video.VideoProgressUpdate
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import app.ads.support2.ActiveViewObserver
import app.ads.support2.TimerConfig
import app.bridge.PlayerWrapper
import app.tasks.Preconditions
import callback.VisibilityEventCallback
import com.naver.ads.internal.video.MediaFileImpl
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import io.sentry.config.a_2 as Diagnostics
import media.MimeTypeRegistry
import com.quavibex.secondhandstore.R.id as IdRes
import com.quavibex.secondhandstore.R.layout as LayoutRes
import com.quavibex.secondhandstore.R.string as StringRes
import app.playback.PlaybackHandle
import vast.AdController
import vast.CompanionAdSlot
import vast.VastAdRequest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The host's reference must resolve to an Activity; otherwise init reports state 2 and none of the
 * views or lateinit fields are set.
 */
class RewardVideoDecorator(val host: AdHost) :
    PlayerWrapper(host, 14) {

    /**
     * Assigned only when the intent extras are parsed in init; reading it after a failed load
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoAdsRequest: VideoAdsRequest
    lateinit var resolvedVast: ResolvedVast
    var playbackController: AdController? = null

    /**
     * Set by grantReward and by restoreInstanceState; once true, grantReward returns at once.
     */
    val rewarded = AtomicBoolean(false)
    var videoPlayback: OutStreamVideoAdPlayback? = null
    lateinit var endCardContainer: RelativeLayout
    /**
     * Created in createSession over the end-card container and passed into the AdDisplayContainer.
     */
    var visibilityTracker: CompanionAdSlot? = null
    /**
     * Created only on a first, non-restored start, so it stays null after recreation; onStop and
     * onStart drive it only while the linear ad runs.
     */
    var playbackHandle: PlaybackHandle? = null
    var loadingAnimation: Animation? = null
    lateinit var loadingIcon: ImageView

    /**
     * Set by completeLinear; once true, onStart, onStop and onResume leave playback alone.
     */
    var linearFinished: Boolean = false
    /**
     * Compared with the reward threshold in grantReward and saved and restored through the bundle.
     */
    var videoPosition: Long = 0L
    var videoDuration: Long = 0L
    /**
     * When true, onRelease resumes at the saved position and skips both the visibility observer
     * and the show event.
     */
    var restoredFromState: Boolean = false
    /**
     * True only after both extras were read, so setLoadingVisible does nothing when loading
     * failed.
     */
    var vastLoaded: Boolean = false
    var companionAvailable: Boolean = false

    init {
        (host.getHostReference()?.get() as Activity?)?.apply {
            setContentView(LayoutRes.gfp__ad__reward_video_activity)
            videoPlayback = findViewById(IdRes.gfp__ad__rv_video_ad_playback)
            // requireViewById throws IllegalArgumentException if the view is absent, whereas the
            // playback view comes from findViewById and may be null, so every use of it is
            // null-safe.
            endCardContainer = requireViewById(IdRes.gfp__ad__rv_end_card_ad_slot)

            loadingIcon = requireViewById(IdRes.gfp__ad__reward_video_loading_icon)

            val res = resources
            endCardContainer.contentDescription = (
                res.getString(StringRes.gfp__ad__reward_video_companion_ad_desc) + " " +
                    res.getString(StringRes.gfp__ad__reward_video_rewarded_text)
            )

            // Kept out of accessibility until completeLinear switches it to YES.
            endCardContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            ViewCompat.setAccessibilityDelegate(
                endCardContainer,
                AccessibilityDelegate(3)
            )
        }

        // loadResult is null only when no Activity is available; a failure inside runCatching
        // still yields a non-null failed Result after reporting state 2.
        val loadResult = (host.getHostReference()?.get() as Activity?)?.let { activity ->
            runCatching {
                val resolvedVastExtra = activity.intent
                    .getParcelableExtra<Parcelable>("gfp_resolved_vast")
                Preconditions.requireNotNull(resolvedVastExtra, "No video information")
                // A missing extra or one of another type makes this cast throw, which lands in
                // onFailure.
                resolvedVast = resolvedVastExtra as ResolvedVast

                val vastRequestExtra = activity.intent
                    .getParcelableExtra<Parcelable>("gfp_vast_request")
                Preconditions.requireNotNull(vastRequestExtra, "No video information")
                videoAdsRequest = vastRequestExtra as VideoAdsRequest

                // Needs videoAdsRequest, so it must come after the request is read.
                loadingAnimation = createLoadingAnimation()
                host.getStateFlow().onStateChanged(1, null)
                vastLoaded = true

                companionAvailable = hasCompanionAds(resolvedVast)
            }.onFailure {
                this.host.getStateFlow().onStateChanged(2, it.message)
            }
        }

        // Reached only when the host has no Activity, so nothing was parsed.
        if (loadResult == null) {
            Diagnostics.P(
                "FullScreenVideoDecorator",
                "Session not found. Ad will be closed"
            )
            this.host.getStateFlow().onStateChanged(
                2,
                "Session not found. Ad will be closed"
            )
        }
    }

    /**
     * Any exception while building or starting the session reports state 2 and skips
     * super.onRelease.
     */
    override fun onRelease() {
        runCatching {
            playbackController = createSession()

            if (restoredFromState) {
                // After recreation, playback restarts from the saved position and duration.
                videoPlayback?.startPlayback(
                    videoAdsRequest,
                    VideoProgressUpdate(videoPosition, -1L, videoDuration)
                )
            } else {
                videoPlayback?.startPlayback(videoAdsRequest)

                playbackHandle = videoPlayback?.let { videoPlayer ->
                    val callback = VisibilityEventCallback(this@RewardVideoDecorator, 19)

                    val visibilityConfig = TimerConfig(0.0, 1000L, callback)
                    val visibilityTracker = ActiveViewObserver(videoPlayer).apply {
                        addTimer(visibilityConfig)
                        start()
                    }
                    visibilityTracker
                }
            }

            // A ratio of 0 means no usable media file was found, so the player keeps its own
            // sizing.
            val aspectRatio = calculateAspectRatio(resolvedVast)
            if (aspectRatio > 0f) {
                videoPlayback?.setAspectRatio(aspectRatio)
            }
            // The spinner is shown before the controller starts.
            setLoadingVisible(true)
            playbackController?.start()

        }.onFailure {
            host.getStateFlow().onStateChanged(2, it.message)
        }.onSuccess {
            // The show event is sent only on the first display, not after recreation.
            if (!restoredFromState) {
                sendEvent("com.naver.gfpsdk.nda.fullscreen.show", null)
            }
            super.onRelease()
        }
    }

    companion object {
        @JvmStatic
        fun hasCompanionAds(vast: ResolvedVast): Boolean {
            // reduce throws on an empty list, so this check is needed. With ads [no companion,
            // companion], the mapped list is [false, true] and the result is true.
            if (vast.resolvedAds.isEmpty()) {
                return false
            }
            return vast.resolvedAds
                .map {
                    it.creatives
                        .filterIsInstance<ResolvedCompanion>()
                        .isNotEmpty()
                }
                .reduce { acc, b -> acc || b }
        }

        @JvmStatic
        fun calculateAspectRatio(vast: ResolvedVast): Float {
            if (vast.resolvedAds.isEmpty()) {
                return 0f
            }
            // For each ad, takes the widest width/height ratio over the media files of every
            // linear creative. An ad whose list is empty makes max() throw, and a failed cast does
            // the same; either way getOrDefault turns it into 0f. For example, files of 1280x720
            // and 640x480 give about 1.78 and 1.33, so the result is 1.78.
            return vast.resolvedAds
                .map {
                    runCatching {
                        it.creatives
                            .filterIsInstance<ResolvedLinear>()
                            .map { linear ->
                                linear.mediaFiles
                                    .map { file -> (file as MediaFileImpl).width * 1f / (file as MediaFileImpl).height }
                                    .max()
                            }
                            .max()
                    }.getOrDefault(0f)
                }
                .max()
        }
    }

    override fun saveInstanceState(bundle: Bundle) {
        // These keys must match the ones read in restoreInstanceState.
        bundle.putBoolean("is_rewarded", rewarded.get())
        bundle.putBoolean("is_linear_finished", linearFinished)
        bundle.putLong("current_video_position", videoPosition)
        bundle.putLong("video_duration", videoDuration)
    }

    override fun restoreInstanceState(bundle: Bundle) {
        // Only true or positive values overwrite the fields, so a bundle without these keys leaves
        // the defaults in place.
        val isRewarded = bundle.getBoolean("is_rewarded", false)
        if (isRewarded) {
            rewarded.set(true)
        }

        val isLinearFinished = bundle.getBoolean("is_linear_finished", false)
        if (isLinearFinished) {
            linearFinished = true
        }

        val videoPos = bundle.getLong("current_video_position", 0)
        if (videoPos > 0) {
            videoPosition = videoPos
        }

        val duration = bundle.getLong("video_duration", 0)
        if (duration > 0) {
            videoDuration = duration
        }

        // Set even when the bundle held nothing, so onRelease always takes the resume path after a
        // restore.
        restoredFromState = true
    }

    override fun onStop() {
        if (!linearFinished) {
            // The stored handle is cast to ActiveViewObserver, which is the only type onRelease
            // assigns to it.
            playbackHandle?.let { (it as ActiveViewObserver).stop(false) }
        }
    }

    override fun onStart() {
        if (!linearFinished) {
            playbackHandle?.start()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        videoPlayback?.dispatchConfigurationChanged(newConfig)
        endCardContainer.dispatchConfigurationChanged(newConfig)
    }

    override fun onPause() {
        // Pauses unconditionally, but onResume resumes only while the linear ad runs, so the end
        // card never restarts the video.
        playbackController?.playbackController?.pauseAd()
    }

    override fun onDestroy() {
        // Releases the observer, spinner, player and controller in turn. Nulling the controller
        // makes a later grantReward find no progress and return.
        playbackHandle?.release()

        loadingAnimation?.cancel()

        videoPlayback?.reset()

        playbackController?.release()
        playbackController = null
        super.onDestroy()
    }

    override fun onResume() {
        if (!linearFinished) {
            playbackController?.playbackController?.resumeAd()
        }
    }

    fun createLoadingAnimation(): RotateAnimation {
        // For example, a load timeout of 5000 gives 7000 ms and 2520 degrees: seven turns in seven seconds,
        // so the speed is always one turn per second.
        val timeout = videoAdsRequest.vastLoadTimeout + TimeUnit.SECONDS.toMillis(2)
        // Pivots at the icon's centre and restarts forever until setLoadingVisible(false) cancels
        // it.
        return RotateAnimation(
            0f,
            (timeout * 360f / TimeUnit.SECONDS.toMillis(1)),
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = timeout
            repeatCount = RotateAnimation.INFINITE
            repeatMode = RotateAnimation.RESTART
        }
    }

    fun createSession(): AdController {
        // The slot records the current uptime and holds an AdHolder for this decorator.
        visibilityTracker = CompanionAdSlot(
            endCardContainer,
            SystemClock.uptimeMillis()
        ).apply {
            items.add(AdHolder(this@RewardVideoDecorator))
        }

        val baseContext = (host.getHostReference()?.get() as Activity?)?.baseContext
        Preconditions.checkNotNull(baseContext)
        val renderingOptions = AdRenderingOptions()

        val format = MimeTypeRegistry(25)
        val presentationApi = CompanionViewFactory(1)
        // Bundle.getLong returns 0 for a missing key, so the 8000 ms fallback applies only when
        // extra itself is null.
        val playerApi = videoAdsRequest.extra?.getLong("video_load_timeout")
            ?: TimeUnit.SECONDS.toMillis(8)
        val request = videoAdsRequest
        val vast = resolvedVast

        val containerUpdater = videoPlayback?.let { player ->
            val visibilityTracker = visibilityTracker
            val adOverlayView = player.adOverlayView
            val displayContainerUpdater = player.displayContainerUpdater

            AdDisplayContainer(
                adOverlayView,
                displayContainerUpdater,
                visibilityTracker
            )
        }
        // containerUpdater is null when there is no playback view.
        Preconditions.checkNotNull(containerUpdater)

        return AdController(
            baseContext,
            VastAdRequest(request, vast.resolvedAds),
            request,
            containerUpdater
        ).apply {
            // The listeners are added before initialize, so no early error or event is missed.
            errorListeners.add(FullScreenVideoErrorListener(this@RewardVideoDecorator))
            eventListeners.add(FullScreenVideoEventListener(this@RewardVideoDecorator))
            // Keeps the mime types, web view config, click handler and CTA setting of a default
            // AdRenderingOptions and replaces the other fields.
            initialize(
                AdRenderingOptions(
                    -1,
                    renderingOptions.mimeTypes,
                    true,
                    playerApi,
                    format,
                    presentationApi,
                    renderingOptions.webViewConfig,
                    renderingOptions.clickHandler,
                    renderingOptions.autoCtaNavigation
                )
            )
        }
    }

    fun grantReward(isSkipped: Boolean) {
        if (rewarded.get()) {
            return
        }

        // A skipped ad is rewarded without any position check.
        if (!isSkipped) {
            // The reward is granted once the playback position reaches the configured
            // threshold, or else the duration reported by the player.
            val rewardThreshold = videoAdsRequest.extra
                ?.getLong("reward_grant")

            // A missing key reads as 0, which fails the 1..videoPosition test and falls through to
            // the duration check. For example, a threshold of 15000 with a position of 16000
            // grants the reward.
            val canGrantReward = rewardThreshold?.let { it in 1..videoPosition } ?: false

            if (!canGrantReward) {
                val controller = playbackController
                val progress = if (controller != null) {
                    if (controller.released) {
                        VideoProgressUpdate.NOT_READY
                    } else {
                        (controller.playbackController.outStreamPlayer.playback as OutStreamVideoAdPlayback).adProgress
                    }
                } else {
                    null
                }
                // With no controller or no progress, no reward is granted. With a duration of
                // 30000 and a position of 29500, 30000 is outside 1..29500, so the method returns.
                val reportedDuration = progress?.durationTimeMillis ?: return
                if (reportedDuration !in 1..videoPosition) {
                    return
                }
            }
        }
        rewarded.set(true)
        // The completion event goes out through the AdHost that is the target of the host's event
        // callback.
        host.getEvents().let { callback ->
            val owner = callback.target as AdHost
            owner.sendEvent("com.naver.gfpsdk.nda.fullscreen.complete", null)
        }
    }

    fun completeLinear(isSkipped: Boolean) {
        // Runs before linearFinished is set, so the reward decision still sees the final position.
        grantReward(isSkipped)
        linearFinished = true

        videoPlayback?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        endCardContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // With companions present, the video is paused through the controller and hidden so the
        // end card shows.
        if (companionAvailable) {
            playbackController?.let { videoPlayback?.pauseWithAdsManager(it) }
            videoPlayback?.visibility = View.GONE
        }
    }

    fun setLoadingVisible(isVisible: Boolean) {
        if (!vastLoaded) {
            return
        }

        if (isVisible) {
            loadingIcon.visibility = View.VISIBLE
            // Reuses the existing animation or builds and stores a new one.
            loadingIcon.startAnimation(loadingAnimation ?: createLoadingAnimation().also {
                loadingAnimation = it
            })
        } else {
            loadingIcon.clearAnimation()
            loadingIcon.visibility = View.GONE
            // Cancelling and resetting makes the next show start the rotation from 0 degrees.
            loadingAnimation?.cancel()
            loadingAnimation?.reset()
        }
    }
}
