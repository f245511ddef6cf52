package vast

import com.naver.ads.internal.video.AdSystemImpl
import com.naver.ads.internal.video.ViewableImpressionImpl
import com.naver.ads.internal.video.XmlNode
import parser.PropertyHolder

/**
 * The ad tag URI must be present. fallbackOnNoAd and adSystem may be null.
 */
data class WrapperImpl(
    val followAdditionalWrappers: Boolean,
    val allowMultipleAds: Boolean,
    val fallbackOnNoAd: Boolean?,
    val impressions: List<Impression>,
    val vastAdTagUri: String,
    val adSystem: AdSystemImpl?,
    val errors: ArrayList<String>,
    val viewableImpression: ViewableImpressionImpl?,
    val adVerifications: ArrayList<AdVerification>,
    val extensions: ArrayList<XmlNode>,
    val creatives: ArrayList<CreativeImpl>,
    val blockedAdCategories: ArrayList<BlockedAdCategory>,
) {
    /**
     * The companion object is this type's PropertyHolder.
     */
    companion object WrapperProperties : PropertyHolder
}
