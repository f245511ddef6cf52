package tracking

import checks.AdEnumUtils
import com.naver.ads.internal.video.TrackingImpl
import org.xmlpull.v1.XmlPullParser
import strings.StringMatcher
import enums.IntEnums
import xml.XmlHelper

/**
 * <Tracking event="start" offset="...">url</Tracking>. The event is matched by its VAST key
 * (AdEnumUtils.vastEventKey); an unknown event gets the last ordinal, notSupported.
 */
object TrackingParser : XmlHelper {
    fun parse(parser: XmlPullParser): TrackingImpl {
        val eventValue = getStringAttributeValue(parser, "event")
        val event = IntEnums.values(30).firstOrNull { StringMatcher.matches(AdEnumUtils.vastEventKey(it), eventValue) } ?: 30
        val offset = getStringAttributeValue(parser, "offset")
        val url = getContent(parser)
        return TrackingImpl(event, offset, checkNotNull(url) { "url is required value." })
    }
}

fun parseTrackingEvent(parser: XmlPullParser): TrackingImpl = TrackingParser.parse(parser)
