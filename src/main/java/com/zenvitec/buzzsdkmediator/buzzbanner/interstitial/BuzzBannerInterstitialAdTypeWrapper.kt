/*
 * The mediator's copy of BuzzBanner's interstitial types, looked up by name.
 */
package com.zenvitec.buzzsdkmediator.buzzbanner.interstitial

import com.zenvitec.buzzbanner.interstitial.BuzzBannerInterstitialAdType

/** Mirrors BuzzBannerInterstitialAdType one to one for the mediator's callers. */
enum class BuzzBannerInterstitialAdTypeWrapper {
    INTERSTITIAL,
    INTERSTITIAL_NATIVE,
    INTERSTITIAL_BOX,
    INTERSTITIAL_HOUSE,
    INTERSTITIAL_VIDEO,
    INTERSTITIAL_REWARD_VIDEO;

    companion object {
        /**
         * valueOf needs a constant of the same name here, or it throws IllegalArgumentException.
         */
        fun map(adType: BuzzBannerInterstitialAdType): BuzzBannerInterstitialAdTypeWrapper = valueOf(adType.name)
    }
}
