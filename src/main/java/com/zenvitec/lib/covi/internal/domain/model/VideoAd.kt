package com.zenvitec.lib.covi.internal.domain.model

import com.zenvitec.lib.covi.internal.domain.service.VideoAdService

/** The loaded ad's texts, as BuzzCovi hands them to the caller. */
data class VideoAd(
    val title: String,
    val description: String,
    val cta: String,
    val iconUrl: String
)

enum class AutoPlay { ENABLED, DISABLED, ON_WIFI }

/** What [VideoAdService.loadAd] needs to request a Covi ad for one videoAdKey. */
data class LoadVideoAdParams(
    val videoAdKey: String,
    val adId: String,
    val age: Int,
    val gender: Gender,
    val autoPlay: AutoPlay,
    val pcode: String,
    val category: String
) {
    enum class Gender { MALE, FEMALE }
}

class VideoAdNoFillException(message: String) : Exception(message)

class VideoAdInvalidParameterException(message: String) : Exception(message)

class VideoAdUnknownException(message: String) : Exception(message)
