/*
 * Picks one of four CTA states in a fixed priority: participating first, then done (rewarded,
 * participated or reward RECEIVED), then a positive available reward, else not available.
 */
package com.zenvitec.selberen.benefit.presentation.media

import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd

/** Shows a native ad's reward state in its [CtaView]. */
class CtaPresenter(private val ctaView: CtaView) {
    fun bind(nativeAd: NativeAd) {
        // A null CTA becomes an empty string.
        val callToAction = nativeAd.ad.callToAction.orEmpty()
        when {
            nativeAd.isParticipating -> ctaView.renderViewParticipatingState(callToAction)
            nativeAd.isRewarded || nativeAd.isParticipated || nativeAd.ad.rewardStatus == Ad.RewardStatus.RECEIVED ->
                ctaView.renderViewParticipatedState(callToAction)
            // An availableReward of 0 or below falls through to the not-available state.
            nativeAd.availableReward > 0 -> ctaView.renderViewRewardAvailableState(callToAction, nativeAd.availableReward)
            else -> ctaView.renderViewRewardNotAvailableState(callToAction)
        }
    }
}
