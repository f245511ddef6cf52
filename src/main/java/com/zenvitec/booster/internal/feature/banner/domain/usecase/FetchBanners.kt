/*
 * Exposes banner loading as a callable use case that passes the user id straight to the
 * repository's fetchBanners and returns its Single unchanged.
 */
package com.zenvitec.booster.internal.feature.banner.domain.usecase

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import io.reactivex.Single

internal class FetchBanners(private val bannerRepository: BannerRepository) {
    operator fun invoke(userId: String): Single<List<Banner>> = bannerRepository.fetchBanners(userId)
}
