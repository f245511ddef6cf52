/*
 * Loads a rewarded video ad from the VAST XML in the ad info and plays it in a separate
 * full-screen activity. doRequestAd reads videoRequest, which builds the request and also stores
 * it in videoAdsRequest, then passes it to ResourceLoader and keeps the resolved VAST on success.
 * showAd registers a broadcast receiver on a channel id taken from the stored request and starts
 * FullScreenActivity with the resolved VAST and the request in its extras. Playback events come
 * back through NdaFullScreenAdListener and go to the base-class callbacks, and destroy unregisters
 * the receiver. doRequestAd has to run before showAd, or the extras carry nulls and the channel id
 * is empty.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.provider.FullScreenOptions
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import io.sentry.config.a_2
import java.lang.ref.WeakReference
import app.adapter.AdapterProvider as AdProviderConfig
import app.adapter.RewardedAdAdapterBase
import ad.view.AdErrorType
import ad.view.AdRequestConfig2
import ad.view.LoadResultType
import ad.view.RewardItem
import ads2.AdLoadListener
import ads2.AdFormat as CreativeType
import ads2.EventReporter
import ads2.InternalGfpSdk
import ads2.AdType2 as ProductType
import ads2.AdNetwork as RenderType
import ads2.ResourceRequest
import ads2.ResourceResponse
import ad.render.FullScreenAdBroadcastReceiver
import fullscreen.FullScreenAdListener
import loader.ResourceLoader

@AdProviderConfig(
    creativeType = [CreativeType.VIDEO],
    productType = ProductType.REWARDED,
    renderType = [RenderType.NDA_VIDEO]
)
class NdaRewardedAdapter(
    context: Context,
    adParam: AdRequestConfig2,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : RewardedAdAdapterBase(context, adParam, ad, eventReporter, extraParameter) {

    /**
     * Set as a side effect of reading videoRequest; its hash code is the channel id shared by the
     * receiver and the full-screen activity.
     */
    internal var videoAdsRequest: VideoAdsRequest? = null
    /**
     * Stays null until a load succeeds, and isLoaded depends only on it.
     */
    internal var resolvedVast: ResolvedVast? = null

    private var fullScreenIntent: Intent? = null
    internal var receiver: FullScreenAdBroadcastReceiver? = null
    /**
     * Held weakly so the adapter does not keep the activity from being collected; destroy uses it
     * to unregister the receiver.
     */
    internal var activity: WeakReference<Activity>? = null

    /**
     * An expireTime of zero or less falls back to INVALID_EXPIRE_TIME.
     */
    private fun getExpirationDelayValue(): Long {
        return if (adInfo.expireTime > 0) adInfo.expireTime else INVALID_EXPIRE_TIME
    }

    override fun getExpirationDelay(): Long {
        return getExpirationDelayValue()
    }

    /**
     * When the delay is not positive, the ad is never reported as invalidated, whatever the
     * expired flag holds.
     */
    override fun isAdInvalidated(): Boolean {
        return if (getExpirationDelayValue() > 0) expired.get() else false
    }

    public override fun isLoaded(): Boolean {
        return resolvedVast != null
    }

    public override fun doRequestAd() {
        // Reading videoRequest here builds a new request and stores it in videoAdsRequest before
        // the load begins.
        ResourceLoader.load(ResourceRequest(videoAdsRequests = ResourceLoader.requestsOf(videoRequest)), object : AdLoadListener {
            override fun onLoaded(request: ResourceRequest, response: ResourceResponse) {
                // Looked up under the same tag that videoRequestExtraParam puts into the request,
                // so the result is null if the response has no entry for that tag.
                resolvedVast = response.vasts[VAST_TAG]

                // A load that finishes after destroy is not reported.
                if (isNotDestroyed()) {
                    adLoaded()
                }
            }

            override fun onFailed(request: ResourceRequest, e: Exception) {
                adError(
                    GfpError(
                        AdErrorType.LOAD_ERROR,
                        "Error when trying to load asset. (" + e.message + ")",
                        "Load adError.",
                        LoadResultType.ERROR
                    )
                )
            }
        })

        adRequested()
    }

    override fun showAd(activity: Activity?): Boolean {
        var canShow = false
        adAttached()

        // Only one show attempt is allowed; a repeated call fails here before the expiration timer
        // is touched.
        if (showAdCalled.get()) {
            adError(
                GfpError.create(
                    AdErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    LOG_TAG2 + " has already been tried or shown.",
                )
            )
            return canShow
        }

        // The timer is cancelled and the flag is set before launching, so a later call is rejected
        // even if this launch fails.
        expirationScheduler.cancel()
        showAdCalled.set(true)

        // With a null activity, false is returned without an error, but showAdCalled stays set.
        if (activity != null) {
            this.activity = WeakReference(activity)
            runCatching {
                // Falls back to an empty string when no request has been built yet.
                val receiveChannelId = videoAdsRequest?.hashCode()?.toString() ?: ""

                receiver = FullScreenAdBroadcastReceiver(NdaFullScreenAdListener(), receiveChannelId).also {
                    // Registered before the activity starts, so the receiver is in place for the
                    // activity's first events.
                    activity.registerReceiver(it, it.filter)
                }

                Intent(activity, FullScreenActivity::class.java).apply {
                    // Needed when the activity passed in is used only as a Context.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtras(getActivityExtraParam(receiveChannelId))
                    activity.startActivity(this)

                    fullScreenIntent = this
                    canShow = true
                }
            }.onFailure {
                adError(
                    GfpError(
                        AdErrorType.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        it.message ?: "Fail to show Rewarded ad",
                        LoadResultType.ERROR
                    )
                )
                canShow = false
            }

            canShow = canShow && fullScreenIntent != null
        }
        return canShow
    }

    /**
     * Extras read by FullScreenActivity; the receive channel id must match the one used to
     * register the receiver.
     */
    internal fun getActivityExtraParam(receiveChannelId: String): Bundle {
        return Bundle().apply {
            putString("gfp_creative_type", ad.creativeType)
            putString("gfp_render_type", ad.renderType)
            putParcelable(
                "gfp_full_screen_option",
                FullScreenOptions(
                    receiveChannelId,
                    false,
                    true
                )
            )
            putParcelable("gfp_resolved_vast", resolvedVast)
            putParcelable("gfp_vast_request", videoAdsRequest)
        }
    }

    /**
     * If the activity was collected or showAd never got an activity, the receiver is left
     * registered.
     */
    override fun destroy() {
        super.destroy()
        receiver?.let {
            activity?.get()?.unregisterReceiver(it)
        }
    }

    /**
     * Each read creates a fresh request and overwrites videoAdsRequest.
     */
    internal val videoRequest: VideoAdsRequest
        get() =
            VideoAdsRequest(
                VastRequestSource.XmlSource(adInfo.adm),
                true,
                InternalGfpSdk.getSdkProperties2().adIdentifierEnabled,
                1,
                adInfo.timeout,
                videoRequestExtraParam
            ).also {
                videoAdsRequest = it
            }

    /**
     * The keys are filled inside runCatching, so an exception part way through returns a bundle
     * holding only the keys written before it.
     */
    internal val videoRequestExtraParam: Bundle
        get() {
            val gfpExtraParam = Bundle()
            runCatching {
                val rewardedInfo = adInfo.rewardedInfo
                val adChoice = adInfo.adChoice
                // A timeout of zero or less is left out of the bundle entirely.
                val videoLoadTimeoutMills: Long? = adInfo.videoLoadTimeout.takeIf { it > 0 }

                rewardedInfo?.let {
                    gfpExtraParam.putBoolean(
                        KEY_SHOW_CLOSE_BUTTON,
                        it.showCloseButton == 1
                    )
                    gfpExtraParam.putLong(
                        KEY_REWARD_GRANT,
                        it.rewardGrantSec * 1000L
                    )
                }

                adChoice?.let {
                    gfpExtraParam.putString(
                        KEY_PRIVACY_URL_FROM_WF,
                        it.privacy
                    )
                }

                videoLoadTimeoutMills?.let {
                    gfpExtraParam.putLong(
                        KEY_VIDEO_LOAD_TIMEOUT,
                        it
                    )
                }
                // Bundle.getInt returns 0 when "video_adchoice" is absent.
                gfpExtraParam.putInt(KEY_PRIVACY_IS_NEEDED, extraParameters.getInt("video_adchoice"))

                // Lets the loader file the resolved VAST under VAST_TAG, where onLoaded looks it
                // up.
                gfpExtraParam.putString("tag", VAST_TAG)
            }
            return gfpExtraParam
        }

    /**
     * Receives events from the full-screen activity through the broadcast receiver, logs each one,
     * and passes it to the matching base-class callback.
     */
    inner class NdaFullScreenAdListener : FullScreenAdListener {
        override fun onAdClicked() {
            a_2.m(LOG_TAG2, "onAdClicked")
            adClicked()
        }

        override fun onAdClosed(elapsedTimeMillis: Long) {
            a_2.m(LOG_TAG2, "onAdClosed elapsedTime: $elapsedTimeMillis")
            adClosed(elapsedTimeMillis)
        }

        override fun onAdCompleted() {
            a_2.m(LOG_TAG2, "onAdCompleted")

            // Always grants a default RewardItem; no amount or type is read from the ad.
            adCompleted(
                RewardItem()
            )
        }

        /**
         * Only logged; cleanup happens in destroy.
         */
        override fun onAdDestroyed() {
            a_2.m(LOG_TAG2, "onAdDestroyed")
        }

        override fun onAdDisplayFail(error: GfpError) {
            a_2.h0(LOG_TAG2, "onAdDisplayFail $error")
            adError(error)
        }

        override fun onAdImpression() {
            a_2.m(LOG_TAG2, "onAdImpression")
            adViewableImpression()
        }

        override fun onAdLoadedFail(error: GfpError) {
            a_2.h0(LOG_TAG2, "onAdLoadFailed $error")
            adError(error)
        }

        override fun onAdStart() {
            a_2.m(LOG_TAG2, "onAdStart")
            adStarted()
        }
    }

    companion object {
        const val LOG_TAG2: String = "NdaRewardedAdapter"
        const val VAST_TAG: String = "RewardVideo"

        const val KEY_REWARD_GRANT: String = "reward_grant"
        const val KEY_PRIVACY_IS_NEEDED: String = "privacy_is_needed"
        const val KEY_PRIVACY_URL_FROM_WF: String = "privacy_from_wf"
        const val KEY_SHOW_CLOSE_BUTTON: String = "show_close_button"
        const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
    }
}
