/*
 * Turns remote lucky box responses into domain models and keeps the unit and the latest detail in
 * memory. The unit id is fetched once and reused by every call that needs it. getLuckyBoxDetail
 * must succeed before requestAttendance or requestRevival, because those two calls patch the
 * cached detail with the reward response instead of fetching it again. While building the detail,
 * the tutorial flag is read and updated through the local data source. An HTTP 409 from attendance
 * or revival becomes LuckyBoxAlreadyRewardedError.
 */
package com.zenvitec.selberen.benefit.base.internal.luckybox.data

import com.zenvitec.selberen.benefit.base.internal.luckybox.data.local.LocalDataSource
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxAlreadyRewardedError
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.repository.LuckyBoxRepository

import retrofit2.HttpException

class LuckyBoxRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val remoteLuckyBoxSource: RemoteDataSource
) : LuckyBoxRepository {
    /**
     * Null until getLuckyBoxDetail succeeds; the attendance and revival calls copy from it and
     * store their result back here.
     */
    private var luckyBoxDetail: LuckyBoxDetail? = null
    /**
     * Once set, this value is never cleared here, so later calls skip the remote request.
     */
    private var luckyBoxUnit: LuckyBoxUnit? = null
    /**
     * Any exception while getting the unit gives false; a success also caches the unit for later
     * calls.
     */
    override suspend fun getLuckyBoxEnabled(): Boolean {
        return try {
            getLuckyBoxUnit()
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getLuckyBoxEntry(): LuckyBoxEntry {
        return remoteLuckyBoxSource.fetchLuckyBoxEntry()
    }

    override suspend fun getLuckyBoxUnit(): LuckyBoxUnit {
        // Returns the cached unit, or requests one, wraps its id and caches it.
        return luckyBoxUnit ?: LuckyBoxUnit(remoteLuckyBoxSource.requestLuckyBoxUnit().unitId).also {
            luckyBoxUnit = it
        }
    }

    override suspend fun getLuckyBoxDetail(): LuckyBoxDetail {
        val unitId = getLuckyBoxUnit().unitId
        return remoteLuckyBoxSource.fetchLuckyBoxDetail(unitId)
            .run {
                // The count of returned entries is today's 1-based day; for example, three entries
                // means today is day 3, at index 2.
                val todayDayIndex = participatedDays.size

                val states = participatedDays
                    .mapIndexed { index, state ->
                        when (state) {
                            0 -> {
                                // An unattended day counts as SKIPPED only while revivals remain
                                // and it isn't today's slot. For example, with [1,0,0] and
                                // revivableCount 2, index 1 becomes SKIPPED and index 2 (today)
                                // becomes NOT_REWARDED. With revivableCount 0, every 0 becomes
                                // NOT_REWARDED.
                                if (revivableCount > 0 && index != todayDayIndex - 1) {
                                    LuckyBoxState.SKIPPED
                                } else {
                                    LuckyBoxState.NOT_REWARDED
                                }
                            }

                            // Any value other than 0 or 1 falls through to NOT_REWARDED.
                            1 -> LuckyBoxState.REWARDED
                            else -> LuckyBoxState.NOT_REWARDED
                        }
                    }.toMutableList()
                    .apply {
                        // Pads the list to maxParticipateDays; 3 states with a maximum of 7 gain 4
                        // NOT_REWARDED slots. A longer list isn't trimmed.
                        while (this.size < maxParticipateDays) {
                            add(LuckyBoxState.NOT_REWARDED)
                        }
                    }

                // Puts each placement id at slot order-1, so the list comes out sorted by order;
                // orders 2 and 1 give [order 1 id, order 2 id]. Duplicate orders overwrite each
                // other, the empty slots this leaves are dropped by filterNotNull, and an order
                // outside 1..size throws.
                val interstitialAdTable = this.interstitialAds?.run {
                    val array = arrayOfNulls<String>(this.size)
                    this.forEach {
                        array[it.order - 1] = it.placementId
                    }
                    array
                } ?: emptyArray()

                // The value read before the writes below is the one placed in this detail, so the
                // writes only show on a later call. On day 1, index 0 is today and can't be
                // SKIPPED, so only the reset applies.
                val hasShownTutorial = localDataSource.hasShownTutorial()
                if (!hasShownTutorial && states.contains(LuckyBoxState.SKIPPED)) {
                    localDataSource.setHasShownTutorial(true)
                }
                if (todayDayIndex == 1) {
                    localDataSource.setHasShownTutorial(false)
                }

                LuckyBoxDetail(
                    states = states,
                    notice = this.notice.orEmpty(),
                    revivableCount = this.revivableCount,
                    title = this.title,
                    progressPreParticipatedIconUrl = this.preParticipatedIconUrl,
                    progressParticipatedIconUrl = this.participatedIconUrl,
                    progressRevivalIconUrl = this.revivalIconUrl,
                    progressConsecutiveRewardIconUrl = this.consecutiveRewardIconUrl,
                    today = todayDayIndex,
                    hasShownTutorial = hasShownTutorial,
                    preBannerImageUrl = this.preBannerImageUrl.orEmpty(),
                    preCtaText = this.preCtaText.orEmpty(),
                    postBannerImageUrl = this.postBannerImageUrl.orEmpty(),
                    postCtaText = this.postCtaText.orEmpty(),
                    bonusRewardBannerIconUrl = this.bonusRewardBannerIconUrl.orEmpty(),
                    bonusRewardBannerText = this.bonusRewardBannerText.orEmpty(),
                    hubEntryBannerIconUrl = this.hubEntryBannerIconUrl.orEmpty(),
                    hubEntryBannerText = this.hubEntryBannerText.orEmpty(),
                    consecutiveParticipateIconUrl = this.consecutiveParticipateIconUrl.orEmpty(),
                    consecutiveParticipateEffect = this.consecutiveParticipateEffect.orEmpty(),
                    prioritizedInterstitialAdPlacementIds = interstitialAdTable.filterNotNull(),
                    horizontalFeeds =
                    this.horizontalFeeds.horizontalFeed.map {
                        // autoLoading comes from the enclosing feeds object, so every feed gets
                        // the same value.
                        HorizontalFeed(
                            feedTitle = it.feedTitle,
                            revenueTypes = it.revenueTypes,
                            adCategories = it.adCategories,
                            shoppingCategories = it.shoppingCategories,
                            autoLoading = this.horizontalFeeds.autoLoading,
                            requestTargetUrl = it.requestTarget,
                        )
                    },
                    bannerW320XH50PlacementId = this.bannerConfig?.luckyBoxBottomBannerId ?: "",
                    bannerW320XH100PlacementId = this.bannerConfig?.bonusBottomBannerId ?: "",
                    monetizationBannerEnable = this.bannerConfig?.enable ?: false,
                    monetizationDailyEnable = this.monetizationSettings?.dailyMonetizationEnable ?: false,
                    monetizationRevivalEnable = this.monetizationSettings?.revivalMonetizationEnable ?: false,
                    consecutiveParticipateCoinPointColor = this.consecutiveParticipateCoinPointColor ?: "",
                )
            }
            .also {
                // Cached so that attendance and revival can patch it later.
                luckyBoxDetail = it
            }
    }

    /**
     * day is sent to the server, but the local patch marks the slot at today - 1, not at day.
     */
    override suspend fun requestAttendance(day: Int): LuckyBoxDetail {
        val response = try {
            val unitId = getLuckyBoxUnit().unitId
            remoteLuckyBoxSource.requestLuckyBoxAttendance(day, unitId)
        } catch (e: HttpException) {
            // Only 409 is mapped to the domain error; other HTTP errors are rethrown as they are,
            // and non-HTTP exceptions pass through untouched.
            if (e.code() == 409) {
                throw LuckyBoxAlreadyRewardedError()
            } else {
                throw e
            }
        }.run reward@{
            // With no cached detail this yields null, and the return below throws, even though the
            // server request has already been made.
            luckyBoxDetail?.run {
                // For today 3, index 2 becomes REWARDED. The daily and consecutive reward fields
                // come from the response, and revivalText is cleared.
                copy(
                    states = this.states.mapIndexed { index, luckyBoxState ->
                        if (index == today - 1) {
                            LuckyBoxState.REWARDED
                        } else {
                            luckyBoxState
                        }
                    },
                    dailyRewardAmount = this@reward.rewardAmount,
                    dailyRewardText = this@reward.message,
                    revivalText = null,
                    consecutiveRewardText = this@reward.continuousDto?.message,
                    consecutiveRewardAmount = this@reward.continuousDto?.rewardAmount
                )
            }
        }

        // Storing the patched copy lets the next attendance or revival build on it.
        luckyBoxDetail = response
        return luckyBoxDetail ?: error("LuckyBoxDetail not requested")
    }

    override suspend fun requestRevival(day: Int): LuckyBoxDetail {
        val response = try {
            val unitId = getLuckyBoxUnit().unitId
            remoteLuckyBoxSource.requestLuckyBoxRevival(day, unitId)
        } catch (e: HttpException) {
            if (e.code() == 409) {
                throw LuckyBoxAlreadyRewardedError()
            } else {
                throw e
            }
        }.run {
            val states = luckyBoxDetail?.states?.mapIndexed { index, luckyBoxState ->
                when {
                    // Slot day-1 becomes REWARDED. If revivableCount was 1 or less before this
                    // call, the other SKIPPED slots become NOT_REWARDED, because no revivals are
                    // left. For example, count 1 with [R,S,S,N] and day 2 gives [R,R,N,N] and
                    // count 0.
                    index == day - 1 -> LuckyBoxState.REWARDED
                    // With the last revival used up, the remaining skipped days can no longer be revived
                    (luckyBoxDetail?.revivableCount ?: 0) <= 1
                            && luckyBoxState == LuckyBoxState.SKIPPED -> LuckyBoxState.NOT_REWARDED

                    else -> luckyBoxState
                }
            } ?: emptyList()
            // Decrements revivableCount by one. Without a cached detail, states is empty and this
            // result is null, so the return below throws.
            luckyBoxDetail?.copy(
                states = states,
                revivableCount = (luckyBoxDetail?.revivableCount ?: 0) - 1,
                revivalText = this.message,
                consecutiveRewardText = this.continuousDto?.message,
                consecutiveRewardAmount = this.continuousDto?.rewardAmount
            )
        }

        // Keeps the patched detail so later calls see the used revival.
        luckyBoxDetail = response
        return luckyBoxDetail ?: error("LuckyBoxDetail not requested")
    }

    companion object
}
