package geolocator

/** Told when a position can't be had. */
fun interface ErrorCallback {
    fun onError(errorCode: ErrorCodes)
}
