/*
 * Fetches the config from the network API for the injected app key and maps the response to the
 * domain model. Unlike the local source, it has no fallback, so API errors reach the subscriber.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper.toModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Single

internal class RemoteBuzzBoosterConfigDataSource(
  @AppKey private val appKey: String,
  private val buzzBoosterApi: BuzzBoosterApi,
) : BuzzBoosterConfigDataSource {

  override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
    return buzzBoosterApi.fetchBuzzBoosterConfig(appKey).map { it.toModel() }
  }
}
