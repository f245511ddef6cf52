/*
 * Converts interstitial ad types between the cashblock enum and this package's enum, matching
 * constants by identical name in both directions.
 */
package com.zenvitec.buzzbanner.interstitial

import com.zenrovel.cashblock.unit.adcash.InterstitialAdType

enum class BuzzBannerInterstitialAdType {
    INTERSTITIAL,
    INTERSTITIAL_NATIVE,
    INTERSTITIAL_BOX,
    INTERSTITIAL_HOUSE,
    INTERSTITIAL_VIDEO,
    INTERSTITIAL_REWARD_VIDEO;

    companion object {
        /**
         * Both maps are exhaustive `when` expressions with no else branch, so adding a constant to
         * either enum fails compilation until both maps are extended.
         */
        fun map(interstitialAdType: InterstitialAdType): BuzzBannerInterstitialAdType = when (interstitialAdType) {
            InterstitialAdType.INTERSTITIAL -> INTERSTITIAL
            InterstitialAdType.INTERSTITIAL_NATIVE -> INTERSTITIAL_NATIVE
            InterstitialAdType.INTERSTITIAL_BOX -> INTERSTITIAL_BOX
            InterstitialAdType.INTERSTITIAL_HOUSE -> INTERSTITIAL_HOUSE
            InterstitialAdType.INTERSTITIAL_VIDEO -> INTERSTITIAL_VIDEO
            InterstitialAdType.INTERSTITIAL_REWARD_VIDEO -> INTERSTITIAL_REWARD_VIDEO
        }

        /**
         * Inverse of the map above, so converting a value one way and then back returns the same
         * constant.
         */
        fun map(buzzBannerInterstitialAdType: BuzzBannerInterstitialAdType): InterstitialAdType = when (buzzBannerInterstitialAdType) {
            INTERSTITIAL -> InterstitialAdType.INTERSTITIAL
            INTERSTITIAL_NATIVE -> InterstitialAdType.INTERSTITIAL_NATIVE
            INTERSTITIAL_BOX -> InterstitialAdType.INTERSTITIAL_BOX
            INTERSTITIAL_HOUSE -> InterstitialAdType.INTERSTITIAL_HOUSE
            INTERSTITIAL_VIDEO -> InterstitialAdType.INTERSTITIAL_VIDEO
            INTERSTITIAL_REWARD_VIDEO -> InterstitialAdType.INTERSTITIAL_REWARD_VIDEO
        }
    }
}
