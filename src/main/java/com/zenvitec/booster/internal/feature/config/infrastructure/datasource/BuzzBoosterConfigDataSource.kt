/*
 * Data-layer source of the booster config, giving one Single result for each fetch call.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import io.reactivex.Single

internal interface BuzzBoosterConfigDataSource {
    fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig>
}
