// Stand-in for the geolocator Flutter plugin's fused location client (the plugin is not served by
// any registry), under the app build's short names: the location callback [a_2] with its options
// [a] and its client [c]; only the members MultiHandler's location-result kind reads.
package p3

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback

class a_2(@JvmField val a: Options?, @JvmField val c: Client) : LocationCallback() {
    /** The request's options: [c] puts the mean-sea-level altitude flag in a location's extras. */
    class Options(@JvmField val c: Boolean)

    /**
     * The plugin's client: Play services' client [c], its location callback [b], the NMEA reader
     * [d], the error callback [g] and the position callback [h] (null once nobody listens).
     */
    class Client(
        @JvmField val c: FusedLocationProviderClient,
        @JvmField val d: LocationListener,
        @JvmField val g: ErrorCallback?,
        @JvmField val h: LocationListener?,
    ) {
        lateinit var b: LocationCallback
    }

    fun interface LocationListener {
        fun a(location: Location)
    }

    fun interface ErrorCallback {
        fun b(code: o3.c_2)
    }
}
