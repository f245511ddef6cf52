/*
 * Loads a user's points, one page of point redemption history by page number, and the point unit
 * as a string.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

internal interface PointRepository {
    fun fetchPoint(userId: String): Single<Point>
    fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>>
    fun fetchPointUnit(userId: String): Single<String>
}
