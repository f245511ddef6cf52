package connectivity

import android.net.ConnectivityManager
import io.flutter.plugin.common.EventChannel

/** Sends the connection types to the Dart side's event sink when the network changes. */
class ConnectivityReceiver(val connectivity: Connectivity, val eventSink: EventChannel.EventSink)

/** The system connectivity service the receiver reads. */
class Connectivity(val connectivityManager: ConnectivityManager)
