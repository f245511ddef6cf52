/*
 * Supplies the three fetch use cases and the user id it was constructed with to
 * PointRedemptionHistoryViewModel whenever a ViewModelProvider asks it for one.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointRedemptionHistoryViewModelFactory(
    private val fetchPointUnit: FetchPointUnit,
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId
    private val userId: String,
) : ViewModelProvider.Factory {
    /**
     * Any class that PointRedemptionHistoryViewModel can be assigned to gets a new instance, with
     * the use cases passed by name because their order here differs from the constructor's; every
     * other class ends in an IllegalArgumentException without a message.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(PointRedemptionHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            PointRedemptionHistoryViewModel(
                fetchPointRedemptionHistories = fetchPointRedemptionHistories,
                fetchPointUnit = fetchPointUnit,
                fetchBrandColorTheme = fetchBrandColorTheme,
                userId = userId,
            ) as T
        } else {
            throw IllegalArgumentException()
        }
    }
}
