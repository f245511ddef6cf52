package app.signals

import android.os.Bundle

/** Told the signals collected for a request. */
fun interface SignalsCallback {
    fun onSignalsCollected(signals: Bundle)
}
