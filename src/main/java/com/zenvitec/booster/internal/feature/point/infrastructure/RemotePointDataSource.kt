/*
 * Calls BuzzBoosterApi with the injected app key on every request and turns the response DTOs into
 * domain models. A point balance maps one DTO to one Point, and redemption histories arrive as one
 * list per page.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import io.reactivex.Observable
import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class RemotePointDataSource(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    fun fetchPoint(userId: String): Single<Point> {
        return buzzBoosterApi.fetchPoint(appKey, userId)
            .map { pointResponseDto ->
                pointResponseDto.toModel()
            }
    }

    fun fetchPointRedemptionHistories(
        userId: String,
        page: Int,
    ): Single<List<PointRedemptionHistory>> {
        return buzzBoosterApi.fetchPointRedemptionHistories(appKey, userId, page)
            .flatMap {
                // Converts each DTO in order and gathers the results back into a single list; an
                // empty page gives an empty list.
                Observable.fromIterable(it).map { historyDto -> historyDto.toModel() }.toList()
            }
    }
}
