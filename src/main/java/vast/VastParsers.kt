/*
 * Turns the VAST elements below an ad (InLine, Wrapper, Linear, NonLinearAds, CompanionAds, media
 * files, ad system and the like) into the SDK's model objects, all through one shared pull parser.
 * Each parser first reads its element's attributes while the parser sits on the start tag. It then
 * passes XmlHelper.parseElements an array that pairs child element names with handlers. Handlers
 * put repeatable children into lists and single values into ValueDelegate holders declared
 * beforehand, and the model object is built from these once parseElements returns. AdErrorEvent
 * handles single-valued elements by kind code, and XmlNodeParser keeps extension elements as whole
 * node trees.
 */
package vast

import enums.IntEnums
import app.util.ValueDelegate
import com.naver.ads.internal.video.ClosedCaptionFile
import com.naver.ads.internal.video.TrackingImpl
import com.naver.ads.internal.video.UniversalAdIdImpl
import com.naver.ads.internal.video.XmlNode
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import org.xmlpull.v1.XmlPullParser
import strings.trimOrNull
import xml.XmlHelper

// The VAST model's element types under the names the parsers give them. Enumerations are kept as
// their 1-based ordinals (0 is none), as everywhere in the SDK.
typealias UniversalAdId = com.naver.ads.video.vast.raw.UniversalAdId
typealias StaticResource = com.naver.ads.video.vast.raw.StaticResource
typealias StaticResourceImpl = com.naver.ads.internal.video.StaticResourceImpl
/**
 * Creative extensions are kept as generic node trees, not as typed objects.
 */
typealias CreativeExtension = XmlNode
/**
 * Linear tracking events and NonLinearAds tracking events both use TrackingImpl.
 */
typealias TrackingEventImpl = TrackingImpl
typealias NonLinearAdsTracking = TrackingImpl
typealias ClosedCaptionFileImpl = ClosedCaptionFile
typealias CompanionAd = CompanionResource
typealias CompanionAdImpl2 = CompanionResource
typealias NonLinearAd = NonLinearAdImpl
/**
 * Resources, tracking URLs, impressions and blocked categories from here down are plain strings,
 * not wrapper objects.
 */
typealias IFrameResourceImpl = String
typealias HtmlResourceImpl = String
typealias IconHtmlResource = String
typealias NonLinearClickTrackingImpl = String
typealias NonProgressEventTracker = String
typealias Impression = String
typealias BlockedAdCategory = String
typealias AdVerification = com.naver.ads.internal.video.VerificationImpl
typealias DeliveryType = Int
typealias CompanionAdsRequired = com.naver.ads.internal.video.Required
/**
 * These are other names for the handler classes used in this file; ValueParser is the AdErrorEvent
 * class below.
 */
typealias ListParseTask = ElementParser
typealias ValueParseTask = TagParseTask
typealias ValueParser = AdErrorEvent

typealias RenderingMode = com.naver.ads.internal.video.RenderingMode

/** <VideoClicks>: the click-through and the click-tracking and custom-click URLs. */
data class VideoClicks(
    @JvmField val clickThrough: String?,
    @JvmField val clickTrackings: List<String>,
    @JvmField val customClicks: List<String>,
) {
    /**
     * The companion implements XmlHelper, so its helpers can be called through VideoClicks.
     */
    companion object : XmlHelper
}


/** A VAST time value in milliseconds; -1 when absent or malformed. */
fun String?.parseOffsetSafe(): Long = TimeOffsetParser.parseOffsetSafe(this)

/** The local delegated properties that the parsers name when they set or read a delegate. */
class VideoClicksProperties {
    companion object {
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            Reflection.property0(PropertyReference0Impl(VideoClicksProperties::class, "clickThrough", "<v#0>")),
        )
    }
}

/**
 * Entries 0 and 1 are the property references that parseMediaFiles passes when it reads its
 * mezzanine and interactive-creative-file delegates.
 */
class MediaFilesProperties {
    companion object {
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            Reflection.property0(PropertyReference0Impl(MediaFilesProperties::class, "mezzanine", "<v#0>")),
            Reflection.property0(PropertyReference0Impl(MediaFilesProperties::class, "interactiveCreativeFile", "<v#1>")),
        )
    }
}

/**
 * Entry 0 is the reference that the kind-17 branch of AdErrorEvent passes when it reads the icon
 * click-through delegate.
 */
class NonLinearProperties {
    companion object {
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            Reflection.property0(PropertyReference0Impl(NonLinearProperties::class, "adParameters", "<v#0>")),
        )
    }
}

/** <UniversalAdId idRegistry="...">value</UniversalAdId> (idValue is VAST 3's attribute). */
object UniversalAdIdParser : XmlHelper {
    /**
     * The kind-7 handler appends the parsed id to results; reading results[0] throws
     * IndexOutOfBoundsException if nothing was added.
     */
    fun parse(parser: XmlPullParser): UniversalAdIdImpl {
        val results = ArrayList<Any?>()
        ElementParser(results, parser, 7).invoke()
        return results[0] as UniversalAdIdImpl
    }
}

/** <CreativeExtensions>: each <CreativeExtension> as a node. */
object CreativeExtensionsParser : XmlHelper {
    /**
     * Kind 9 fills results, and the unchecked cast returns the same list under the extension type.
     */
    fun parse(parser: XmlPullParser): List<CreativeExtension> {
        val results = ArrayList<Any?>()
        ElementParser(results, parser, 9).invoke()
        @Suppress("UNCHECKED_CAST")
        return results as List<CreativeExtension>
    }
}

/** <Linear skipoffset="...">: duration, media files, parameters, tracking events, clicks, icons. */
object LinearParser : XmlHelper {
    @Suppress("UNCHECKED_CAST")
    fun parse(parser: XmlPullParser): LinearImpl {
        // skipoffset is read first, while the parser is still on the <Linear> start tag; an absent
        // or malformed value gives -1.
        val skipOffset = getStringAttributeValue(parser, "skipoffset").parseOffsetSafe()
        // Elements that occur once go into ValueDelegate holders and repeatable ones into the
        // lists below.
        val duration = ValueDelegate<String>()
        val mediaFiles = ValueDelegate<MediaFilesImpl>()
        val adParameters = ValueDelegate<AdParametersImpl>()
        val videoClicks = ValueDelegate<Any>()
        val trackingEvents = ArrayList<Any>()
        val icons = ArrayList<Any>()
        // Each child name goes to its handler. Duration uses kind 2, which falls to AdErrorEvent's
        // text branch, so its value stays raw text until it is converted below.
        parseElements(
            parser,
            arrayOf(
                Pair("Duration", AdErrorEvent(parser, duration, 2)),
                Pair("MediaFiles", AdErrorEvent(parser, mediaFiles, 3)),
                Pair("AdParameters", AdErrorEvent(parser, adParameters, 6)),
                Pair("TrackingEvents", VastTagHandler(trackingEvents, parser, 20)),
                Pair("VideoClicks", TagParseTask(parser, videoClicks, 0)),
                Pair("Icons", VastTagHandler(icons, parser, 10)),
            ),
        )
        // parseOffsetSafe turns the duration text into milliseconds, giving -1 when the element is
        // missing. The unchecked casts rely on kinds 20 and 10 adding only tracking events and
        // icons.
        return LinearImpl(
            skipOffset,
            duration.getValue(AdPropertyRefs.properties[0]).parseOffsetSafe(),
            mediaFiles.getValue(AdPropertyRefs.properties[1]),
            adParameters.getValue(AdPropertyRefs.properties[2]),
            trackingEvents as List<TrackingEventImpl>,
            videoClicks.getValue(AdPropertyRefs.properties[3]) as VideoClicks?,
            icons as List<IconImpl>,
        )
    }
}

/** <NonLinearAds>: its <NonLinear> elements and tracking events. */
object NonLinearAdsParser : XmlHelper {
    /**
     * Collects <NonLinear> children with kind 18 and <TrackingEvents> with kind 8, then casts both
     * lists unchecked to their model types.
     */
    @Suppress("UNCHECKED_CAST")
    fun parse(parser: XmlPullParser): NonLinearAdsImpl {
        val nonLinears = ArrayList<Any>()
        val trackingEvents = ArrayList<Any>()
        parseElements(
            parser,
            arrayOf(
                Pair("NonLinear", VastTagHandler(nonLinears, parser, 18)),
                Pair("TrackingEvents", VastTagHandler(trackingEvents, parser, 8)),
            ),
        )
        return NonLinearAdsImpl(nonLinears as List<NonLinearAd>, trackingEvents as List<NonLinearAdsTracking>)
    }
}

/** <CompanionAds required="all|any|none">: its <Companion> elements. */
object CompanionAdsParser : XmlHelper {
    @Suppress("UNCHECKED_CAST")
    fun parse(parser: XmlPullParser): CompanionAdsImpl {
        val requiredValue = getStringAttributeValue(parser, "required")
        // The attribute is matched to an entry name ignoring case; an absent or unrecognised value
        // leaves required null instead of failing.
        val required = CompanionAdsRequired.entries.firstOrNull { it.name.equals(requiredValue, ignoreCase = true) }
        val companions = ArrayList<Any?>()
        // Each <Companion> child goes through kind 6 into companions.
        parseElements(parser, arrayOf(Pair("Companion", ElementParser(companions, parser, 6))))
        return CompanionAdsImpl(required, companions as List<CompanionAd>)
    }
}

/**
 * Reads one VAST element into [output]; [kind] selects the element: 0 InLine, 1 Wrapper,
 * 2 Duration (text), 3 MediaFiles, 6 AdParameters, 7 AltText, 8 CompanionClickThrough,
 * 17 IconClicks, 18 IconViewTracking; other kinds read the element's text.
 */
class AdErrorEvent(
    private val parser: XmlPullParser,
    output: ValueDelegate<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The cast lets every kind store its own result type, so each caller must pass a delegate
     * whose type matches the kind it chose.
     */
    @Suppress("UNCHECKED_CAST")
    private val output = output as ValueDelegate<Any>

    /**
     * Works out the element's value for this kind and then stores it in the delegate. A kind
     * without a branch of its own, such as 2 or 4, stores the element's text content.
     */
    override fun invoke() {
        val value: Any? = when (kind) {
            0 -> parseInLine()
            1 -> parseWrapper()
            3 -> parseMediaFiles()
            // Attributes can only be read while the parser is on the start tag, so xmlEncoded is
            // read before getContent; it can be null when the attribute is absent.
            6 -> {
                val xmlEncoded = XmlHelper.getBooleanAttributeValue(parser, "xmlEncoded")
                AdParametersImpl(xmlEncoded, XmlHelper.getContent(parser))
            }
            // IconClicks runs its own dispatch: the click-through goes into a delegate through
            // TagParseTask kind 3, and each click-tracking URL goes into a list through
            // ElementParser kind 15.
            17 -> {
                val clickThrough = ValueDelegate<String>()
                val clickTrackings = ArrayList<Any?>()
                XmlHelper.parseElements(
                    parser,
                    arrayOf(
                        Pair("IconClickThrough", TagParseTask(parser, clickThrough, 3)),
                        Pair("IconClickTracking", ElementParser(clickTrackings, parser, 15)),
                    ),
                )
                @Suppress("UNCHECKED_CAST")
                IconClicksImpl(
                    clickThrough.getValue(NonLinearProperties.properties[0]),
                    clickTrackings as ArrayList<NonProgressEventTracker>,
                )
            }
            else -> XmlHelper.getContent(parser)
        }
        // A null value, such as from an element without text, is stored as it is.
        output.setValue(value, AdPropertyRefs.properties[0])
    }

    /**
     * Reads an <InLine> ad. Text children go through AdErrorEvent kind 4 (the text branch),
     * repeatable URL lists go through VastTagHandler, and AdSystem, Advertiser, Pricing and
     * ViewableImpression go through lambdas that call AdSystemParser.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseInLine(): InLineAd {
        // Single structured children are gathered in lists, but only the first of each is used
        // below, so later duplicates are dropped.
        val adSystem = ArrayList<Any?>()
        val adTitle = ValueDelegate<String>()
        val impressions = ArrayList<Any>()
        val adServingId = ValueDelegate<String>()
        val categories = ArrayList<Any>()
        val description = ValueDelegate<String>()
        val advertiser = ArrayList<Any?>()
        val pricing = ArrayList<Any?>()
        val survey = ValueDelegate<String>()
        val errors = ArrayList<Any>()
        val adVerifications = ArrayList<Any?>()
        val creatives = ArrayList<Any>()
        val extensions = ArrayList<Any>()
        val viewableImpression = ArrayList<Any?>()
        val expires = ValueDelegate<String>()
        XmlHelper.parseElements(
            parser,
            arrayOf(
                Pair("AdSystem", { adSystem.add(AdSystemParser.parse(parser)) }),
                Pair("AdTitle", AdErrorEvent(parser, adTitle, 4)),
                Pair("Impression", VastTagHandler(impressions, parser, 21)),
                Pair("AdServingId", AdErrorEvent(parser, adServingId, 4)),
                Pair("Category", VastTagHandler(categories, parser, 6)),
                Pair("Description", AdErrorEvent(parser, description, 4)),
                Pair("Advertiser", { advertiser.add(AdSystemParser.parseAdvertiser(parser)) }),
                Pair("Pricing", { pricing.add(AdSystemParser.parsePricing(parser)) }),
                Pair("Survey", AdErrorEvent(parser, survey, 4)),
                Pair("Error", VastTagHandler(errors, parser, 21)),
                Pair("AdVerifications", ElementParser(adVerifications, parser, 19)),
                Pair("Creatives", VastTagHandler(creatives, parser, 2)),
                Pair("Extensions", VastTagHandler(extensions, parser, 4)),
                Pair("ViewableImpression", { viewableImpression.add(AdSystemParser.parseViewableImpression(parser)) }),
                Pair("Expires", AdErrorEvent(parser, expires, 4)),
            ),
        )
        // Expires is text converted with toIntOrNull, so a missing or non-numeric value gives null
        // rather than an error.
        return InLineAd(
            adSystem.firstOrNull() as com.naver.ads.internal.video.AdSystemImpl?,
            adTitle.getValue(AdPropertyRefs.properties[0]),
            impressions,
            adServingId.getValue(AdPropertyRefs.properties[0]),
            categories,
            description.getValue(AdPropertyRefs.properties[0]),
            advertiser.firstOrNull() as com.naver.ads.internal.video.AdvertiserImpl?,
            pricing.firstOrNull() as com.naver.ads.internal.video.PricingImpl?,
            survey.getValue(AdPropertyRefs.properties[0]),
            errors,
            adVerifications as List<Any>,
            creatives,
            extensions,
            viewableImpression.firstOrNull() as com.naver.ads.internal.video.ViewableImpressionImpl?,
            expires.getValue(AdPropertyRefs.properties[0])?.toIntOrNull(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseWrapper(): WrapperImpl {
        // followAdditionalWrappers and allowMultipleAds default to true (VAST 4), fallbackOnNoAd
        // stays null when absent.
        val followAdditionalWrappers = XmlHelper.getBooleanAttributeValue(parser, "followAdditionalWrappers") ?: true
        val allowMultipleAds = XmlHelper.getBooleanAttributeValue(parser, "allowMultipleAds") ?: true
        val fallbackOnNoAd = XmlHelper.getBooleanAttributeValue(parser, "fallbackOnNoAd")
        // Unlike in InLine, Impression, Error and Extensions here use ElementParser with their own
        // kinds (16, 17, 21) instead of VastTagHandler.
        val impressions = ArrayList<Any?>()
        val vastAdTagUri = ValueDelegate<String>()
        val adSystem = ArrayList<Any?>()
        val errors = ArrayList<Any?>()
        val viewableImpression = ArrayList<Any?>()
        val adVerifications = ArrayList<Any?>()
        val extensions = ArrayList<Any?>()
        val creatives = ArrayList<Any?>()
        val blockedAdCategories = ArrayList<Any?>()
        XmlHelper.parseElements(
            parser,
            arrayOf(
                Pair("Impression", ElementParser(impressions, parser, 16)),
                Pair("VASTAdTagURI", AdErrorEvent(parser, vastAdTagUri, 4)),
                Pair("AdSystem", { adSystem.add(AdSystemParser.parse(parser)) }),
                Pair("Error", ElementParser(errors, parser, 17)),
                Pair("ViewableImpression", { viewableImpression.add(AdSystemParser.parseViewableImpression(parser)) }),
                Pair("AdVerifications", ElementParser(adVerifications, parser, 19)),
                Pair("Extensions", ElementParser(extensions, parser, 21)),
                Pair("Creatives", ElementParser(creatives, parser, 23)),
                Pair("BlockedAdCategories", ElementParser(blockedAdCategories, parser, 24)),
            ),
        )
        // VASTAdTagURI is the only required child: if it is missing, checkNotNull throws
        // IllegalStateException with the message shown, while every other child may be absent.
        return WrapperImpl(
            followAdditionalWrappers,
            allowMultipleAds,
            fallbackOnNoAd,
            impressions as List<Impression>,
            checkNotNull(vastAdTagUri.getValue(AdPropertyRefs.properties[0])) { "VASTAdTagURI is required element." },
            adSystem.firstOrNull() as com.naver.ads.internal.video.AdSystemImpl?,
            errors as ArrayList<String>,
            viewableImpression.firstOrNull() as com.naver.ads.internal.video.ViewableImpressionImpl?,
            adVerifications as ArrayList<AdVerification>,
            extensions as ArrayList<XmlNode>,
            creatives as ArrayList<CreativeImpl>,
            blockedAdCategories as ArrayList<BlockedAdCategory>,
        )
    }

    /**
     * Reads <MediaFiles>: each <MediaFile> and the closed-caption files go into lists, and
     * Mezzanine and InteractiveCreativeFile go into delegates through TagParseTask kinds 1 and 2.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseMediaFiles(): MediaFilesImpl {
        val mediaFiles = ArrayList<Any>()
        val mezzanine = ValueDelegate<Any>()
        val interactiveCreativeFile = ValueDelegate<Any>()
        val closedCaptionFiles = ArrayList<Any>()
        XmlHelper.parseElements(
            parser,
            arrayOf(
                Pair("MediaFile", VastTagHandler(mediaFiles, parser, 11)),
                Pair("Mezzanine", TagParseTask(parser, mezzanine, 1)),
                Pair("InteractiveCreativeFile", TagParseTask(parser, interactiveCreativeFile, 2)),
                Pair("ClosedCaptionFiles", VastTagHandler(closedCaptionFiles, parser, 13)),
            ),
        )
        // The two delegates are read with MediaFilesProperties entries 0 and 1 and cast to
        // nullable model types.
        return MediaFilesImpl(
            mediaFiles as List<com.naver.ads.internal.video.MediaFileImpl>,
            mezzanine.getValue(MediaFilesProperties.properties[0]) as com.naver.ads.internal.video.MezzanineImpl?,
            interactiveCreativeFile.getValue(MediaFilesProperties.properties[1]) as com.naver.ads.internal.video.InteractiveCreativeFileImpl?,
            closedCaptionFiles as List<ClosedCaptionFileImpl>,
        )
    }
}

/** <AdSystem version="...">, <Advertiser id="...">, <Pricing model currency>, <ViewableImpression>. */
object AdSystemParser : XmlHelper {
    /**
     * The version attribute is taken before getContent reads the element's text, while the parser
     * is still on the start tag.
     */
    fun parse(parser: XmlPullParser) = com.naver.ads.internal.video.AdSystemImpl(
        getStringAttributeValue(parser, "version"),
        getContent(parser),
    )

    fun parseAdvertiser(parser: XmlPullParser) = com.naver.ads.internal.video.AdvertiserImpl(
        getStringAttributeValue(parser, "id"),
        getContent(parser),
    )

    /**
     * model and currency are required, and a missing one throws IllegalStateException with its
     * message; the price text may be null.
     */
    fun parsePricing(parser: XmlPullParser): com.naver.ads.internal.video.PricingImpl {
        val model = getStringAttributeValue(parser, "model")
        val currency = getStringAttributeValue(parser, "currency")
        val price = getContent(parser)
        return com.naver.ads.internal.video.PricingImpl(
            checkNotNull(model) { "model is required attribute." },
            checkNotNull(currency) { "currency is required attribute." },
            price,
        )
    }

    /**
     * Child kinds 12, 13 and 14 each collect their URLs into their own list, and the lists are
     * returned in that order.
     */
    fun parseViewableImpression(parser: XmlPullParser): com.naver.ads.internal.video.ViewableImpressionImpl {
        val viewable = ArrayList<Any?>()
        val notViewable = ArrayList<Any?>()
        val viewUndetermined = ArrayList<Any?>()
        parseElements(
            parser,
            arrayOf(
                Pair("Viewable", ElementParser(viewable, parser, 12)),
                Pair("NotViewable", ElementParser(notViewable, parser, 13)),
                Pair("ViewUndetermined", ElementParser(viewUndetermined, parser, 14)),
            ),
        )
        @Suppress("UNCHECKED_CAST")
        return com.naver.ads.internal.video.ViewableImpressionImpl(
            viewable as List<String>,
            notViewable as List<String>,
            viewUndetermined as List<String>,
        )
    }
}

typealias IconClicks = IconClicksImpl

/** An element (<Extension>, <CreativeExtension>) kept whole as a node: name, text, attributes, children. */
object XmlNodeParser {
    /**
     * Name and attributes are copied first because they can only be read on the start tag.
     * Example: <Extension type="a">x<B>y</B>z</Extension> gives name Extension, attributes
     * {type=a}, text "xz" and one child B with text "y".
     */
    fun parse(parser: XmlPullParser): XmlNode {
        val name = parser.name
        val attributes = LinkedHashMap<String, String>()
        for (i in 0 until parser.attributeCount) attributes[parser.getAttributeName(i)] = parser.getAttributeValue(i)
        val text = StringBuilder()
        val children = ArrayList<XmlNode>()
        // Each nested START_TAG is read by a recursive call that consumes up to that child's
        // END_TAG, so the END_TAG seen here is this element's own; END_DOCUMENT also ends the loop
        // on truncated input.
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> children.add(parse(parser))
                // Text pieces on either side of child elements are joined into one string.
                XmlPullParser.TEXT, XmlPullParser.CDSECT -> text.append(parser.text)
                XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> break
            }
        }
        // The gathered text goes through trimOrNull before the node is built, and the
        // LinkedHashMap keeps the attributes in document order.
        return XmlNode(name, text.toString().trimOrNull(), attributes, children)
    }
}
