package geolocator

/** The geolocator's error codes: the code as text and a description. */
enum class ErrorCodes(private val code: String, private val text: String) {
    locationServicesDisabled("LOCATION_SERVICES_DISABLED", "Location services are disabled. To receive location updates the location services should be enabled."),
    errorWhileAcquiringPosition("ERROR_WHILE_ACQUIRING_POSITION", "An unexpected error occurred while trying to acquire the device's position.");

    fun description(): String = text

    override fun toString(): String = code
}
