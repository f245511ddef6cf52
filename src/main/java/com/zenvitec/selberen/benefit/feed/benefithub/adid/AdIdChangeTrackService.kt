/*
 * Decides whether an advertising id change should be acted on. It asks the ad server, through
 * AdsLoader, whether the id is modified for this feed unit, then overrides that answer using a
 * previous id kept in SharedPreferences. trackAdIdChange only reads that id; storeAdId is the only
 * writer.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.adid

import android.content.SharedPreferences

import com.zenvitec.selberen.benefit.core.ad.AdRequestConfig
import com.zenvitec.selberen.benefit.core.ad.AdsLoader
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedAdTypeUseCase

import io.reactivex.Single

class AdIdChangeTrackService(
    private val feedConfig: FeedConfig,
    private val sharedPreferences: SharedPreferences,
) {

    companion object {
        private const val KEY_AD_ID = "selberen_benefit_previous_ad_id_key"
        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$apply$0`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
    }

    private fun getPreviousAdId() = sharedPreferences.getString(KEY_AD_ID, null)

    /**
     * A null adId removes the key, so the next check falls back to the server's answer; apply()
     * updates memory at once and writes to disk later.
     */
    fun storeAdId(adId: String?) {
        sharedPreferences.edit().putString(KEY_AD_ID, adId).apply()
    }

    fun trackAdIdChange(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        adId: String?,
    ): Single<Boolean> {
        return AdsLoader(feedConfig.unitId).loadIsModifiedIfa(
            AdRequestConfig.Builder()
                .count(200)
                .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
                .refresh(refresh)
                .revenueTypes(revenueTypes)
                .categories(categories)
                .cpsCategories(cpsCategories)
                .build()
        ).map { isModified: Boolean ->
            val previousAdId = getPreviousAdId() ?: return@map isModified
            // With no stored id the server's answer passes through. A matching id forces false:
            // stored "a" and current "a" give false even if the server says true. Any other id,
            // null included, keeps the server's answer.
            if (previousAdId == adId) { // adId not changed
                false
            } else {
                isModified
            }
        }
    }
}
