/*
 * Converts remote gifticon DTOs into domain Gifticon objects by reformatting the date and turning
 * the state string into a Gifticon.State. toEntities applies toEntity to each element, keeping the
 * input order.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone
import com.zenvitec.booster.internal.library.date.toKoKRRepresentation

internal class GifticonMapper {
    fun toEntities(gifticonRemoteDtos: List<GifticonRemoteDto>): List<Gifticon> {
        return gifticonRemoteDtos.map {
            toEntity(it)
        }.toList()
    }

    fun toEntity(dto: GifticonRemoteDto): Gifticon {
        val date = dto.date.toDateWithoutTimezone().toKoKRRepresentation()
        // "downloaded" becomes Published, carrying the image URL, or an empty string when the URL
        // is null. Any other unrecognised string, including a differently cased one, becomes
        // Canceled.
        return Gifticon(
            id = dto.id,
            tagText = dto.tagText,
            title = dto.title,
            date = date,
            state = when (dto.state) {
                "idle" -> Gifticon.State.Idle
                "used" -> Gifticon.State.Used
                "expired" -> Gifticon.State.Expired
                "downloaded" -> Gifticon.State.Published(dto.imageUrl.orEmpty())
                else -> Gifticon.State.Canceled
            },
        )
    }
}
