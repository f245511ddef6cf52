/*
 * Fetches feature values from the default remote configuration as RxJava Singles: the banner key
 * and secret, the feed roulette flag and privacy UI visibility. Each public method first runs a
 * config update, and only after it completes does it read the value inside Single.create, so reads
 * see the refreshed config. Nothing is subscribed here, so the update runs only when a caller
 * subscribes.
 */
package com.zenvitec.selberen.benefit.remoteconfig

import android.annotation.SuppressLint
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.lib.config.RemoteConfig
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

@SuppressLint("CheckResult")
class SelbeRenBenefitRemoteConfigService {
    /**
     * Fetched again from the shared instance with a null unit id on each access, including both
     * the update call and the later reads.
     */
    private val remoteConfig: RemoteConfig
        get() = SelbeRenBenefitBase.getInstance().getRemoteConfig(null)

    private fun updateRemoteConfig(): Completable {
        return remoteConfig.update()
    }

    fun getBannerAppKeyToSecret(): Single<Pair<String?, String?>> {
        // If the update fails, the Single fails and the key and secret are never read.
        return updateRemoteConfig().andThen(Single.create { e: SingleEmitter<Pair<String?, String?>> -> emitBannerAppKey(e) })
    }

    private fun emitBannerAppKey(e: SingleEmitter<Pair<String?, String?>>) {
        val bannerAppKey = remoteConfig.getString(BUZZ_BANNER_APP_KEY, "")
        val bannerAppSecret = remoteConfig.getString(BUZZ_BANNER_APP_SECRET, "")
        val appKeyToSecret = Pair<String?, String?>(bannerAppKey, bannerAppSecret)
        e.onSuccess(appKeyToSecret)
    }

    fun isFeedRouletteEnabled(): Single<Boolean> {
        return updateRemoteConfig().andThen(Single.create { e: SingleEmitter<Boolean> -> emitFeedRouletteEnabled(e) })
    }

    private fun emitFeedRouletteEnabled(e: SingleEmitter<Boolean>) {
        // Defaults to false when the key is absent.
        val isFeedRouletteEnabled = remoteConfig.getBoolean(BUZZ_FEED_ROULETTE_ENABLED, false)
        e.onSuccess(isFeedRouletteEnabled)
    }

    fun privacyUiEnabled(): Single<PrivacyPolicyUiState?> {
        return updateRemoteConfig().andThen(Single.create {
                e: SingleEmitter<PrivacyPolicyUiState?> ->
            emitPrivacyUiEnabled(e)
        })
    }

    private fun emitPrivacyUiEnabled(e: SingleEmitter<PrivacyPolicyUiState?>) {
        // A missing key gives an empty string here, which map() turns into UNKNOWN.
        val privacyUiVisibility =
            remoteConfig.getString(SELBEREN_APP_PRIVACY_UI_ENABLED, "")
        val privacyPolicyUIState = PrivacyPolicyUiState.map(value = privacyUiVisibility)
        e.onSuccess(privacyPolicyUIState)
    }

    companion object {
        private const val BUZZ_BANNER_APP_KEY = "buzz_banner_app_key"
        private const val BUZZ_BANNER_APP_SECRET = "buzz_banner_app_secret"
        private const val BUZZ_FEED_ROULETTE_ENABLED = "selberen_feed_roulette_enabled"
        private const val SELBEREN_APP_PRIVACY_UI_ENABLED = "selberen_app_privacy_ui_enabled"
    }
}
