/*
 * Fetches points through RemotePointDataSource and keeps the unit from the latest successful
 * fetchPoint in cachedUnit, which fetchPointUnit reads first so later unit lookups can skip the
 * network.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.point.domain.PointRepository
import io.reactivex.Single

internal class PointRepositoryImpl(
    private val remotePointDataSource: RemotePointDataSource,
) : PointRepository {
    private var cachedUnit: String? = null

    override fun fetchPoint(userId: String): Single<Point> {
        return remotePointDataSource.fetchPoint(userId)
            .doOnSuccess {
                cachedUnit = it.unit
            }
    }

    override fun fetchPointRedemptionHistories(
        userId: String,
        page: Int,
    ): Single<List<PointRedemptionHistory>> {
        return remotePointDataSource.fetchPointRedemptionHistories(userId, page)
    }

    override fun fetchPointUnit(userId: String): Single<String> {
        // The cache is checked when this method is called, not when the Single is subscribed; on a
        // miss, the fallback fetchPoint also fills cachedUnit for the next call.
        return cachedUnit?.let { Single.just(it) }
            ?: fetchPoint(userId).map { it.unit }
    }
}
