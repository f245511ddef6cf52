/*
 * Fetches a unit's ads from the server, turns them into NativeAd objects and hands them to
 * listeners on the main thread. loadAds builds the request lazily, fails on an empty list, passes
 * the ads through AdsLoader.supplemented, and wraps every error as an AdError, which the listener
 * overloads depend on when they cast. The companion builds the Retrofit API for the base server
 * domain and the request headers, which NativeAd also uses for its participation and reward calls.
 * NativeAdLoaderParams carries the query options through its builder.
 */
package com.zenvitec.selberen.benefit.presentation.nativead

import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.ad.AdsLoader
import com.zenvitec.selberen.benefit.core.network.ApiException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.gson.GsonBuilder
import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.core.models.CreativeDeserializer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Loads the native ads of one unit from the ads API. */
class NativeAdLoader(private val unitId: String) {

    /** Loads the ads; a unit without ads fails with an [AdError] of EMPTY_RESPONSE. */
    fun loadAds(params: NativeAdLoaderParams): Single<List<NativeAd>> =
        Single.defer {
            // Inside defer, the API and the headers are built at subscription, so a token obtained
            // after loadAds was called is still sent. Revenue types join as, for example, ["a",
            // "b"] to "a,b", and null leaves the query out.
            api().getAds(headers(), unitId, params.count, params.imageTypesEnabled, params.sdkBannerLargeTypeEnabled, params.refresh, params.revenueTypes?.joinToString(","))
        }.flatMap { response ->
            val ads = response.ads.orEmpty()
            // The throw becomes the Single's error, and the resume step below passes this AdError
            // on unchanged.
            if (ads.isEmpty()) throw AdError(ApiException(ApiException.ErrorType.EMPTY_RESPONSE, "No ads for unit $unitId"))
            // Each supplemented Ad becomes a NativeAd of this unit, keeping the order of the list.
            AdsLoader.supplemented(ads).map { supplemented -> supplemented.map { NativeAd(unitId, it) } }
        }.onErrorResumeNext { e: Throwable -> Single.error(if (e is AdError) e else AdError(e)) }

    /** Loads one ad and hands it to [listener]. */
    fun loadAd(listener: OnAdLoadedListener, params: NativeAdLoaderParams = NativeAdLoaderParams.Builder().count(1).build()) {
        // first() cannot fail here because an empty list has already errored, and the cast holds
        // because every error was wrapped as an AdError.
        loadAds(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onAdLoaded(it.first()) }, { listener.onLoadError(it as AdError) })
    }

    /** Loads the ads and hands them to [listener] on the main thread (the interstitial, the lucky box). */
    fun loadAds(listener: OnAdsLoadedListener, params: NativeAdLoaderParams) {
        // The listener receives a new mutable copy of the list.
        loadAds(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onAdsLoaded(it.toMutableList()) }, { listener.onLoadError(it as AdError) })
    }

    interface OnAdsLoadedListener {
        fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>)
        fun onLoadError(error: AdError)
    }

    interface OnAdLoadedListener {
        fun onAdLoaded(nativeAd: NativeAd)
        fun onLoadError(adError: AdError)
    }

    internal companion object {
        /**
         * Builds a new client on each call. The base URL ends in exactly one slash, which Retrofit
         * needs in order to resolve relative paths like api/v3/ads.
         */
        fun api(): NativeAdServiceApi = Retrofit.Builder()
            .baseUrl(ServerUrlSettings[ServerDomain.BASE].url.trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Creative::class.java, CreativeDeserializer()).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(NativeAdServiceApi::class.java)

        /** The SDK's headers, with the session's token once signed in. */
        fun headers(): Map<String, String> {
            // The token is read again on each call, so requests made after sign-in carry it.
            val core = SelbeRenBenefitBase.getInstance().core
            val builder = HeaderBuilder(core.appId, "SelbeRenBenefit", "5.21.3", 51006)
            val token = core.authManager.authToken
            return if (token == null) builder.buildDefaultHeaders(core.applicationContext)
            else builder.buildHeadersWithAuthToken(core.applicationContext, token)
        }
    }
}

/** What [NativeAdLoader.loadAds] asks for. */
class NativeAdLoaderParams private constructor(
    val count: Int?,
    val imageTypesEnabled: Boolean,
    val sdkBannerLargeTypeEnabled: Boolean,
    val refresh: Boolean,
    val revenueTypes: Array<String>?,
) {
    class Builder {
        /**
         * Defaults are no count (the query is left out), image and large banner types on, no
         * refresh, and no revenue-type filter.
         */
        private var count: Int? = null
        private var imageTypesEnabled = true
        private var sdkBannerLargeTypeEnabled = true
        private var refresh = false
        private var revenueTypes: Array<String>? = null

        fun count(count: Int?) = apply { this.count = count }
        fun imageTypesEnabled(enabled: Boolean) = apply { imageTypesEnabled = enabled }
        fun sdkBannerLargeTypeEnabled(enabled: Boolean) = apply { sdkBannerLargeTypeEnabled = enabled }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun revenueTypes(revenueTypes: Array<String>?) = apply { this.revenueTypes = revenueTypes }
        fun build() = NativeAdLoaderParams(count, imageTypesEnabled, sdkBannerLargeTypeEnabled, refresh, revenueTypes)
    }
}
