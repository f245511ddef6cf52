/*
 * Hands a user's request for one page of point redemption history straight to the repository,
 * adding no logic.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

internal class FetchPointRedemptionHistories(
    private val pointRepository: PointRepository,
) {
    operator fun invoke(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return pointRepository.fetchPointRedemptionHistories(userId, page)
    }
}
