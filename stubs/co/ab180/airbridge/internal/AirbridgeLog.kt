// Stand-in for the Airbridge SDK's log (the SDK isn't served): writes to the Android log.
package co.ab180.airbridge.internal

import android.util.Log

internal object AirbridgeLog {
    fun error(throwable: Throwable, message: String) {
        Log.e("Airbridge", message, throwable)
    }
}
