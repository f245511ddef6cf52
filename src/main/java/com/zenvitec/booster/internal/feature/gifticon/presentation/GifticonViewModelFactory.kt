/*
 * Builds GifticonViewModel for ViewModelProvider from the use cases and the UserId-qualified user
 * id it is constructed with, and rejects every other requested class.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class GifticonViewModelFactory(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for GifticonViewModel or any supertype, so requesting ViewModel itself
        // also returns a GifticonViewModel.
        if (modelClass.isAssignableFrom(GifticonViewModel::class.java)) {
            return GifticonViewModel(
                fetchGifticons,
                publishGifticon,
                fetchBrandColorTheme,
                userId
            ) as T
        }
        // Thrown without a message for any class that is neither GifticonViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException()
    }
}
