package com.zenvitec.selberen.benefit.presentation.feed.blender

import com.zenvitec.selberen.benefit.core.unit.model.BenefitSettings
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

internal class BannerBlender(
    private val benefitSettings: BenefitSettings
) {
    /**
     * Inserts banner items into given list of ads.
     * Banner is inserted according to given positions and interval values.
     * @param adList Given list of ad items.
     * @param feedListItemCount Given interval value of banners to be inserted into ad lists.
     * @param bannerFirstPosition Given interval offset of banners to begin insertion.
     * @return FeedListItem list with inserted banner items.
     */
    fun invoke(adList: List<FeedListItem>, bannerFirstPosition: Int, feedListItemCount: Int): List<FeedListItem> {
        // A zero interval would divide by zero in the modulo below.
        if (feedListItemCount == 0) {
            return adList
        }
        if (bannerFirstPosition < 0) {
            return adList
        }

        //can not show banner if no items precede it
        if (bannerFirstPosition > adList.size) {
            return adList
        }

        if (feedListItemCount > adList.size) {
            return adList
        }

        return ArrayList<FeedListItem>().apply {
            var blankBannerBlockIndex = 0
            adList.forEachIndexed { index, originalAd ->
                add(originalAd)

                // Example with bannerFirstPosition 2, feedListItemCount 3 and seven ads: a0 a1 B
                // a2 a3 a4 B a5 a6. Positions 0 and 1 both put the first banner after a0.
                if (index >= bannerFirstPosition - 1) {
                    // insert a banner every feedListItemCount items, starting at bannerFirstPosition
                    if (blankBannerBlockIndex % feedListItemCount == 0) {
                        add(
                            FeedListItem.FeedDynamicBanner
                        )
                    }
                    blankBannerBlockIndex++
                }
            }
        }
    }

}
