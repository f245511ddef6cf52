/*
 * Describes one VAST creative and builds it from XML. parseCreative first reads the creative's
 * attributes, then collects its child elements into lists or single slots, and only then builds
 * the immutable record. buildRenderers later turns the linear, non-linear and companion parts into
 * AbstractCreative objects, and each of them receives this creative.
 */
package vast

import app.util.ValueDelegate
import model.Creative
import org.xmlpull.v1.XmlPullParser
import xml.XmlUnmarshallable

data class CreativeImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<CreativeExtension>,
    @JvmField val linear: LinearImpl?,
    @JvmField val nonLinearAds: NonLinearAdsImpl?,
    @JvmField val companionAds: CompanionAdsImpl?,
) : Creative {

    /**
     * The order is fixed: the linear part first, then each non-linear, then each companion. For
     * one linear and two companions the list has three entries with the LinearAd at index 0, and a
     * creative with none of the three gives an empty list.
     */
    fun buildRenderers(): ArrayList<AbstractCreative> {
        val result = ArrayList<AbstractCreative>()
        linear?.let {
            result.add(LinearAd(this, it))
        }
        nonLinearAds?.let {
            it.nonLinears?.forEach { nonLinear ->
                result.add(NonLinearCreative(this, nonLinear))
            }
        }
        companionAds?.let {
            it.companions?.forEach { companion ->
                result.add(CompanionAdImpl(this, companion))
            }
        }
        return result
    }

    companion object CreativeParser : XmlUnmarshallable {

        /**
         * The attributes are read before parseElements walks the child elements, because
         * XmlPullParser reports attributes only while it is positioned on the start tag.
         */
        fun parseCreative(xpp: XmlPullParser): CreativeImpl {
            val id = getStringAttributeValue(xpp, "id")
            val adId = getStringAttributeValue(xpp, "adId")
            val sequence = getIntegerAttributeValue(xpp, "sequence")
            val apiFramework = getStringAttributeValue(xpp, "apiFramework")
            val universalAdIds = ArrayList<UniversalAdId>()
            val creativeExtensions = ArrayList<CreativeExtension>()

            // Set by the child element handlers below, if the element is present.
            var linear: LinearImpl? by ValueDelegate()
            var nonLinearAds: NonLinearAdsImpl? by ValueDelegate()
            var companionAds: CompanionAdsImpl? by ValueDelegate()

            // Repeated UniversalAdId elements all accumulate, but a second Linear, NonLinearAds or
            // CompanionAds element overwrites the value from the first, so the last one wins.
            parseElements(
                xpp,
                "UniversalAdId" to { universalAdIds.add(UniversalAdIdParser.parse(xpp)) },
                "CreativeExtensions" to { creativeExtensions.addAll(CreativeExtensionsParser.parse(xpp)) },
                "Linear" to { linear = LinearParser.parse(xpp) },
                "NonLinearAds" to { nonLinearAds = NonLinearAdsParser.parse(xpp) },
                "CompanionAds" to { companionAds = CompanionAdsParser.parse(xpp) },
            )

            return CreativeImpl(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                linear = linear,
                nonLinearAds = nonLinearAds,
                companionAds = companionAds,
            )
        }
    }
}
