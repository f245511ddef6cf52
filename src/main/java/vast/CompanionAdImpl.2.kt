/*
 * Holds one parsed companion ad: a required width and height, optional asset and expanded sizes
 * and slot id, a rendering mode, its static, iframe and HTML resources, click data and tracking
 * events.
 */
package vast

import com.naver.ads.internal.video.StaticResourceImpl
import com.naver.ads.internal.video.TrackingImpl
import xml.XmlHelper

data class CompanionResource(
    val width: Int,
    val height: Int,
    val id: String?,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val adSlotId: String?,
    val renderingMode: RenderingMode,
    val staticResources: List<StaticResourceImpl>,
    val iFrameResources: List<String>,
    val htmlResources: List<String>,
    val adParameters: AdParametersImpl?,
    val altText: String?,
    @JvmField val companionClickTrackings: List<String>,
    val companionClickThrough: String?,
    val trackingEvents: List<TrackingImpl>,
) {
    /**
     * ElementParser reaches readText, readNumber, readAttribute and parseChildren through this
     * companion.
     */
    companion object : XmlHelper
}
