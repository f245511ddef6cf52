/*
 * Loads banners from the network API by sending the injected app key with the user id, then turns
 * each returned DTO into a Banner inside the same Single.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import com.zenvitec.booster.internal.feature.banner.infrastructure.dto.BannerResponseDto
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class BannerRepositoryImpl(private val buzzBoosterApi: BuzzBoosterApi, @AppKey private val appKey: String) : BannerRepository {

    override fun fetchBanners(userId: String): Single<List<Banner>> {
        // The mapping runs only when the call succeeds; an error passes through map unchanged, and
        // an empty response gives an empty list.
        return buzzBoosterApi.fetchBanners(appKey, userId).map { dtos: List<BannerResponseDto> -> dtos.map { it.toModel() } }
    }
}
