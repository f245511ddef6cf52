// Stand-in for the adcash ad network's interstitial types (the adcash SDK is not in this tree).
package com.zenrovel.cashblock.unit.adcash

enum class InterstitialAdType {
    INTERSTITIAL,
    INTERSTITIAL_NATIVE,
    INTERSTITIAL_BOX,
    INTERSTITIAL_HOUSE,
    INTERSTITIAL_VIDEO,
    INTERSTITIAL_REWARD_VIDEO,
}
