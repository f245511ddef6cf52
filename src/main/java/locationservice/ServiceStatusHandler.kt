package locationservice

import io.flutter.plugin.common.MethodChannel

/** A geolocator location-service status request: its answer goes to [result]. */
class ServiceStatusHandler(@JvmField val result: MethodChannel.Result)
