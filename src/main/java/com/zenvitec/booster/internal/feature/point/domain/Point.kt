/*
 * Point balance with unit, description and icon, plus a fallback unit constant.
 */
package com.zenvitec.booster.internal.feature.point.domain

data class Point(
    val amount: Int,
    val unit: String,
    val description: String,
    val iconUrl: String,
) {
    companion object {
        const val DEFAULT_POINT_UNIT = ""
    }
}
