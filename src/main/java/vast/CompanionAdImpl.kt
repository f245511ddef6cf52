/*
 * Turns a companion resource under a creative into a VastResolvedCompanion. The shared creative
 * fields come from AbstractCreative and the companion fields come from the resource. Click
 * trackings are the one mutable part: accept adds a wrapper's blocked set to them before resolve
 * copies them out.
 */
package vast

import model.Creative as BaseCreative
import vast.CreativeImpl as Creative
import com.naver.ads.internal.video.VastResolvedCompanion

internal class CompanionAdImpl(
    creative: BaseCreative, companion: CompanionResource
) : AbstractCreative(creative) {
    /**
     * Throws IllegalStateException with this message when the creative has no companion ads, and
     * fails the cast when the creative is not a CreativeImpl.
     */
    private val requiredWidth =
        checkNotNull((creative as Creative).companionAds) { "CompanionAds is required." }.required
    private val requiredHeight = companion.width
    private val assetWidth = companion.height
    private val apiFramework3 = companion.assetWidth
    private val adSlotId = companion.assetHeight
    private val minSuggestedDuration = companion.expandedWidth
    private val expandedWidth = companion.expandedHeight
    private val altText = companion.adSlotId
    private val renderingMode = companion.renderingMode
    private val staticResources = companion.staticResources
    private val iFrameResources = companion.iFrameResources
    private val htmlResources = companion.htmlResources
    private val scalable = companion.adParameters?.xmlEncoded
    private val clickThrough = companion.altText
    private val adParameters = companion.companionClickThrough
    /**
     * A mutable copy, so accept can add entries without touching the resource; because it is a
     * set, repeated URLs are kept once.
     */
    private val clickTrackings = companion.companionClickTrackings.toMutableSet()
    private val trackingEvents3 = companion.trackingEvents

    @Suppress("UNCHECKED_CAST")
    override fun resolve(): VastResolvedCompanion {
        // Arguments are positional, so the order here must match the constructor. clickTrackings
        // is copied with toList, so later accept calls leave this result unchanged.
        return VastResolvedCompanion(
            id,
            adId,
            sequence,
            apiFramework,
            universalAdIds as List<com.naver.ads.internal.video.UniversalAdIdImpl>,
            creativeExtensions,
            trackingEvents3,
            adParameters,
            clickTrackings.toList(),
            emptyList(),

            requiredWidth,
            requiredHeight,
            assetWidth,
            apiFramework3,
            adSlotId,
            minSuggestedDuration,
            expandedWidth,
            altText,
            renderingMode,
            staticResources,
            iFrameResources,
            htmlResources,
            scalable,
            clickThrough
        )
    }

    override fun accept(x: WrapperAdData) {
        @Suppress("UNCHECKED_CAST")
        clickTrackings += x.blockedSet as Set<String>
    }
}
