/*
 * Holds one parsed non-linear ad: its id, nullable size, expanded size and scaling flags, API
 * framework, minimum suggested duration, static, iframe and HTML resources, and click-through and
 * click-tracking data.
 */
package vast

import xml.XmlParsing

public data class NonLinearAdImpl(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val apiFramework: String?,
    val minSuggestedDuration: Long,
    val staticResources: List<StaticResourceImpl>,
    val iFrameResources: List<IFrameResourceImpl>,
    val htmlResources: List<HtmlResourceImpl>,
    val nonLinearClickThrough: String?,
    val nonLinearClickTrackings: List<NonLinearClickTrackingImpl>,
) {

    public companion object : XmlParsing {

    }

}
