/*
 * Pairs a list of non-linear ads with a list of non-linear tracking events.
 */
package vast

data class NonLinearAdsImpl(
    val nonLinears: List<NonLinearAd>,
    @JvmField val trackingEvents: List<NonLinearAdsTracking>,
)
