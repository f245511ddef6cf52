/*
 * Builds the ad types a feed accepts, in a fixed order: NATIVE, SDK, SDK_BANNER_LARGE and HTML
 * every time, then optional ones.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain

import com.zenvitec.selberen.benefit.core.ad.AdType
import com.zenvitec.selberen.benefit.presentation.common.CompatibilityChecker
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig

internal class FeedAdTypeUseCase {

    fun getFeedAdTypes(feedConfig: FeedConfig): List<AdType> = mutableListOf<AdType>().apply {
        add(AdType.NATIVE)
        add(AdType.SDK)
        add(AdType.SDK_BANNER_LARGE)
        add(AdType.HTML)
        // A new checker is made on each call; video goes after HTML, and IMAGE, when enabled,
        // always comes last.
        if (CompatibilityChecker().isVideoAvailable()) {
            add(AdType.SDK_VIDEO)
        }
        if (feedConfig.isImageTypeEnabled) {
            add(AdType.IMAGE)
        }
    }
}
