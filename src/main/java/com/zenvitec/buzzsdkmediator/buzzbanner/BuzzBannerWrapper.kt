package com.zenvitec.buzzsdkmediator.buzzbanner

/**
 * The mediator's entry to BuzzBanner, an optional SDK: callers ask it whether BuzzBanner is
 * integrated before they use any BuzzBanner ad.
 */
object BuzzBannerWrapper {
    enum class BannerSize { DYNAMIC, W320XH50, W320XH100 }

    /** BuzzBanner is integrated when its SDK is on the class path. */
    @JvmStatic
    fun isIntegrated(): Boolean = try {
        Class.forName("com.zenvitec.buzzbanner.interstitial.BuzzBannerInterstitialAdLoader")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
