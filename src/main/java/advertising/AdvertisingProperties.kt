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
    /** The lookup's result in the order it reads them; an unknown tracking limit counts as not limited. */
    constructor(advertisingId: String?, appSetId: String?, limitAdTracking: Boolean?) :
        this(advertisingId, limitAdTracking ?: false, appSetId)

    /** When the lookup finished (System.currentTimeMillis()), so readers can judge the result's age. */
    @JvmField
    var fetchedAt: Long = 0L

    companion object {
        @JvmField
        val DEFAULT = AdvertisingProperties(null, false, null)

        /** The last looked-up properties, or null before the first lookup. */
        @JvmField
        var cached: AdvertisingProperties? = null

        /** What the lookup task is made for: this holder of the cached result. */
        @JvmStatic
        val loader: Companion
            get() = this
    }
}
