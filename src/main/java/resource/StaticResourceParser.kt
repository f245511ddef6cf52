/*
 * Reads a StaticResource element into a StaticResourceImpl from its creativeType attribute and its
 * text content.
 */
package resource

import com.naver.ads.internal.video.StaticResourceImpl
import org.xmlpull.v1.XmlPullParser
import xml.XmlHelper

/** <StaticResource creativeType="image/png">url</StaticResource>. */
object StaticResourceParser : XmlHelper {
    fun parse(parser: XmlPullParser): StaticResourceImpl {
        val creativeType = getStringAttributeValue(parser, "creativeType")
        val content = getContent(parser)
        // A missing creativeType throws IllegalStateException with this message; the content is
        // passed on as read.
        return StaticResourceImpl(checkNotNull(creativeType) { "creativeType is required attribute." }, content)
    }
}
