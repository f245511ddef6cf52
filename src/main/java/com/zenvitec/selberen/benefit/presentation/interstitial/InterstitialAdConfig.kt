/*
 * Built only through Builder. Its defaults are the default theme, the inquiry button on, and no
 * navigator, which makes InterstitialAdActivity hide the feed link.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator

/** How a shown interstitial looks and where its feed link goes. */
class InterstitialAdConfig private constructor(
    val theme: SelbeRenInterstitialTheme,
    val inquiryButtonEnabled: Boolean,
    val selbeRenNavigator: SelbeRenNavigator?,
) {
    /**
     * Each setter returns the builder for chaining. Every build call gives a new config with the
     * values set so far.
     */
    class Builder {
        private var theme = SelbeRenInterstitialTheme.default
        private var inquiryButtonEnabled = true
        private var selbeRenNavigator: SelbeRenNavigator? = null

        fun theme(theme: SelbeRenInterstitialTheme) = apply { this.theme = theme }
        fun inquiryButtonEnabled(enabled: Boolean) = apply { inquiryButtonEnabled = enabled }
        fun selbeRenNavigator(navigator: SelbeRenNavigator?) = apply { selbeRenNavigator = navigator }
        fun build() = InterstitialAdConfig(theme, inquiryButtonEnabled, selbeRenNavigator)
    }
}
