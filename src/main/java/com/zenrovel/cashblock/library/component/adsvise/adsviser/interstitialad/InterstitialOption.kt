/*
 * Holds an optional background color for interstitial ads, null by default.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

data class InterstitialOption(val backgroundColor: Int? = null)
