/*
 * Translates between the domain models and the string codes and types of the Covi SDK. It maps
 * gender and autoplay settings to request codes, SDK load errors to domain exceptions, and a
 * loaded VastAd to VideoAd. Mapper holds no state, so each service keeps its own instance.
 */
package com.zenvitec.lib.covi.internal.covi.service

import app.vast.VastAd
import app.vast.VastAdError
import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdUnknownException

internal class Mapper {

    fun map(gender: LoadVideoAdParams.Gender) : String {
        return when (gender) {
            LoadVideoAdParams.Gender.FEMALE -> "F"
            LoadVideoAdParams.Gender.MALE -> "M"
        }
    }

    /**
     * DISABLED and ON_WIFI both become "ctp", so this code does not carry the Wi-Fi condition.
     */
    fun map(autoPlay: AutoPlay) : String {
        return when (autoPlay) {
            AutoPlay.ENABLED -> "atp"
            AutoPlay.DISABLED -> "ctp"
            AutoPlay.ON_WIFI -> "ctp"
        }
    }

    /**
     * E001 to E004 become invalid-parameter errors, E100 becomes no-fill, and any other code
     * becomes an unknown error. Each message keeps the code as a prefix, for example "E100:
     * <message>".
     */
    fun map(adError: VastAdError) : Throwable {
        val code = adError.errorCode
        val message = "${adError.errorCode}: ${adError.errorMessage}"
        return when (code) {
            "E001", "E002", "E003", "E004" -> VideoAdInvalidParameterException(message)
            "E100" -> VideoAdNoFillException(message)
            else -> VideoAdUnknownException(message)
        }
    }

    /**
     * Every field is taken from the ad's nativeItem. The title is passed positionally and the rest
     * by name.
     */
    fun map(vastAd: VastAd) : VideoAd {
        return VideoAd(
            vastAd.nativeItem.title,
            description = vastAd.nativeItem.bodyCopy,
            cta = vastAd.nativeItem.landingTitle,
            iconUrl = vastAd.nativeItem.logo
        )
    }


}
