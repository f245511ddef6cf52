/*
 * Loads a user's list entry points behind a config check. The config Single runs first, and its
 * sdkEnable flag picks either the API request, keyed by the injected app key and the user id, or
 * an immediate empty list.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPointRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Single

internal class ListEntryPointRepositoryImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) : ListEntryPointRepository {
    override fun fetchListEntryPoints(userId: String): Single<List<ListEntryPoint>> {
        return fetchBuzzBoosterConfig.invoke().flatMap { config ->
            // When the SDK is disabled, no entry points are fetched.
            if (config.sdkEnable) {
                // Each returned DTO is converted with toModel, keeping the list order.
                buzzBoosterApi.fetchListEntryPoints(appKey, userId).map { list ->
                    list.map { it.toModel() }
                }
            } else {
                // Completes at once without any network call.
                Single.just(emptyList())
            }
        }
    }
}
