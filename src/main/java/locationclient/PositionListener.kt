package locationclient

import android.location.Location

/** Told the last known position. */
fun interface PositionListener {
    fun onPosition(location: Location)
}
