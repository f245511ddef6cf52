package vast

import com.naver.ads.internal.video.c0_2
import com.naver.ads.internal.video.d_2
import com.naver.ads.internal.video.e_2
import com.naver.ads.internal.video.l1

public data class InLineAd(
    val adSystem: d_2?,
    val adTitle: String?,
    val impressions: List<Any>,
    val adServingId: String?,
    val categories: List<Any>,
    val description: String?,
    val advertiser: e_2?,
    val pricing: c0_2?,
    val survey: String?,
    val errors: List<Any>,
    val adVerifications: List<Any>,
    val creatives: List<Any>,
    val extensions: List<Any>,
    val viewableImpression: l1?,
    val expires: Int?
) {
    /**
     * This replaces the data-class toString. The text is labelled InLineImpl rather than InLineAd,
     * so search logs for that label.
     */
    override fun toString(): String =
        "InLineImpl(adSystem=$adSystem, adTitle=$adTitle, impressions=$impressions, adServingId=$adServingId, " +
            "categories=$categories, description=$description, advertiser=$advertiser, pricing=$pricing, " +
            "survey=$survey, errors=$errors, adVerifications=$adVerifications, creatives=$creatives, " +
            "extensions=$extensions, viewableImpression=$viewableImpression, expires=$expires)"

    companion object : xml.XmlHelper {
        /**
         * A single InLinePropertyRefs instance is shared by every InLineAd.
         */
        val propertyRefs = InLinePropertyRefs()
    }
}
