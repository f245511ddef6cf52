/*
 * Holds a companion-ads element: an optional required value plus its list of companions.
 */
package vast

data class CompanionAdsImpl(
    val required: CompanionAdsRequired?,
    @JvmField val companions: List<CompanionAd>,
)
