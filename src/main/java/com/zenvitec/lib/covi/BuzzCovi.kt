/*
 * Exposes two asynchronous loads, one for ad metadata and one for a playable view. Each load maps
 * public config and profile values onto internal parameter types and runs an injected use case.
 * Construction injects all four use cases through a generated Dagger component, so an instance is
 * usable once created. Both loads subscribe through a shared CompositeDisposable that holds each
 * observer only until its Single succeeds or fails, then hand results or mapped errors to the
 * caller's listeners. Playback events from a loaded view first update persistent status for that
 * ad key, then reach the caller's listener. The returned controller gets the use case that applies
 * that status.
 */
package com.zenvitec.lib.covi

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

import android.content.Context
import android.view.View

import com.zenvitec.lib.covi.internal.di.DaggerBuzzCoviComponent
import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.model.VideoEvent
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoAdUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoViewUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.UpdatePersistentVideoStatusUseCase

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import ad.covi.player.CoviAdPlayerView

class BuzzCovi {

    @Inject
    internal lateinit var loadVideoAdUseCase: LoadVideoAdUseCase

    @Inject
    internal lateinit var loadVideoViewUseCase: LoadVideoViewUseCase<Context, CoviAdPlayerView>

    @Inject
    internal lateinit var applyPersistentVideoStatusUseCase: ApplyPersistentVideoStatusUseCase

    @Inject
    internal lateinit var updatePersistentVideoStatusUseCase: UpdatePersistentVideoStatusUseCase

    init {
        // Fills the four lateinit use cases; reading any of them before this call would throw
        // UninitializedPropertyAccessException.
        DaggerBuzzCoviComponent.create().inject(this)
    }

    /**
     * Holds observers of loads still running; subscribeHeld deletes each one when its Single ends,
     * so its size tracks pending loads.
     */
    private val disposables = CompositeDisposable()

    /**
     * Load a video ad
     *
     * @param config Ad config instance
     * @param profile user profile for ad targeting
     * @param listener ad loading listener
     */
    fun loadAd(
        videoAdKey: String,
        config: BuzzCoviConfig,
        profile: BuzzCoviProfile,
        listener: BuzzCoviAdLoadListener
    ) {
            // The when expressions are exhaustive over each public enum, so a new enum constant
            // fails compilation until it is mapped here and in loadView.
            loadVideoAdUseCase.execute(
                LoadVideoAdParams(
                    videoAdKey = videoAdKey,
                    adId = profile.adId,
                    age = profile.age,
                    gender = when (profile.gender) {
                        BuzzCoviProfile.Gender.MALE -> LoadVideoAdParams.Gender.MALE
                        BuzzCoviProfile.Gender.FEMALE -> LoadVideoAdParams.Gender.FEMALE
                    },
                    autoPlay = when (config.autoPlay) {
                        BuzzCoviConfig.AutoPlay.ENABLED -> AutoPlay.ENABLED
                        BuzzCoviConfig.AutoPlay.DISABLED -> AutoPlay.DISABLED
                        BuzzCoviConfig.AutoPlay.ON_WIFI -> AutoPlay.ON_WIFI
                    },
                    pcode = config.pcode,
                    category = config.category
                )
            ).timeout(3, TimeUnit.SECONDS)
            .subscribeHeld({
                // Runs only if the use case emits within 3 seconds of subscription; otherwise
                // timeout() signals TimeoutException and the branch below reports TIMEOUT.
                listener.onLoaded(buildBuzzCoviVideoAd(it, config))
            }, {
                // Picks the error type by exception class, falling back to UNKNOWN; cause is set
                // to it.cause, not to the exception itself as loadView does.
                listener.onError(
                    videoAdError = BuzzCoviVideoAdError(
                        type = when (it) {
                            is VideoAdNoFillException -> BuzzCoviVideoAdError.ErrorType.NOFILL
                            is VideoAdInvalidParameterException -> BuzzCoviVideoAdError.ErrorType.INVALID_PARAMETER
                            is TimeoutException -> BuzzCoviVideoAdError.ErrorType.TIMEOUT
                            else -> BuzzCoviVideoAdError.ErrorType.UNKNOWN
                        },
                        message = it.message,
                        cause = it.cause
                    )
                )
            })
    }

    /**
     * Copies the four display fields from the loaded ad, but autoPlay comes from the caller's
     * config as the public enum.
     */
    private fun buildBuzzCoviVideoAd(videoAd: VideoAd, config: BuzzCoviConfig) =
        BuzzCoviVideoAd(
            title = videoAd.title,
            description = videoAd.description,
            cta = videoAd.cta,
            iconUrl = videoAd.iconUrl,
            autoPlay = config.autoPlay
        )

    /**
     * Load a video view with [BuzzCoviVideoController] and call [videoAdEventListener] during video playback
     *
     * @param context context used to create the view
     * @param videoAdKey video ad key
     * @param autoPlay option for ad autoplay
     * @param loadListener loading callbacks
     * @param videoAdEventListener listen to video playback events
     * @param wifiStateChecker implementation of [BuzzCoviWifiStateChecker]
     */
    fun loadView(
        context: Context,
        videoAdKey: String,
        autoPlay: BuzzCoviConfig.AutoPlay,
        loadListener: BuzzCoviViewLoadListener,
        videoAdEventListener: BuzzCoviVideoAdEventListener,
        wifiStateChecker: BuzzCoviWifiStateChecker
    ) {
            // Unlike loadAd, no timeout applies here. wifiStateFunc is a lambda, so the checker's
            // answer is read whenever the use case calls it rather than fixed at this point.
            loadVideoViewUseCase.execute(
                LoadVideoViewParams(
                    videoAdKey = videoAdKey,
                    autoPlay = when (autoPlay) {
                        BuzzCoviConfig.AutoPlay.ENABLED -> AutoPlay.ENABLED
                        BuzzCoviConfig.AutoPlay.DISABLED -> AutoPlay.DISABLED
                        BuzzCoviConfig.AutoPlay.ON_WIFI -> AutoPlay.ON_WIFI
                    },
                    context = context,
                    videoEventListenerCreator = map(videoAdKey, videoAdEventListener),
                    wifiStateFunc = { wifiStateChecker.isWifiEnabled() } // For ON_WIFI option
                )
            )
                .subscribeHeld({ viewPair ->
                    loadListener.onLoaded(
                        videoView = viewPair.first as CoviAdPlayerView,
                        videoController = BuzzCoviVideoController(
                            videoAdKey,
                            viewPair.second as VideoController,
                            applyPersistentVideoStatusUseCase
                        )
                    )
                }, {
                    // Every view failure is reported as UNKNOWN, with the whole exception as
                    // cause.
                    loadListener.onError(
                        BuzzCoviVideoViewError(
                            type = BuzzCoviVideoViewError.ErrorType.UNKNOWN,
                            message = it.message,
                            cause = it
                        )
                    )
                })
    }

    /**
     * Holds the subscription while it runs and drops it once it ends, so a finished load keeps no
     * listener (and no screen it captured) alive.
     */
    private fun <T : Any> Single<T>.subscribeHeld(success: (T) -> Unit, failure: (Throwable) -> Unit) {
        // Each terminal callback first deletes this observer; delete removes it without disposing,
        // which is harmless because the Single has already ended.
        val observer = object : DisposableSingleObserver<T>() {
            override fun onSuccess(value: T) {
                disposables.delete(this)
                success(value)
            }

            override fun onError(e: Throwable) {
                disposables.delete(this)
                failure(e)
            }
        }
        // Added before subscribing, so a load that ends at once is dropped too.
        disposables.add(observer)
        // No subscribeOn or observeOn is applied here, so listener callbacks run on whatever
        // thread the use case's Single signals on.
        subscribe(observer)
    }

    // Forwards playback events of the given ad to the public listener and keeps its persistent status up to date.
    private fun map(
        videoAdKey: String,
        videoAdEventListener: BuzzCoviVideoAdEventListener
    ): (VideoEvent) -> Unit = { videoEvent ->
        updatePersistentVideoStatusUseCase.execute(videoAdKey, videoEvent)
        videoAdEventListener.onEvent(videoEvent)
    }

    /**
     * Gets at most one of these calls per loadAd call, since a Single ends once.
     */
    interface BuzzCoviAdLoadListener {
        fun onLoaded(videoAd: BuzzCoviVideoAd)
        fun onError(videoAdError: BuzzCoviVideoAdError)
    }

    /**
     * The loadView success branch casts the emitted pair's first element to CoviAdPlayerView and
     * its second to VideoController, so it relies on the use case emitting them in that order.
     */
    interface BuzzCoviViewLoadListener {
        /**
         * @param videoController controller instance for [videoView]
         */
        fun onLoaded(videoView: View, videoController: BuzzCoviVideoController)

        fun onError(videoAdError: BuzzCoviVideoViewError)
    }

    companion object
}
