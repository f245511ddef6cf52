/*
 * Declares the Retrofit calls of the ads endpoints: a GET for a unit's ads, form-encoded POSTs to
 * participate in and to reward an ad, and a GET on an absolute tracking URL. Each endpoint call
 * takes the header map built by NativeAdLoader, and Gson parses the responses into the nested
 * classes.
 */
package com.zenvitec.selberen.benefit.presentation.nativead

import com.google.gson.annotations.SerializedName
import com.zenvitec.selberen.benefit.core.models.Ad
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The ads API of the benefit server (ServerDomain.BASE) and the ads' own tracking URLs. */
internal interface NativeAdServiceApi {
    @GET("api/v3/ads")
    fun getAds(
        @HeaderMap headers: Map<String, String>,
        @Query("unit_id") unitId: String,
        @Query("count") count: Int?,
        @Query("image_types_enabled") imageTypesEnabled: Boolean,
        @Query("sdk_banner_large_type_enabled") sdkBannerLargeTypeEnabled: Boolean,
        @Query("refresh") refresh: Boolean,
        @Query("revenue_types") revenueTypes: String? = null,
    ): Single<AdsResponse>

    /**
     * Field parameters require FormUrlEncoded, so the body is sent as, for example,
     * unit_id=u1&ad_id=42.
     */
    @FormUrlEncoded
    @POST("api/v3/participations")
    fun participate(
        @HeaderMap headers: Map<String, String>,
        @Field("unit_id") unitId: String,
        @Field("ad_id") adId: Long,
    ): Single<RewardResponse>

    @FormUrlEncoded
    @POST("api/v3/rewards")
    fun requestReward(
        @HeaderMap headers: Map<String, String>,
        @Field("unit_id") unitId: String,
        @Field("ad_id") adId: Long,
    ): Single<RewardResponse>

    /** Impression URLs and click beacons: any 2xx. */
    @GET
    fun track(@Url url: String): Completable

    /**
     * ads is null when the field is absent, and loadAds treats that as an empty list.
     */
    class AdsResponse(@SerializedName("ads") val ads: List<Ad>?)

    class RewardResponse(
        @SerializedName("status") val status: String?,
        @SerializedName("reward") val reward: Int = 0,
    )
}
