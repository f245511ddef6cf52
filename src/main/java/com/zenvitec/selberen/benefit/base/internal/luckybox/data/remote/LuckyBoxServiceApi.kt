/*
 * Declares the lucky box HTTP calls as suspending Retrofit methods, along with the response
 * classes they return. The read calls carry the feed unit id as a query or the lucky box unit id
 * in the path. Attendance and revival POST the day as a form field, and both get a
 * LuckyBoxRewardDto back.
 */
package com.zenvitec.selberen.benefit.base.internal.luckybox.data.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The lucky box endpoints of the reward API (ServerDomain.BASE). */
interface LuckyBoxServiceApi {
    /**
     * Sent as a feed_unit_id query parameter; RemoteDataSource maps the answer to LuckyBoxEntry.
     */
    @GET("lucky-box/entry")
    suspend fun getEntry(@Query("feed_unit_id") feedUnitId: String): LuckyBoxEntryDto

    /**
     * Gives the unitId that the path-based calls below require.
     */
    @GET("lucky-box/unit")
    suspend fun getUnit(@Query("feed_unit_id") feedUnitId: String): LuckyBoxUnitDto

    /**
     * unitId fills the {unit_id} segment, so 42 gives lucky-box/42/detail.
     */
    @GET("lucky-box/{unit_id}/detail")
    suspend fun getDetail(@Path("unit_id") unitId: Long): LuckyBoxDetailDto

    @FormUrlEncoded
    @POST("lucky-box/{unit_id}/attend")
    suspend fun attend(@Path("unit_id") unitId: Long, @Field("day") day: Int): LuckyBoxRewardDto

    /**
     * Same form body and unit path as attend, posted to revive instead.
     */
    @FormUrlEncoded
    @POST("lucky-box/{unit_id}/revive")
    suspend fun revive(@Path("unit_id") unitId: Long, @Field("day") day: Int): LuckyBoxRewardDto
}

/**
 * The two booleans are non-null, while icon and title may be missing.
 */
class LuckyBoxEntryDto(val isParticipatedToday: Boolean, val enterIconUrl: String?, val enterTitle: String?, val isAlertBadge: Boolean)

class LuckyBoxUnitDto(val unitId: Long)

/**
 * horizontalFeeds is the only nested object that is not nullable. The other lists and configs may
 * be absent and must be null-checked.
 */
class LuckyBoxDetailDto(
    val participatedDays: List<Int>,
    val maxParticipateDays: Int,
    val revivableCount: Int,
    val interstitialAds: List<InterstitialAdDto>?,
    val notice: List<String>?,
    val title: String?,
    val preParticipatedIconUrl: String?,
    val participatedIconUrl: String?,
    val revivalIconUrl: String?,
    val consecutiveRewardIconUrl: String?,
    val preBannerImageUrl: String?,
    val preCtaText: String?,
    val postBannerImageUrl: String?,
    val postCtaText: String?,
    val bonusRewardBannerIconUrl: String?,
    val bonusRewardBannerText: String?,
    val hubEntryBannerIconUrl: String?,
    val hubEntryBannerText: String?,
    val consecutiveParticipateIconUrl: String?,
    val consecutiveParticipateEffect: String?,
    val horizontalFeeds: HorizontalFeedsDto,
    val bannerConfig: BannerConfigDto?,
    val monetizationSettings: MonetizationSettingsDto?,
    val consecutiveParticipateCoinPointColor: String?,
)

/**
 * order is carried beside each placement id, so the ads can be ranked.
 */
class InterstitialAdDto(val order: Int, val placementId: String)

/**
 * autoLoading is set once for the whole group, while HorizontalFeed holds it on each row.
 */
class HorizontalFeedsDto(val autoLoading: Boolean, val horizontalFeed: List<HorizontalFeedDto>)

/**
 * feedTitle and requestTarget are required; each category filter may be null.
 */
class HorizontalFeedDto(
    val feedTitle: String,
    val revenueTypes: List<String>?,
    val adCategories: List<String>?,
    val shoppingCategories: List<String>?,
    val requestTarget: String,
)

/**
 * Both banner ids may be null even when enable is true.
 */
class BannerConfigDto(val luckyBoxBottomBannerId: String?, val bonusBottomBannerId: String?, val enable: Boolean)

/**
 * Two separate switches: one for daily attendance, one for revival.
 */
class MonetizationSettingsDto(val dailyMonetizationEnable: Boolean, val revivalMonetizationEnable: Boolean)

/** The answer to an attendance or a revival; continuousDto is the consecutive reward, if any. */
class LuckyBoxRewardDto(val rewardAmount: Int, val message: String?, val continuousDto: ContinuousDto?)

/**
 * rewardAmount is always present, even when message is null.
 */
class ContinuousDto(val message: String?, val rewardAmount: Int)
