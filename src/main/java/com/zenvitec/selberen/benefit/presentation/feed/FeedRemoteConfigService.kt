/*
 * Exposes feed-related remote config values for one unit as Rx Singles. Each getter first
 * refreshes the RemoteConfig that SelbeRenBenefitBase holds for unitId. It then re-parses the feed
 * UI JSON into configMap, and only after that reads its own key, so callers see values from after
 * the refresh. Some getters turn a failed refresh into a read of the stored value, while the rest
 * pass the error on. Nothing runs until a returned Single is subscribed, and each subscription
 * starts its own update.
 */
package com.zenvitec.selberen.benefit.presentation.feed

import android.annotation.SuppressLint
import android.content.Context
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Suppressed for the CheckResult lint check on the Rx calls in this class. The inner subscribe in
 * feedRemoteConfigSource hands its Disposable to the emitter, so disposing cancels update().
 */
@SuppressLint("CheckResult")
class FeedRemoteConfigService(
    private val context: Context,
    @UnitId private val unitId: String,
    remoteConfigUseCase: FeedRemoteConfigUseCase
) {
    /**
     * Kept as a single instance and reused for every parse in initConfigMap.
     */
    private val gson = Gson()
    /**
     * Holds the top-level entries of the feed UI JSON. putAll only adds or overwrites entries and
     * nothing removes them, so a key dropped from a later config keeps its earlier value.
     */
    private val configMap = HashMap<String, JsonElement>()

    /**
     * Obtained once at construction from the use case, with no refresh step added here, unlike the
     * getters below.
     */
    val feedRemoteConfig: Single<FeedRemoteConfig> = remoteConfigUseCase.load()

    /**
     * Looked up again on each access, so every read goes through whatever instance
     * SelbeRenBenefitBase currently holds for unitId.
     */
    private val remoteConfig: RemoteConfig
        get() = SelbeRenBenefitBase.getInstance().getRemoteConfig(unitId)

    /**
     * Called only after update() succeeds. A blank value leaves configMap as it was; for example
     * "" or "   " skips parsing entirely.
     */
    private fun initConfigMap() {
        val remoteData = remoteConfig.getString(KEY_FEED_CONFIG_UI, "")
        if (remoteData.isNotBlank()) {
            try {
                val mapType = object : TypeToken<Map<String, JsonElement>>() {}.type
                // Only a JSON object fits this map type. A JSON array or bare text throws here, so
                // putAll is skipped and configMap stays unchanged.
                val map: Map<String, JsonElement> = gson.fromJson(remoteData, mapType)
                configMap.putAll(map)
            } catch (e: Exception) {
                // The parse error is logged and swallowed, so feedRemoteConfigSource still
                // completes and the getters still read their keys.
                BuzzLog.e(TAG, "Failed to parse remote config data", e)
            }
        }
    }

    // Refreshes the remote config, then re-parses the feed UI config map.
    private val feedRemoteConfigSource: Completable
        get() = Completable
            .create { emitter ->
                val disposable = remoteConfig.update()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // update() is subscribed on the io scheduler and observed on the main
                            // thread. This parse, the completion, and so the Single.create blocks
                            // chained after it in each getter all run on the main thread.
                            initConfigMap()
                            // Completion comes only after configMap is refreshed, which is what
                            // andThen in each getter waits for.
                            emitter.onComplete()
                        },
                        { error -> emitter.onError(error) }
                    )
                // Once the outer subscriber disposes, the inner subscription is gone, so
                // initConfigMap and onComplete are not run for it.
                emitter.setDisposable(disposable)
            }

    /**
     * Has no error fallback: a failed update makes this Single error without reading the key.
     * After a successful update, a missing key yields "".
     */
    fun getFeedBottomBannerPlacementId(): Single<String> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<String> { emitter ->
                    val placementId = remoteConfig.getString(KEY_FEED_BOTTOM_BANNER_PLACEMENT_ID, "")
                    emitter.onSuccess(placementId)
                }
            )
    }

    /**
     * The fallback also covers an exception thrown by the first read, because Single.create routes
     * a thrown exception to onError.
     */
    fun getFeedDynamicBannerPlacementId(): Single<String> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<String> { emitter ->
                    val placementId = remoteConfig.getString(KEY_FEED_DYNAMIC_BANNER_PLACEMENT_ID, "")
                    emitter.onSuccess(placementId)
                }
            )
            // On update failure, read the currently stored value instead.
            .onErrorResumeNext { _: Throwable ->
                Single.create<String> { emitter ->
                    emitter.onSuccess(remoteConfig.getString(KEY_FEED_DYNAMIC_BANNER_PLACEMENT_ID, ""))
                }
            }
    }

    /**
     * The local unitId here holds the config value for KEY_LUCKY_BOX_INTERSTITIAL_UNIT_ID and
     * shadows the constructor's unitId; remoteConfig still uses the property. A failed update
     * falls back to the stored value, defaulting to "".
     */
    fun getLuckyBoxInterstitialUnitId(): Single<String> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<String> { emitter ->
                    val unitId = remoteConfig.getString(KEY_LUCKY_BOX_INTERSTITIAL_UNIT_ID, "")
                    emitter.onSuccess(unitId)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<String> { emitter ->
                    emitter.onSuccess(remoteConfig.getString(KEY_LUCKY_BOX_INTERSTITIAL_UNIT_ID, ""))
                }
            }
    }

    /**
     * Follows the dynamic banner getter: the stored value replaces any update error, with "" when
     * the key is absent.
     */
    fun getLuckyBoxInterstitialBannerPlacementId(): Single<String> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<String> { emitter ->
                    val placementId = remoteConfig.getString(KEY_LUCKY_BOX_INTERSTITIAL_BANNER_PLACEMENT_ID, "")
                    emitter.onSuccess(placementId)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<String> { emitter ->
                    emitter.onSuccess(remoteConfig.getString(KEY_LUCKY_BOX_INTERSTITIAL_BANNER_PLACEMENT_ID, ""))
                }
            }
    }

    /**
     * Reads KEY_POP_BANNER_PLACEMENT_ID with no fallback, so a failed update reaches the
     * subscriber as an error rather than "".
     */
    fun getPopBottomBannerPlacementId(): Single<String> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<String> { emitter ->
                    val placementId = remoteConfig.getString(KEY_POP_BANNER_PLACEMENT_ID, "")
                    emitter.onSuccess(placementId)
                }
            )
    }

    /**
     * Boolean flags default to false when the key is absent, but only after a successful update.
     * This one has no fallback, so callers must handle onError.
     */
    fun isFeedBottomBannerEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val isEnabled = remoteConfig.getBoolean(KEY_FEED_BOTTOM_BANNER_ENABLED, false)
                    emitter.onSuccess(isEnabled)
                }
            )
    }

    /**
     * Like isFeedBottomBannerEnabled, a failed update makes this Single error instead of reading
     * the stored flag.
     */
    fun isFeedBridgeBannerEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val isEnabled = remoteConfig.getBoolean(KEY_FEED_BRIDGE_BANNER_ENABLED, false)
                    emitter.onSuccess(isEnabled)
                }
            )
    }

    /**
     * Reads the public FEED_ROULETTE_ENABLED key. A failed update falls back to the stored flag,
     * so this Single errors only if that second read throws too.
     */
    fun isFeedRouletteEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val isEnabled = remoteConfig.getBoolean(FEED_ROULETTE_ENABLED, false)
                    emitter.onSuccess(isEnabled)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<Boolean> { emitter ->
                    emitter.onSuccess(remoteConfig.getBoolean(FEED_ROULETTE_ENABLED, false))
                }
            }
    }

    /**
     * Same fallback shape as isFeedRouletteEnabled, using the public FEED_OPT_IN_POP_ENABLED key.
     */
    fun isOptInPopEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val isEnabled = remoteConfig.getBoolean(FEED_OPT_IN_POP_ENABLED, false)
                    emitter.onSuccess(isEnabled)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<Boolean> { emitter ->
                    emitter.onSuccess(remoteConfig.getBoolean(FEED_OPT_IN_POP_ENABLED, false))
                }
            }
    }

    /**
     * No fallback: a failed update errors here instead of yielding false.
     */
    fun isPopBottomBannerEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val isEnabled = remoteConfig.getBoolean(KEY_POP_BOTTOM_BANNER_ENABLED, false)
                    emitter.onSuccess(isEnabled)
                }
            )
    }

    /**
     * No fallback, same as isPopBottomBannerEnabled.
     */
    fun isPopBridgeBannerEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val isEnabled = remoteConfig.getBoolean(KEY_POP_BRIDGE_BANNER_ENABLED, false)
                    emitter.onSuccess(isEnabled)
                }
            )
    }

    /**
     * Refreshes, then reads the flag. On any error it reads the stored flag instead, with false as
     * the default.
     */
    fun getBuzzBenefitHeaderEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val enabled = remoteConfig.getBoolean(KEY_BUZZBENEFIT_HEADER_ENABLED, false)
                    emitter.onSuccess(enabled)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<Boolean> { emitter ->
                    emitter.onSuccess(remoteConfig.getBoolean(KEY_BUZZBENEFIT_HEADER_ENABLED, false))
                }
            }
    }

    /**
     * Same shape as getBuzzBenefitHeaderEnabled, for the user profile banner key.
     */
    fun getBuzzBenefitUserProfileBannerEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val enabled = remoteConfig.getBoolean(KEY_BUZZBENEFIT_USER_PROFILE_BANNER_ENABLED, false)
                    emitter.onSuccess(enabled)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<Boolean> { emitter ->
                    emitter.onSuccess(remoteConfig.getBoolean(KEY_BUZZBENEFIT_USER_PROFILE_BANNER_ENABLED, false))
                }
            }
    }

    /**
     * Same shape again, for the pop activation modal key; false when the key is absent.
     */
    fun getBuzzBenefitPopActivationModalEnabled(): Single<Boolean> {
        return feedRemoteConfigSource
            .andThen(
                Single.create<Boolean> { emitter ->
                    val enabled = remoteConfig.getBoolean(KEY_BUZZBENEFIT_POP_ACTIVATION_MODAL_ENABLED, false)
                    emitter.onSuccess(enabled)
                }
            )
            .onErrorResumeNext { _: Throwable ->
                Single.create<Boolean> { emitter ->
                    emitter.onSuccess(remoteConfig.getBoolean(KEY_BUZZBENEFIT_POP_ACTIVATION_MODAL_ENABLED, false))
                }
            }
    }

    /**
     * The two public constants can be referenced from outside this class. The other keys are
     * private and are read only by the getters here.
     */
    companion object {
        const val FEED_OPT_IN_POP_ENABLED = "selberen_feed_opt_in_pop_enabled"
        const val FEED_ROULETTE_ENABLED = "selberen_feed_roulette_enabled"

        private const val TAG = "FeedRemoteConfigService"

        private const val KEY_FEED_CONFIG_UI = "selberen_feed_ui_config"
        private const val KEY_FEED_BRIDGE_BANNER_ENABLED = "selberen_feed_bridge_banner_enabled"
        private const val KEY_FEED_BOTTOM_BANNER_ENABLED = "selberen_feed_bottom_banner_enabled"
        private const val KEY_FEED_BOTTOM_BANNER_PLACEMENT_ID = "selberen_feed_bottom_banner_placement_id"
        private const val KEY_FEED_DYNAMIC_BANNER_PLACEMENT_ID = "selberen_feed_dynamic_banner_placement_id"
        private const val KEY_POP_BRIDGE_BANNER_ENABLED = "selberen_pop_bridge_banner_enabled"
        private const val KEY_POP_BOTTOM_BANNER_ENABLED = "selberen_pop_bottom_banner_enabled"
        private const val KEY_POP_BANNER_PLACEMENT_ID = "selberen_pop_banner_placement_id"
        /**
         * These five keys have no selberen_ prefix, unlike the ones above. Key strings must match
         * the remote config exactly, because a mismatch silently yields the default.
         */
        private const val KEY_LUCKY_BOX_INTERSTITIAL_UNIT_ID = "lucky_box_interstitial_unit_id"
        private const val KEY_LUCKY_BOX_INTERSTITIAL_BANNER_PLACEMENT_ID = "lucky_box_interstitial_banner_placement_id"
        private const val KEY_BUZZBENEFIT_HEADER_ENABLED = "buzzbenefit_header_enabled"
        private const val KEY_BUZZBENEFIT_USER_PROFILE_BANNER_ENABLED = "buzzbenefit_user_profile_banner_enabled"
        private const val KEY_BUZZBENEFIT_POP_ACTIVATION_MODAL_ENABLED = "buzzbenefit_pop_activation_modal_enabled"
    }
}
