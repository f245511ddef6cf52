/*
 * Gives one session type its view of the remote configuration. Settings come from the bucket
 * config that BucketConfigFactory returns for this context and session type, while sync status and
 * synchronization go to BucketSynchronizer. Each session-specific getter returns the matching
 * remote section when this session type owns it, and otherwise a newly built default. Roulette
 * sessions read feed, reward and offerwall settings from inside their roulette setting.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.basement.block.BlockUnitType
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.remote.entity.item.AppPropertySetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.BannerViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.ConfigViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.FeedContentSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.HeaderViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.OfferwallSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RewardContentSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RouletteSetting

@Suppress("unused")
class Bucket(
    val blockContext: Context,
    val blockSessionType: BlockSessionType
) {

    /**
     * Not cached: BucketSynchronizer is queried again on every read.
     */
    val isSynchronized : Boolean
        get() = BucketSynchronizer.isSynced(blockContext, blockSessionType)

    /**
     * Retrieved on the first settings read and then kept, so retrieve runs at most once per
     * Bucket.
     */
    private val bucketConfig by lazy { BucketConfigFactory.retrieve(blockContext, blockSessionType) }
    /**
     * Unlike the sync check and the config lookup, this call gets no session type, only the
     * context, the given blockConfig and the callback.
     */
    fun synchronization(
        blockConfig: IBlockConfig,
        synchronized: (Any?) -> Unit
    ) = BucketSynchronizer.synchronization(
        blockContext,
        blockConfig,
        synchronized
    )

    /** common */
    val appName: String
        get() = bucketConfig.blockRemoteSetting.appInfoSetting.appName

    val appCompanyName: String
        get() = bucketConfig.blockRemoteSetting.appInfoSetting.appCompanyName

    val appAllowAgeVerification: Boolean
        get() = bucketConfig.blockRemoteSetting.appInfoSetting.allowAgeVerification

    val appAllowAdidChangePopup: Boolean
        get() = bucketConfig.blockRemoteSetting.appInfoSetting.allowAdidChangePopup

    val appStoreUrl: String
        get() = bucketConfig.blockRemoteSetting.appInfoSetting.appStoreUrl

    val appProperty: AppPropertySetting
        get() = bucketConfig.blockRemoteSetting.appPropertySetting

    /**
     * Only offerwall and roulette sessions have real banner settings, every other session gets a
     * new default, and blockUnitType matters only for roulette. For example, ROULETTE with unit
     * OFFERWALL yields roulette.offerwall.bannerView, while any other unit yields
     * roulette.bannerView. This is an exhaustive when on the enum, so a new session type will not
     * compile until it has a branch here and in the two lookups below.
     */
    fun getBlockBannerProperty(blockUnitType: BlockUnitType): BannerViewSetting = when (blockSessionType) {
        BlockSessionType.FEED_CONTENT -> BannerViewSetting()
        BlockSessionType.REWARD_CONTENT -> BannerViewSetting()
        BlockSessionType.OFFERWALL -> offerwall.bannerView
        BlockSessionType.ROULETTE -> when (blockUnitType) {
            BlockUnitType.ROULETTE -> roulette.bannerView
            // In a roulette session the offerwall getter also resolves to
            // rouletteSetting.offerwall, so this is the same section.
            BlockUnitType.OFFERWALL -> roulette.offerwall.bannerView
            else -> roulette.bannerView
        }
        BlockSessionType.CASH_BOX -> BannerViewSetting()
        BlockSessionType.ADCASH -> BannerViewSetting()
        BlockSessionType.LINE_NEWS -> BannerViewSetting()
    }

    /**
     * Same session and unit mapping as the banner lookup, applied to the config view.
     */
    fun getBlockConfigProperty(blockUnitType: BlockUnitType): ConfigViewSetting = when (blockSessionType) {
        BlockSessionType.FEED_CONTENT -> ConfigViewSetting()
        BlockSessionType.REWARD_CONTENT -> ConfigViewSetting()
        BlockSessionType.OFFERWALL -> offerwall.configView
        BlockSessionType.ROULETTE -> when (blockUnitType) {
            BlockUnitType.ROULETTE -> roulette.configView
            BlockUnitType.OFFERWALL -> roulette.offerwall.configView
            else -> roulette.configView
        }
        BlockSessionType.CASH_BOX -> ConfigViewSetting()
        BlockSessionType.ADCASH -> ConfigViewSetting()
        BlockSessionType.LINE_NEWS -> ConfigViewSetting()
    }

    /**
     * Same mapping for the header view; an OFFERWALL session ignores blockUnitType.
     */
    fun getBlockHeaderProperty(blockUnitType: BlockUnitType): HeaderViewSetting = when (blockSessionType) {
        BlockSessionType.FEED_CONTENT -> HeaderViewSetting()
        BlockSessionType.REWARD_CONTENT -> HeaderViewSetting()
        BlockSessionType.OFFERWALL -> offerwall.headerView
        BlockSessionType.ROULETTE -> when (blockUnitType) {
            BlockUnitType.ROULETTE -> roulette.headerView
            BlockUnitType.OFFERWALL -> roulette.offerwall.headerView
            else -> roulette.headerView
        }
        BlockSessionType.CASH_BOX -> HeaderViewSetting()
        BlockSessionType.ADCASH -> HeaderViewSetting()
        BlockSessionType.LINE_NEWS -> HeaderViewSetting()
    }

    /** FEED */
    val feedContent: FeedContentSetting
        get() = when (blockSessionType) {
            // Roulette reuses the feed settings nested in its roulette setting. Other sessions get
            // a fresh default on every read, so two reads are not the same instance.
            BlockSessionType.FEED_CONTENT -> bucketConfig.blockRemoteSetting.feedContentSetting
            BlockSessionType.ROULETTE -> bucketConfig.blockRemoteSetting.rouletteSetting.feedContent
            else -> FeedContentSetting()
        }

    /** REWARD */
    val rewardContent: RewardContentSetting
        get() = when (blockSessionType) {
            // Same pattern as feedContent, applied to reward settings.
            BlockSessionType.REWARD_CONTENT -> bucketConfig.blockRemoteSetting.rewardContentSetting
            BlockSessionType.ROULETTE -> bucketConfig.blockRemoteSetting.rouletteSetting.rewardContent
            else -> RewardContentSetting()
        }

    /** OFFERWALL */
    val offerwall: OfferwallSetting
        get() = when (blockSessionType) {
            // The banner, config and header lookups also read this, so these branches decide what
            // offerwall and roulette sessions show there.
            BlockSessionType.OFFERWALL -> bucketConfig.blockRemoteSetting.offerwallSetting
            BlockSessionType.ROULETTE -> bucketConfig.blockRemoteSetting.rouletteSetting.offerwall
            else -> OfferwallSetting()
        }

    /** ROULETTE */
    val roulette: RouletteSetting
        get() = when (blockSessionType) {
            // Only a roulette session gets its real setting; all others get a new default.
            BlockSessionType.ROULETTE -> bucketConfig.blockRemoteSetting.rouletteSetting
            else -> RouletteSetting()
        }
}
