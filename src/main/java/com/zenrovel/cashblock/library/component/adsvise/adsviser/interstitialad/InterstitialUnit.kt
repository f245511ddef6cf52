package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

/** The kinds of interstitial an adsviser loader shows. */
enum class InterstitialUnit {
    INTERSTITIAL_HOUSE,
}
