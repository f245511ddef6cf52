/*
 * Adapts a parsed creative and one non-linear ad into a resolvable creative. The constructor
 * copies the creative's tracking events into a mutable list and captures the ad's values. `accept`
 * appends wrapper URLs to that list, and `resolve` passes everything, by position, to
 * `ResolvedNonLinearImpl`.
 */
package vast

import vast.CreativeImpl as Creative
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.internal.video.ResolvedNonLinearImpl
import app.tasks.Preconditions as Validate

class NonLinearCreative(creative: Creative, nonLinearAd: NonLinearAdImpl): AbstractCreative(creative){
    /**
     * Fails through `checkNotNull` with this message when the creative has no non-linear ads.
     * `toMutableList` makes a separate list, so `accept` can append without changing the creative.
     */
    val nonLinearAds = Validate.checkNotNull(creative.nonLinearAds, "nonLinearAds is required.").run {
        trackingEvents.toMutableList()
    }
    val width = nonLinearAd.width
    val height = nonLinearAd.height
    val expandedWidth = nonLinearAd.expandedWidth
    val expandedHeight = nonLinearAd.expandedHeight
    val scalable = nonLinearAd.scalable
    val maintainAspectRatio = nonLinearAd.maintainAspectRatio
    val minSuggestedDuration = nonLinearAd.minSuggestedDuration
    val nonLinearTrackings = nonLinearAd.staticResources
    val staticResources = nonLinearAd.iFrameResources
    val iFrameResources = nonLinearAd.htmlResources
    val apiFramework2 = nonLinearAd.nonLinearClickThrough
    val htmlResources = nonLinearAd.nonLinearClickTrackings

    override fun resolve(): ResolvedCreative {
        return ResolvedNonLinearImpl(
            id, adId, sequence, apiFramework, universalAdIds, creativeExtensions, nonLinearAds, apiFramework2, htmlResources, emptyList(),
            width, height, expandedWidth, expandedHeight, scalable, maintainAspectRatio, minSuggestedDuration,
            nonLinearTrackings, staticResources, iFrameResources
        )
    }

    /**
     * The list grows on every call, and entries added before `resolve` are in the list it hands
     * over.
     */
    override fun accept(x: WrapperAdData) {
        @Suppress("UNCHECKED_CAST")
        nonLinearAds.addAll(x.companionUrls as List<TrackingEventImpl>)
    }
}
