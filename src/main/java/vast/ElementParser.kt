/*
 * Reads one VAST child element from a shared XmlPullParser and adds the result to a list the
 * caller owns, with an integer kind choosing how the element is read. Container kinds (5, 9, 19,
 * 21, 23) call parseChildren, pairing a tag name with a nested ElementParser of a leaf kind that
 * writes into the same list. The children of a container therefore end up in one flat list. Kind 6
 * builds a whole companion ad: children that can repeat go through nested ElementParsers,
 * single-valued children go through ValueParser delegates, and the object is built only after
 * parseChildren returns.
 */
package vast

import com.naver.ads.internal.video.StaticResourceImpl
import com.naver.ads.internal.video.TrackingImpl
import com.naver.ads.internal.video.UniversalAdIdImpl
import app.util.ValueDelegate as NullableSingleValueDelegate
import vast.CompanionResource as CompanionAdImpl
import org.xmlpull.v1.XmlPullParser
import vast.CompanionUtils.addIfNotNull
import strings.trimOrNull
import tracking.parseTrackingEvent
// The StaticResource children (kinds 0 and 25) are read by the static resource parser.
import resource.StaticResourceParser.parse as parseUniversalAdId
import vast.VerificationParser.parse as parseVerification
import app.tasks.Preconditions as Requirements

/**
 * Handles one VAST child element; [kind] selects how the element is read
 * and what is added to [results].
 */
class ElementParser(
    val results: MutableList<Any?>,
    val parser: XmlPullParser,
    val kind: Int,
) : Function0<Unit> {
    /**
     * Takes the same three values with the parser first and only reorders them into the primary
     * constructor; the TrackingEvents handler in kind 6 uses this form.
     */
    constructor(parser: XmlPullParser, results: ArrayList<Any?>, kind: Int) : this(results, parser, kind)

    /**
     * Each branch adds to results directly or through a nested handler, and no branch clears or
     * reads the list, so several parsers can share one list.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                results.add(parseUniversalAdId(parser))
            }

            1 -> {
                // Kinds 1, 2 and 3 run the same text read and differ only in the list the caller
                // passes, which kind 6 sets to the IFrame, HTML and click-tracking lists.
                addIfNotNull(CompanionAdImpl.readText(parser), results)
            }

            2 -> {
                addIfNotNull(CompanionAdImpl.readText(parser), results)
            }

            3 -> {
                addIfNotNull(CompanionAdImpl.readText(parser), results)
            }

            4 -> {
                // Adds the parsed Tracking result directly, without the addIfNotNull step the text
                // kinds use.
                results.add(parseTrackingEvent(parser))
            }

            5 -> {
                // Each Tracking child goes to a kind-4 parser over this same results list, so all
                // tracking events of the container land in one flat list.
                CompanionAdImpl.parseChildren(
                    parser,
                    "Tracking" to ElementParser(results, parser, 4),
                )
            }

            6 -> {
                // The collecting lists are typed Any? so they fit ElementParser, and they are cast
                // to their element types when the companion is built; these casts are not checked
                // per element.
                @Suppress("UNCHECKED_CAST")
                val companionAd =
                    with(CompanionAdImpl) {
                        // Width and height stay nullable here and are only passed to checkNotNull
                        // at construction, after all children have been read.
                        val width = readNumber(parser, "width")
                        val height = readNumber(parser, "height")
                        val id = readAttribute(parser, "id")
                        val assetWidth = readNumber(parser, "assetWidth")
                        val assetHeight = readNumber(parser, "assetHeight")
                        val expandedWidth = readNumber(parser, "expandedWidth")
                        val expandedHeight = readNumber(parser, "expandedHeight")
                        val adSlotId = readAttribute(parser, "adSlotID")
                        val renderingModeParam = readAttribute(parser, "renderingMode")
                        // Falls back to the first rendering mode when the attribute matches none.
                        val renderingMode =
                            RenderingMode.entries.firstOrNull {
                                // String.equals with ignoreCase returns false for a null argument,
                                // so a missing attribute also falls back to the first entry.
                                it.name.equals(
                                    renderingModeParam,
                                    ignoreCase = true,
                                )
                            } ?: RenderingMode.entries.first()

                        val staticResources = ArrayList<Any?>()

                        val iFrameResources = ArrayList<Any?>()

                        val htmlResources = ArrayList<Any?>()
                        // ValueParser stores single-valued children through these delegates; the
                        // delegated locals are read only when the companion is constructed, after
                        // parseChildren has run.
                        val adParametersDelegate = NullableSingleValueDelegate<AdParametersImpl>()
                        val adParameters by adParametersDelegate
                        val altTextDelegate = NullableSingleValueDelegate<String>()
                        val altText by altTextDelegate

                        val companionClickTrackings = ArrayList<Any?>()
                        val companionClickThroughDelegate = NullableSingleValueDelegate<String>()
                        val companionClickThrough by companionClickThroughDelegate

                        val trackingEvents = ArrayList<Any?>()

                        // Must run before the constructor call below, because until it returns the
                        // lists are empty and the delegates have not been filled from this
                        // element.
                        parseChildren(
                            parser,
                            "StaticResource" to ElementParser(staticResources, parser, 0),
                            "IFrameResource" to ElementParser(iFrameResources, parser, 1),
                            "HTMLResource" to ElementParser(htmlResources, parser, 2),
                            "AdParameters" to
                                ValueParser(
                                    parser,
                                    adParametersDelegate,
                                    6,
                                ),
                            "AltText" to ValueParser(parser, altTextDelegate, 7),
                            "CompanionClickTracking" to
                                ElementParser(
                                    companionClickTrackings,
                                    parser,
                                    3,
                                ),
                            "CompanionClickThrough" to
                                ValueParser(
                                    parser,
                                    companionClickThroughDelegate,
                                    8,
                                ),
                            "TrackingEvents" to ElementParser(parser, trackingEvents, 5),
                        )

                        CompanionAdImpl(
                            width = Requirements.checkNotNull(width, "width is required attribute."),
                            height = Requirements.checkNotNull(height, "height is required attribute."),
                            id = id,
                            assetWidth = assetWidth,
                            assetHeight = assetHeight,
                            expandedWidth = expandedWidth,
                            expandedHeight = expandedHeight,
                            adSlotId = adSlotId,
                            renderingMode = renderingMode,
                            staticResources = staticResources as List<StaticResourceImpl>,
                            iFrameResources = iFrameResources as List<String>,
                            htmlResources = htmlResources as List<String>,
                            adParameters = adParameters,
                            altText = altText,
                            companionClickThrough = companionClickThrough,
                            companionClickTrackings = companionClickTrackings as List<String>,
                            trackingEvents = trackingEvents as List<TrackingImpl>,
                        )
                    }
                results.add(companionAd)
            }

            7 -> {
                // Each missing attribute or text becomes "unknown", so UniversalAdIdImpl always receives three
                // strings.
                val idRegistry = UniversalAdIdImpl.readAttribute(parser, "idRegistry") ?: "unknown"
                val idValue = UniversalAdIdImpl.readAttribute(parser, "idValue") ?: "unknown"
                val value = UniversalAdIdImpl.readText(parser) ?: "unknown"
                results.add(UniversalAdIdImpl(idRegistry, idValue, value))
            }

            8 -> {
                // Kind 8, used for each CreativeExtension, and kind 20, used for each Extension,
                // both store whatever XmlNodeParser.parse returns for the element.
                results.add(XmlNodeParser.parse(parser))
            }

            9 -> {
                // Collects every CreativeExtension child into this list through kind 8; no other
                // child tag is given a handler here.
                CreativeImpl.parseChildren(
                    parser,
                    "CreativeExtension" to ElementParser(results, parser, 8),
                )
            }

            10 -> {
                // Kinds 10 and 11 read text with the VideoClicks helper and differ only in the
                // list the caller passes.
                addIfNotNull(VideoClicks.readText(parser), results)
            }

            11 -> {
                addIfNotNull(VideoClicks.readText(parser), results)
            }

            12 -> {
                var textResult: String? = null

                // next() moves past the start tag, and only when the first content is text is it
                // trimmed and nextTag() called to reach the end tag. For example, <X>  abc  </X>
                // yields abc, while an empty element makes next() return END_TAG and leaves
                // textResult null.
                if (parser.next() == XmlPullParser.TEXT) {
                    textResult = parser.text.trimOrNull()
                    parser.nextTag()
                }

                addIfNotNull(textResult, results)
            }

            13 -> {
                var textResult: String? = null

                // Kinds 13 and 14 repeat the text read of kind 12 exactly.
                if (parser.next() == XmlPullParser.TEXT) {
                    textResult = parser.text.trimOrNull()
                    parser.nextTag()
                }

                addIfNotNull(textResult, results)
            }

            14 -> {
                var textResult: String? = null

                if (parser.next() == XmlPullParser.TEXT) {
                    textResult = parser.text.trimOrNull()
                    parser.nextTag()
                }

                addIfNotNull(textResult, results)
            }

            15 -> {
                addIfNotNull(IconClicks.readText(parser), results)
            }

            16 -> {
                // Kinds 16, 17 and 24 share the text helper of WrapperImpl.
                addIfNotNull(WrapperImpl.readText(parser), results)
            }

            17 -> {
                addIfNotNull(WrapperImpl.readText(parser), results)
            }

            18 -> {
                results.add(parseVerification(parser))
            }

            19 -> {
                // Nested kind 18 parses each Verification child, so all verifications of the
                // container are added to this one list.
                WrapperImpl.parseChildren(
                    parser,
                    "Verification" to ElementParser(results, parser, 18),
                )
            }

            20 -> {
                results.add(XmlNodeParser.parse(parser))
            }

            21 -> {
                // Each Extension child is parsed by kind 20 into this list.
                WrapperImpl.parseChildren(
                    parser,
                    "Extension" to ElementParser(results, parser, 20),
                )
            }

            22 -> {
                results.add(CreativeImpl.parseCreative(parser))
            }

            23 -> {
                // Each Creative child is handed to kind 22, which adds the result of
                // CreativeImpl.parseCreative.
                WrapperImpl.parseChildren(
                    parser,
                    "Creative" to ElementParser(results, parser, 22),
                )
            }

            24 -> {
                addIfNotNull(WrapperImpl.readText(parser), results)
            }

            25 -> {
                // Kind 25 makes the same call as kind 0.
                results.add(parseUniversalAdId(parser))
            }

            26 -> {
                addIfNotNull(IconImpl.readText(parser), results)
            }

            27 -> {
                addIfNotNull(IconImpl.readText(parser), results)
            }

            28 -> {
                addIfNotNull(InLineAd.readText(parser), results)
            }

            else -> {
                // Every kind not listed above, including negative values and values above 28,
                // lands here and reads a verification exactly as kind 18 does.
                results.add(parseVerification(parser))
            }
        }
    }
}
