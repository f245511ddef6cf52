package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

/**
 * The attendance row with today's position and the screen's texts and images. The last five
 * fields are set after an attendance or a revival.
 */
data class LuckyBoxDetail(
    val states: List<LuckyBoxState>,
    val notice: String?,
    val revivableCount: Int,
    val title: String?,
    val preParticipatedIconUrl: String?,
    val participatedIconUrl: String?,
    val revivalIconUrl: String?,
    val consecutiveRewardIconUrl: String?,
    val today: Int,
    val hasShownTutorial: Boolean,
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
    val interstitialAdTable: List<String>,
    val horizontalFeeds: List<HorizontalFeed>,
    val luckyBoxBottomBannerId: String,
    val bonusBottomBannerId: String,
    val bannerEnable: Boolean,
    val dailyMonetizationEnable: Boolean,
    val revivalMonetizationEnable: Boolean,
    val consecutiveParticipateCoinPointColor: String,
    val rewardAmount: Int? = null,
    val message: String? = null,
    val revivalMessage: String? = null,
    val continuousMessage: String? = null,
    val continuousRewardAmount: Int? = null,
)
