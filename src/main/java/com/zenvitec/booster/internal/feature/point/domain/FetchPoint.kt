package com.zenvitec.booster.internal.feature.point.domain

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import io.reactivex.Maybe

internal class FetchPoint(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val pointRepository: PointRepository,
) {
    /**
     * Completes without a value when the point plugin is off, without calling the repository;
     * config errors still propagate.
     */
    operator fun invoke(userId: String): Maybe<Point> {
        // Points are only fetched when the point plugin is enabled in the config
        return fetchBuzzBoosterConfig()
            .filter { it.plugins.point }
            .flatMap {
                pointRepository.fetchPoint(userId).toMaybe()
            }
    }
}
