package adid

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device's advertising id, once Google Play services has given it; null until then. */
object AdIdCache {
    @Volatile
    @JvmStatic
    var advertisingId: String? = null

    /** Asks Play services for the id; blocks, so it runs off the main thread. */
    @JvmStatic
    fun load(context: Context) {
        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Log.w("AdIdCache", "Advertising id unavailable: $e")
        }
    }
}
