/*
 * Fetches a user's point unit from the repository and swallows any error by emitting
 * Point.DEFAULT_POINT_UNIT, so the Single never fails.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

internal class FetchPointUnit(
    private val pointRepository: PointRepository,
) {
    operator fun invoke(userId: String): Single<String> {
        return pointRepository.fetchPointUnit(userId)
            .onErrorReturn { emptyUnitOnError(it) }
    }

    private fun emptyUnitOnError(it: Throwable?) = Point.DEFAULT_POINT_UNIT
}
