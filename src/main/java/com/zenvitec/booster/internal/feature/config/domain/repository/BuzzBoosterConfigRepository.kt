/*
 * Supplies the app's booster config as one asynchronous Single that the config use cases build on.
 */
package com.zenvitec.booster.internal.feature.config.domain.repository

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import io.reactivex.Single

internal interface BuzzBoosterConfigRepository {
    fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig>
}
