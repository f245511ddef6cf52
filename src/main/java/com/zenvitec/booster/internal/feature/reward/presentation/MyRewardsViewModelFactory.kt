/*
 * Creates MyRewardsViewModel instances for a ViewModelProvider from the two fetch use cases and
 * the injected user id, rejecting requests for any other ViewModel type.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class MyRewardsViewModelFactory(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val fetchMyRewards: FetchMyRewards,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejecting classes that MyRewardsViewModel cannot be assigned to is what keeps the
        // unchecked cast below valid, so a request for another ViewModel subclass throws here.
        if (!modelClass.isAssignableFrom(MyRewardsViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        return MyRewardsViewModel(
            this.fetchBuzzBoosterConfig,
            this.fetchMyRewards,
            this.userId,
        ) as T
    }
}
