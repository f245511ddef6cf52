/*
 * Implements GifticonService over the booster network API. Each call sends the user id together
 * with the injected app key, then maps the returned DTO list to domain Gifticon entities through
 * GifticonMapper. Both fetch and publish yield a full list from the response, so callers of
 * publish get back a list rather than a single item.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class GifticonServiceImpl(
    private val boosterApi: BuzzBoosterApi,
    private val gifticonMapper: GifticonMapper,
    @AppKey private val appKey: String,
) : GifticonService {
    /**
     * Errors from the API call pass through the Single unchanged, and mapping runs only on
     * success.
     */
    override fun fetch(userId: String): Single<List<Gifticon>> {
        return boosterApi.fetchGifticons(
            userId = userId,
            appKey = appKey,
        ).map { gifticonDtoList: List<GifticonRemoteDto> ->
            gifticonMapper.toEntities(gifticonDtoList)
        }
    }

    /**
     * Wraps gifticonId in PublishGifticonRequestDto, which serializes it under the key
     * gifticon_id.
     */
    override fun publish(gifticonId: String, userId: String): Single<List<Gifticon>> {
        return boosterApi.publishGifticon(
            userId = userId,
            appKey = appKey,
            publishGifticonRequestDto = PublishGifticonRequestDto(gifticonId),
        ).map { gifticonDtoList: List<GifticonRemoteDto> ->
            gifticonMapper.toEntities(gifticonDtoList)
        }
    }
}
