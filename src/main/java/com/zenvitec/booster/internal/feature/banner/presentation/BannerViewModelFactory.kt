/*
 * Creates BannerViewModel for ViewModelProvider, passing through the two use cases and the user id
 * marked with the UserId qualifier.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId

internal class BannerViewModelFactory(
    private val fetchBanners: FetchBanners,
    @UserId private val userId: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime; the assignability check below is what makes the cast hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(BannerViewModel::class.java)) {
            BannerViewModel(fetchBanners, userId, fetchBuzzBoosterConfig)
        } else {
            // Any other class fails here with an exception that has no message.
            throw IllegalArgumentException()
        } as T
}
