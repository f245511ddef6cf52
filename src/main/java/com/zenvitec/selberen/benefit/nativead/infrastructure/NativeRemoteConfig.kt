/*
 * Reads native overlay and auto-refresh settings from the remote config for this unit. Every query
 * first asks the remote config to update and reads the value only after that update completes. A
 * successful update is read fresh, and a failed one falls back to cached values. Each setting has
 * a fallback used when its key is absent.
 */
package com.zenvitec.selberen.benefit.nativead.infrastructure

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.RemoteConfig
import io.reactivex.Completable
import io.reactivex.Single

class NativeRemoteConfig(
    @UnitId private val unitId: String
) : RemoteConfigRepository {

    /**
     * Fallbacks: the overlay is enabled and the display interval is 60 seconds unless the config
     * sets otherwise.
     */
    companion object {
        const val DEFAULT_IS_NATIVE_OVERLAY_ENABLED = true
        const val DEFAULT_NATIVE_OVERLAY_DISPLAY_INTERVAL_SEC = 60
        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$apply$0`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
    }

    /**
     * Looked up through SelbeRenBenefitBase on every access rather than held, always for this
     * unitId.
     */
    private val remoteConfig: RemoteConfig
        get() = SelbeRenBenefitBase.getInstance().getRemoteConfig(unitId)

    // Update errors are logged and ignored so the cached values are still read
    private fun fetchRemoteConfigUpdate(): Completable =
        remoteConfig.update()
            .onErrorResumeNext {
                BuzzLog.e("NativeRemoteConfig", "Remote config update error: $it")
                Completable.complete()
            }

    /**
     * The fallback here is a literal true rather than a named constant; the value is still read
     * only after the update step completes.
     */
    override fun isAutoRefreshEnabled(): Single<Boolean> {
        return fetchRemoteConfigUpdate()
            .andThen(Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("selberen_native_auto_refresh_enabled", true))
            })
    }

    override fun isNativeOverlayEnabled(): Single<Boolean> {
        return fetchRemoteConfigUpdate()
            .andThen(Single.fromCallable<Boolean> { remoteConfig.getBoolean("selberen_native_overlay_enabled", DEFAULT_IS_NATIVE_OVERLAY_ENABLED) })
    }

    /**
     * The interval is read as a long and narrowed to Int for callers.
     */
    override fun nativeOverlayDisplayIntervalSec(): Single<Int> {
        return fetchRemoteConfigUpdate()
            .andThen(Single.fromCallable<Int> { remoteConfig.getLong("selberen_native_overlay_display_interval_sec", DEFAULT_NATIVE_OVERLAY_DISPLAY_INTERVAL_SEC.toLong()).toInt() })
    }

    /**
     * Returns raw JSON array text; the "[]" fallback is an empty array, so no revenue types are
     * listed.
     */
    override fun nativeOverlayOffRevenueTypesJsonArrayString(): Single<String> {
        return fetchRemoteConfigUpdate()
            .andThen(Single.fromCallable<String> { remoteConfig.getString("selberen_native_overlay_off_revenue_types", "[]") })
    }
}
