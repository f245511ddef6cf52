package com.zenvitec.selberen.benefit.presentation.interstitial

import com.zenvitec.selberen.benefit.core.ad.AdError

/** The app's listener of an interstitial: loaded, failed, and closed after it was shown. */
interface InterstitialAdListener {
    fun onAdLoaded()

    fun onAdLoadFailed(error: AdError?)

    fun onAdClosed()
}
