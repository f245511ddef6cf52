/*
 * Holds a click-through value plus click-tracking and custom-click lists, with an XML-parsing
 * companion.
 */
package vast

import xml.XmlUnmarshallable

data class VideoClicksImpl(
    val clickThrough: String?,
    val clickTrackings: List<IText>,
    val customClicks: List<String>,
) {
    companion object ClickThroughParser : XmlUnmarshallable
}
