/*
 * Exposes the repository's config fetch as a callable use case. The Single is passed through
 * unchanged, so its errors and threading are whatever the repository gives.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import io.reactivex.Single

internal class FetchBuzzBoosterConfig(private val repository: BuzzBoosterConfigRepository) {
    operator fun invoke(): Single<BuzzBoosterConfig> = repository.fetchBuzzBoosterConfig()
}
