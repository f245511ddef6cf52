/*
 * Parses the VAST element at the parser's current position and stores the built object in output
 * through a property reference, with kind choosing the element. Kind 0 collects click children
 * into a VideoClicks. Kind 1 reads mezzanine attributes and content. Kind 2 reads an interactive
 * creative file. Any other kind stores only the element's text. The task is a function object, so
 * invoke runs the parse.
 */
package vast

import enums.IntEnums
import checks.AdEnumUtils
import com.naver.ads.internal.video.InteractiveCreativeFileImpl
import com.naver.ads.internal.video.MezzanineImpl
import org.xmlpull.v1.XmlPullParser
import strings.StringMatcher as StringCompare
import app.util.ValueDelegate
import app.tasks.Preconditions
import xml.XmlHelper

// Parses one VAST element into the output delegate; kind selects the element
class TagParseTask(
        val parser: XmlPullParser,
        val output: ValueDelegate<*>,
        val kind: Int
) : (() -> Any?) {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // ClickThrough is a single value, so it goes through its own delegate, while the
                // repeatable children below append to lists.
                val clickThroughDelegate = ValueDelegate<Any>()
                val clickTrackings = ArrayList<Any?>()
                val customClicks = ArrayList<Any?>()
                XmlHelper.parseChildren(
                    parser,
                    Pair("ClickThrough", ValueParseTask(parser, clickThroughDelegate, 12)),
                    Pair("ClickTracking", ListParseTask(clickTrackings, parser, 10)),
                    Pair("CustomClick", ListParseTask(customClicks, parser, 11))
                )
                // Read only after parseChildren has visited every child. It is null when no
                // ClickThrough element was present.
                val clickThrough = clickThroughDelegate.getValue(VideoClicksProperties.properties[0]) as String?
                @Suppress("UNCHECKED_CAST")
                val videoClicks = VideoClicks(clickThrough, clickTrackings as List<String>, customClicks as List<String>)
                // Unit is returned because the invoke signature needs a value; the real result
                // goes into output.
                output.setValue(videoClicks, AdPropertyRefs.properties[3])
                return Unit
            }
            1 -> {
                val deliveryValue = XmlHelper.getStringAttribute(parser, "delivery")
                // Each candidate is compared by name with the delivery attribute. With no match,
                // delivery stays 0.
                val delivery = IntEnums.values(2).firstOrNull {
                    StringCompare.matches(AdEnumUtils.deliveryName(it), deliveryValue)
                } ?: 0
                val type = XmlHelper.getStringAttribute(parser, "type")
                val width = XmlHelper.getIntAttribute(parser, "width")
                val height = XmlHelper.getIntAttribute(parser, "height")
                val codec = XmlHelper.getStringAttribute(parser, "codec")
                val id = XmlHelper.getStringAttribute(parser, "id")
                val fileSize = XmlHelper.getIntAttribute(parser, "fileSize")
                val mediaTypeValue = XmlHelper.getStringAttribute(parser, "mediaType")
                // Media type is matched the same way, defaulting to 0 when nothing matches.
                val mediaType = IntEnums.values(4).firstOrNull {
                    StringCompare.matches(AdEnumUtils.mediaTypeName(it), mediaTypeValue)
                } ?: 0
                // An unmatched media type falls back to the first one
                val resolvedMediaType = if (mediaType == 0) 1 else mediaType
                val content = XmlHelper.getContent(parser)
                com.google.android.exoplayer2.b_2.l(delivery, "delivery is required attribute.")
                // Type, width and height are checked in this order, and each size is checked
                // before it is converted to Int for the constructor.
                Preconditions.requireNotNull(type, "type is required attribute.")
                Preconditions.requireNotNull(width, "width is required attribute.")
                val widthValue = width.toInt()
                Preconditions.requireNotNull(height, "height is required attribute.")
                val heightValue = height.toInt()
                // resolvedMediaType is passed, not mediaType, so an unmatched value arrives as 1.
                val mezzanine = MezzanineImpl(
                    delivery, type, widthValue, heightValue, codec, id, fileSize, resolvedMediaType, content
                )
                // Mezzanine and interactive files go to different property references of the same
                // output.
                output.setValue(mezzanine, MediaFilesProperties.properties[0])
                return Unit
            }
            2 -> {
                val type = XmlHelper.getStringAttribute(parser, "type")
                val apiFramework = XmlHelper.getStringAttribute(parser, "apiFramework")
                val variableDuration = XmlHelper.getBooleanAttribute(parser, "variableDuration")
                val content = XmlHelper.getContent(parser)
                val interactiveCreativeFile = InteractiveCreativeFileImpl(type, apiFramework, variableDuration, content)
                output.setValue(interactiveCreativeFile, MediaFilesProperties.properties[1])
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and stores the text content
                // unchanged.
                val adParameters = XmlHelper.getContent(parser)
                output.setValue(adParameters, NonLinearProperties.properties[0])
                return Unit
            }
        }
    }
}
