// Stand-in for the BuzzBanner mediator (the BuzzBanner ad SDK is not in this build): it reports the
// SDK as not integrated, so the feed shows no BuzzBanner.
package com.zenvitec.buzzsdkmediator.buzzbanner

object BuzzBannerWrapper {
    enum class BannerSize { DYNAMIC, W320XH50, W320XH100 }

    @JvmStatic
    fun isIntegrated(): Boolean = false
}
