package location

import android.content.Context
import geolocator.ErrorCallback

/** The geolocator's location client as its availability callback reads it: its [context] and the [tracker] holding the error callback. */
class LocationClient(@JvmField val context: Context, @JvmField val tracker: Tracker) {
    /** Holds the error callback of the running request (null when nobody listens for errors). */
    class Tracker(@JvmField var errorCallback: ErrorCallback?)
}
