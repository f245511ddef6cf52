/*
 * Hosts a third-party video player inside a layout and ties its playback events to click and
 * reward requests for a native campaign. updateNativeCampaign resets the shared reward state and
 * subscriptions, then builds the player through BuzzCovi. When playback starts, a click request
 * fetches reward info into a BehaviorSubject. When playback ends, a subscriber reads that subject
 * and either fetches the info again or sends the reward postback, stopping once CompletedState is
 * pushed. The view also sizes itself by an aspect ratio and forwards visibility changes to the
 * player.
 */
package com.zenvitec.selberen.benefit.presentation.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.zenvitec.selberen.benefit.core.ad.reward.RewardError
import com.zenvitec.selberen.benefit.core.models.AutoplayType
import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.core.models.CreativeVideo
import com.zenvitec.selberen.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.selberen.benefit.presentation.NativeCampaign
import com.zenvitec.selberen.benefit.presentation.common.CampaignInteractor
import com.zenvitec.selberen.benefit.presentation.common.VisibilityTracker
import com.zenvitec.selberen.benefit.presentation.media.MediaViewComponent
import com.zenvitec.selberen.benefit.presentation.media.VideoMediaViewComponent
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.os.NetworkStatus
import com.zenvitec.selberen.benefit.presentation.reward.RewardEventListener
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.selberen.benefit.presentation.video.data.mapper.VideoErrorMapper
import com.zenvitec.selberen.benefit.presentation.video.data.model.NetworkType
import com.zenvitec.selberen.benefit.presentation.video.data.model.VideoError
import com.zenvitec.selberen.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase
import com.zenvitec.selberen.benefit.presentation.video.domain.usecase.RequestRewardPostbackUseCase
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.BuzzCovi
import com.zenvitec.lib.covi.BuzzCoviConfig
import com.zenvitec.lib.covi.BuzzCoviVideoAdEventListener
import com.zenvitec.lib.covi.BuzzCoviVideoController
import com.zenvitec.lib.covi.BuzzCoviVideoViewError
import com.zenvitec.lib.covi.BuzzCoviWifiStateChecker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

/**
 * Works as both a LinearLayout and a media component; the player view is added as its only child
 * once loading succeeds.
 */
internal class VideoSdkCoviMediaViewComponent(
    context: Context,
    private var creativeVideo: CreativeVideoSdkCovi,
    private val requestClickAndFetchVideoSdkItemUseCase: RequestClickAndFetchVideoSdkRewardInfoUseCase,
    private val requestRewardPostbackUseCase: RequestRewardPostbackUseCase,
    private val videoEventListener: VideoEventListener
) : LinearLayout(context), MediaViewComponent, VideoMediaViewComponent {

    /**
     * Set by updateNativeCampaign; loadVideoView will not build a player while this is null.
     */
    private var nativeCampaign: NativeCampaign? = null
    private var campaignInteractor: CampaignInteractor? = null
    private var rewardEventListener: RewardEventListener? = null

    /**
     * Null until BuzzCovi reports onLoaded, and reset to null when a different creative is set, so
     * each use of it goes through a null-safe call.
     */
    private var videoController: BuzzCoviVideoController? = null

    /**
     * Carries the reward flow: Missing, then Received once the click response arrives, then
     * Completed after the postback succeeds. Being a BehaviorSubject, a late subscriber at video
     * end still sees the latest state.
     */
    private var rewardInfoSubject: BehaviorSubject<VideoState> =
        BehaviorSubject.createDefault<VideoState>(RewardInfoMissingState)

    private val buzzCovi = BuzzCovi()

    private val visibilityTracker: VisibilityTracker

    /**
     * Uses a threshold of 1f and the view's scaleX and scaleY at construction time; later scale
     * changes arrive through setScaleValue.
     */
    private fun createVisibilityTracker(): VisibilityTracker {
        return VisibilityTracker(
            this,
            1f,
            scaleX,
            scaleY
        ).also {
            it.addOnVisibilityChangeListener { visible -> videoController?.onVisibilityChanged(visible) }
        }
    }

    /**
     * Height-to-width factor read by onMeasure; any value of zero or less turns off aspect sizing.
     */
    private var aspectRatio: Double = 0.5224999785423279
    private var aspectRatioType = MediaViewComponent.AspectRatioType.WIDTH_FIXED

    /**
     * Stored by setScaleValue alongside the tracker update.
     */
    private var mediaScaleX = 1f
    private var mediaScaleY = 1f

    /**
     * Holds the click, postback and state subscriptions; it is replaced whenever the campaign
     * changes.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    init {
        BuzzLog.d(tag, "init()")
        visibilityTracker = createVisibilityTracker()
    }

    /**
     * Disposing before replacing the subject ensures that subscriptions from the previous campaign
     * cannot push stale states into the new flow. The subject is then reset to Missing and the
     * player is rebuilt.
     */
    override fun updateNativeCampaign(nativeCampaign: NativeCampaign) {
        this.nativeCampaign = nativeCampaign
        disposables.dispose()
        disposables = CompositeDisposable()
        rewardInfoSubject = BehaviorSubject.createDefault<VideoState>(RewardInfoMissingState)
        loadVideoView()
    }

    override fun updateRewardEventListener(rewardEventListener: RewardEventListener) {
        this.rewardEventListener = rewardEventListener
    }

    /**
     * Non-Covi creatives are logged and ignored, and an equal creative is a no-op. Otherwise the
     * old player is dropped, and a new one is only built when updateNativeCampaign next calls
     * loadVideoView.
     */
    override fun updateCreative(creative: CreativeVideo) {
        if (creative !is CreativeVideoSdkCovi) {
            BuzzLog.e(tag, "Invalid create type: CreativeVideoSdkCovi is expected")
            return
        }

        if (creativeVideo == creative) return

        creativeVideo = creative

        videoController = null
        removeAllViews()
    }

    override fun updateCampaignInteractor(campaignInteractor: CampaignInteractor) {
        this.campaignInteractor = campaignInteractor
    }

    override fun updateVideoUiConfig(videoUIConfig: VideoUIConfig) {}

    override fun loadMediaImage(imageUrl: String?) {}

    /**
     * Once a controller exists, touches are taken from the children while the controller reports
     * not visible. Before loading, default LinearLayout handling applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return videoController?.let { !it.isVisible } ?: run {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Nothing happens without an interactor; otherwise click runs as the interactor's callback.
     */
    override fun onClicked(landingRequired: Boolean) {
        campaignInteractor?.click(nativeCampaign) { click(landingRequired) }
    }

    /**
     * The listener is always told of the click, but playback only starts when landing is required.
     */
    fun click(landingRequired: Boolean) {
        rewardEventListener?.onClicked()
        if (landingRequired) {
            videoController?.play()
        }
    }

    /**
     * Returns early, logging only, when the creative has no key or no campaign is set.
     * AutoplayType.valueOf throws if the autoplay string matches no constant.
     */
    private fun loadVideoView() {
        val videoAdKey = creativeVideo.videoAdKey ?: run {
            BuzzLog.e(
                tag,
                "Creative doesn't have VideoAdKey. Video Player cannot be initialized."
            )
            return
        }
        val nativeCampaign = nativeCampaign ?: run {
            BuzzLog.e(
                tag,
                "NativeCampaign is null. Video Player cannot be initialized."
            )
            return
        }

        val applicationContext = context.applicationContext
        // For example, an autoplay value of "ON_WIFI" becomes BuzzCoviConfig.AutoPlay.ON_WIFI
        // through toAutoPlay below.
        val autoPlay = AutoplayType.valueOf(creativeVideo.autoplay).toAutoPlay()

        buzzCovi.loadView(
            context,
            videoAdKey,
            autoPlay,
            object : BuzzCovi.BuzzCoviViewLoadListener {
                override fun onError(videoAdError: BuzzCoviVideoViewError) {
                    BuzzLog.e(tag, "Error is occurred while preparing video player: ${videoAdError.message}")
                }

                // Removing existing children first keeps a single player view even when loading
                // runs more than once. A campaign that has already participated gets its persisted
                // status applied before the controller is published to the rest of the class.
                override fun onLoaded(videoView: View, videoController: BuzzCoviVideoController) {
                    this@VideoSdkCoviMediaViewComponent.removeAllViews()
                    this@VideoSdkCoviMediaViewComponent.addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    if (nativeCampaign.isParticipated) {
                        videoController.applyPersistentVideoStatus()
                    }
                    this@VideoSdkCoviMediaViewComponent.videoController = videoController
                }
            },
            object : BuzzCoviVideoAdEventListener {
                override fun onReplay() {
                    videoEventListener.onReplay()
                }

                override fun onResume() {
                    videoEventListener.onResume()
                }

                override fun onPause() {
                    videoEventListener.onPause()
                }

                override fun onLanding() {
                    videoEventListener.onLanding()
                }

                // The click request only runs for a fresh start, not for a start after the video
                // had ended; the listener is told in both cases.
                override fun onVideoStarted(wasVideoEnded: Boolean) {
                    if (!wasVideoEnded) {
                        requestClickAndFetchVideoRewardInfo(nativeCampaign)
                    }
                    videoEventListener.onVideoStarted()
                }

                // Each end adds a new subscription. Because the subject replays its current value,
                // the consumer runs at once and again for every later state until CompletedState.
                override fun onVideoEnded() {
                    // Handles reward states until the reward postback has completed
                    rewardInfoSubject
                        .takeUntil(Predicate { it is CompletedState })
                        .subscribe(
                            RewardInfoStateConsumer(nativeCampaign),
                            {
                                BuzzLog.e(tag, "videoRewardInfoSubject - onError", it)
                            }
                        )
                        .also {
                            disposables.add(it)
                        }

                    videoEventListener.onVideoEnded()
                }

                // Player errors carry no detail, so they are reported with the fixed unknown
                // status.
                override fun onError() {
                    videoEventListener.onError(
                        VideoErrorStatus.PLAY_ERROR_UNKNOWN,
                        "Error occurred while playing video"
                    )
                }
            },
            object : BuzzCoviWifiStateChecker {
                // A new NetworkStatus is built on each check, so the answer reflects the current
                // connection.
                override fun isWifiEnabled() = NetworkStatus(applicationContext).isWifiConnected
            }
        )
    }

    /**
     * Maps one-to-one; the exhaustive when needs no else branch.
     */
    private fun AutoplayType.toAutoPlay(): BuzzCoviConfig.AutoPlay {
        return when (this) {
            AutoplayType.ON_WIFI -> BuzzCoviConfig.AutoPlay.ON_WIFI
            AutoplayType.ENABLED -> BuzzCoviConfig.AutoPlay.ENABLED
            AutoplayType.DISABLED -> BuzzCoviConfig.AutoPlay.DISABLED
        }
    }

    /**
     * Skipped for non-NativeAd campaigns and for campaigns that already participated. On success
     * the info is pushed as RewardInfoReceivedState, which wakes any end-of-video consumer to send
     * the postback.
     */
    private fun requestClickAndFetchVideoRewardInfo(campaign: NativeCampaign) {
        BuzzLog.d(tag, "requestClickAndFetchVideoRewardInfo()")

        if (campaign !is NativeAd) {
            BuzzLog.e(tag, "Invalid Campaign: NativeCampaign must be a NativeAd")
            return
        }

        if (campaign.isParticipated) {
            BuzzLog.d(tag, "Already participated. The request to Click API is aborted.")
            return
        }

        val applicationContext = context.applicationContext

        // Errors go to ClickErrorHandler, which reports them to the video listener rather than the
        // reward listener.
        requestClickAndFetchVideoSdkItemUseCase
            .execute(campaign, creativeVideo)
            .subscribe(
                {
                    BuzzLog.d(tag, "requestClickAndFetchVideoRewardInfo() - onSuccess(VideoRewardInfo)")
                    rewardInfoSubject.onNext(RewardInfoReceivedState(it))
                },
                ClickErrorHandler(applicationContext)
            ).also {
                disposables.add(it)
            }
    }

    /**
     * Skipped unless the campaign is a NativeAd that has not participated and has a reward above
     * zero. For example, a reward of 0 logs and returns without calling either listener.
     */
    private fun requestRewardPostback(
        campaign: NativeCampaign,
        videoRewardInfo: VideoSdkCoviRewardInfo
    ) {
        BuzzLog.d(tag, "requestRewardPostback()")

        if (campaign !is NativeAd) {
            BuzzLog.e(tag, "Invalid Campaign: NativeCampaign must be a NativeAd")
            return
        }

        if (campaign.isParticipated) {
            BuzzLog.d(tag, "Already participated. The request to Reward API is aborted.")
            return
        }

        if (campaign.reward <= 0) {
            BuzzLog.d(tag, "Reward must be bigger than 0: but ${campaign.reward}. The request to Reward API is aborted.")
            return
        }

        // The valid-info check done before this call is what the non-null assertions rely on.
        requestRewardPostbackUseCase
            .requestRewardPostback(
                videoRewardInfo.postbackUrl!!,
                videoRewardInfo.sessionId!!
            )
            .subscribe(
                {
                    BuzzLog.d(tag, "requestRewardPostback() - onSuccess()")
                    // Pushing CompletedState ends the takeUntil subscription started at video end,
                    // so no further click or postback requests follow.
                    rewardInfoSubject.onNext(CompletedState)
                    rewardEventListener?.onSuccess()
                },
                {
                    BuzzLog.e(tag, "requestRewardPostback() - onError()", it)
                    // RewardError is translated to a specific result; every other throwable
                    // becomes UNKNOWN_ERROR.
                    if (it is RewardError) {
                        rewardEventListener?.onFailure(RewardResult.getNativeAdRewardResultFromException(it))
                    } else {
                        rewardEventListener?.onFailure(RewardResult.UNKNOWN_ERROR)
                    }
                }
            ).also {
                disposables.add(it)
            }
        // onRequested is sent once the postback subscription has been made.
        rewardEventListener?.onRequested()
    }

    /**
     * The tracker gets the new scale so that its visibility measure matches the scaled view.
     */
    override fun setScaleValue(scaleX: Float, scaleY: Float) {
        this.mediaScaleX = scaleX
        this.mediaScaleY = scaleY
        visibilityTracker.updateScale(scaleX, scaleY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A ratio of zero or less leaves the parent's specs unchanged. Otherwise both sides are
        // forced EXACTLY and the mode of the incoming spec is ignored. For example, WIDTH_FIXED
        // with width 1000 and the default ratio gives height 522 after truncation. HEIGHT_FIXED
        // with height 400 gives width 765.
        if (aspectRatio > 0f) {
            var width = MeasureSpec.getSize(widthMeasureSpec)
            var height = MeasureSpec.getSize(heightMeasureSpec)

            if (MediaViewComponent.AspectRatioType.WIDTH_FIXED == aspectRatioType) {
                height = (width * aspectRatio).toInt()
            } else if (MediaViewComponent.AspectRatioType.HEIGHT_FIXED == aspectRatioType) {
                width = (height / aspectRatio).toInt()
            }

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Does not request a layout, so the new type applies on the next measure pass.
     */
    override fun setAspectRatioType(aspectRatioType: MediaViewComponent.AspectRatioType) {
        this.aspectRatioType = aspectRatioType
    }

    /**
     * Unlike the type setter, this triggers a new measure pass at once.
     */
    override fun setAspectRatio(aspectRatio: Double) {
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    override fun setAutoPlayEnabled(enabled: Boolean) {}

    override fun setCreativeType(creativeType: Creative.Type) {}

    /**
     * States of the reward flow held in rewardInfoSubject.
     */
    interface VideoState

    object RewardInfoMissingState : VideoState

    object CompletedState : VideoState

    /**
     * Wraps the click response until the end-of-video consumer checks it and uses it for the
     * postback.
     */
    class RewardInfoReceivedState(
        private val videoRewardInfo: VideoSdkCoviRewardInfo
    ) : VideoState {
        fun getVideoRewardInfo(): VideoSdkCoviRewardInfo = videoRewardInfo
    }

    /**
     * Inner class so that it can reach the tag and videoEventListener of the enclosing view.
     */
    private inner class ClickErrorHandler(private val context: Context) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            BuzzLog.e(tag, "requestClickAndFetchVideoRewardInfo() - onError", throwable)

            // ALREADY_PARTICIPATED click errors are reported as such whatever the network state.
            // Other errors are split by whether a connection exists at the time of handling.
            val videoError =
                if (throwable is VideoClickError && throwable.errorType == VideoClickError.ErrorType.ALREADY_PARTICIPATED) {
                    VideoError.AlreadyParticipated
                } else {
                    if (NetworkStatus(context).isConnected) {
                        VideoError.NetworkErrorOnConnected(
                            NetworkType.RequestClickAndFetchVideoItem,
                            throwable
                        )
                    } else {
                        VideoError.NetworkDisconnected(NetworkType.RequestClickAndFetchVideoItem)
                    }
                }
            videoEventListener.onError(
                VideoErrorMapper.transform(videoError),
                "Error occurred while playing video"
            )
        }
    }

    /**
     * Runs on each state seen after the video ends. Missing and invalid info both trigger a fresh
     * click request, whose success feeds back into this consumer. CompletedState has no branch and
     * only ends the stream.
     */
    private inner class RewardInfoStateConsumer(private val nativeCampaign: NativeCampaign) : (VideoState) -> Unit {

        override fun invoke(state: VideoState) {
            when (state) {
                is RewardInfoMissingState -> {
                    BuzzLog.d(
                        tag,
                        "Video is ended but VideoRewardInfo is not found. Try to request click to get it."
                    )
                    requestClickAndFetchVideoRewardInfo(nativeCampaign)
                }
                is RewardInfoReceivedState -> {
                    val videoRewardInfo = state.getVideoRewardInfo()
                    if (videoRewardInfo.isValid) {
                        requestRewardPostback(nativeCampaign, videoRewardInfo)
                    } else {
                        BuzzLog.e(
                            tag,
                            "The VideoRewardInfo is invalid. Try to request click to get new one."
                        )
                        requestClickAndFetchVideoRewardInfo(nativeCampaign)
                    }
                }
            }
        }
    }

    /**
     * The log tag is shared by the outer class and its inner handlers.
     */
    companion object {
        private const val tag = "VideoSdkMediaViewComponent"
    }
}
