package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

/**
 * The attendance row with today's position and the screen's texts and images. The last five
 * fields are set after an attendance or a revival.
 */
data class LuckyBoxDetail(
    val states: List<LuckyBoxState>,
    val notice: List<String>,
    val revivableCount: Int,
    val title: String?,
    val progressPreParticipatedIconUrl: String?,
    val progressParticipatedIconUrl: String?,
    val progressRevivalIconUrl: String?,
    val progressConsecutiveRewardIconUrl: String?,
    val today: Int,
    val hasShownTutorial: Boolean,
    val preBannerImageUrl: String,
    val preCtaText: String,
    val postBannerImageUrl: String,
    val postCtaText: String,
    val bonusRewardBannerIconUrl: String,
    val bonusRewardBannerText: String,
    val hubEntryBannerIconUrl: String,
    val hubEntryBannerText: String,
    val consecutiveParticipateIconUrl: String,
    val consecutiveParticipateEffect: String,
    val prioritizedInterstitialAdPlacementIds: List<String>,
    val horizontalFeeds: List<HorizontalFeed>,
    val bannerW320XH50PlacementId: String,
    val bannerW320XH100PlacementId: String,
    val monetizationBannerEnable: Boolean,
    val monetizationDailyEnable: Boolean,
    val monetizationRevivalEnable: Boolean,
    val consecutiveParticipateCoinPointColor: String,
    val dailyRewardAmount: Int? = null,
    val dailyRewardText: String? = null,
    val revivalText: String? = null,
    val consecutiveRewardText: String? = null,
    val consecutiveRewardAmount: Int? = null,
)
