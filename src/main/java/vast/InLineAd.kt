/*
 * Holds the fields read from one VAST InLine ad as an immutable data class, with nullable values
 * for optional single elements and lists for repeated ones. The companion object implements
 * XmlHelper and creates one shared InLinePropertyRefs instance when the class is initialised.
 */
package vast

import com.naver.ads.internal.video.PricingImpl
import com.naver.ads.internal.video.AdSystemImpl
import com.naver.ads.internal.video.AdvertiserImpl
import com.naver.ads.internal.video.ViewableImpressionImpl

public data class InLineAd(
    @JvmField val adSystem: AdSystemImpl?,
    @JvmField val adTitle: String?,
    @JvmField val impressions: List<Any>,
    @JvmField val adServingId: String?,
    @JvmField val categories: List<Any>,
    @JvmField val description: String?,
    @JvmField val advertiser: AdvertiserImpl?,
    @JvmField val pricing: PricingImpl?,
    @JvmField val survey: String?,
    @JvmField val errors: List<Any>,
    @JvmField val adVerifications: List<Any>,
    @JvmField val creatives: List<Any>,
    @JvmField val extensions: List<Any>,
    @JvmField val viewableImpression: ViewableImpressionImpl?,
    @JvmField val expires: Int?
) {
    /**
     * Replaces the generated data-class text so that the label reads InLineImpl, while still
     * listing every field in declaration order.
     */
    override fun toString(): String =
        "InLineImpl(adSystem=$adSystem, adTitle=$adTitle, impressions=$impressions, adServingId=$adServingId, " +
            "categories=$categories, description=$description, advertiser=$advertiser, pricing=$pricing, " +
            "survey=$survey, errors=$errors, adVerifications=$adVerifications, creatives=$creatives, " +
            "extensions=$extensions, viewableImpression=$viewableImpression, expires=$expires)"

    companion object : xml.XmlHelper {
        val propertyRefs = InLinePropertyRefs()
    }
}
