/*
 * Shows the banner view when its ad loads and hides it with GONE on failure, so a failed banner
 * takes no layout space. Clicks are ignored.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.view.View
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewListener
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper

class SetBannerViewListener(
    private val buzzBannerViewWrapper: BuzzBannerViewWrapper
) : BuzzBannerViewListener {
    override fun onLoaded() {
        buzzBannerViewWrapper.visibility = View.VISIBLE
    }

    override fun onFailed(adError: AdError) {
        buzzBannerViewWrapper.visibility = View.GONE
    }

    override fun onClicked() {

    }
}
