// Stand-in for the geolocator Flutter plugin's error codes (the plugin is not served by any
// registry), under the app build's short name: only the code the location callback reports.
package o3

enum class c_2 { errorWhileAcquiringPosition }
