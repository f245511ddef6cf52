/*
 * Fetches a user's gifticons and publishes one by its id; both calls return a gifticon list.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

interface GifticonService {
    fun fetch(userId: String): Single<List<Gifticon>>
    fun publish(gifticonId: String, userId: String): Single<List<Gifticon>>
}
