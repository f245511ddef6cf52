/*
 * Hands the user id and FetchPoint it was built with to each PointViewModel it creates; asking it
 * for any class that PointViewModel cannot be assigned to throws an IllegalArgumentException
 * without a message.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointViewModelFactory(
    private val fetchPoint: FetchPoint,
    @UserId
    private val userId: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(PointViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            PointViewModel(fetchPoint = fetchPoint, userId = userId) as T
        } else {
            throw IllegalArgumentException()
        }
    }
}
