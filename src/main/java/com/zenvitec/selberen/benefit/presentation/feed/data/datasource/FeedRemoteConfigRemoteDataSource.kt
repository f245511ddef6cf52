/*
 * Fetches the feed remote config for the injected unit ID through a Retrofit API and turns the
 * response into a FeedRemoteConfigRecord. When the families-policy check reports a restriction,
 * load returns a failed Single and no request is made. Otherwise the request runs on the io
 * scheduler and delivers on the Android main thread. The record keeps this source's unit ID
 * together with the response's config and expiresAt.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import android.content.Context
import com.zenvitec.selberen.benefit.core.network.ParamsBuilder
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.selberen.benefit.presentation.feed.data.network.FeedRemoteConfigApi
import com.zenvitec.selberen.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

internal class FeedRemoteConfigRemoteDataSource(
    private val context: Context,
    @UnitId private val unitId: String,
    private val retrofit: Retrofit,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : FeedRemoteConfigReadOnlyDataSource {
    override fun load(): Single<FeedRemoteConfigRecord> {
        // The policy is checked when load is called, not on subscription, so a Single created
        // before the policy changes keeps the earlier outcome.
        if (isRestrictedByFamiliesPolicyUseCase()) {
            return Single.error(
                Throwable(
                    "[GOOGLE_AGE_POLICY] FeedRemoteConfig is unavailable because families policy mode is enabled and the user is a child."
                )
            )
        }
        // A new API proxy is created from Retrofit on every load call. The query carries only the
        // SDK version built from the context.
        return retrofit.create(FeedRemoteConfigApi::class.java)
            .requestConfig(unitId, buildQueryParams(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { feedRemoteConfigResponse ->
                Single.just(
                    FeedRemoteConfigRecord(
                        unitId = unitId,
                        config = feedRemoteConfigResponse.config,
                        expiresAt = feedRemoteConfigResponse.expiresAt
                    )
                )
        }

    }

    /**
     * Only the SDK version key is added; compact runs before build.
     */
    private fun buildQueryParams(context: Context): Map<String, String> =
        ParamsBuilder(context).add(ParamsBuilder.Key.SdkVersion).compact().build()

    companion object {
        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$apply$0`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
    }
}
