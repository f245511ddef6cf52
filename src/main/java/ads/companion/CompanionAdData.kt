package ads.companion

/** The click-through and click-tracking URL templates of a clickable creative. */
interface CompanionAdData {
    val clickThroughUrlTemplate: String?
    val clickTrackingUrlTemplates: List<String>
}
