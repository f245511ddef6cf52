package advertising

/**
 * What the advertising-id lookup gives the ad requests: the advertising id, whether ad tracking is
 * limited, and the app set id. [DEFAULT] stands in when the lookup failed.
 */
class AdvertisingProperties(
    val advertisingId: String?,
    val limitAdTracking: Boolean,
    val appSetId: String?,
) {
    companion object {
        @JvmField
        val DEFAULT = AdvertisingProperties(null, false, null)
    }
}
