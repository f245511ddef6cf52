/*
 * Declares the booster endpoints for Retrofit, which builds the implementation. Each call returns
 * an RxJava Single that emits the Gson-parsed body, or a Completable that only reports success or
 * failure, and the request is sent when the result is subscribed. Most endpoints name the app and
 * user by app_key and user_id query parameters. Campaign fetches send the app key as the
 * Booster-App-Key header, and event uploads put the install's UUID in Buzz-UUID.
 */
package com.zenvitec.booster.internal.library.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvitec.booster.internal.feature.banner.infrastructure.dto.BannerResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationResultDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationResultDto
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigResponseDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageItemResponseDto
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointDto
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMTokenDto
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRedemptionHistoryResponseDto
import com.zenvitec.booster.internal.feature.point.infrastructure.PointResponseDto
import com.zenvitec.booster.internal.feature.reward.infrastructure.dto.MyRewardsResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The booster REST API, relative to ServerUrlSettings' BOOSTER_API. */
internal interface BuzzBoosterApi {
    /**
     * Asks by app key alone, with no user id, and the answer is parsed into
     * BuzzBoosterConfigResponseDto.
     */
    @GET("v1/config")
    fun fetchBuzzBoosterConfig(@Query("app_key") appKey: String): Single<BuzzBoosterConfigResponseDto>

    // The app key goes as a header here: Retrofit takes no @Path after a @Query.
    @GET("v1/campaigns/{campaignId}")
    fun fetchCampaign(
        @Header("Booster-App-Key") appKey: String,
        @Path("campaignId") campaignId: String,
        @Query("user_id") userId: String,
    ): Single<CampaignResponseDto>

    /**
     * Works like fetchCampaign, but the campaign is chosen by its type, which Retrofit URL-encodes
     * into the path segment.
     */
    @GET("v1/campaigns/types/{type}")
    fun fetchCampaignWithType(
        @Header("Booster-App-Key") appKey: String,
        @Path("type") type: String,
        @Query("user_id") userId: String,
    ): Single<CampaignResponseDto>

    /** A campaign's action, at the URL its page gave; answers the page after the action. */
    @POST
    fun sendCampaignAction(@Url url: String, @Query("user_id") userId: String): Single<CampaignPageResponseDto>

    @POST
    fun authorizeReferral(@Body dto: ReferralAuthorizationRequestDto, @Url url: String): Single<ReferralAuthorizationResultDto>

    /**
     * Follows the same URL rule as authorizeReferral; the verification request goes out as JSON
     * and the result is parsed from the answer.
     */
    @POST
    fun verifyReferral(@Body dto: ReferralVerificationRequestDto, @Url url: String): Single<ReferralVerificationResultDto>

    /**
     * Answers the user's gifticons as a JSON array.
     */
    @GET("v1/gifticons")
    fun fetchGifticons(@Query("user_id") userId: String, @Query("app_key") appKey: String): Single<List<GifticonRemoteDto>>

    /**
     * Publishes what the request body asks for and answers with a gifticon list, parsed the same
     * way as in fetchGifticons.
     */
    @POST("v1/gifticon-publish")
    fun publishGifticon(
        @Query("user_id") userId: String,
        @Query("app_key") appKey: String,
        @Body publishGifticonRequestDto: PublishGifticonRequestDto,
    ): Single<List<GifticonRemoteDto>>

    /**
     * As a Completable, a 2xx answer completes and any other status or network failure errors; the
     * body is not parsed.
     */
    @POST("v1/fcm-token")
    fun sendToken(@Body fcmTokenDto: FCMTokenDto, @Query("user_id") userId: String, @Query("app_key") appKey: String): Completable

    /**
     * Removes the user's token, and the request carries nothing but the query parameters.
     */
    @DELETE("v1/fcm-token")
    fun deleteToken(@Query("user_id") userId: String, @Query("app_key") appKey: String): Completable

    /**
     * The event is a raw JsonObject, written as the body with no DTO in between.
     */
    @POST("v1/events")
    fun sendEvent(@Header("Buzz-UUID") uuid: String, @Body event: JsonObject, @Query("app_key") appKey: String): Completable

    /**
     * Sends several events in one JsonArray request, with the same UUID header and app key.
     */
    @POST("v1/events-batch")
    fun sendEvents(@Header("Buzz-UUID") uuid: String, @Body events: JsonArray, @Query("app_key") appKey: String): Completable

    @GET("v1/in-app-messages")
    fun fetchInAppMessages(@Query("app_key") appKey: String, @Query("user_id") userId: String): Single<List<InAppMessageItemResponseDto>>

    @GET("v1/point")
    fun fetchPoint(@Query("app_key") appKey: String, @Query("user_id") userId: String): Single<PointResponseDto>

    /**
     * page selects one page of the history, and each call answers one list.
     */
    @GET("v1/point-redemption-histories")
    fun fetchPointRedemptionHistories(
        @Query("app_key") appKey: String,
        @Query("user_id") userId: String,
        @Query("page") page: Int,
    ): Single<List<PointRedemptionHistoryResponseDto>>

    @GET("v1/list-entry-points")
    fun fetchListEntryPoints(@Query("app_key") appKey: String, @Query("user_id") userId: String): Single<List<ListEntryPointDto>>

    @GET("v1/banners")
    fun fetchBanners(@Query("app_key") appKey: String, @Query("user_id") userId: String): Single<List<BannerResponseDto>>

    /**
     * Answers one object rather than a list, unlike the fetches around it.
     */
    @GET("v1/my-rewards")
    fun fetchMyRewards(@Query("app_key") appKey: String, @Query("user_id") userId: String): Single<MyRewardsResponseDto>
}
