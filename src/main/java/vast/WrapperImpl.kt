/*
 * Holds one parsed VAST wrapper: the ad tag URI to follow, flags for following further wrappers,
 * allowing multiple ads and an optional no-ad fallback, plus the impressions, errors,
 * verifications, extensions, creatives and blocked categories it carries.
 */
package vast

import com.naver.ads.internal.video.AdSystemImpl
import com.naver.ads.internal.video.ViewableImpressionImpl
import com.naver.ads.internal.video.XmlNode
import parser.PropertyHolder

data class WrapperImpl(
    @JvmField val followAdditionalWrappers: Boolean,
    @JvmField val allowMultipleAds: Boolean,
    @JvmField val fallbackOnNoAd: Boolean?,
    @JvmField val impressions: List<Impression>,
    @JvmField val vastAdTagUri: String,
    @JvmField val adSystem: AdSystemImpl?,
    @JvmField val errors: ArrayList<String>,
    @JvmField val viewableImpression: ViewableImpressionImpl?,
    @JvmField val adVerifications: ArrayList<AdVerification>,
    @JvmField val extensions: ArrayList<XmlNode>,
    @JvmField val creatives: ArrayList<CreativeImpl>,
    @JvmField val blockedAdCategories: ArrayList<BlockedAdCategory>,
) {
    companion object WrapperProperties : PropertyHolder
}
