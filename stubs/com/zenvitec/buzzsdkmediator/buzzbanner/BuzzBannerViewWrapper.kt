// Stand-in for the BuzzBanner mediator's banner view: an empty container, as the banner part of the
// BuzzBanner SDK is not in this tree (its interstitial is).
package com.zenvitec.buzzsdkmediator.buzzbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BuzzBannerViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    interface BuzzBannerViewListener {
        fun onAdLoaded(buzzBannerViewWrapper: BuzzBannerViewWrapper?)
    }

    fun setBuzzBannerConfig(placementId: String, bannerSize: BuzzBannerWrapper.BannerSize) {}

    fun setBuzzBannerConfig(buzzBannerConfig: BuzzBannerConfig) {}

    fun setBuzzBannerViewListener(listener: BuzzBannerViewListener?) {}

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}
}
