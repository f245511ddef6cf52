/*
 * Use case that publishes one gifticon for a user, passing gifticonId first, as
 * GifticonService.publish expects.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

class PublishGifticon(private val gifticonService: GifticonService) {
    operator fun invoke(userId: String, gifticonId: String): Single<List<Gifticon>> = gifticonService.publish(gifticonId, userId)
}
