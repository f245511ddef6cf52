// Stand-in for the BuzzBanner mediator's interstitial ad type (the BuzzBanner SDK is not in this build).
package com.zenvitec.buzzsdkmediator.buzzbanner.interstitial

enum class BuzzBannerInterstitialAdTypeWrapper { INTERSTITIAL, REWARDED }
