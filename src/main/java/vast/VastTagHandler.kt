/*
 * Turns the VAST XML element at the parser's current position into model objects and appends them
 * to a shared list, with the integer kind choosing which element is handled. Container kinds pair
 * a child tag name with a handler of another kind that writes into the same list, so nested
 * elements flatten into it. Composite kinds such as icons, media files, non-linear ads and ads
 * read their attributes first, then collect children into local lists or ValueDelegate holders
 * before building the result. The instance is a function object, so it can be handed to
 * XmlHelper.parseElements as a child handler.
 */
package vast

import enums.IntEnums
import com.google.android.exoplayer2.b_2
import com.naver.ads.internal.video.CategoryImpl
import com.naver.ads.internal.video.ClosedCaptionFile
import com.naver.ads.internal.video.MediaFileImpl
import app.util.ValueDelegate
import checks.AdEnumUtils
import org.xmlpull.v1.XmlPullParser
import resource.StaticResourceParser
import strings.StringMatcher
import strings.trimOrNull
import tracking.TrackingParser
import app.tasks.Preconditions.requireNotNull as checkRequired
import vast.CompanionUtils.addIfNotNull as addContent
import xml.XmlHelper

/**
 * Parses one VAST child element into [items]; [kind] selects which element is handled.
 */
class VastTagHandler(
    private val items: MutableList<Any>,
    private val parser: XmlPullParser,
    private val kind: Int
) : () -> Unit {

    /**
     * Same as the primary constructor with the first two parameters swapped, so callers can pass
     * the parser first.
     */
    constructor(parser: XmlPullParser, items: ArrayList<Any>, kind: Int) : this(items, parser, kind)

    /**
     * The casts of items and of the collected lists are unchecked because generics are erased, so
     * the element types depend on what each child handler actually adds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds without a branch of their own, including negative or out-of-range values, fall
        // through to the Ad parser at the end.
        when (kind) {
            0 -> {
                // Pairs each Verification child with an ElementParser of kind 29 that appends into
                // this same items list.
                XmlHelper.parseElements(parser, arrayOf(Pair("Verification", ElementParser(items as MutableList<Any?>, parser, 29))))
            }
            1 -> {
                // Per-child handler used by kind 2, which appends one parsed creative for each
                // call.
                items.add(CreativeImpl.parseCreative(parser))
            }
            2 -> {
                // Container for Creative children; the kind 1 handler shares this items list, so
                // parsed creatives land in the caller's list.
                XmlHelper.parseElements(parser, arrayOf(Pair("Creative", VastTagHandler(items, parser, 1))))
            }
            3 -> {
                // Per-child handler used by kind 4 for a single Extension element.
                items.add(XmlNodeParser.parse(parser))
            }
            4 -> {
                XmlHelper.parseElements(parser, arrayOf(Pair("Extension", VastTagHandler(items, parser, 3))))
            }
            5 -> {
                // Reads the element's content and passes it, together with the list, to
                // addContent; kinds 15, 16 and 17 do exactly the same.
                addContent(XmlHelper.getContent(parser), items)
            }
            6 -> {
                // category stays null unless an attribute named authority is found, and the break
                // means the first match wins.
                var category: String? = null
                for (i in 0 until parser.attributeCount) {
                    if (StringMatcher.matches(parser.getAttributeName(i), "authority")) {
                        category = parser.getAttributeValue(i).trimOrNull()
                        break
                    }
                }
                // Text is read only when the next event is XmlPullParser.TEXT, after which nextTag
                // moves past it; an element with no text yields a null value.
                val value = if (parser.next() == 4) parser.text.trimOrNull().also { parser.nextTag() } else null
                // The authority check runs only after the text has been consumed, and the value
                // itself is allowed to stay null.
                checkRequired(category, "authority is required element.")
                items.add(CategoryImpl(category, value))
            }
            7 -> {
                // Per-child handler used by kind 8; kind 19 does the same for kind 20.
                items.add(TrackingParser.parse(parser))
            }
            8 -> {
                XmlHelper.parseElements(parser, arrayOf(Pair("Tracking", VastTagHandler(items, parser, 7))))
            }
            9 -> {
                // Every attribute is read before parseElements moves the parser into the children,
                // because attribute reads apply only to the current start tag.
                val program = XmlHelper.getStringAttributeValue(parser, "program")
                val width = XmlHelper.getIntegerAttributeValue(parser, "width")
                val height = XmlHelper.getIntegerAttributeValue(parser, "height")
                val xPosition = XmlHelper.getStringAttributeValue(parser, "xPosition")
                val yPosition = XmlHelper.getStringAttributeValue(parser, "yPosition")
                val duration = XmlHelper.getStringAttributeValue(parser, "duration").parseOffsetSafe()
                val offset = XmlHelper.getStringAttributeValue(parser, "offset").parseOffsetSafe()
                val apiFramework = XmlHelper.getStringAttributeValue(parser, "apiFramework")
                val staticResources = ArrayList<Any?>()
                val iFrameResources = ArrayList<Any?>()
                val htmlResources = ArrayList<Any?>()
                // Holders for single-valued children, which the AdErrorEvent handlers fill; the
                // locals delegated to them below are nullable so that icons lacking these children
                // are covered.
                val iconClicks = ValueDelegate<IconClicks>()
                val iconViewTracking = ValueDelegate<String>()
                XmlHelper.parseElements(
                    parser,
                    arrayOf(
                        Pair("StaticResource", ElementParser(staticResources, parser, 25)),
                        Pair("IFrameResource", ElementParser(iFrameResources, parser, 26)),
                        Pair("HTMLResource", ElementParser(htmlResources, parser, 27)),
                        Pair("IconClicks", AdErrorEvent(parser, iconClicks, 17)),
                        Pair("IconViewTracking", AdErrorEvent(parser, iconViewTracking, 18))
                    )
                )
                // Reading through the delegate after parseElements picks up whatever the child
                // handler stored during parsing.
                val clicks: IconClicks? by iconClicks
                val viewTrackingUrl: String? by iconViewTracking
                // Resource lists are passed as they were collected, so an icon with no resources
                // of a given kind gets an empty list rather than null.
                items.add(
                    IconImpl(
                        program = program,
                        width = width,
                        height = height,
                        xPosition = xPosition,
                        yPosition = yPosition,
                        duration = duration,
                        offset = offset,
                        apiFramework = apiFramework,
                        staticResources = staticResources as ArrayList<StaticResource>,
                        iFrameResources = iFrameResources as ArrayList<StaticResource>,
                        htmlResources = htmlResources as ArrayList<IconHtmlResource>,
                        iconClicks = clicks,
                        iconViewTracking = viewTrackingUrl
                    )
                )
            }
            10 -> {
                XmlHelper.parseElements(parser, arrayOf(Pair("Icon", VastTagHandler(items, parser, 9))))
            }
            11 -> {
                // An absent or unknown delivery keeps the value 0 with no fallback, unlike
                // mediaType below.
                val deliveryValue = XmlHelper.getStringAttributeValue(parser, "delivery")
                // Enum values are 1-based; 0 means no value matched.
                val delivery = IntEnums.values(2).firstOrNull {
                    StringMatcher.matches(AdEnumUtils.deliveryName(it), deliveryValue)
                } ?: 0
                val type = XmlHelper.getStringAttributeValue(parser, "type")
                val width = XmlHelper.getIntegerAttributeValue(parser, "width")
                val height = XmlHelper.getIntegerAttributeValue(parser, "height")
                val codec = XmlHelper.getStringAttributeValue(parser, "codec")
                val id = XmlHelper.getStringAttributeValue(parser, "id")
                // A missing bitrate becomes -1, while minBitrate and maxBitrate stay null.
                val bitrate = XmlHelper.getIntegerAttributeValue(parser, "bitrate") ?: -1
                val minBitrate = XmlHelper.getIntegerAttributeValue(parser, "minBitrate")
                val maxBitrate = XmlHelper.getIntegerAttributeValue(parser, "maxBitrate")
                val scalable = XmlHelper.getBooleanAttributeValue(parser, "scalable")
                val maintainAspectRatio = XmlHelper.getBooleanAttributeValue(parser, "maintainAspectRatio")
                val apiFramework = XmlHelper.getStringAttributeValue(parser, "apiFramework")
                val fileSize = XmlHelper.getIntegerAttributeValue(parser, "fileSize")
                val mediaTypeValue = XmlHelper.getStringAttributeValue(parser, "mediaType")
                val matchedMediaType = IntEnums.values(4).firstOrNull {
                    StringMatcher.matches(AdEnumUtils.mediaTypeName(it), mediaTypeValue)
                } ?: 0
                // Falls back to the first media type when nothing matched.
                val mediaType = if (matchedMediaType == 0) 1 else matchedMediaType
                // The content is read before the required checks, which then run in the order
                // type, width, height, uri.
                val uri = XmlHelper.getContent(parser)
                checkRequired(type, "type is required attribute.")
                checkRequired(width, "width is required attribute.")
                checkRequired(height, "height is required attribute.")
                checkRequired(uri, "uri is required value.")
                items.add(
                    MediaFileImpl(
                        delivery,
                        type,
                        width,
                        height,
                        codec,
                        id,
                        bitrate,
                        minBitrate,
                        maxBitrate,
                        scalable,
                        maintainAspectRatio,
                        apiFramework,
                        fileSize,
                        mediaType,
                        uri
                    )
                )
            }
            12 -> {
                val type = XmlHelper.getStringAttributeValue(parser, "type")
                val language = XmlHelper.getStringAttributeValue(parser, "language")
                // Closed captions have no required fields here: type, language and content are
                // passed through as read, nulls included.
                items.add(ClosedCaptionFile(type, language, XmlHelper.getContent(parser)))
            }
            13 -> {
                XmlHelper.parseElements(parser, arrayOf(Pair("ClosedCaptionFile", VastTagHandler(items, parser, 12))))
            }
            14 -> {
                // Per-child handler used by kind 18 for StaticResource, while kinds 15, 16 and 17
                // serve its IFrameResource, HTMLResource and NonLinearClickTracking children.
                items.add(StaticResourceParser.parse(parser))
            }
            15 -> {
                addContent(XmlHelper.getContent(parser), items)
            }
            16 -> {
                addContent(XmlHelper.getContent(parser), items)
            }
            17 -> {
                addContent(XmlHelper.getContent(parser), items)
            }
            18 -> {
                // For a non-linear ad, attributes are read first, and then each child kind goes
                // into its own local list so that the lists reach NonLinearAdImpl separately.
                val nonLinearClickThrough = ValueDelegate<String>()
                val id = XmlHelper.getStringAttributeValue(parser, "id")
                val width = XmlHelper.getIntegerAttributeValue(parser, "width")
                val height = XmlHelper.getIntegerAttributeValue(parser, "height")
                val expandedWidth = XmlHelper.getIntegerAttributeValue(parser, "expandedWidth")
                val expandedHeight = XmlHelper.getIntegerAttributeValue(parser, "expandedHeight")
                val scalable = XmlHelper.getBooleanAttributeValue(parser, "scalable")
                val maintainAspectRatio = XmlHelper.getBooleanAttributeValue(parser, "maintainAspectRatio")
                val apiFramework = XmlHelper.getStringAttributeValue(parser, "apiFramework")
                val minSuggestedDuration = XmlHelper.getStringAttributeValue(parser, "minSuggestedDuration").parseOffsetSafe()
                val staticResources = ArrayList<Any>()
                val iframeResources = ArrayList<Any>()
                val htmlResources = ArrayList<Any>()
                val nonLinearClickTrackingUrls = ArrayList<Any>()
                // NonLinearClickThrough is single-valued, so it is stored by a TagParseTask into a
                // delegate rather than appended to a list.
                XmlHelper.parseElements(
                    parser,
                    arrayOf(
                        Pair("StaticResource", VastTagHandler(staticResources, parser, 14)),
                        Pair("IFrameResource", VastTagHandler(iframeResources, parser, 15)),
                        Pair("HTMLResource", VastTagHandler(htmlResources, parser, 16)),
                        Pair("NonLinearClickThrough", TagParseTask(parser, nonLinearClickThrough, 3)),
                        Pair("NonLinearClickTracking", VastTagHandler(nonLinearClickTrackingUrls, parser, 17))
                    )
                )
                val clickThrough: String? by nonLinearClickThrough
                // The lists are cast to their element types without a runtime check, and
                // clickThrough may be null when no NonLinearClickThrough child was stored.
                items.add(
                    NonLinearAdImpl(
                        id,
                        width,
                        height,
                        expandedWidth,
                        expandedHeight,
                        scalable,
                        maintainAspectRatio,
                        apiFramework,
                        minSuggestedDuration,
                        staticResources as List<StaticResourceImpl>,
                        iframeResources as List<IFrameResourceImpl>,
                        htmlResources as List<HtmlResourceImpl>,
                        clickThrough,
                        nonLinearClickTrackingUrls as List<NonLinearClickTrackingImpl>
                    )
                )
            }
            19 -> {
                items.add(TrackingParser.parse(parser))
            }
            20 -> {
                // Container for Tracking children, with the same effect as kind 8.
                XmlHelper.parseElements(parser, arrayOf(Pair("Tracking", VastTagHandler(items, parser, 19))))
            }
            21 -> {
                // Reads text the same way as kind 6 and passes the trimmed text, or null, to
                // addContent.
                val text = if (parser.next() == 4) parser.text.trimOrNull().also { parser.nextTag() } else null
                addContent(text, items)
            }
            else -> {
                // For an Ad element, id and sequence may be null, and conditionalAd defaults to
                // false when the attribute is absent.
                val id = XmlHelper.getStringAttributeValue(parser, "id")
                val sequence = XmlHelper.getIntegerAttributeValue(parser, "sequence")
                val conditionalAd = XmlHelper.getBooleanAttributeValue(parser, "conditionalAd") ?: false
                val adTypeValue = XmlHelper.getStringAttributeValue(parser, "adType")
                // Ad types are matched by comparing each candidate's name with the attribute
                // through StringMatcher.matches, and the first match wins.
                val matchedAdType = IntEnums.values(3).firstOrNull {
                    StringMatcher.matches(b_2.C(it), adTypeValue)
                } ?: 0
                // Falls back to the first ad type when nothing matched.
                val adType = if (matchedAdType == 0) 1 else matchedAdType
                val inLine = ValueDelegate<InLineAd>()
                val wrapper = ValueDelegate<WrapperImpl>()
                // The InLine and Wrapper children are each stored through their own delegate, and
                // AdImpl receives both, so whichever is absent is passed as null; nothing here
                // rejects an ad that has both or neither.
                XmlHelper.parseElements(
                    parser,
                    arrayOf(
                        Pair("InLine", AdErrorEvent(parser, inLine, 0)),
                        Pair("Wrapper", AdErrorEvent(parser, wrapper, 1))
                    )
                )
                val inLineAd: InLineAd? by inLine
                val wrapperAd: WrapperImpl? by wrapper
                items.add(AdImpl(id, sequence, conditionalAd, adType, inLineAd, wrapperAd))
            }
        }
    }
}
