/*
 * Declares the NDA provider to the SDK. It names the adapter classes for banner, native, simple
 * native and rewarded ads, returns null for video, combined and interstitial, and reports that it
 * does not support initialization. initialize only registers a fetch listener that logs failures,
 * and it never calls the initialization listener.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import app.adapter.AdInitializationListener
import app.adapter.AdProviderAdapter
import app.adapter.BannerAdAdapter
import app.adapter.InitializationStatus
import app.adapter.NativeAdAdapter
import app.adapter.NativeSimpleAdAdapter
import app.adapter.ProviderType
import app.adapter.RewardedAdAdapterBase
import ad.render.FetchListener
import ad.render.FetchQueue
import io.sentry.config.a_2

class NdaProviderConfiguration : AdProviderAdapter() {

    override val providerType: ProviderType
        get() = ProviderType.NDA

    override val bannerAdAdapter: Class<out BannerAdAdapter>?
        get() = NdaBannerAdapter::class.java

    /**
     * Null means no adapter class is offered for this format; the combined and interstitial
     * getters follow the same rule.
     */
    override val videoAdAdapter: Class<Any>?
        get() = null

    override val nativeAdAdapter: Class<out NativeAdAdapter>?
        get() = NdaNativeNormalAdapter::class.java

    override val nativeSimpleAdAdapter: Class<out NativeSimpleAdAdapter>?
        get() = NdaNativeSimpleAdapter::class.java

    override val combinedAdAdapter: Class<Any>?
        get() = null

    override val rewardedAdAdapter: Class<out RewardedAdAdapterBase>?
        get() = NdaRewardedAdapter::class.java

    override val interstitialAdAdapter: Class<Any>?
        get() = null

    override val currentInitializationStatus: InitializationStatus
        get() = InitializationStatus.NOT_SUPPORT_INITIALIZATION

    override val sdkVersion: String?
        get() = null

    /**
     * Context and listener go unused here: a successful fetch is ignored, and a failed one is only
     * logged.
     */
    override fun initialize(context: Context, initializationListener: AdInitializationListener) {
        FetchQueue.whenFetched(object : FetchListener {
            override fun onFetchCompleted() {}

            override fun onFetchFailed(message: String) {
                a_2.h0(LOG_TAG, message + "Failed to fetch ad mute feedback: ")
            }
        })
    }

    companion object {
        private const val LOG_TAG = "NdaProviderConfiguration"
    }
}
