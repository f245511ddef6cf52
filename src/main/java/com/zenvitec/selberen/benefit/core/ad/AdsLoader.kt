package com.zenvitec.selberen.benefit.core.ad

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.core.models.CreativeDeserializer
import com.zenvitec.selberen.benefit.core.ad.data.service.CreativeSupplementServiceImpl
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Loads a unit's ads page by page: a load without refresh asks for the page after the last one
 * (the server's cursor); a refresh starts again from the first. Listeners are called on one
 * thread, shared with the article loader, so a feed's two answers never race.
 */
class AdsLoader(private val unitId: String) {
    interface OnAdsLoadedListener {
        fun onAdsLoaded(ads: Collection<Ad>)
        fun onError(error: AdError)
    }

    private var cursor: String? = null

    fun load(listener: OnAdsLoadedListener, config: AdRequestConfig, requestTarget: RequestTarget) {
        if (config.refresh) cursor = null
        Single.defer {
            api().getAds(
                requestTarget.path, headers(), cursor, config.revenueTypes?.joinToString(","), config.categories?.joinToString(","),
                config.cpsCategories?.joinToString(","), unitId, config.count, config.supportedTypes.joinToString(",") { it.value },
                config.refresh,
            )
        }
            .flatMap { response -> supplemented(response.ads.orEmpty()).map { response.cursor to it } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({ (nextCursor, ads) ->
                cursor = nextCursor
                listener.onAdsLoaded(ads)
            }, { listener.onError(if (it is AdError) it else AdError(it)) })
    }

    /** Loads one page of ads (the first with config.refresh); the cursor moves on as in [load] with a listener. */
    fun load(config: AdRequestConfig, requestTarget: RequestTarget): Single<List<Ad>> = Single.create { emitter ->
        load(object : OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) = emitter.onSuccess(ads.toList())
            override fun onError(error: AdError) = emitter.onError(error)
        }, config, requestTarget)
    }

    /** Asks the ads API whether the device's ad id changed since the server last saw it. */
    fun loadIsModifiedIfa(config: AdRequestConfig): Single<Boolean> = Single.defer {
        api().getAds(
            RequestTarget.V3_ADS.path, headers(), null, config.revenueTypes?.joinToString(","), config.categories?.joinToString(","),
            config.cpsCategories?.joinToString(","), unitId, config.count, config.supportedTypes.joinToString(",") { it.value },
            config.refresh,
        )
    }.map { it.isModifiedIfa == true }.subscribeOn(Schedulers.io())

    internal interface AdsServiceApi {
        @GET
        fun getAds(
            @Url path: String,
            @HeaderMap headers: Map<String, String>,
            @Query("cursor") cursor: String?,
            @Query("revenue_types") revenueTypes: String?,
            @Query("categories") categories: String?,
            @Query("cps_categories") cpsCategories: String?,
            @Query("unit_id") unitId: String,
            @Query("count") count: Int?,
            @Query("supported_types") supportedTypes: String,
            @Query("refresh") refresh: Boolean,
        ): Single<AdsResponse>
    }

    internal class AdsResponse(
        @SerializedName("ads") val ads: List<Ad>?,
        @SerializedName("cursor") val cursor: String?,
        @SerializedName("is_modified_ifa") val isModifiedIfa: Boolean? = null,
    )

    internal companion object {
        fun api(): AdsServiceApi = Retrofit.Builder()
            .baseUrl(ServerUrlSettings[ServerDomain.BASE].url.trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Creative::class.java, CreativeDeserializer()).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AdsServiceApi::class.java)

        /** Each ad with its creative completed first (a Covi video is loaded); an ad whose creative fails is left out. */
        fun supplemented(ads: List<Ad>): Single<List<Ad>> {
            val service = creativeSupplementService()
            return Observable.fromIterable(ads).concatMapMaybe { ad ->
                val creative = ad.creative ?: return@concatMapMaybe Maybe.just(ad)
                service.update(creative).map { ad }.toMaybe().onErrorComplete()
            }.toList()
        }

        private fun creativeSupplementService() = CreativeSupplementServiceImpl(
            BuzzCoviAgent,
            SelbeRenSessionRepository(DataStore(SelbeRenBenefitBase.getInstance().core.applicationContext, "com.zenvitec.selberen.benefit.DataStore")),
        )

        /** The SDK's headers, with the session's token once signed in. */
        fun headers(): Map<String, String> {
            val core = SelbeRenBenefitBase.getInstance().core
            val builder = HeaderBuilder(core.appId, "SelbeRenBenefit", "5.21.3", 51006)
            val token = core.authManager.authToken
            return if (token == null) builder.buildDefaultHeaders(core.applicationContext)
            else builder.buildHeadersWithAuthToken(core.applicationContext, token)
        }
    }
}
