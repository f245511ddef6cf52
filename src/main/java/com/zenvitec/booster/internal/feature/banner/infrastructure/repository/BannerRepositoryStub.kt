/*
 * Supplies a BannerRepository that needs no network, emitting two hard-coded banners through
 * Single.just as soon as a caller subscribes.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import io.reactivex.Single

// Returns fixed sample banners regardless of the user.
internal class BannerRepositoryStub : BannerRepository {
    /**
     * Both entries share one campaign id and have empty deeplink and destination, as toModel
     * produces when those JSON fields are absent. They differ only in image address and color.
     */
    override fun fetchBanners(userId: String): Single<List<Banner>> = Single.just(listOf(
        Banner("campaignId", "", "", "subText", "titleFirstText", "titleSecondText", "https://assets-staging.example/partner/6209/image/kisspng-hot-chocolate-chocolate-bar-chocolate-cake-clip-ar-coffe-cup-5abcbaccee6579.3346999815223180289765.png", "#7BD4F1"),
        Banner("campaignId", "", "", "subText", "titleFirstText", "titleSecondText", "https://assets-staging.example/partner/6211/image/go awawy my soul.jpg", "#FEF9C3"),
    ))
}
